/*
 * Robolectric tests for StartGameActivity against the local test server. open builds the launch
 * intent with the six extras, and the tests then wait for the order and banner requests, click
 * views and inspect toasts, dialogs, popups and started activities. They also check the reports
 * the screen sends to the server, and the static helpers for copying, JSON detection and time
 * comparison. Some tests point system properties at an unreachable port to force network failures
 * and restore them in finally.
 */
package com.evredex.autologin;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import stubserver.StandInServer;
import stubserver.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartGameActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    /**
     * Only from and orderId vary between tests; token, deviceId, userid and appFrom are fixed so
     * server reports can be matched on device-9.
     */
    private StartGameActivity open(String from, String orderId) {
        Intent intent = new Intent()
                .putExtra("token", "user-token")
                .putExtra("orderId", orderId)
                .putExtra("deviceId", "device-9")
                .putExtra("from", from)
                .putExtra("userid", "user-9")
                .putExtra("appFrom", "app-test");
        return Robolectric.buildActivity(StartGameActivity.class, intent).setup().get();
    }

    private static String text(StartGameActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void orderScreenShowsOrderBannerAndReports() throws Exception {
        StartGameActivity activity = open("1", "1001");
        // Waits for both the order detail and a visible banner, because they come from separate
        // responses.
        TestServer.waitFor(() -> activity.detailBean != null && activity.llBanner.getVisibility() == View.VISIBLE);

        assertEquals("租用成功", text(activity, R.id.tv_title));
        // With from set to 1 the screen shows the rental-success title and sets the status bar to
        // opaque white.
        assertEquals(0xFFFFFFFF, activity.getWindow().getStatusBarColor());
        assertEquals("山海幻想", text(activity, R.id.tv_game_title));
        assertEquals("2026-01-01", text(activity, R.id.tv_start_date));
        assertEquals("10:00", text(activity, R.id.tv_start_time));
        assertEquals("https://activity.example/first-order", activity.adUrl);
        // The purchase report includes app|101|<game title>, game id 101 taken from the order
        // detail.
        TestServer.waitFor(() -> server.reports.stream().anyMatch(r -> r.contains("app|101|山海幻想") && r.contains("buyResult")));
        TestServer.waitFor(() -> server.reports.stream().anyMatch(r -> r.contains("\"event\":\"protect\"") && r.contains("SWApplication")));
    }

    @Test
    public void orderErrorsToastAndStillReportByFrom() throws Exception {
        // from 2 with an unknown order shows the server's error text as a toast, a different
        // title, and leaves detailBean null.
        StartGameActivity activity = open("2", "9999");
        TestServer.waitFor(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("订单详情", text(activity, R.id.tv_title));
        assertNull(activity.detailBean);
        // The orderDetail report is still sent with the device id even though the order failed to
        // load.
        TestServer.waitFor(() -> server.reports.stream().anyMatch(r -> r.contains("orderDetail") && r.contains("device-9")));

        String base = System.getProperty("api.base.url");
        // A refused connection turns into the network-failure toast, which is suffixed with order.
        System.setProperty("api.base.url", "http://127.0.0.1:1/");
        try {
            open("3", "1001");
            TestServer.waitFor(() -> "网络请求失败，请稍后再试order".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty("api.base.url", base);
        }
    }

    @Test
    public void startGameChecksExpiryThenSignature() throws Exception {
        StartGameActivity expired = open("2", "1002");
        TestServer.waitFor(() -> expired.detailBean != null);
        // Order 1002 has expired, so the start button opens a popup instead of starting the game.
        expired.tvStartGame.performClick();
        PopupWindow popup = shadowOf(expired.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // While the popup shows, the window is dimmed to alpha 0.9; confirming dismisses it and
        // restores alpha 1.
        assertEquals(0.9f, expired.getWindow().getAttributes().alpha, 0.001f);
        popup.getContentView().findViewById(R.id.tv_confirm).performClick();
        assertFalse(popup.isShowing());
        assertEquals(1f, expired.getWindow().getAttributes().alpha, 0.001f);

        StartGameActivity valid = open("1", "1001");
        TestServer.waitFor(() -> valid.detailBean != null);
        valid.tvStartGame.performClick();
        // A valid order still stops at the signature check: the alert to download the official app
        // appears and no activity is started.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("请前往官方渠道下载正版app"));
        assertNull(shadowOf(valid).getNextStartedActivity());

        // Behind the signature check: the login token request and its callback.
        Method requestLoginToken = StartGameActivity.class.getDeclaredMethod("requestLoginToken");
        requestLoginToken.setAccessible(true);
        // Calling the private method through reflection skips that check and goes straight to the
        // token request.
        requestLoginToken.invoke(valid);
        // The token comes back asynchronously, so the test waits until an activity is started for
        // result.
        TestServer.waitFor(() -> shadowOf(valid).peekNextStartedActivityForResult() != null);
        String url = shadowOf(valid).getNextStartedActivityForResult().intent.getDataString();
        // The started intent's data URL carries orderId 1001, gameId 101 and a ticket.
        assertTrue(url, url.startsWith("evredexgame://login?orderId=1001&gameId=101&ticket="));
    }

    @Test
    public void gameLoginResultToastsOnlyAnError() throws Exception {
        StartGameActivity activity = open("1", "1001");
        // A STATUS_OK result shows nothing; the 998 result code is passed through unchanged in
        // both calls.
        activity.onActivityResult(TokenCallback.REQUEST_GAME_LOGIN, 998, new Intent().putExtra("status", StartGameActivity.STATUS_OK));
        assertEquals(0, ShadowToast.shownToastCount());
        activity.onActivityResult(TokenCallback.REQUEST_GAME_LOGIN, 998, new Intent().putExtra("status", 7));
        // Any other status is shown in the failure toast with its value, so 7 becomes (错误码:7).
        assertEquals("哎呀，上号失败了！(错误码:7)", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backFinishesAndBannerOpensItsAd() throws Exception {
        StartGameActivity activity = open("1", "1001");
        TestServer.waitFor(() -> activity.adUrl != null);
        activity.ivBanner.performClick();
        // getNextStartedActivity removes the intent it returns, so the later null check sees only
        // intents started after this one.
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebAdActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://activity.example/first-order", web.getStringExtra("url"));

        // With no ad URL, a banner click must start nothing.
        activity.adUrl = null;
        activity.ivBanner.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void copyAndStringRules() {
        StartGameActivity activity = open("1", "1001");
        // copy trims surrounding whitespace before writing to the clipboard, so "  ORDER-1001 " is
        // stored as ORDER-1001, and it confirms with a toast.
        StartGameActivity.copy("  ORDER-1001 ", activity);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ORDER-1001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // Only object text counts after trimming; an array, an empty string or null is rejected.
        assertTrue(activity.isJsonString(" {\"a\":1} "));
        assertFalse(activity.isJsonString("[1]"));
        assertFalse(activity.isJsonString(""));
        assertFalse(activity.isJsonString(null));
        assertTrue(StartGameActivity.isTimeOneBigger("2026-01-02 00:00:00", "2026-01-01 23:59:59"));
        // The comparison is strict: equal times give false, and so does an earlier first time.
        assertFalse(StartGameActivity.isTimeOneBigger("2026-01-01 10:00:00", "2026-01-01 10:00:00"));
        assertFalse(StartGameActivity.isTimeOneBigger("2025-01-01 10:00:00", "2026-01-01 10:00:00"));
    }
}
