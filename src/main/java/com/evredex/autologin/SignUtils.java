/*
 * Computes the sign parameter for API requests by hashing sorted key=value text with a fixed
 * secret appended.
 */
package com.evredex.autologin;

import com.sw.onelogin.util.SdkUtils;

import java.util.Map;
import java.util.TreeMap;

public class SignUtils {
    private static final String SIGN_SECRET = "YOUR_API_SIGN_SECRET";

    /**
     * 按键名顺序拼成 k=v&...，末尾加密钥后取 MD5
     */
    public static String sign(TreeMap<String, String> params) {
        StringBuilder text = new StringBuilder();
        // TreeMap keeps keys sorted, so {b=2, a=1} gives "a=1&b=2&" before the secret; an empty
        // map hashes the secret alone, and a null value is appended as "null".
        for (Map.Entry<String, String> entry : params.entrySet()) {
            text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        return SdkUtils.md5(text.append(SIGN_SECRET).toString());
    }
}
