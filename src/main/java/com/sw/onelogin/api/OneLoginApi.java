/*
 * init starts a channel core and returns the service, so setup calls can be chained onto it.
 */
package com.sw.onelogin.api;

import android.content.Context;

import callback.InitCallback;

/**
 * One-login calls shared by the SDK facade and each channel's core.
 */
public interface OneLoginApi extends OneLoginService {

    OneLoginService init(Context context, String appId, InitCallback callback);
}
