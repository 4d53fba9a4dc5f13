/*
 * Sends one analytics event to the report path under ApiService.baseUrl() as a POST of eight
 * string fields. Each call starts a new thread and logs whatever HttpUtil.post returns.
 */
package com.evredex.autologin;

import android.content.Context;

import com.sw.onelogin.util.HttpUtil;
import com.sw.onelogin.util.Logger;

import java.util.HashMap;
import java.util.Map;

public class ReportHelper {

    /**
     * 在子线程把埋点事件（连同发起上报的包名）上报到接口服务器
     */
    public static void report(Context context, String event, String params, String userId,
                              String from, String deviceId, String eventType, String type) {
        // A capacity of 10 rounds up to a 16-slot table whose 0.75 threshold is 12, so the eight
        // entries never trigger a resize.
        final Map<String, String> data = new HashMap<>(10);
        data.put("event", event);
        data.put("params", params);
        data.put("userId", userId);
        data.put("from", from);
        data.put("deviceId", deviceId);
        data.put("eventType", eventType);
        data.put("type", type);
        data.put("packageName", context.getPackageName());
        // The map is filled on the caller's thread and only read by the new thread; report returns
        // before the post completes.
        new Thread(() -> Logger.d("上报结果:" + HttpUtil.post(ApiService.baseUrl() + "report", data))).start();
    }
}
