/*
 * Runs a one-tap phone login started from a Weex JS call and reports the outcome to that JS
 * callback. init stores the caller's context, callback and parameters in static fields,
 * initialises the SDK, sends a report event and starts the login at once. quickLogin posts a
 * process id, token and auth code to the login endpoint and queues the reply on the main thread.
 * handleLoginResponse turns that reply into a code/msg JSON for the callback. Every step reads the
 * shared static fields, so init must run first.
 */
package com.evredex.autologin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.sw.onelogin.SwOneLoginSdk;
import com.sw.onelogin.options.ThemeOptions;
import com.sw.onelogin.result.OneLoginResult;
import com.sw.onelogin.result.ResultStatus;
import com.sw.onelogin.util.HttpUtil;
import com.sw.onelogin.util.Logger;
import com.taobao.weex.bridge.JSCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class QuickLoginHelper {
    public static Context context;
    public static JSCallback callback;
    /**
     * Each init call creates a new result object, and every later put overwrites the earlier value
     * under the same key.
     */
    public static JSONObject result;
    /**
     * Bound to the main looper, so posted replies are handled on the UI thread.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());
    public static String policyUrl;
    public static String privateUrl;
    public static String userId;
    public static String deviceId;
    public static String appFrom;

    public static void init(Context ctx, JSONObject param, JSCallback jsCallback) {
        result = new JSONObject();
        context = ctx;
        callback = jsCallback;
        policyUrl = param.getString("policyUrl");
        privateUrl = param.getString("privateUrl");
        deviceId = param.getString("deviceId");
        userId = param.getString("userId");
        appFrom = param.getString("appFrom");
        if (TextUtils.isEmpty(appFrom)) {
            // Fall back to the channel part after the last '|' of the manifest channel value
            String channel = ChannelUtil.getMetaData("DCLOUD_STREAMAPP_CHANNEL");
            // For a channel value "a|b|xyz" this gives "app-xyz". With no '|', lastIndexOf returns
            // -1, so the whole value is kept.
            appFrom = "app-" + channel.substring(channel.lastIndexOf('|') + 1);
        }
        SwOneLoginSdk.getInstance()
                .init(context,
                        "YOUR_QUICK_LOGIN_SITE_ID",
                        initResult -> onInitResult(initResult),
                        false);
        Logger.log("onelogin 一键登录被调用");
        ReportHelper.report(
                context,
                "oneLogin",
                "app",
                userId,
                appFrom,
                deviceId,
                "mobileEventTrack",
                "event"
        );
        startLogin();
    }

    private static void onInitResult(OneLoginResult result) {
        if (result.getCode() == ResultStatus.SUCCESS) {
            Logger.log("sdk 重复初始化成功");
        } else {
            Logger.log("sdk 重复初始化失败，errMsg = " + result.getCode().getMessage());
        }
    }

    public static void startLogin() {
        // Start fails with code 4 only when all three values are empty. Any single non-empty value
        // lets the token request go ahead.
        if (TextUtils.isEmpty(policyUrl) && TextUtils.isEmpty(privateUrl) && TextUtils.isEmpty(deviceId)) {
            result.put("msg", "启动失败");
            result.put("code", 4);
            callback.invoke(result.toString());
            return;
        }
        SwOneLoginSdk.getInstance()
                .setLogEnable(false)
                .register(5000)
                .requestToken(buildAgreement(policyUrl, privateUrl), new LoginCallback());
    }

    /**
     * Builds a theme with two named agreement links, user terms and privacy terms, and leaves the
     * third title and link pair empty.
     */
    private static ThemeOptions buildAgreement(String policy, String privacy) {
        return new ThemeOptions.Builder()
                .setAgreement("用户条款", policy,
                        "隐私条款", privacy,
                        "", "")
                .build();
    }

    static void quickLogin(String id,
                           String token,
                           String authCode,
                           String sceneCode) {
        Logger.d("获取手机号参数：id=" + id);
        // The token and auth code are masked, so the logs show only whether each value is present.
        Logger.d("获取手机号参数：token=" + (TextUtils.isEmpty(token) ? "" : "******"));
        Logger.d("获取手机号参数：authCode=" + (TextUtils.isEmpty(authCode) ? "" : "******"));
        Logger.d("获取手机号参数：sceneCode=" + sceneCode);
        Map<String, String> params = new HashMap<>(10);
        params.put("deviceId", deviceId);
        params.put("processId", id);
        params.put("token", token);
        params.put("authcode", authCode);
        params.put("sceneCode", sceneCode);
        params.put("quickLoginSiteId", "YOUR_QUICK_LOGIN_SITE_ID");
        params.put("from", appFrom);
        // The system property quicklogin.url overrides the endpoint, and the default URL is used
        // when it is unset.
        String data = HttpUtil.post(System.getProperty("quicklogin.url", "https://api.quicklogin.example/v1/visitor/user/quick_mobile_login"), params);
        Logger.log("结果:" + data);
        // The reply is handed to the main handler, so the SDK UI calls and the JS callback run on
        // the UI thread.
        handler.post(() -> handleLoginResponse(data));
    }

    private static void handleLoginResponse(String data) {
        // The loading indicator stops before the reply is parsed, whatever the outcome.
        SwOneLoginSdk.getInstance().stopLoading();
        // If data is not valid JSON, the reply is the same failure as a refusal.
        try {
            org.json.JSONObject dataObject = new org.json.JSONObject(data);
            String code = dataObject.optString("code");
            String responseData = dataObject.optString("data");
            // optString returns "" when the code is missing, so only an explicit "0" counts as
            // success.
            if (code.equals("0")) {
                Logger.log("一键登录成功");
                // The data string is parsed with fastjson, so it is nested in the result as an
                // object rather than as a string.
                result.put("data", JSONObject.parseObject(responseData));
                result.put("msg", "一键登录成功");
                result.put("code", 0);
                Logger.log("结果:" + result.toString());
                callback.invoke(result.toString());
            } else {
                Logger.log("一键登录失败");
                result.put("msg", "一键登录失败");
                result.put("code", 1);
                Logger.log("结果:" + result.toString());
                callback.invoke(result.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
            result.put("msg", "一键登录失败");
            result.put("code", 1);
            callback.invoke(result.toString());
        }
        // Reached after success, refusal or a parse error, so the auth screen is always closed.
        SwOneLoginSdk.getInstance().dismissAuthActivity();

    }

}
