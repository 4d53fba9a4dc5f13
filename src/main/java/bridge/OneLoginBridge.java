/*
 * Adapts the OneLoginApi interface onto the SDK singleton returned by OneLoginHelper.with(), which
 * holds all login state because the class itself has no fields. The setup calls init,
 * setLogEnable, register and addOneLoginRegisterViewConfig forward to the helper and return this,
 * so a caller can chain them. requestToken turns caller ThemeOptions into an OneLoginThemeConfig
 * and gives the SDK a OneLoginBridgeListener that holds this bridge and the caller's callback. The
 * package-visible parseResult converts the SDK's JSON response into a OneLoginResult whose status
 * is chosen from the response's status and errorCode. The two private builders copy option objects
 * field by field into SDK config builders.
 */
package bridge;

import android.content.Context;

import com.geetest.onelogin.OneLoginHelper;
import com.geetest.onelogin.config.AuthRegisterViewConfig;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.sw.onelogin.api.OneLoginApi;
import com.sw.onelogin.api.OneLoginService;
import com.sw.onelogin.constant.LoginType;
import com.sw.onelogin.options.ThemeOptions;
import com.sw.onelogin.options.ViewOptions;
import com.sw.onelogin.result.OneLoginResult;
import com.sw.onelogin.result.ResultStatus;
import com.sw.onelogin.util.Logger;

import org.json.JSONObject;

import callback.InitCallback;
import callback.OneLoginCallback;

/**
 * Holds no state of its own, so each public override acts on whatever the shared helper currently
 * holds; two bridge instances drive the same SDK session.
 */
public class OneLoginBridge implements  OneLoginApi {

    @Override
    public OneLoginService init(final Context context, final String appId, final InitCallback callback) {
        // The SDK init call gives back nothing that is checked here, so the callback below always
        // reports SUCCESS once this line returns; if it throws, the callback is never reached and
        // the exception propagates to the caller.
        OneLoginHelper.with().init(context, appId);

        // A null callback is allowed and simply skipped; the bridge is returned either way so
        // calls can chain.
        if (callback != null) {
          callback.onResult(new OneLoginResult(ResultStatus.SUCCESS));
        }
        return this;
    }

    @Override
    public OneLoginService setLogEnable(boolean enable) {
        // Only forwards the flag to the SDK; the Logger calls in parseResult are separate and not
        // switched by it.
        OneLoginHelper.with().setLogEnable(enable);
        return this;
    }

    @Override
    public OneLoginService register(int timeout) {
        // The login type is fixed to LoginType.REGISTER, so callers choose only the timeout, which
        // is passed through unchanged in whatever unit the SDK expects.
        OneLoginHelper.with().register(LoginType.REGISTER, timeout);
        return this;
    }

    @Override
    public void requestToken(final ThemeOptions themeOptions, final OneLoginCallback callback) {
        // A null themeOptions is allowed; buildThemeConfig substitutes the builder's default
        // theme. This bridge is passed to OneLoginBridgeListener along with the caller's callback.
        OneLoginHelper.with().requestToken(buildThemeConfig(themeOptions), new OneLoginBridgeListener(this, callback));
    }

