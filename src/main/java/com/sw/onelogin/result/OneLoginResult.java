/*
 * Carries the outcome of one login step: a fixed status plus optional token, opToken, processId
 * and loginType strings. The one-argument constructor leaves every string null, so callers check
 * the code before reading them.
 */
package com.sw.onelogin.result;

public class OneLoginResult {
    private final ResultStatus code;
    private String token;
    private String opToken;
    private String processId;
    private String loginType;

    public OneLoginResult(ResultStatus code) {
        this.code = code;
    }

    public OneLoginResult(ResultStatus code, String token, String opToken, String processId, String loginType) {
        this.code = code;
        this.token = token;
        this.opToken = opToken;
        this.processId = processId;
        this.loginType = loginType;
    }

    public ResultStatus getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }

    public String getOpToken() {
        return opToken;
    }

    public String getProcessId() {
        return processId;
    }
}
