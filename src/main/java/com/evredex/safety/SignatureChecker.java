/*
 * Holds an expected SHA-1 and compares it, ignoring case, with the colon-separated digest from
 * SignInfoUtils.getSign. The expected value must be non-null and use the same "AA:BB" layout.
 */
package com.evredex.safety;

import android.content.Context;

import com.evredex.safety.util.SignInfoUtils;

/**
 * 校验安装包签名证书的 SHA-1 是否为官方签名
 */
public class SignatureChecker {
    private final Context context;
    private final String sha1;

    public SignatureChecker(Context context, String sha1) {
        this.context = context;
        this.sha1 = sha1;
    }

    public boolean isValid() {
        return sha1.equalsIgnoreCase(SignInfoUtils.getSign(context));
    }
}
