/*
 * A process-wide singleton that implements OneLoginApi by forwarding each call to a core object,
 * which exists only after a scene-code request succeeds. init posts an InitTask to a background
 * HandlerThread. requestSceneCode signs a parameter map, posts it over HTTP and parses the JSON
 * reply. On success it stores the scene data in SceneInfo, builds the core for the returned
 * channel and posts a SceneTask to the main thread. Every forwarding method first calls checkInit,
 * so calls made before a successful init are logged and dropped.
 */
package com.sw.onelogin;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.sw.onelogin.api.OneLoginApi;
import com.sw.onelogin.api.OneLoginService;
import com.sw.onelogin.core.CoreFactory;
import com.sw.onelogin.model.SceneInfo;
import com.sw.onelogin.options.ThemeOptions;
import com.sw.onelogin.options.ViewOptions;
import com.sw.onelogin.result.OneLoginResult;
import com.sw.onelogin.result.ResultStatus;
import com.sw.onelogin.util.DateUtils;
import com.sw.onelogin.util.HttpUtil;
import com.sw.onelogin.util.Logger;
import com.sw.onelogin.util.SdkUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import callback.InitCallback;
import callback.OneLoginCallback;

public class SwOneLoginSdk implements OneLoginApi
{
    /**
     * Volatile together with the double-checked lock in getInstance, so a thread that reads a
     * non-null value also sees a fully constructed object.
     */
    private static volatile SwOneLoginSdk      instance;
    private                 boolean            initializing = false;
    /**
     * Null until requestSceneCode gets msgId "0"; checkInit refuses to forward while it is null.
     */
    OneLoginApi core;
    /**
     * Overwritten by every init call and passed to SdkUtils.sign when the request is signed.
     */
    private                 boolean            debugMode    = false;
    private                 Handler            workHandler;
    /**
     * Bound to the main looper, so SceneTask runs on the UI thread.
     */
    private                 Handler            mainHandler  = new Handler(Looper.getMainLooper());

    /**
     * The chain setters forward to the checked variants, so they do nothing until init has
     * produced a core.
     */
    @Override
    public OneLoginService register(final int timeout)
    {
        return registerChecked(timeout);
    }

    @Override
    public OneLoginService addOneLoginRegisterViewConfig(final String handleId, ViewOptions viewOptions)
    {
        return addOneLoginRegisterViewConfigChecked(handleId, viewOptions);
    }

    @Override
    public OneLoginService setLogEnable(final boolean debug)
    {
        return setDebugChecked(debug);
    }

    private SwOneLoginSdk()
    {

    }

