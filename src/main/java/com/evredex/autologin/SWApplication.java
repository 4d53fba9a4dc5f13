/*
 * Application entry point that publishes itself as a static singleton, records its class name and
 * starts SwOneLoginSdk initialization with the quick-login site id. The init result is only
 * logged.
 */
package com.evredex.autologin;

import android.app.Application;

import com.sw.onelogin.SwOneLoginSdk;
import com.sw.onelogin.result.ResultStatus;
import com.sw.onelogin.util.Logger;

public class SWApplication extends Application {
    private static SWApplication instance;
    private static String tag;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before SDK init so that ChannelUtil.getMetaData and other getInstance callers have a
        // context; until onCreate runs, getInstance returns null.
        instance = this;
        // Recorded only here, so an app repackaged under another Application reports none.
        tag = getClass().getName();
        // Nothing here waits for the callback, so later SDK calls can run before initialization
        // has reported.
        SwOneLoginSdk.getInstance().init(this, "YOUR_QUICK_LOGIN_SITE_ID", result -> {
            if (result.getCode() == ResultStatus.SUCCESS) {
                Logger.log("sdk 初始化成功");
            } else {
                Logger.log("sdk 初始化失败，errMsg = " + result.getCode().getMessage());
            }
        });
    }

    public static SWApplication getInstance() {
        return instance;
    }

    public static String gettag() {
        return tag;
    }
}
