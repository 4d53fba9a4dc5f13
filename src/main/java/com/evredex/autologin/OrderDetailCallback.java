/*
 * Handles the order-detail response for a StartGameActivity. A code of "0" with data posts that
 * data to the activity's handler as message 1, while any other code toasts the server message. The
 * game name and id are then copied onto the activity, and a page-view report chosen by the
 * activity's from field is sent.
 */
package com.evredex.autologin;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OrderDetailCallback implements Callback<OrderDetailBean> {
    final StartGameActivity activity;

    OrderDetailCallback(final StartGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<OrderDetailBean> call, Response<OrderDetailBean> response) {
        // When the body is null, all handling is skipped, including the report.
        OrderDetailBean orderDetailBean = response.body();
        if (orderDetailBean != null) {
            if ("0".equals(orderDetailBean.getCode())) {
                if (orderDetailBean.getData() != null) {
                    activity.mHandler.obtainMessage(1, orderDetailBean.getData()).sendToTarget();
                }
            } else {
                ToastUtils.show(activity, orderDetailBean.getMsg());
            }
            // This runs for any code, so the game fields update even after an error toast.
            if (orderDetailBean.getData() != null) {
                activity.gameName = orderDetailBean.getData().getGameName();
                activity.gameId = orderDetailBean.getData().getGameId();
            }
            // When data was null, the report uses whatever gameId and gameName the activity
            // already held.
            if ("1".equals(activity.from)) {
                String reportParams = "app" + "|" + activity.gameId + "|" + activity.gameName;
                ReportHelper.report(activity, "buyResult", reportParams, activity.userId, activity.appFrom, activity.deviceId, "mobilePageView", "pv");
            } else if ("2".equals(activity.from)) {
                ReportHelper.report(activity, "orderDetail", "app", activity.userId, activity.appFrom, activity.deviceId, "mobilePageView", "pv");
            }
        }
    }

    @Override
    public void onFailure(Call<OrderDetailBean> call, Throwable t) {
        ToastUtils.show(activity, "网络请求失败，请稍后再试order");
    }
}
