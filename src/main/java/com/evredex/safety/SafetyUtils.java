/*
 * Environment checks. isRooted looks for test-keys build tags or any listed su binary or
 * Superuser.apk path. isEmulator matches Build fields against strings seen in emulator images.
 * Both return true at the first match and read only build constants and the file system.
 */
package com.evredex.safety;

import android.os.Build;

import java.io.File;

/**
 * 运行环境检查：root 与模拟器
 */
public class SafetyUtils {
    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sbin/su", "/vendor/bin/su",
            "/su/bin/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su",
            "/system/app/Superuser.apk"
    };

    public static boolean isRooted() {
        String tags = Build.TAGS;
        // A null TAGS skips this test and falls through to the path checks.
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            // Existence alone counts; the file is never run or read, and a path the app cannot see
            // reports false.
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isEmulator() {
        // Any single clue is enough, except the last test, which needs both BRAND and DEVICE to
        // start with "generic"; a device with only a generic brand is not flagged by it.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")
                || Build.PRODUCT.contains("sdk")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"));
    }
}
