/*
 * Runnable that initializes the SDK's channel core with the appId sent by the server and forwards
 * the caller's InitCallback.
 */
package com.sw.onelogin;

import android.content.Context;

import com.sw.onelogin.result.OneLoginResult;
import com.sw.onelogin.result.ResultStatus;

import callback.InitCallback;

/**
 * 用服务端下发的 appId 启动渠道核心；没有核心时回调 OTHER_ERROR
 */
class SceneTask implements Runnable {
    private final SwOneLoginSdk sdk;
    private final Context context;
    private final String appId;
    private final InitCallback callback;

    SceneTask(SwOneLoginSdk sdk, Context context, String appId, InitCallback callback) {
        this.sdk = sdk;
        this.context = context;
        this.appId = appId;
        this.callback = callback;
    }

    @Override
    public void run() {
        // A null core yields OTHER_ERROR with an unsupported-channel message, and if the callback
        // is also null the task does nothing; the OneLoginService that init returns is discarded.
        if (sdk.core != null) {
            sdk.core.init(context, appId, callback);
        } else if (callback != null) {
            callback.onResult(new OneLoginResult(ResultStatus.OTHER_ERROR.withMessage("不支持的渠道")));
        }
    }
}
