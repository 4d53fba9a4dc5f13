/*
 * Turns a status into its decimal text, so 3 yields "3".
 */
package com.evredex.autologin;

public class PayResultHelper {

    /**
     * 把上号结果状态转成错误码文字
     */
    public static String getMessage(int status) {
        return String.valueOf(status);
    }
}
