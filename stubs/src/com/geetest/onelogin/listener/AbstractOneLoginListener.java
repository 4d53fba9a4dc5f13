package com.geetest.onelogin.listener;

import android.app.Activity;

import org.json.JSONObject;

/**
 * Stand-in for the Geetest OneLogin SDK's result listener (the SDK is not served here). Only the
 * token result is abstract; the auth page's events do nothing unless overridden.
 */
public abstract class AbstractOneLoginListener {

    public abstract void onResult(JSONObject jsonObject);

    public void onPrivacyClick(String name, String url) {
    }

    public void onPrivacyCheckBoxClick(boolean isChecked) {
    }

    public void onLoginButtonClick() {
    }

    public void onSwitchButtonClick() {
    }

    public void onBackButtonClick() {
    }

    public void onLoginLoading() {
    }

    public void onAuthActivityCreate(Activity activity) {
    }

    public void onAuthWebActivityCreate(Activity activity) {
    }

    public void onRequestTokenSecurityPhone(String phone) {
    }

    public boolean onRequestOtherVerify() {
        return false;
    }
}