    // Maps the SDK's token response to a result status.
    final OneLoginResult parseResult(JSONObject jsonObject) {
        // Every strict read below (getInt, getString) throws when a key is missing, as does any
        // call on a null object; all of those land in the outer catch and yield OTHER_ERROR
        // instead of propagating to the listener.
        try {
            // optInt and opt are used here so that building the log line never throws before the
            // real parsing starts.
            Logger.log("resolve Result ，status = " + jsonObject.optInt("status")
                    + ", errorCode = " + jsonObject.opt("errorCode"));
            int status = jsonObject.getInt("status");
            // Defaults to "0", which matches none of the codes below; when errorCode is absent or
            // not an integer the inner catch keeps this default, so a non-200 response then falls
            // through to OTHER_ERROR.
            String errorCode = "0";
            try {
                // Converting through getInt and back to a String lets the comparisons below work
                // on text, for example an integer -20301 becomes "-20301".
                errorCode = String.valueOf(jsonObject.getInt("errorCode"));
            } catch (Exception e) {
            }

            OneLoginResult result = null;
            // A status of 200 wins no matter what errorCode holds; process_id and token are
            // required (a missing one sends the whole parse to OTHER_ERROR), while authcode is
            // optional and becomes an empty string when absent.
            if (status == 200) {
                String processId = jsonObject.getString("process_id");
                String token = jsonObject.getString("token");
                String opToken = jsonObject.optString("authcode");
                // The result is tagged LoginType.DEFAULT, not the REGISTER type that register()
                // uses.
                result = new OneLoginResult(ResultStatus.SUCCESS, token, opToken, processId, LoginType.DEFAULT);
            } else if ("-20102".equals(errorCode)
                    || "-20105".equals(errorCode)
                    || "-20106".equals(errorCode)
                    || "-20200".equals(errorCode)
                    || "-20201".equals(errorCode)
                    || "-20202".equals(errorCode)
                    || "-20203".equals(errorCode)
                    || "-20207".equals(errorCode)
                    || "-40101".equals(errorCode)
                    || "-40201".equals(errorCode)
                    || "-40301".equals(errorCode)) {
                // Worked case: status 500 with errorCode -20105 skips the 200 branch, matches this
                // list and yields PREFETCH_NUMBER; the branches are checked in order and their
                // code lists do not overlap, so the order decides nothing today.
                result = new OneLoginResult(ResultStatus.PREFETCH_NUMBER);
            } else if ("-20303".equals(errorCode)) {
                // Only the single code -20303 maps to BACKTRACK.
                result = new OneLoginResult(ResultStatus.BACKTRACK);
            } else if ("-20301".equals(errorCode) ||
                    "-20302".equals(errorCode)) {
                // Codes -20301 and -20302 both map to USER_CANCEL.
                result = new OneLoginResult(ResultStatus.USER_CANCEL);
            } else if ("-40102".equals(errorCode)
                    || "-40202".equals(errorCode)
                    || "-40302".equals(errorCode)
                    || "-50100".equals(errorCode)
                    || "-50101".equals(errorCode)) {   //登录失败
                // These five codes are the only ones reported as LOGIN_EXCEPTION.
                result = new OneLoginResult(ResultStatus.LOGIN_EXCEPTION);
            } else {
                // Any other code, including the "0" default, ends here, so a new SDK code is
                // reported as OTHER_ERROR until it is added to one of the lists above.
                result = new OneLoginResult(ResultStatus.OTHER_ERROR);
            }
            return result;
        } catch (Exception e) {
            // The exception is reported, not rethrown, and control continues to the fallback
            // return below.
            Logger.report(e);
        }
        return new OneLoginResult(ResultStatus.OTHER_ERROR);
    }

    @Override
    public OneLoginService addOneLoginRegisterViewConfig(String handleId, ViewOptions viewOptions) {
        // A null viewOptions is accepted and turned into a default config; handleId is passed to
        // the SDK unchanged as the key for this view.
        AuthRegisterViewConfig config = buildViewConfig(viewOptions);
        OneLoginHelper.with().addOneLoginRegisterViewConfig(handleId, config);
        return this;
    }

    @Override
    public void stopLoading() {
        // Forwards directly to the SDK with no check of whether a login page is showing.
        OneLoginHelper.with().stopLoading();
    }

    @Override
    public void dismissAuthActivity() {
        // Forwards directly to the SDK; any result the listener later receives still goes through
        // parseResult.
        OneLoginHelper.with().dismissAuthActivity();
    }