    public static SwOneLoginSdk getInstance()
    {
        if (instance == null)
        {
            // The second null check inside the lock stops two threads that both saw null from
            // creating two instances.
            synchronized (SwOneLoginSdk.class)
            {
                if (instance == null)
                {
                    instance = new SwOneLoginSdk();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化sdk运行环境
     *
     * @param debug 是否开启debug，默认是false
     */
    public SwOneLoginSdk init(final Context ctx,
                              final String siteId,
                              final InitCallback listener,
                              final boolean debug)
    {
        // Assigned before the task is queued, so signing inside that init uses this call's flag.
        debugMode = debug;
        // The first init call starts the worker thread and later ones reuse it; InitTask runs on
        // that thread rather than on the caller's.
        if (workHandler == null)
        {
            HandlerThread thread = new HandlerThread("SwOneLoginSDK");
            thread.start();
            workHandler = new Handler(thread.getLooper());
        }
        // Each call queues a new InitTask, so repeated init calls run one after another on the
        // same single thread.
        workHandler.post(new InitTask(this, ctx, siteId, listener));
        return this;
    }

    /**
     * 初始化sdk运行环境
     *
     * @param listener 初始化结果的回调函数
     */
    public SwOneLoginSdk init(final Context ctx, String siteId, final InitCallback listener)
    {
        // Debug defaults to false here.
        return init(ctx, siteId, listener, false);
    }

    /**
     * 开关 SDK 日志
     */
    public SwOneLoginSdk setDebugChecked(final boolean debug)
    {
        // When checkInit fails, the setting is dropped and only a log line is written, but this is
        // still returned so chained calls keep working.
        if (checkInit())
        {
            core.setLogEnable(debug);
        }
        return this;
    }

    /**
     * 注册预取号
     *
     * @param timeout 传给核心 register 的超时时间
     */
    public SwOneLoginSdk registerChecked(final int timeout)
    {
        if (checkInit())
        {
            core.register(timeout);
        }
        return this;
    }

    /**
     * 添加授权页自定义控件
     */
    public SwOneLoginSdk addOneLoginRegisterViewConfigChecked(final String handleId, final ViewOptions viewOptions)
    {
        if (checkInit())
        {
            core.addOneLoginRegisterViewConfig(handleId, viewOptions);
        }
        return this;
    }

    /**
     * 请求取号 token
     *
     * @param stateCallback 状态监听函数
     */
    @Override
    public void requestToken(final ThemeOptions themeOptions, OneLoginCallback stateCallback)
    {
        if (checkInit())
        {
            // If checkInit fails, stateCallback is never invoked by this method.
            core.requestToken(themeOptions, stateCallback);
        }
    }

    /**
     * 停止登录按钮的加载动画
     */
    @Override
    public void stopLoading()
    {
        if (checkInit())
        {
            core.stopLoading();
        }
    }

    /**
     * 关闭授权页
     */
    @Override
    public void dismissAuthActivity()
    {
        if (checkInit())
        {
            core.dismissAuthActivity();
        }
    }

    private boolean checkInit()
    {
        // Checked before core, so this message wins when both conditions hold.
        if (initializing)
        {
            Logger.log("正在初始化中，请稍后重试...");
            return false;
        }

        if (core == null)
        {
            Logger.log("未调用初始化方法或初始化失败,请检查");
            return false;
        }

        return true;
    }

    final void requestSceneCode(final Context ctx, String siteId, final InitCallback callback)
    {
        // 请求场景码的参数
        final Map<String, String> params = new HashMap<>(10);
        params.put("siteId", siteId);
        params.put("time", DateUtils.formatNow());
        params.put("terminalType", "1");
        params.put("supportChannel", "1");
        params.put("signVersion", "1.0");
        // 对参数签名
        final String sign = SdkUtils.sign(params, debugMode);
        params.put("sign", sign);
        // The endpoint can be replaced through the system property onelogin.sso.url, with the
        // literal URL as the default.
        final String result = HttpUtil.post(System.getProperty("onelogin.sso.url", "https://sso.service.example/createSceneCode.do"), params);
        Logger.d("result = " + result);
        try
        {
            JSONObject resultObject = new JSONObject(result);
            // A missing msgId becomes "-1", and anything other than exactly "0" takes the failure
            // branch.
            String msgId = resultObject.optString("msgId", "-1");
            if ("0".equals(msgId))
            {
                final String sceneCode = resultObject.optString("sceneCode", "");
                final String appId = resultObject.optString("appid", "");
                // Defaults to 0 when absent; CoreFactory picks the core implementation from this
                // value.
                final int channel = resultObject.optInt("channel", 0);

                // Static fields, so the latest successful request overwrites any earlier scene
                // data for the whole process.
                SceneInfo.sceneCode = sceneCode;
                SceneInfo.appId = appId;
                SceneInfo.channel = channel;

                initializing = false;

                core = CoreFactory.create(channel);

                // Only success is reported through the main thread; both failure callbacks run on
                // whichever thread called this method.
                this.mainHandler.post(new SceneTask(this, ctx, appId, callback));
            }
            else
            {
                final String msg = resultObject.optString("msg", "");
                // With msgId not "0", the server's msg, or an empty string, is reported as
                // OTHER_ERROR.
                if (callback != null)
                    callback.onResult(new OneLoginResult(ResultStatus.OTHER_ERROR.withMessage(msg)));
            }

        }
        catch (Exception e)
        {
            // A reply that is not valid JSON lands here and is reported as OTHER_ERROR with no
            // message.
            e.printStackTrace();
            if (callback != null)
                callback.onResult(new OneLoginResult(ResultStatus.OTHER_ERROR));
        }
    }
}
