/*
 * Shows the page named by the "url" intent extra in a WebView that fills the whole content view
 * and uses default settings.
 */
package com.evredex.autologin;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * 打开广告链接
 */
public class WebAdActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
