/*
 * Plain JUnit checks for DateUtils with worked dates: formatting and parsing with null and bad
 * input, shifting by hours, months and years, day start and end, signed day differences, relative
 * time, elapsed time, age and generated numbers.
 */
package com.sw.onelogin.util;

import org.junit.Test;

import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class DateUtilsTest {

    @Test
    public void formatsParsesAndShiftsDates() {
        Date date = DateUtils.parseDate("2024-02-28 21:30:05", "yyyy-MM-dd HH:mm:ss");
        // The compact form is yyyyMMddHHmmss with no separators, and null formats as an empty
        // string.
        assertEquals("20240228213005", DateUtils.formatCompact(date));
        assertEquals("", DateUtils.formatCompact(null));
        // Adding 3 hours to 2024-02-28 21:30:05 crosses midnight into the leap day, 2024-02-29.
        assertEquals("2024-02-29", DateUtils.formatDateOnly(DateUtils.addHours(date, 3)));
        // One year on gives 2025-02-28, and one month more gives 2025-03-28.
        assertEquals("2025-03-28", DateUtils.formatDateOnly(DateUtils.addMonths(DateUtils.addYears(date, 1), 1)));
        assertEquals("21:30", DateUtils.formatTime(date));
        // parseDayEnd moves to 23:59:59 of the same day, and parseDayStart equals midnight of that
        // date.
        assertEquals("2024-02-28 23:59:59", DateUtils.format(DateUtils.parseDayEnd(date), "yyyy-MM-dd HH:mm:ss"));
        assertEquals(DateUtils.parseDateOnly("2024-02-28"), DateUtils.parseDayStart(date));
        // formatNow uses the same 14-character compact layout as formatCompact.
        assertEquals(14, DateUtils.formatNow().length());
        // Text that does not match the pattern parses to null instead of throwing.
        assertNull(DateUtils.parseDate("28/02/2024", "yyyy-MM-dd"));
    }

    @Test
    public void daysBetweenIsFirstMinusSecond() {
        assertEquals(9, DateUtils.daysBetween("2024-03-10", "2024-03-01"));
        assertEquals(-9, DateUtils.daysBetween("2024-03-01", "2024-03-10"));
        // The result is the first date minus the second, so reversing the order flips the sign;
        // 2024 is a leap year, giving 366.
        assertEquals(366, DateUtils.daysBetween("2025-01-01", "2024-01-01"));
    }

    @Test
    public void formatRelativeTimeBySameDayOrOtherYear() {
        Date now = new Date();
        // A date of now formats as one second ago, while a date in another year falls back to the
        // full yyyy-MM-dd HH:mm form.
        assertEquals("1秒前", DateUtils.formatRelativeTime(now));
        Date lastYear = DateUtils.addYears(now, -1);
        assertEquals(DateUtils.format(lastYear, "yyyy-MM-dd HH:mm"), DateUtils.formatRelativeTime(lastYear));
    }

    @Test
    public void elapsedMillisReadsTheHourAsTwentyFour() {
        long noon = DateUtils.elapsedMillis("2024-05-06 12:30:00");
        // Elapsed time is now minus the parsed time, so 00:30 is 12 hours more than 12:30. The
        // one-second margin covers the clock moving between the calls.
        assertEquals(12 * 60 * 60 * 1000L, DateUtils.elapsedMillis("2024-05-06 00:30:00") - noon, 1000);
        // Text in another layout and null both give 0.
        assertEquals(0, DateUtils.elapsedMillis("2024/05/06"));
        assertEquals(0, DateUtils.elapsedMillis(null));
    }

    @Test
    public void getAgeCountsOnlyBirthdaysPassed() {
        Calendar birthday = Calendar.getInstance();
        birthday.add(Calendar.YEAR, -20);
        // Exactly twenty years ago counts as 20; one day later the birthday has not yet come, so
        // the age is 19.
        assertEquals(20, DateUtils.getAge(birthday.getTime()));
        birthday.add(Calendar.DAY_OF_YEAR, 1);
        assertEquals(19, DateUtils.getAge(birthday.getTime()));
    }

    @Test
    public void timestampsAndNumbers() {
        assertNull(DateUtils.parseTimestamp("", "yyyy-MM-dd"));
        assertNull(DateUtils.parseTimestamp("28/02/2024", "yyyy-MM-dd"));
        assertEquals(DateUtils.parseDateOnly("2024-05-06").getTime(), DateUtils.parseTimestamp("2024-05-06", "yyyy-MM-dd").getTime());
        String number = DateUtils.generateNumber("A", 3);
        // Generated numbers are always 18 characters, with or without the A prefix, even for a
        // null prefix and zero.
        assertEquals(18, number.length());
        assertTrue(number.startsWith("A"));
        assertEquals(18, DateUtils.generateNumber(null, 0).length());
    }
}
