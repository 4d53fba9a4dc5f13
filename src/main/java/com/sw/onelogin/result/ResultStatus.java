/*
 * Status values as code and message pairs. The constructor is private, so only the six constants
 * and the copies made by withMessage exist.
 */
package com.sw.onelogin.result;

/**
 * 结果状态。常量不可变，withMessage 返回带新消息的副本。
 */
public final class ResultStatus {
    /**
     * Results are compared with these shared instances by reference, so any status carrying a
     * replaced message is no longer the same object as its constant.
     */
    public static final ResultStatus SUCCESS = new ResultStatus(0, "成功");
    public static final ResultStatus PREFETCH_NUMBER = new ResultStatus(1, "预取号失败");
    public static final ResultStatus BACKTRACK = new ResultStatus(2, "用户返回");
    public static final ResultStatus USER_CANCEL = new ResultStatus(3, "用户取消");
    public static final ResultStatus LOGIN_EXCEPTION = new ResultStatus(4, "登录失败");
    public static final ResultStatus OTHER_ERROR = new ResultStatus(5, "其他错误");

    private final int code;
    private final String message;

    private ResultStatus(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Keeps the numeric code and swaps only the text. For example, OTHER_ERROR.withMessage(m)
     * gives code 5 with m, while OTHER_ERROR itself keeps its own message.
     */
    public ResultStatus withMessage(String message) {
        return new ResultStatus(code, message);
    }

    public String getMessage() {
        return message;
    }
}
