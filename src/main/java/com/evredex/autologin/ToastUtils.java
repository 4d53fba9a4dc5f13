/*
 * Shows a short toast, and can be called from any thread.
 */
package com.evredex.autologin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {

    /**
     * 在主线程弹出短提示
     */
    public static void show(final Context context, final String msg) {
        // Off the main thread the toast is posted to the main looper and appears later, after show
        // has already returned.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show());
        }
    }
}
