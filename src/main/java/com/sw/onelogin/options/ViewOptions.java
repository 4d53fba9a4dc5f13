/*
 * Immutable holder that pairs a view with a root view id and a CustomInterface callback. The
 * constructor takes all three as given, and the getters hand them back unchanged, null included.
 */
package com.sw.onelogin.options;

import android.view.View;

import com.geetest.onelogin.listener.CustomInterface;

/**
 * 授权页上自定义控件的配置
 */
public class ViewOptions {
    private final View view;
    private final int rootViewId;
    private final CustomInterface customInterface;

    public ViewOptions(View view, int rootViewId, CustomInterface customInterface) {
        this.view = view;
        this.rootViewId = rootViewId;
        this.customInterface = customInterface;
    }

    public View getView() {
        return view;
    }

    public int getRootViewId() {
        return rootViewId;
    }

    public CustomInterface getCustomInterface() {
        return customInterface;
    }
}
