package com.geetest.onelogin.listener;

import android.content.Context;

/**
 * Stand-in for the Geetest OneLogin SDK's click handler of a custom view (the SDK is not served
 * here).
 */
public interface CustomInterface {

    void onClick(Context context);
}
