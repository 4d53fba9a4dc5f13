/*
 * Robolectric tests for SwOneLoginSdk against the local test server. init fetches the scene from
 * the server and fills SceneInfo's static fields, and on success creates a OneLoginBridge as the
 * SDK's core. Later calls are checked through the OneLogin log lines the core writes. Failure
 * paths check the server's refusal message and the fallback status when the server cannot be
 * reached. A separately built instance with no init shows that calls are logged under the SDK's
 * own tag and go no further.
 */
package com.sw.onelogin;

import com.sw.onelogin.model.SceneInfo;
import com.sw.onelogin.result.OneLoginResult;
import com.sw.onelogin.result.ResultStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import bridge.OneLoginBridge;
import stubserver.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SwOneLoginSdkTest {
    private final List<OneLoginResult> results = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @Test
    public void initGetsSceneFromServerAndStartsTheChannelCore() throws Exception {
        // This overload passes a trailing true. The init result arrives asynchronously in results.
        SwOneLoginSdk sdk = SwOneLoginSdk.getInstance().init(RuntimeEnvironment.getApplication(), "YOUR_QUICK_LOGIN_SITE_ID", results::add, true);
        TestServer.waitFor(() -> !results.isEmpty());

        assertSame(ResultStatus.SUCCESS, results.get(0).getCode());
        // On success the scene's channel, sceneCode and appId are stored in SceneInfo's static
        // fields.
        assertEquals(1, SceneInfo.channel);
        assertFalse(SceneInfo.sceneCode.isEmpty());
        assertTrue(SceneInfo.appId.startsWith("stand-in-"));
        assertTrue(sdk.core instanceof OneLoginBridge);
    }

    @Test
    public void initRefusedByServerGivesItsMessage() throws Exception {
        SwOneLoginSdk.getInstance().init(RuntimeEnvironment.getApplication(), "unknown-site", results::add);
        TestServer.waitFor(() -> !results.isEmpty());

        // A refused site produces a copy carrying the server's message. The OTHER_ERROR constant
        // keeps its own text because withMessage never changes the original.
        assertNotSame(ResultStatus.SUCCESS, results.get(0).getCode());
        assertEquals("站点不存在", results.get(0).getCode().getMessage());
        assertEquals("其他错误", ResultStatus.OTHER_ERROR.getMessage());

        String url = System.getProperty("onelogin.sso.url");
        // An unreachable URL leaves no server message, so the result is the OTHER_ERROR constant
        // itself, as assertSame on the second result shows.
        System.setProperty("onelogin.sso.url", "http://127.0.0.1:1/");
        try {
            SwOneLoginSdk.getInstance().init(RuntimeEnvironment.getApplication(), "YOUR_QUICK_LOGIN_SITE_ID", results::add);
            TestServer.waitFor(() -> results.size() == 2);
        } finally {
            System.setProperty("onelogin.sso.url", url);
        }
        assertSame(ResultStatus.OTHER_ERROR, results.get(1).getCode());
    }

    @Test
    public void callsAfterInitReachTheCore() throws Exception {
        SwOneLoginSdk sdk = SwOneLoginSdk.getInstance().init(RuntimeEnvironment.getApplication(), "YOUR_QUICK_LOGIN_SITE_ID", results::add);
        TestServer.waitFor(() -> !results.isEmpty());
        // Clearing after init leaves only the four calls below in the log.
        ShadowLog.clear();

        sdk.setLogEnable(true).register(3000);
        sdk.stopLoading();
        sdk.dismissAuthActivity();

        // setLogEnable, register, stopLoading and dismissAuthActivity each log one line in call
        // order, so the fourth is dismissAuthActivity.
        assertEquals(4, ShadowLog.getLogsForTag("OneLogin").size());
        assertEquals("dismissAuthActivity", ShadowLog.getLogsForTag("OneLogin").get(3).msg);
    }

    @Test
    public void callsBeforeInitAreLoggedAndIgnored() throws Exception {
        // The private constructor gives an instance that has never run init, separate from the
        // getInstance one used elsewhere.
        Constructor<SwOneLoginSdk> constructor = SwOneLoginSdk.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        SwOneLoginSdk sdk = constructor.newInstance();
        ShadowLog.clear();

        // Without init, setLogEnable still returns the SDK so the chain runs. Nothing reaches a
        // core, and requestToken never calls back.
        sdk.setLogEnable(true).register(3000);
        sdk.requestToken(null, results::add);
        sdk.stopLoading();

        // The only trace is the not-initialized message logged under the SDK's own tag.
        assertTrue(ShadowLog.getLogsForTag("OneLogin").isEmpty());
        assertTrue(results.isEmpty());
        assertEquals("未调用初始化方法或初始化失败,请检查", ShadowLog.getLogsForTag("SwOneLogin").get(0).msg);
    }
}
