/*
 * Runnable example that acts as the JS caller of the one-tap login. It first initialises
 * SwOneLoginSdk and waits for that to finish, then passes QuickLoginHelper.init a fastjson
 * parameter object and a callback that prints each reply. It returns once a reply arrives.
 */
package com.evredex.autologin;

import com.alibaba.fastjson.JSONObject;
import com.sw.onelogin.SwOneLoginSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.TestServer;

/**
 * Plays the app's JS side for the one-tap login: calls QuickLoginHelper.init with a fastjson param
 * and a JSCallback that prints what it is given. Start the stand-in server first (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class QuickLoginExample {

    @Test
    public void oneTapLogin() throws Exception {
        JSONObject param = new JSONObject();
        // policyUrl, privateUrl and deviceId can be overridden with system properties of the same
        // names; the second argument is the default.
        param.put("policyUrl", System.getProperty("policyUrl", "https://policy.example/terms"));
        param.put("privateUrl", System.getProperty("privateUrl", "https://policy.example/privacy"));
        param.put("deviceId", System.getProperty("deviceId", "example-device"));
        param.put("userId", "example-user");
        // The lists are copy-on-write because callbacks may add to them from another thread while
        // waitFor polls on this one.
        List<Object> replies = new CopyOnWriteArrayList<>();
        // On a device SWApplication's start of the SDK is long done when the user taps; here the
        // example waits for one start to finish.
        List<Object> started = new CopyOnWriteArrayList<>();
        SwOneLoginSdk.getInstance().init(RuntimeEnvironment.getApplication(), "YOUR_QUICK_LOGIN_SITE_ID", started::add);
        TestServer.waitFor(() -> !started.isEmpty());
        // QuickLoginHelper.init runs only after the started list holds an init result, so the
        // login finds the SDK ready.
        QuickLoginHelper.init(RuntimeEnvironment.getApplication(), param, data -> {
            System.out.println("JS 回调: " + data);
            replies.add(data);
        });
        TestServer.waitFor(() -> !replies.isEmpty());
    }
}
