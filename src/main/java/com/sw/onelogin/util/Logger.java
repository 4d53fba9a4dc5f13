/*
 * Thin wrapper that writes info, debug and error lines under one shared log tag; report also logs
 * the throwable's stack trace.
 */
package com.sw.onelogin.util;

import android.util.Log;

public class Logger {
    private static final String TAG = "SwOneLogin";

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void report(Throwable throwable) {
        Log.e(TAG, "异常", throwable);
    }
}
