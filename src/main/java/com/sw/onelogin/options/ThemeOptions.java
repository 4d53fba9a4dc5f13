/*
 * Holds every authorization-page setting as a private field with a default and a getter, and is
 * passed to OneLoginService.requestToken. Only the six clause fields can change after
 * construction, and only through the nested Builder. Builder writes them straight into its single
 * instance and returns that same instance from build. Every other field keeps the value written at
 * its declaration, so changing a default here changes it for every caller.
 */
package com.sw.onelogin.options;

import android.graphics.Typeface;

/**
 * 授权页主题配置，字段默认值即授权页的默认样式
 */
public class ThemeOptions {
    /**
     * Neither background source has an initializer, so both start null; the same holds for every
     * path, Typeface, numberText and privacyClauseTextStrings field below, and their getters
     * return null until something assigns them.
     */
    private String authBGImgPath;
    private String authBgVideoUri;
    /**
     * Navigation bar: height 49, with authNavTransparent and authNavGone both false, so neither
     * flag is on by default.
     */
    private int authNavColor = 0xFF3973FF;
    private int authNavHeight = 49;
    private boolean authNavTransparent = false;
    private boolean authNavGone = false;
    /**
     * Return image: null path, 24 by 24, offset 12 on X, and navReturnImgHidden starts false.
     */
    private String navReturnImgPath;
    private int navReturnImgWidth = 24;
    private int navReturnImgHeight = 24;
    private boolean navReturnImgHidden = false;
    private int navReturnImgOffsetX = 12;
    /**
     * Main title text and color with a size of 17; the web-page title below also defaults to size
     * 17.
     */
    private String navText = "一键登录";
    private int navTextColor = 0xFFFFFFFF;
    private int navTextSize = 17;
    /**
     * Web-page title settings kept apart from the main title; navWebTextNormal starts false.
     */
    private boolean navWebTextNormal = false;
    private String navWebText = "服务条款";
    private int navWebTextColor = 0xFF000000;
    private int navWebTextSize = 17;
    /**
     * Both title typefaces start null.
     */
    private Typeface navTextTypeface;
    private Typeface navWebTextTypeface;
    /**
     * Both return-blocking flags start false.
     */
    private boolean blockReturnKey = false;
    private boolean blockReturnBtn = false;
    /**
     * Dialog settings: dialogTheme and dialogBottom start false, with a size of 300 by 500 at
     * position 0,0.
     */
    private boolean dialogTheme = false;
    private int dialogWidth = 300;
    private int dialogHeight = 500;
    private int dialogX = 0;
    private int dialogY = 0;
    private boolean dialogBottom = false;
    /**
     * Separate dialog flag for the web page, false by default.
     */
    private boolean webViewDialogTheme = false;
    /**
     * Login button: the disable-if-unchecked flag starts false, the image path null, the size 268
     * by 36, and OffsetY 324 with OffsetYB and OffsetX at 0.
     */
    private boolean logBtnDisableIfUnChecked = false;
    private String logBtnImgPath;
    private int logBtnWidth = 268;
    private int logBtnHeight = 36;
    private int logBtnOffsetY = 324;
    private int logBtnOffsetYB = 0;
    private int logBtnOffsetX = 0;
    /**
     * Loading indicator: null image, 20 by 20, 12 from the right.
     */
    private String loadingViewImgPath;
    private int loadingViewWidth = 20;
    private int loadingViewHeight = 20;
    private int loadingViewOffsetRight = 12;
    /**
     * Button label text and color, size 15; its typeface starts null.
     */
    private String logBtnText = "一键登录";
    private int logBtnTextColor = 0xFFFFFFFF;
    private int logBtnTextSize = 15;
    private Typeface logBtnTextViewTypeface;
    /**
     * Logo: null image, 71 by 71, logoHidden false, and OffsetY 125 with YB and X at 0.
     */
    private String logoImgPath;
    private int logoWidth = 71;
    private int logoHeight = 71;
    private boolean logoHidden = false;
    /**
     * The default OffsetY values rise in the order logo 125, number 200, switch 249, login button
     * 324, slogan 382; changing one can move it past another.
     */
    private int logoOffsetY = 125;
    private int logoOffsetYB = 0;
    private int logoOffsetX = 0;
    /**
     * numberText starts null; the number uses size 24 and OffsetY 200, with YB and X at 0.
     */
    private String numberText;
    private int numberColor = 0xFF3D424C;
    private int numberSize = 24;
    private int numberOffsetY = 200;
    private int numberOffsetYB = 0;
    private int numberOffsetX = 0;
    private Typeface numberViewTypeface;
    private boolean privacyAddFrenchQuotes = false;
    /**
     * Checkbox: both images null, privacyState false, 9 by 9.
     */
    private String unCheckedImgPath;
    private String checkedImgPath;
    private boolean privacyState = false;
    private int checkBoxWidth = 9;
    private int checkBoxHeight = 9;
    /**
     * Clause names and URLs start as "" rather than null; they are the only fields Builder writes,
     * so they become null only if setAgreement is given null.
     */
    private String clauseOne = "";
    private String clauseOneUrl = "";
    private String clauseTwo = "";
    private String clauseTwoUrl = "";
    private String clauseThree = "";
    private String clauseThreeUrl = "";
    /**
     * Starts null, and getPrivacyClauseTextStrings returns the array itself, so changes made
     * through the returned array show up in this object.
     */
    private String[] privacyClauseTextStrings;
    /**
     * Privacy text colors, a clause size of 10, and two typefaces that start null.
     */
    private int privacyBaseColor = 0xFFA8A8A8;
    private int privacyClauseColor = 0xFF3973FF;
    private int privacyClauseSize = 10;
    private Typeface privacyBaseTypeface;
    private Typeface privacyClauseTypeface;
    /**
     * Privacy block: width 256 and OffsetYB 18, with OffsetY and X at 0; unlike the logo, number,
     * button, slogan and switch, its default uses OffsetYB instead of OffsetY.
     */
    private int privacyWidth = 256;
    private int privacyOffsetY = 0;
    private int privacyOffsetYB = 18;
    private int privacyOffsetX = 0;
    private boolean useNormalWebActivity = false;
    /**
     * Line spacing defaults to an extra of 8.0 with a multiplier of 1.0.
     */
    private float privacyLineSpacingExtra = 8.0f;
    private float privacyLineSpacingMultiplier = 1.0f;
    private int privacyTextGravity = 17;
    /**
     * Fixed pieces of the privacy sentence and the unchecked-toast text; all are non-null by
     * default.
     */
    private String privacyTextLaunch = "登录即同意";
    private String privacyTextAnd = "和";
    private String privacyTextAbout = "、";
    private String privacyTextEnd = "并使用本机号码登录";
    private String privacyUnCheckedToastText = "请同意服务条款";
    /**
     * Slogan: size 10 and OffsetY 382, the largest default OffsetY, with YB and X at 0 and a null
     * typeface.
     */
    private int sloganColor = 0xFFA8A8A8;
    private int sloganSize = 10;
    private int sloganOffsetY = 382;
    private int sloganOffsetYB = 0;
    private int sloganOffsetX = 0;
    private Typeface sloganViewTypeface;
    /**
     * System bar colors, plus lightStatusBar, the only boolean in this class that starts true.
     */
    private int statusBarColor = 0xFFFFFFFF;
    private int navigationBarColor = 0xFFFFFFFF;
    private boolean lightStatusBar = true;
    /**
     * Switch-account control: switchHidden false, size 14, OffsetY 249 with YB and X at 0, null
     * image, 80 by 25.
     */
    private String switchText = "切换账号";
    private int switchColor = 0xFF3973FF;
    private int switchSize = 14;
    private boolean switchHidden = false;
    private int switchOffsetY = 249;
    private int switchOffsetYB = 0;
    private int switchOffsetX = 0;
    private String switchImgPath;
    private int switchWidth = 80;
    private int switchHeight = 25;
    private Typeface switchViewTypeface;

