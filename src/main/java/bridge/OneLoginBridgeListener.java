/*
 * Receives one-login SDK events and relays them to a OneLoginCallback, converting the raw JSON
 * result into a OneLoginResult through the bridge first. Every handler checks the controller, so a
 * listener built with a null controller only logs results and runs the base-class behaviour.
 */
package bridge;

import android.app.Activity;

import com.geetest.onelogin.listener.AbstractOneLoginListener;
import com.sw.onelogin.result.OneLoginResult;
import com.sw.onelogin.util.Logger;

import org.json.JSONObject;

import callback.OneLoginCallback;

/**
 * Forwards each SDK callback to the UI controller and skips it when there is none. The bridge is
 * used only alongside the controller, so it may be null when the controller is.
 */
class  OneLoginBridgeListener extends AbstractOneLoginListener {
    /**
     * Read only in onResult, after the controller check has passed, so a null bridge is never
     * dereferenced while the controller is null.
     */
    final OneLoginBridge bridge;
    final OneLoginCallback uiController;

    OneLoginBridgeListener(OneLoginBridge bridge,
                                  OneLoginCallback uiController) {

        this.bridge = bridge;
        this.uiController = uiController;
    }

    @Override
    public void onResult(JSONObject jsonObject) {
        // Logging comes before the controller check, so each result is logged even when nothing
        // else consumes it.
        Logger.log("取号结果为：" + jsonObject.toString());

        if (uiController != null) {
            // the raw SDK result is converted before being handed to the controller
            OneLoginResult result = bridge.parseResult(jsonObject);
            uiController.onResult(result);
        }
    }


    @Override
    public void onPrivacyClick(String name, String url) {
        if (uiController != null) {
            uiController.onPrivacyClick(name, url);
        }
    }

    @Override
    public void onPrivacyCheckBoxClick(boolean isChecked) {
        if (uiController != null) {
            uiController.onPrivacyCheckBoxClick(isChecked);
        }
    }

    @Override
    public void onLoginButtonClick() {
        if (uiController != null) {
            uiController.onLoginButtonClick();
        }
    }

    @Override
    public void onSwitchButtonClick() {
        if (uiController != null) {
            uiController.onSwitchButtonClick();
        }
    }

    @Override
    public void onBackButtonClick() {
        if (uiController != null) {
            uiController.onBackButtonClick();
        }
    }

    @Override
    public void onLoginLoading() {
        if (uiController != null) {
            // The SDK's loading event reaches the controller under a different name,
            // showLoginLoading.
            uiController.showLoginLoading();
        }
    }

    @Override
    public void onAuthActivityCreate(Activity activity) {
        // The base-class handler runs before the controller sees the activity, here and in the two
        // handlers that follow.
        super.onAuthActivityCreate(activity);

        if (uiController != null)
            uiController.onAuthActivityCreate(activity);
    }

    @Override
    public void onAuthWebActivityCreate(Activity activity) {
        super.onAuthWebActivityCreate(activity);

        if (uiController != null)
            uiController.onAuthWebActivityCreate(activity);
    }

    @Override
    public void onRequestTokenSecurityPhone(String phone) {
        super.onRequestTokenSecurityPhone(phone);
        if (uiController != null)
            uiController.onRequestTokenSecurityPhone(phone);
    }

    @Override
    public boolean onRequestOtherVerify() {
        if (uiController != null)
            uiController.onRequestOtherVerify();

        // The controller is notified but cannot change the answer: the value returned is always
        // the base class's, with or without a controller.
        return super.onRequestOtherVerify();
    }

}
