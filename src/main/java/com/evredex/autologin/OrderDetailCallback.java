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
        OrderDetailBean orderDetailBean = response.body();
        // A null body, as on an HTTP error, produces no toast, message or report.
        if (orderDetailBean != null) {
            if ("0".equals(orderDetailBean.getCode())) {
                if (orderDetailBean.getData() != null) {
                    activity.handler.obtainMessage(1, orderDetailBean.getData()).sendToTarget();
                }
            } else {
                ToastHelper.showToast(activity, orderDetailBean.getMsg());
            }
            // Runs whatever the code, so the report below sees this response's game fields, or
            // earlier values when data is null; keep it before the report.
            if (orderDetailBean.getData() != null) {
                activity.gameName = orderDetailBean.getData().getGameName();
                activity.gameId = orderDetailBean.getData().getGameId();
            }
            // Reports are sent even when the code is not "0".
            if ("1".equals(activity.orderType)) {
                String report_params = "app" + "|" + activity.gameId + "|" + activity.gameName;
                ReportHelper.report(activity, "buyResult", report_params, activity.pageId, activity.sourceTag, activity.channelTag, "mobilePageView", "pv");
            } else if ("2".equals(activity.orderType)) {
                ReportHelper.report(activity, "orderDetail", "app", activity.pageId, activity.sourceTag, activity.channelTag, "mobilePageView", "pv");
            }
        }
    }

    @Override
    public void onFailure(Call<OrderDetailBean> call, Throwable t) {
        ToastHelper.showToast(activity, "网络请求失败，请稍后再试order");
    }
}
