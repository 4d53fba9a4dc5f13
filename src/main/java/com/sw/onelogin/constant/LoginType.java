/*
 * String constants for login types; the private constructor prevents instances.
 */
package com.sw.onelogin.constant;

public final class LoginType {
    public static final String REGISTER = "register";
    public static final String DEFAULT = "default";

    private LoginType() {
    }
}