    /**
     * Getters return the fields as they are, with no copying or checks; boolean getters also use
     * the get prefix.
     */
    public String getAuthBGImgPath() { return authBGImgPath; }
    public String getAuthBgVideoUri() { return authBgVideoUri; }
    public int getAuthNavColor() { return authNavColor; }
    public int getAuthNavHeight() { return authNavHeight; }
    public boolean getAuthNavTransparent() { return authNavTransparent; }
    public boolean getAuthNavGone() { return authNavGone; }
    public String getNavReturnImgPath() { return navReturnImgPath; }
    public int getNavReturnImgWidth() { return navReturnImgWidth; }
    public int getNavReturnImgHeight() { return navReturnImgHeight; }
    public boolean getNavReturnImgHidden() { return navReturnImgHidden; }
    public int getNavReturnImgOffsetX() { return navReturnImgOffsetX; }
    public String getNavText() { return navText; }
    public int getNavTextColor() { return navTextColor; }
    public int getNavTextSize() { return navTextSize; }
    public boolean getNavWebTextNormal() { return navWebTextNormal; }
    public String getNavWebText() { return navWebText; }
    public int getNavWebTextColor() { return navWebTextColor; }
    public int getNavWebTextSize() { return navWebTextSize; }
    public Typeface getNavTextTypeface() { return navTextTypeface; }
    public Typeface getNavWebTextTypeface() { return navWebTextTypeface; }
    public boolean getBlockReturnKey() { return blockReturnKey; }
    public boolean getBlockReturnBtn() { return blockReturnBtn; }
    public boolean getDialogTheme() { return dialogTheme; }
    public int getDialogWidth() { return dialogWidth; }
    public int getDialogHeight() { return dialogHeight; }
    public int getDialogX() { return dialogX; }
    public int getDialogY() { return dialogY; }
    public boolean getDialogBottom() { return dialogBottom; }
    public boolean getWebViewDialogTheme() { return webViewDialogTheme; }
    public boolean getLogBtnDisableIfUnChecked() { return logBtnDisableIfUnChecked; }
    public String getLogBtnImgPath() { return logBtnImgPath; }
    public int getLogBtnWidth() { return logBtnWidth; }
    public int getLogBtnHeight() { return logBtnHeight; }
    public int getLogBtnOffsetY() { return logBtnOffsetY; }
    public int getLogBtnOffsetYB() { return logBtnOffsetYB; }
    public int getLogBtnOffsetX() { return logBtnOffsetX; }
    public String getLoadingViewImgPath() { return loadingViewImgPath; }
    public int getLoadingViewWidth() { return loadingViewWidth; }
    public int getLoadingViewHeight() { return loadingViewHeight; }
    public int getLoadingViewOffsetRight() { return loadingViewOffsetRight; }
    public String getLogBtnText() { return logBtnText; }
    public int getLogBtnTextColor() { return logBtnTextColor; }
    public int getLogBtnTextSize() { return logBtnTextSize; }
    public Typeface getLogBtnTextViewTypeface() { return logBtnTextViewTypeface; }
    public String getLogoImgPath() { return logoImgPath; }
    public int getLogoWidth() { return logoWidth; }
    public int getLogoHeight() { return logoHeight; }
    public boolean getLogoHidden() { return logoHidden; }
    public int getLogoOffsetY() { return logoOffsetY; }
    public int getLogoOffsetYB() { return logoOffsetYB; }
    public int getLogoOffsetX() { return logoOffsetX; }
    public String getNumberText() { return numberText; }
    public int getNumberColor() { return numberColor; }
    public int getNumberSize() { return numberSize; }
    public int getNumberOffsetY() { return numberOffsetY; }
    public int getNumberOffsetYB() { return numberOffsetYB; }
    public int getNumberOffsetX() { return numberOffsetX; }
    public Typeface getNumberViewTypeface() { return numberViewTypeface; }
    public boolean getPrivacyAddFrenchQuotes() { return privacyAddFrenchQuotes; }
    public String getUnCheckedImgPath() { return unCheckedImgPath; }
    public String getCheckedImgPath() { return checkedImgPath; }
    public boolean getPrivacyState() { return privacyState; }
    public int getCheckBoxWidth() { return checkBoxWidth; }
    public int getCheckBoxHeight() { return checkBoxHeight; }
    public String getClauseOne() { return clauseOne; }
    public String getClauseOneUrl() { return clauseOneUrl; }
    public String getClauseTwo() { return clauseTwo; }
    public String getClauseTwoUrl() { return clauseTwoUrl; }
    public String getClauseThree() { return clauseThree; }
    public String getClauseThreeUrl() { return clauseThreeUrl; }
    public String[] getPrivacyClauseTextStrings() { return privacyClauseTextStrings; }
    public int getPrivacyBaseColor() { return privacyBaseColor; }
    public int getPrivacyClauseColor() { return privacyClauseColor; }
    public int getPrivacyClauseSize() { return privacyClauseSize; }
    public Typeface getPrivacyBaseTypeface() { return privacyBaseTypeface; }
    public Typeface getPrivacyClauseTypeface() { return privacyClauseTypeface; }
    public int getPrivacyWidth() { return privacyWidth; }
    public int getPrivacyOffsetY() { return privacyOffsetY; }
    public int getPrivacyOffsetYB() { return privacyOffsetYB; }
    public int getPrivacyOffsetX() { return privacyOffsetX; }
    public boolean getUseNormalWebActivity() { return useNormalWebActivity; }
    public float getPrivacyLineSpacingExtra() { return privacyLineSpacingExtra; }
    public float getPrivacyLineSpacingMultiplier() { return privacyLineSpacingMultiplier; }
    public int getPrivacyTextGravity() { return privacyTextGravity; }
    public String getPrivacyTextLaunch() { return privacyTextLaunch; }
    public String getPrivacyTextAnd() { return privacyTextAnd; }
    public String getPrivacyTextAbout() { return privacyTextAbout; }
    public String getPrivacyTextEnd() { return privacyTextEnd; }
    public String getPrivacyUnCheckedToastText() { return privacyUnCheckedToastText; }
    public int getSloganColor() { return sloganColor; }
    public int getSloganSize() { return sloganSize; }
    public int getSloganOffsetY() { return sloganOffsetY; }
    public int getSloganOffsetYB() { return sloganOffsetYB; }
    public int getSloganOffsetX() { return sloganOffsetX; }
    public Typeface getSloganViewTypeface() { return sloganViewTypeface; }
    public int getStatusBarColor() { return statusBarColor; }
    public int getNavigationBarColor() { return navigationBarColor; }
    public boolean getLightStatusBar() { return lightStatusBar; }
    public String getSwitchText() { return switchText; }
    public int getSwitchColor() { return switchColor; }
    public int getSwitchSize() { return switchSize; }
    public boolean getSwitchHidden() { return switchHidden; }
    public int getSwitchOffsetY() { return switchOffsetY; }
    public int getSwitchOffsetYB() { return switchOffsetYB; }
    public int getSwitchOffsetX() { return switchOffsetX; }
    public String getSwitchImgPath() { return switchImgPath; }
    public int getSwitchWidth() { return switchWidth; }
    public int getSwitchHeight() { return switchHeight; }
    public Typeface getSwitchViewTypeface() { return switchViewTypeface; }

    /**
     * 构建带服务条款的主题配置
     */
    public static class Builder {
        /**
         * One ThemeOptions per Builder, created together with the Builder; the nested class
         * assigns its private fields directly.
         */
        private final ThemeOptions options = new ThemeOptions();

        /**
         * Writes all six clause fields in one call, with no null or URL checks, and returns the
         * Builder for chaining; calling it again replaces all six, including any the caller meant
         * to keep.
         */
        public Builder setAgreement(String clauseOne, String clauseOneUrl,
                                    String clauseTwo, String clauseTwoUrl,
                                    String clauseThree, String clauseThreeUrl) {
            options.clauseOne = clauseOne;
            options.clauseOneUrl = clauseOneUrl;
            options.clauseTwo = clauseTwo;
            options.clauseTwoUrl = clauseTwoUrl;
            options.clauseThree = clauseThree;
            options.clauseThreeUrl = clauseThreeUrl;
            return this;
        }

        /**
         * Returns the same instance, not a copy: building twice yields one object, and a later
         * setAgreement on this Builder changes a ThemeOptions already handed out.
         */
        public ThemeOptions build() {
            return options;
        }
    }
}
