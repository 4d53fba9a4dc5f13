/*
 * Returns the package name of the given context.
 */
package com.evredex.safety.util;

import android.content.Context;

public class AppInfoUtils {

    public static String getPackage(Context context) {
        return context.getPackageName();
    }
}
