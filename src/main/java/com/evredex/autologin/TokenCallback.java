/*
 * Retrofit callback for order/token. A code "0" response opens the returned URL with an
 * ACTION_VIEW intent started for result under REQUEST_GAME_LOGIN. Any other code toasts the
 * server's msg, and every failure toasts a fixed retry message.
 */
package com.evredex.autologin;

import android.content.Intent;
import android.net.Uri;

import org.json.JSONObject;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 上号令牌响应：code 为 "0" 时打开服务端给的上号地址并等待结果
 */
class TokenCallback implements Callback<ResponseBody> {
    /**
     * Request code under which the activity gets the launched URL's result back in
     * onActivityResult.
     */
    static final int REQUEST_GAME_LOGIN = 1;
    private final StartGameActivity activity;

    TokenCallback(StartGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            // A null body, invalid JSON, a missing data.url, or no app able to view the URL all
            // throw inside the try and end in the generic toast.
            JSONObject object = new JSONObject(response.body().string());
            if ("0".equals(object.optString("code"))) {
                String url = object.getJSONObject("data").getString("url");
                activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), REQUEST_GAME_LOGIN);
            } else {
                ToastUtils.show(activity, object.optString("msg"));
            }
        } catch (Exception e) {
            ToastUtils.show(activity, "上号失败，请稍后再试");
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        ToastUtils.show(activity, "网络请求失败，请稍后再试");
    }
}
