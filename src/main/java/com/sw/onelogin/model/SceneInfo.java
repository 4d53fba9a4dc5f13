/*
 * Process-wide static fields; channel reads 0 until it is assigned, and CoreFactory.create maps 0
 * to null.
 */
package com.sw.onelogin.model;

/**
 * 服务端下发的场景信息，由 requestSceneCode 填入
 */
public class SceneInfo {
    public static String sceneCode;
    public static String appId;
    public static int channel;
}