    private AuthRegisterViewConfig buildViewConfig(ViewOptions viewOptions) {
        AuthRegisterViewConfig config = null;
        // With no options, an empty builder supplies every value.
        if (viewOptions == null) {
            config = new AuthRegisterViewConfig.Builder().build();
        } else {
            // Only the custom interface, root view id and view are copied; nothing else in
            // ViewOptions reaches the SDK through this method.
            config = new AuthRegisterViewConfig.Builder()
                    .setCustomInterface(viewOptions.getCustomInterface())
                    .setRootViewId(viewOptions.getRootViewId())
                    .setView(viewOptions.getView())
                    .build();
        }

        return config;
    }

    private OneLoginThemeConfig buildThemeConfig(ThemeOptions themeOptions) {
        OneLoginThemeConfig config = null;
        // A null themeOptions yields the builder's defaults rather than failing, which is what
        // lets requestToken accept null.
        if (themeOptions == null) {
            config = new OneLoginThemeConfig.Builder().build();
        } else {
            // Arguments are passed by position, so each getter's place must match the builder
            // method's parameter order; swapping two values of the same type, such as a width and
            // a height or two offsets, still compiles but lays out the page wrongly.
            config = new OneLoginThemeConfig.Builder()
                    .setAuthBGImgPath(themeOptions.getAuthBGImgPath())
                    .setAuthBgVideoUri(themeOptions.getAuthBgVideoUri())
                    .setAuthNavLayout(themeOptions.getAuthNavColor(),
                            themeOptions.getAuthNavHeight(),
                            themeOptions.getAuthNavTransparent(),
                            themeOptions.getAuthNavGone())
                    .setAuthNavReturnImgView(themeOptions.getNavReturnImgPath(),
                            themeOptions.getNavReturnImgWidth(),
                            themeOptions.getNavReturnImgHeight(),
                            themeOptions.getNavReturnImgHidden(),
                            themeOptions.getNavReturnImgOffsetX())
                    .setAuthNavTextView(themeOptions.getNavText(),
                            themeOptions.getNavTextColor(),
                            themeOptions.getNavTextSize(),
                            themeOptions.getNavWebTextNormal(),
                            themeOptions.getNavWebText(),
                            themeOptions.getNavWebTextColor(),
                            themeOptions.getNavWebTextSize())
                    .setAuthNavTextViewTypeface(themeOptions.getNavTextTypeface(),
                            themeOptions.getNavWebTextTypeface())
                    .setBlockReturnEvent(themeOptions.getBlockReturnKey(),
                            themeOptions.getBlockReturnBtn())
                    .setDialogTheme(themeOptions.getDialogTheme(),
                            themeOptions.getDialogWidth(),
                            themeOptions.getDialogHeight(),
                            themeOptions.getDialogX(),
                            themeOptions.getDialogY(),
                            themeOptions.getDialogBottom(),
                            themeOptions.getWebViewDialogTheme())
                    .setLogBtnDisableIfUnChecked(themeOptions.getLogBtnDisableIfUnChecked())
                    .setLogBtnLayout(themeOptions.getLogBtnImgPath(),
                            themeOptions.getLogBtnWidth(),
                            themeOptions.getLogBtnHeight(),
                            themeOptions.getLogBtnOffsetY(),
                            themeOptions.getLogBtnOffsetYB(),
                            themeOptions.getLogBtnOffsetX())
                    .setLogBtnLoadingView(themeOptions.getLoadingViewImgPath(),
                            themeOptions.getLoadingViewWidth(),
                            themeOptions.getLoadingViewHeight(),
                            themeOptions.getLoadingViewOffsetRight())
                    .setLogBtnTextView(themeOptions.getLogBtnText(),
                            themeOptions.getLogBtnTextColor(),
                            themeOptions.getLogBtnTextSize())
                    .setLogBtnTextViewTypeface(themeOptions.getLogBtnTextViewTypeface())
                    .setLogoImgView(themeOptions.getLogoImgPath(),
                            themeOptions.getLogoWidth(),
                            themeOptions.getLogoHeight(),
                            themeOptions.getLogoHidden(),
                            themeOptions.getLogoOffsetY(),
                            themeOptions.getLogoOffsetYB(),
                            themeOptions.getLogoOffsetX())
                    .setNumberText(themeOptions.getNumberText())
                    .setNumberView(themeOptions.getNumberColor(),
                            themeOptions.getNumberSize(),
                            themeOptions.getNumberOffsetY(),
                            themeOptions.getNumberOffsetYB(),
                            themeOptions.getNumberOffsetX())
                    .setNumberViewTypeface(themeOptions.getNumberViewTypeface())
                    .setPrivacyAddFrenchQuotes(themeOptions.getPrivacyAddFrenchQuotes())
                    .setPrivacyCheckBox(themeOptions.getUnCheckedImgPath(),
                            themeOptions.getCheckedImgPath(),
                            themeOptions.getPrivacyState(),
                            themeOptions.getCheckBoxWidth(),
                            themeOptions.getCheckBoxHeight())
                    .setPrivacyClauseText(themeOptions.getClauseOne(),
                            themeOptions.getClauseOneUrl(),
                            themeOptions.getClauseTwo(),
                            themeOptions.getClauseTwoUrl(),
                            themeOptions.getClauseThree(),
                            themeOptions.getClauseThreeUrl())
                    .setPrivacyClauseTextStrings(themeOptions.getPrivacyClauseTextStrings())
                    .setPrivacyClauseView(themeOptions.getPrivacyBaseColor(),
                            themeOptions.getPrivacyClauseColor(),
                            themeOptions.getPrivacyClauseSize())
                    .setPrivacyClauseViewTypeface(themeOptions.getPrivacyBaseTypeface(),
                            themeOptions.getPrivacyClauseTypeface())
                    .setPrivacyLayout(themeOptions.getPrivacyWidth(),
                            themeOptions.getPrivacyOffsetY(),
                            themeOptions.getPrivacyOffsetYB(),
                            themeOptions.getPrivacyOffsetX(),
                            themeOptions.getUseNormalWebActivity())
                    .setPrivacyLineSpacing(themeOptions.getPrivacyLineSpacingExtra(),
                            themeOptions.getPrivacyLineSpacingMultiplier())
                    .setPrivacyTextGravity(themeOptions.getPrivacyTextGravity())
                    .setPrivacyTextView(themeOptions.getPrivacyTextLaunch(),
                            themeOptions.getPrivacyTextAnd(),
                            themeOptions.getPrivacyTextAbout(),
                            themeOptions.getPrivacyTextEnd())
                    .setPrivacyUnCheckedToastText(themeOptions.getPrivacyUnCheckedToastText())
                    .setSloganView(themeOptions.getSloganColor(),
                            themeOptions.getSloganSize(),
                            themeOptions.getSloganOffsetY(),
                            themeOptions.getSloganOffsetYB(),
                            themeOptions.getSloganOffsetX())
                    .setSloganViewTypeface(themeOptions.getSloganViewTypeface())
                    .setStatusBar(themeOptions.getStatusBarColor(),
                            themeOptions.getNavigationBarColor(),
                            themeOptions.getLightStatusBar())
                    .setSwitchView(themeOptions.getSwitchText(),
                            themeOptions.getSwitchColor(),
                            themeOptions.getSwitchSize(),
                            themeOptions.getSwitchHidden(),
                            themeOptions.getSwitchOffsetY(),
                            themeOptions.getSwitchOffsetYB(),
                            themeOptions.getSwitchOffsetX())
                    .setSwitchViewLayout(themeOptions.getSwitchImgPath(),
                            themeOptions.getSwitchWidth(),
                            themeOptions.getSwitchHeight())
                    .setSwitchViewTypeface(themeOptions.getSwitchViewTypeface())
                    .build();
        }
        // A new config is built on every call and nothing is cached, so each requestToken picks up
        // the current ThemeOptions values.
        return config;
    }
}
