/*
 * Handles the token-request result. On success it passes the process id, token, opToken and
 * SceneInfo.sceneCode to QuickLoginHelper.quickLogin on a new thread. On failure it closes the
 * authorization page and reports code 1 with the failure message through
 * QuickLoginHelper.callback.
 */
package com.evredex.autologin;

import com.sw.onelogin.SwOneLoginSdk;
import com.sw.onelogin.model.SceneInfo;
import com.sw.onelogin.result.OneLoginResult;
import com.sw.onelogin.result.ResultStatus;
import com.sw.onelogin.util.Logger;

import callback.OneLoginCallback;

/**
 * 取号成功后在子线程换取手机号登录；取号失败时关闭授权页并回复 JS 端
 */
class LoginCallback implements OneLoginCallback {

    @Override
    public void onResult(final OneLoginResult result) {
        if (result.getCode() == ResultStatus.SUCCESS) {
            // SceneInfo.sceneCode is read when the new thread runs, not when onResult is called.
            new Thread(() -> QuickLoginHelper.quickLogin(result.getProcessId(),
                    result.getToken(),
                    result.getOpToken(),
                    SceneInfo.sceneCode)).start();
        } else {
            Logger.log("取号失败：" + result.getCode().getMessage());
            SwOneLoginSdk.getInstance().dismissAuthActivity();
            // msg and code are written before invoke so that the serialized text carries both.
            QuickLoginHelper.result.put("msg", result.getCode().getMessage());
            QuickLoginHelper.result.put("code", 1);
            QuickLoginHelper.callback.invoke(QuickLoginHelper.result.toString());
        }
    }
}
