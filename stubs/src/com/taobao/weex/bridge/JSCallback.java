package com.taobao.weex.bridge;

/**
 * Stand-in for Weex's JS callback (not served here): the host hands one in, and invoke passes a
 * reply back to the JS side.
 */
public interface JSCallback {

    void invoke(Object data);
}
