/*
 * Maps a channel number to a core implementation; callers must handle the null it returns for any
 * other channel.
 */
package com.sw.onelogin.core;

import com.sw.onelogin.api.OneLoginApi;

import bridge.OneLoginBridge;

public class CoreFactory {

    /**
     * 按渠道创建核心实现，渠道 1 为 OneLogin，其他渠道暂不支持，返回 null
     */
    public static OneLoginApi create(int channel) {
        if (channel == 1) {
            return new OneLoginBridge();
        }
        return null;
    }
}
