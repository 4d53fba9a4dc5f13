/*
 * Static helpers that format Date values with SimpleDateFormat patterns and parse strings back
 * into Date or Timestamp. They also move dates to the start or end of a local day, shift them by
 * calendar fields, and work out ages, day differences and relative-time labels. Formatters and
 * calendars are created inside each call, in the default time zone and locale. The two pattern
 * fields are read but never reassigned. The parsing helpers print the ParseException and return
 * null instead of throwing, and parseTimestamp and elapsedMillis branch on that null.
 */
package com.sw.onelogin.util;

import android.text.TextUtils;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public class DateUtils {
   /**
    * Fourteen-digit compact stamp pattern used by formatCompact and formatNow through
    * getDateTimeFormat: four year digits, then two digits each for month, day, hour, minute and
    * second.
    */
   private static String dateTimeFormat="yyyyMMddHHmmss";
   /**
    * Pattern read by formatTime, giving a 24-hour clock with hours and minutes only.
    */
   private static String hourMinuteFormat="HH:mm";

    public static String getDateTimeFormat() {
        return dateTimeFormat;
    }



    /**
     * A null date yields an empty string rather than an exception.
     */
    public static final String formatCompact(Date date) {

        return date != null
                ? new SimpleDateFormat(getDateTimeFormat()).format(date)
                : "";
    }
    public static final String formatNow() {
        Date date=new Date();
        return new SimpleDateFormat(getDateTimeFormat()).format(date);
    }
    /**
     * Same null handling as formatCompact but with the caller's pattern; an invalid pattern still
     * makes SimpleDateFormat throw IllegalArgumentException.
     */
    public static  final String formatWithPattern(Date date , String pattern){
       return  date != null ? new SimpleDateFormat(pattern).format(date) : "";
   }


    /**
     * Null means now. Hour, minute, second and millisecond are set in the local time zone.
     */
    public static Date startOfDay(Date date) {
        if (date == null) {
            date = new Date(System.currentTimeMillis());
        }

        // Calendar.getInstance uses the default time zone, so the resulting instant depends on the
        // device's zone setting.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTime();
    }


    /**
     * Null means now. The time is set to 23:59:59.999 local.
     */
    public static Date endOfDay(Date date) {
        if (date == null) {
            date = new Date(System.currentTimeMillis());
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);

        return calendar.getTime();
    }

    /**
     * Same steps as startOfDay, but the Calendar itself is returned so the caller can keep
     * adjusting fields before reading the time.
     */
    public static Calendar startOfDayCalendar(Date date) {
        if (date == null) {
            date = new Date(System.currentTimeMillis());
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar;
    }

    /**
     * Calendar counterpart of endOfDay, with the time set to 23:59:59.999 local.
     */
    public static Calendar endOfDayCalendar(Date date) {
        if (date == null) {
            date = new Date(System.currentTimeMillis());
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);

        return calendar;
    }

    /**
     * Each argument must be "year-month-day" with '-' separators and a 1-based month. A string
     * without two '-' or with non-numeric parts throws. The result is the first date minus the
     * second, rounded to whole days so that a 23- or 25-hour day still counts as one:
     * "2024-03-10", "2024-03-01" gives 9, and swapped gives -9.
     */
    public static long daysBetween(String dateString1, String dateString2) {
        String[] dateStringArray = {dateString1, dateString2};
        int[] aStartArray = new int[2];
        int[] aEndArray = new int[2];
        String[] yearStringArray = new String[2];
        String[] monthStringArray = new String[2];
        String[] dateOfMonthStringArray = new String[2];
        int[] yearIntArray = new int[2];
        int[] monthIntArray = new int[2];
        int[] dateOfMonthIntArray = new int[2];
        Calendar[] calendarArray = new Calendar[2];
        Date[] dateArray = new Date[2];
        for (int i = 0; i < 2; i++) {
            aStartArray[i] = dateStringArray[i].indexOf("-");
            // The second '-' is searched for only after the first. When either is missing, indexOf
            // gives -1 and a substring call below throws StringIndexOutOfBoundsException.
            aEndArray[i] = dateStringArray[i].indexOf("-", aStartArray[i] + 1);
            yearStringArray[i] = dateStringArray[i].substring(0, aStartArray[i]);
            monthStringArray[i] = dateStringArray[i].substring(aStartArray[i] + 1, aEndArray[i]);
            dateOfMonthStringArray[i] = dateStringArray[i].substring(aEndArray[i] + 1);

            yearIntArray[i] = Integer.parseInt(yearStringArray[i]);
            // Calendar months are 0-based, so a month part of "03" becomes 2, which is March.
            monthIntArray[i] = Integer.parseInt(monthStringArray[i]) - 1;
            dateOfMonthIntArray[i] = Integer.parseInt(dateOfMonthStringArray[i]);
            calendarArray[i] = Calendar.getInstance();
            // clear zeroes the time fields, so both dates sit at local midnight and only their
            // date parts differ.
            calendarArray[i].clear();
            calendarArray[i].set(yearIntArray[i], monthIntArray[i], dateOfMonthIntArray[i]);
            dateArray[i] = calendarArray[i].getTime();
        }
        long msOfTwoDays = dateArray[0].getTime() - dateArray[1].getTime();
        // Dividing as a double before rounding absorbs daylight-saving shifts: a 23-hour day is
        // about 0.958 days and rounds to 1, where integer division would give 0.
        long daysBetweenTwoDays = Math.round(msOfTwoDays / 1000.0 / 60 / 60 / 24);
        return daysBetweenTwoDays;
    }

    /**
     * The date must not be null, since it is dereferenced before any check.
     */
    public static String formatRelativeTime(Date date) {
        StringBuffer sb = new StringBuffer();

        Calendar calNow = Calendar.getInstance();
        Date nowTime = calNow.getTime();

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The same-day branch needs an elapsed time under one day (integer division truncates
        // toward zero) and an equal day of month. A future time within a day also enters here and
        // falls through to "1秒前".
        if (((nowTime.getTime() - date.getTime()) / (1000 * 60 * 60 * 24) == 0)
                && calNow.get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH)) {

            int diffHours = calNow.get(Calendar.HOUR_OF_DAY)
                    - calendar.get(Calendar.HOUR_OF_DAY);
            int diffMins = calNow.get(Calendar.MINUTE)
                    - calendar.get(Calendar.MINUTE);
            int diffSecs = calNow.get(Calendar.SECOND)
                    - calendar.get(Calendar.SECOND);

            int minutes = diffHours * 60 + diffMins;
            int seconds = diffMins * 60 + diffSecs;

            // Example: now 10:05:30 and date 09:58:10 give diffHours 1 and diffMins -53, so
            // minutes is 7 and "7分钟前" is chosen. Now 10:05:30 and date 10:05:10 give minutes 0 and
            // seconds 20, so "20秒前".
            if (diffHours > 0 && minutes > 60) {
                sb.append(diffHours + "小时前");
            } else if (minutes > 0 && minutes <= 60) {
                sb.append(minutes + "分钟前");
            } else if (seconds > 0 && seconds <= 60) {
                sb.append(seconds + "秒前");
            } else {
                sb.append("1秒前");
            }

        } else {
            calendar.setTime(date);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                    "MM-dd HH:mm");
            // For older dates the year is left out only when it matches the current year.
            if (calNow.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
                sb.append(simpleDateFormat.format(date));

            } else {
                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm");
                sb.append(simpleDateFormat1.format(date));
            }
        }
        return sb.toString();
    }

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * On a ParseException the stack trace is printed and null is returned. Default
     * SimpleDateFormat parsing is lenient and ignores trailing text after a match.
     */
    public static Date parseDate(String dateString, String dateFormat) {
        SimpleDateFormat f = new SimpleDateFormat(dateFormat);
        Date date = null;
        try {
            date = f.parse(dateString);
        } catch (ParseException pe) {
            pe.printStackTrace();
        }
        return date;
    }

    public static Date addMinutes(Date date, int minutes) {
        return addField(date, minutes, 1);
    }

    public static Date addHours(Date date, int hours) {
        return addField(date, hours, 2);
    }

    public static Date addDays(Date date, int days) {
        return addField(date, days, 3);
    }

    public static Date addMonths(Date date, int months) {
        return addField(date, months, 4);
    }

    public static Date addYears(Date date, int years) {
        return addField(date, years, 5);
    }

    // field: 1 minutes, 2 hours, 3 days, 4 months, 5 years
    private static Date addField(Date date, int amount, int field) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        switch (field) {
            case 1:
                c.add(Calendar.MINUTE, amount);
                break;
            case 2:
                c.add(Calendar.HOUR_OF_DAY, amount);
                break;
            case 3:
                // Adding to DAY_OF_YEAR carries into the next or previous year, so 3 days from
                // December 30 lands on January 2.
                c.add(Calendar.DAY_OF_YEAR, amount);
                break;
            case 4:
                // Calendar.add clamps the day of month, so January 31 plus one month gives the
                // last day of February.
                c.add(Calendar.MONTH, amount);
                break;
            case 5:
                c.add(Calendar.YEAR, amount);
                break;
        }
        return c.getTime();
    }

    /**
     * The offset is applied to the current moment; -1 formats yesterday with the given pattern.
     */
    public static String formatDayOffset(int dayOffset, String pattern) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, dayOffset);
        return format(c.getTime(), pattern);
    }

    public static String formatMonthOffset(int monthOffset, String pattern) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, monthOffset);
        return format(c.getTime(), pattern);
    }


    public static Date parseDayStart(Date date) {
        if (date == null) {
            date = new Date();
        }

        // Formatting to "yyyy-MM-dd" and parsing back drops the time, giving local midnight with
        // zero milliseconds, like startOfDay.
        String dateString = format(date, "yyyy-MM-dd");

        return parseDate(dateString, "yyyy-MM-dd");
    }

    public static Date parseDayEnd(Date date) {
        if (date == null) {
            date = new Date();
        }

        // A fixed 23:59:59 is appended, so unlike endOfDay the milliseconds are 0.
        String dateString = format(date, "yyyy-MM-dd") + " 23:59:59";

        return parseDate(dateString, "yyyy-MM-dd HH:mm:ss");
    }

    public static Date todayStart() {
        return parseDayStart(new Date());
    }

    public static Date todayEnd() {
        return parseDayEnd(new Date());
    }

    public static int currentYear() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR);
    }

    /**
     * 1-12
     */
    public static int currentMonth() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.MONTH) + 1;
    }

    public static int currentDay() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * The age drops by one when this year's birthday is still ahead. Born on June 15 and checked
     * on June 14 twenty-four years later, year minus birthYear is 24, the months match and 14 <
     * 15, so the result is 23. Today's year, month and day come from three separate Calendar
     * calls.
     */
    public static int getAge(Date birthday) {
        int year = currentYear();
        int month = currentMonth();
        int day = currentDay();

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(birthday);
        int birthYear = calendar.get(Calendar.YEAR);
        int birthMonth = calendar.get(Calendar.MONTH) + 1;
        int birthDay = calendar.get(Calendar.DATE);

        int age = year - birthYear;

        if ((month < birthMonth) || (month == birthMonth && day < birthDay)) {
            age--;
        }

        return age;
    }

    public static Timestamp currentTimestamp() {
        return new Timestamp(System.currentTimeMillis());
    }

    public static Timestamp parseTimestamp(String dateString, String dateFormat) {
        // TextUtils.isEmpty treats null and "" alike, and both yield null.
        if (!TextUtils.isEmpty(dateString)) {
            Date date = DateUtils.parseDate(dateString, dateFormat);
            // A string that does not match the pattern also returns null.
            if (date == null) {
                return null;
            }
            Timestamp timestamp = new Timestamp(date.getTime());
            return timestamp;
        } else {
            return null;
        }
    }

    /**
     * The result is bizNum, then the 14-digit current time, then randomSize digits from 0 to 9.
     * For "A" and 3 that is "A", fourteen time digits, then three random digits. A null bizNum
     * becomes the text "null" through the string concatenation.
     */
    public static String generateNumber(String bizNum, int randomSize) {
        String number = "" + bizNum;
        Random random = new Random();
        number += format(new Date(), "yyyyMMddHHmmss");
        for (int i = 0; i < randomSize; i++) {
            number += random.nextInt(10);
        }
        return number;
    }

    public static Timestamp toTimestamp(Date date) {
        return new Timestamp(date.getTime());
    }

    /**
     * The fixed "yyyy-MM-dd" pattern uses the same print-and-return-null handling as parseDate.
     */
    public static Date parseDateOnly(String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date formatDate = null;
        try {
            formatDate = simpleDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatDate;
    }

    public static String formatDateOnly(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }

    /**
     * Uses the shared hourMinuteFormat field, so only hours and minutes appear.
     */
    public static String formatTime(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                hourMinuteFormat);
        return simpleDateFormat.format(date);
    }

    /**
     * 返回指定时间离现在过了多久了
     */
    public static long elapsedMillis(String fetchTime) {
        // Null or unparsable input counts as no elapsed time. Otherwise the result is positive for
        // past times.
        if (fetchTime == null) {
            return 0l;
        } else {
            Date pre = DateUtils.parseDate(fetchTime, "yyyy-MM-dd HH:mm:ss");
            if (pre == null) {
                return 0l;
            }
            // The result is in milliseconds, and a time later than now gives a negative value.
            return (new Date()).getTime() - pre.getTime();
        }
    }
}
