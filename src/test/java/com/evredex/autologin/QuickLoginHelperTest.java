/*
 * Robolectric tests for QuickLoginHelper against the local test server. setUp starts the server
 * and waits until SwOneLoginSdk.init reports, so every test begins with the SDK ready. Each reply
 * arrives as a JSON string and is parsed into replies, and the tests then assert its code, msg and
 * data. The server's reports list lets a test check that an event was sent.
 */
package com.evredex.autologin;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.sw.onelogin.SwOneLoginSdk;
import com.sw.onelogin.result.OneLoginResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.StandInServer;
import stubserver.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class QuickLoginHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<JSONObject> replies = new CopyOnWriteArrayList<>();
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // The server handle is kept so tests can inspect the reports it has received.
        server = TestServer.start();
        List<OneLoginResult> init = new CopyOnWriteArrayList<>();
        SwOneLoginSdk.getInstance().init(app, "YOUR_QUICK_LOGIN_SITE_ID", init::add);
        TestServer.waitFor(() -> !init.isEmpty());
    }

    /**
     * Uses one URL for both the policy and the privacy link. userId is fixed, and appFrom may be
     * null to exercise the fallback channel.
     */
    private JSONObject param(String policyUrl, String deviceId, String appFrom) {
        JSONObject param = new JSONObject();
        param.put("policyUrl", policyUrl);
        param.put("privateUrl", policyUrl);
        param.put("deviceId", deviceId);
        param.put("userId", "user-7");
        param.put("appFrom", appFrom);
        return param;
    }

    @Test
    public void oneTapLoginRepliesWithTheServersUserData() throws Exception {
        // The callback receives the reply as a String, hence the cast before fastjson parses it.
        QuickLoginHelper.init(app, param("https://policy.example/", "device-1", "app-h5"), data -> replies.add(JSONObject.parseObject((String) data)));
        TestServer.waitFor(() -> !replies.isEmpty());

        JSONObject reply = replies.get(0);
        assertEquals(0, reply.getIntValue("code"));
        assertEquals("一键登录成功", reply.getString("msg"));
        // data carries the server's user id and echoes the appFrom passed in, app-h5 here, as
        // from.
        assertTrue(reply.getJSONObject("data").getString("userId").startsWith("u"));
        assertEquals("app-h5", reply.getJSONObject("data").getString("from"));
        // The report is sent asynchronously, so the test waits until one names the oneLogin event
        // and this device id.
        TestServer.waitFor(() -> server.reports.stream().anyMatch(r -> r.contains("\"event\":\"oneLogin\"") && r.contains("device-1")));
    }

    @Test
    public void serverRefusalOrBadBodyRepliesCode1() throws Exception {
        // Sets the helper's static result and callback directly, so quickLogin can be called
        // without going through init.
        QuickLoginHelper.result = new JSONObject();
        QuickLoginHelper.callback = data -> replies.add(JSONObject.parseObject((String) data));
        // A scene the server never issued is refused, and the reply is code 1 with the failure
        // message.
        QuickLoginHelper.quickLogin("process-1", "token-1", "auth-1", "scene-never-issued");
        TestServer.waitFor(() -> !replies.isEmpty());

        assertEquals(1, replies.get(0).getIntValue("code"));
        assertEquals("一键登录失败", replies.get(0).getString("msg"));

        String url = System.getProperty("quicklogin.url");
        // Port 1 on loopback refuses the connection, so the request fails outright and must still
        // reply code 1. The finally block restores the URL for later tests.
        System.setProperty("quicklogin.url", "http://127.0.0.1:1/");
        try {
            QuickLoginHelper.quickLogin("process-2", "token-2", "auth-2", "scene-2");
            TestServer.waitFor(() -> replies.size() == 2);
        } finally {
            System.setProperty("quicklogin.url", url);
        }
        assertEquals(1, replies.get(1).getIntValue("code"));
    }

    @Test
    public void startFailsWhenNoUrlsAndNoDevice() {
        // Empty URLs and device id fail at start, before any request is made.
        QuickLoginHelper.init(app, param("", "", null), data -> replies.add(JSONObject.parseObject((String) data)));

        // The reply is asserted without waiting, so this failure is delivered synchronously inside
        // init.
        assertEquals(1, replies.size());
        assertEquals(4, replies.get(0).getIntValue("code"));
        assertEquals("启动失败", replies.get(0).getString("msg"));
        // With no appFrom the channel after the last '|' of the manifest value is used.
        assertEquals("app-official", QuickLoginHelper.appFrom);
    }
}
