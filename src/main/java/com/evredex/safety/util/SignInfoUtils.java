/*
 * Reads the app's own signing certificate and returns its SHA-1 as uppercase hex pairs joined by
 * colons, or "" if anything fails.
 */
package com.evredex.safety.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

public class SignInfoUtils {

    /**
     * 签名证书的 SHA-1，格式为 "AA:BB:..."；读不到签名时返回空字符串
     */
    public static String getSign(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            // Only the first signature is hashed; any further certificates are ignored.
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            // The 20-byte SHA-1 becomes 20 pairs and 19 colons, 59 characters in all; %02X formats
            // a negative byte such as -85 as AB, not as a sign-extended value.
            for (byte b : digest) {
                if (sb.length() > 0) {
                    sb.append(':');
                }
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
