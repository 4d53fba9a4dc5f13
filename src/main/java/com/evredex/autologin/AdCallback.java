/*
 * Retrofit callback for the ad request that copies the ad's image URL, title and link into fields
 * of StartGameActivity and then shows the banner. A failed request is only logged and leaves the
 * banner as it was.
 */
package com.evredex.autologin;

import android.view.View;

import com.sw.onelogin.util.Logger;

import org.json.JSONObject;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 广告位响应：code 为 "0" 时记下广告并显示 banner
 */
class AdCallback implements Callback<ResponseBody> {
    private final StartGameActivity activity;

    AdCallback(StartGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            // The body can be read only once; a null body becomes null and is still handed to
            // isJsonString.
            String body = response.body() == null ? null : response.body().string();
            if (!activity.isJsonString(body)) {
                return;
            }
            JSONObject object = new JSONObject(body);
            JSONObject data = object.optJSONObject("data");
            // Only code "0" with a data object counts; optString gives "" for missing keys, so
            // absent ad fields are stored as empty strings rather than null.
            if ("0".equals(object.optString("code")) && data != null) {
                activity.adImageUrl = data.optString("adImageUrl");
                activity.adTitle = data.optString("adTitle");
                activity.adUrl = data.optString("adUrl");
                activity.ivBanner.setContentDescription(activity.adTitle);
                activity.llBanner.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Logger.log("广告请求失败：" + t);
    }
}
