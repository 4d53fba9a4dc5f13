package com.geetest.onelogin.config;

import android.graphics.Typeface;

/**
 * Stand-in for the Geetest OneLogin SDK's theme config (the SDK is not served here). The builder
 * takes the values that the bridge hands in; this stand-in draws no auth page, so it keeps none.
 */
public class OneLoginThemeConfig {

    public static class Builder {

        public Builder setAuthBGImgPath(String authBGImgPath) {
            return this;
        }

        public Builder setAuthBgVideoUri(String authBgVideoUri) {
            return this;
        }

        public Builder setAuthNavLayout(int authNavColor, int authNavHeight, boolean authNavTransparent, boolean authNavGone) {
            return this;
        }

        public Builder setAuthNavReturnImgView(String navReturnImgPath, int navReturnImgWidth, int navReturnImgHeight, boolean navReturnImgHidden, int navReturnImgOffsetX) {
            return this;
        }

        public Builder setAuthNavTextView(String navText, int navTextColor, int navTextSize, boolean navWebTextNormal, String navWebText, int navWebTextColor, int navWebTextSize) {
            return this;
        }

        public Builder setAuthNavTextViewTypeface(Typeface navTextTypeface, Typeface navWebTextTypeface) {
            return this;
        }

        public Builder setBlockReturnEvent(boolean blockReturnKey, boolean blockReturnBtn) {
            return this;
        }

        public Builder setDialogTheme(boolean dialogTheme, int dialogWidth, int dialogHeight, int dialogX, int dialogY, boolean dialogBottom, boolean webViewDialogTheme) {
            return this;
        }

        public Builder setLogBtnDisableIfUnChecked(boolean logBtnDisableIfUnChecked) {
            return this;
        }

        public Builder setLogBtnLayout(String logBtnImgPath, int logBtnWidth, int logBtnHeight, int logBtnOffsetY, int logBtnOffsetYB, int logBtnOffsetX) {
            return this;
        }

        public Builder setLogBtnLoadingView(String loadingViewImgPath, int loadingViewWidth, int loadingViewHeight, int loadingViewOffsetRight) {
            return this;
        }

        public Builder setLogBtnTextView(String logBtnText, int logBtnTextColor, int logBtnTextSize) {
            return this;
        }

        public Builder setLogBtnTextViewTypeface(Typeface logBtnTextViewTypeface) {
            return this;
        }

        public Builder setLogoImgView(String logoImgPath, int logoWidth, int logoHeight, boolean logoHidden, int logoOffsetY, int logoOffsetYB, int logoOffsetX) {
            return this;
        }

        public Builder setNumberText(String numberText) {
            return this;
        }

        public Builder setNumberView(int numberColor, int numberSize, int numberOffsetY, int numberOffsetYB, int numberOffsetX) {
            return this;
        }

        public Builder setNumberViewTypeface(Typeface numberViewTypeface) {
            return this;
        }

        public Builder setPrivacyAddFrenchQuotes(boolean privacyAddFrenchQuotes) {
            return this;
        }

        public Builder setPrivacyCheckBox(String unCheckedImgPath, String checkedImgPath, boolean privacyState, int checkBoxWidth, int checkBoxHeight) {
            return this;
        }

        public Builder setPrivacyClauseText(String clauseOne, String clauseOneUrl, String clauseTwo, String clauseTwoUrl, String clauseThree, String clauseThreeUrl) {
            return this;
        }

        public Builder setPrivacyClauseTextStrings(String[] privacyClauseTextStrings) {
            return this;
        }

        public Builder setPrivacyClauseView(int privacyBaseColor, int privacyClauseColor, int privacyClauseSize) {
            return this;
        }

        public Builder setPrivacyClauseViewTypeface(Typeface privacyBaseTypeface, Typeface privacyClauseTypeface) {
            return this;
        }

        public Builder setPrivacyLayout(int privacyWidth, int privacyOffsetY, int privacyOffsetYB, int privacyOffsetX, boolean useNormalWebActivity) {
            return this;
        }

        public Builder setPrivacyLineSpacing(float privacyLineSpacingExtra, float privacyLineSpacingMultiplier) {
            return this;
        }

        public Builder setPrivacyTextGravity(int privacyTextGravity) {
            return this;
        }

        public Builder setPrivacyTextView(String privacyTextLaunch, String privacyTextAnd, String privacyTextAbout, String privacyTextEnd) {
            return this;
        }

        public Builder setPrivacyUnCheckedToastText(String privacyUnCheckedToastText) {
            return this;
        }

        public Builder setSloganView(int sloganColor, int sloganSize, int sloganOffsetY, int sloganOffsetYB, int sloganOffsetX) {
            return this;
        }

        public Builder setSloganViewTypeface(Typeface sloganViewTypeface) {
            return this;
        }

        public Builder setStatusBar(int statusBarColor, int navigationBarColor, boolean lightStatusBar) {
            return this;
        }

        public Builder setSwitchView(String switchText, int switchColor, int switchSize, boolean switchHidden, int switchOffsetY, int switchOffsetYB, int switchOffsetX) {
            return this;
        }

        public Builder setSwitchViewLayout(String switchImgPath, int switchWidth, int switchHeight) {
            return this;
        }

        public Builder setSwitchViewTypeface(Typeface switchViewTypeface) {
            return this;
        }

        public OneLoginThemeConfig build() {
            return new OneLoginThemeConfig();
        }
    }
}
