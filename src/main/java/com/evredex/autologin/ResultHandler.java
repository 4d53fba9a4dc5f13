/*
 * Handler bound to the looper given at construction. On message 1 it stores the order's DataBean
 * on StartGameActivity and fills the title, zone, price, and start and end date and time views.
 * Messages with any other code are ignored.
 */
package com.evredex.autologin;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.sw.onelogin.util.DateUtils;

import java.util.Date;

/**
 * 在主线程把订单详情显示到页面上
 */
class ResultHandler extends Handler {
    private final StartGameActivity activity;

    ResultHandler(StartGameActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 1) {
            return;
        }
        // msg.obj must be a DataBean: any other type throws ClassCastException, and a null is
        // stored and then fails at the first getter.
        OrderDetailBean.DataBean bean = (OrderDetailBean.DataBean) msg.obj;
        activity.detailBean = bean;
        activity.tvGameTitle.setText(bean.getGameName());
        activity.tvGameZone.setText(bean.getGameZone());
        activity.tvGamePrice.setText(bean.getPrice());
        showDateTime(bean.getStartTime(), activity.tvStartDate, activity.tvStartTime);
        showDateTime(bean.getEndTime(), activity.tvEndDate, activity.tvEndTime);
    }

    // "yyyy-MM-dd HH:mm:ss" is shown as its date and its hour and minute.
    private void showDateTime(String time, TextView tvDate, TextView tvTime) {
        // A null time, or a null Date from parseDate, leaves both views with their previous text.
        Date date = time == null ? null : DateUtils.parseDate(time, "yyyy-MM-dd HH:mm:ss");
        if (date != null) {
            tvDate.setText(DateUtils.formatDateOnly(date));
            tvTime.setText(DateUtils.formatTime(date));
        }
    }
}
