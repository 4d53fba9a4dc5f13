/*
 * Runnable that defers sdk.requestSceneCode, with the context, site id and callback captured at
 * construction, so the request can run on whatever thread executes the task.
 */
package com.sw.onelogin;

import android.content.Context;

import callback.InitCallback;

/**
 * 在工作线程上请求场景码
 */
class InitTask implements Runnable {
    private final SwOneLoginSdk sdk;
    private final Context context;
    private final String siteId;
    private final InitCallback listener;

    InitTask(SwOneLoginSdk sdk, Context context, String siteId, InitCallback listener) {
        this.sdk = sdk;
        this.context = context;
        this.siteId = siteId;
        this.listener = listener;
    }

    @Override
    public void run() {
        sdk.requestSceneCode(context, siteId, listener);
    }
}
