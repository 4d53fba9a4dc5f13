/*
 * Reads string meta-data declared on the application, using the static SWApplication instance as
 * its context.
 */
package com.evredex.autologin;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ChannelUtil {

    /**
     * 读取 application 的 meta-data，读不到时返回空字符串
     */
    public static String getMetaData(String name) {
        // Needs SWApplication.onCreate to have run, because the context comes from its static
        // instance.
        Context context = SWApplication.getInstance();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A missing meta-data bundle, a missing key or a value that is not a string all reach
            // the caller as "".
            String value = info.metaData == null ? null : info.metaData.getString(name);
            return value == null ? "" : value;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
