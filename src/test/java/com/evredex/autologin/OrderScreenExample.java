/*
 * Runnable example that opens the order screen the way an external launcher would, with six intent
 * extras. It waits on a background request cycle, then prints the title, game, start and end
 * times, banner and latest toast. token, orderId and from can be overridden with system properties
 * of the same names, so other orders and entry modes can be tried without editing the code.
 */
package com.evredex.autologin;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.TestServer;

/**
 * Plays the Android launcher for the order screen: opens it with the six extras and prints what it
 * shows once the responses have arrived. Start the stand-in server first (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class OrderScreenExample {

    @Test
    public void openOrderScreen() throws Exception {
        // The second argument of each getProperty is the default, used when no -D flag is given.
        Intent intent = new Intent()
                .putExtra("token", System.getProperty("token", "user-token"))
                .putExtra("orderId", System.getProperty("orderId", "1001"))
                .putExtra("deviceId", "example-device")
                .putExtra("from", System.getProperty("from", "1"))
                .putExtra("userid", "example-user")
                .putExtra("appFrom", "app-example");
        StartGameActivity activity = Robolectric.buildActivity(StartGameActivity.class, intent).setup().get();
        // Stops waiting on success, when both the order detail and the ad link are set, or on
        // failure, when any toast has appeared.
        TestServer.waitFor(() -> (activity.detailBean != null && activity.adUrl != null) || ShadowToast.getTextOfLatestToast() != null);

        System.out.println("标题: " + activity.<android.widget.TextView>findViewById(R.id.tv_title).getText());
        System.out.println("游戏: " + activity.tvGameTitle.getText() + " / " + activity.tvGameZone.getText() + " / " + activity.tvGamePrice.getText());
        System.out.println("开始: " + activity.tvStartDate.getText() + " " + activity.tvStartTime.getText());
        System.out.println("到期: " + activity.tvEndDate.getText() + " " + activity.tvEndTime.getText());
        // The ad is printed only when the banner row was made visible; otherwise the no-ad text is
        // shown.
        System.out.println("广告: " + (activity.llBanner.getVisibility() == View.VISIBLE ? activity.adTitle + " -> " + activity.adUrl : "无"));
        System.out.println("提示: " + ShadowToast.getTextOfLatestToast());
    }
}
