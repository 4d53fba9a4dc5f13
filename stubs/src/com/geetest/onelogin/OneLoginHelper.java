package com.geetest.onelogin;

import android.content.Context;
import android.util.Log;

import com.geetest.onelogin.config.AuthRegisterViewConfig;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.listener.AbstractOneLoginListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * Stand-in for the Geetest OneLogin SDK (a sign-in service, not served here). It shows no auth
 * page and asks no carrier: after init and register, requestToken answers status 200 with a fresh
 * process_id, token and authcode; before them it answers a non-200 status with an errorCode. Each
 * call logs one line under the tag "OneLogin".
 */
public class OneLoginHelper {
    private static final String TAG = "OneLogin";
    private static final OneLoginHelper INSTANCE = new OneLoginHelper();

    private String appId;
    private boolean registered;

    public static OneLoginHelper with() {
        return INSTANCE;
    }

    public void init(Context context, String appId) {
        this.appId = appId;
        Log.i(TAG, "init appId=" + appId);
    }

    public void setLogEnable(boolean enable) {
        Log.i(TAG, "setLogEnable " + enable);
    }

    public void register(String type, int timeout) {
        registered = appId != null;
        Log.i(TAG, "register " + type + " timeout=" + timeout);
    }

    public void requestToken(OneLoginThemeConfig config, AbstractOneLoginListener listener) {
        Log.i(TAG, "requestToken");
        JSONObject result = new JSONObject();
        try {
            if (registered) {
                result.put("status", 200);
                result.put("process_id", UUID.randomUUID().toString());
                result.put("token", UUID.randomUUID().toString());
                result.put("authcode", UUID.randomUUID().toString());
            } else {
                result.put("status", 500);
                result.put("errorCode", "-20200");
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        listener.onResult(result);
    }

    public void addOneLoginRegisterViewConfig(String handleId, AuthRegisterViewConfig config) {
        Log.i(TAG, "addOneLoginRegisterViewConfig " + handleId);
    }

    public void stopLoading() {
        Log.i(TAG, "stopLoading");
    }

    public void dismissAuthActivity() {
        Log.i(TAG, "dismissAuthActivity");
    }
}
