/*
 * Callback for token requests: only onResult must be implemented, while every authorization-page
 * event has an empty default body, so an implementer overrides just the events it needs.
 */
package callback;

import android.app.Activity;

import com.sw.onelogin.result.OneLoginResult;

/**
 * 取号结果及授权页事件的回调，事件默认不处理
 */
public interface OneLoginCallback {

    void onResult(OneLoginResult result);

    default void onPrivacyClick(String name, String url) {
    }

    default void onPrivacyCheckBoxClick(boolean isChecked) {
    }

    default void onLoginButtonClick() {
    }

    default void onSwitchButtonClick() {
    }

    default void onBackButtonClick() {
    }

    default void showLoginLoading() {
    }

    default void onAuthActivityCreate(Activity activity) {
    }

    default void onAuthWebActivityCreate(Activity activity) {
    }

    default void onRequestTokenSecurityPhone(String phone) {
    }

    default void onRequestOtherVerify() {
    }
}
