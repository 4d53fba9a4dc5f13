/*
 * Signs request parameters by joining them in key order, appending a fixed secret and hashing the
 * whole text with MD5 into a hex string.
 */
package com.sw.onelogin.util;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

public class SdkUtils {
    private static final String SIGN_SECRET = "YOUR_SSO_SIGN_SECRET";

    /**
     * 按键名排序拼成 k=v&...，末尾加密钥后取 MD5
     */
    public static String sign(Map<String, String> params, boolean debug) {
        StringBuilder text = new StringBuilder();
        // Copying into a TreeMap sorts by key, so the signature does not depend on the caller's
        // map order: {b=2, a=1} yields a=1&b=2& before the secret. A null key makes TreeMap throw
        // NullPointerException.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        text.append(SIGN_SECRET);
        if (debug) {
            Logger.d("签名原文：" + text);
        }
        return md5(text.toString());
    }

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // The signum-1 constructor reads the digest as positive, and %032x restores the
            // leading zeros that BigInteger drops, so the result is always 32 lowercase hex
            // digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide MD5, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
