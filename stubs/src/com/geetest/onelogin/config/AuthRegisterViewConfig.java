package com.geetest.onelogin.config;

import android.view.View;

import com.geetest.onelogin.listener.CustomInterface;

/**
 * Stand-in for the Geetest OneLogin SDK's custom-view config (the SDK is not served here). This
 * stand-in draws no auth page, so it keeps none of the values.
 */
public class AuthRegisterViewConfig {

    public static class Builder {

        public Builder setCustomInterface(CustomInterface customInterface) {
            return this;
        }

        public Builder setRootViewId(int rootViewId) {
            return this;
        }

        public Builder setView(View view) {
            return this;
        }

        public AuthRegisterViewConfig build() {
            return new AuthRegisterViewConfig();
        }
    }
}
