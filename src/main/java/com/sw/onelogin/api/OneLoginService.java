/*
 * Operations on an initialized core. The configuration setters return the service. requestToken
 * delivers its outcome only through the OneLoginCallback. stopLoading and dismissAuthActivity act
 * on the authorization page.
 */
package com.sw.onelogin.api;

import com.sw.onelogin.options.ThemeOptions;
import com.sw.onelogin.options.ViewOptions;

import callback.OneLoginCallback;

/**
 * The chain type of the one-login calls: each setter returns it so the next call can follow.
 */
public interface OneLoginService {

    OneLoginService setLogEnable(boolean enable);

    OneLoginService register(int timeout);

    OneLoginService addOneLoginRegisterViewConfig(String handleId, ViewOptions viewOptions);

    void requestToken(ThemeOptions themeOptions, OneLoginCallback callback);

    void stopLoading();

    void dismissAuthActivity();
}
