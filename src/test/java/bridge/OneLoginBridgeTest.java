/*
 * Robolectric tests for OneLoginBridge and OneLoginBridgeListener. One shared callback records
 * every result and UI event as a string in events, so each test can compare the order and content
 * of what arrived. Bridge calls are checked through the lines the bridge logs under the OneLogin
 * tag. parseResult is checked by mapping status and errorCode JSON onto the ResultStatus
 * constants.
 */
package bridge;

import com.sw.onelogin.options.ViewOptions;
import com.sw.onelogin.result.OneLoginResult;
import com.sw.onelogin.result.ResultStatus;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import callback.OneLoginCallback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class OneLoginBridgeTest {
    /**
     * JUnit creates a new test instance per method, so bridge and events start fresh in every
     * test.
     */
    private final OneLoginBridge bridge = new OneLoginBridge();
    private final List<String> events = new ArrayList<>();
    private final OneLoginCallback callback = new OneLoginCallback() {
        @Override
        public void onResult(OneLoginResult result) {
            // Flattens a result to message|processId|token. String concatenation turns a missing
            // field into the text null, which the assertions look for.
            events.add(result.getCode().getMessage() + "|" + result.getProcessId() + "|" + result.getToken());
        }

        @Override
        public void onBackButtonClick() {
            events.add("back");
        }

        @Override
        public void onSwitchButtonClick() {
            events.add("switch");
        }

        @Override
        public void onPrivacyClick(String name, String url) {
            events.add(name + " " + url);
        }
    };

    @Test
    public void requestTokenAfterInitAndRegisterGivesSuccessWithToken() {
        List<OneLoginResult> init = new ArrayList<>();
        // init reports through its own list before the token request, so init.get(0) is the init
        // outcome and events.get(0) is the token result.
        bridge.init(RuntimeEnvironment.getApplication(), "app-1", init::add);
        bridge.register(5000).requestToken(null, callback);

        assertSame(ResultStatus.SUCCESS, init.get(0).getCode());
        String[] result = events.get(0).split("\\|");
        assertEquals(ResultStatus.SUCCESS.getMessage(), result[0]);
        // Rejects both an empty value and the literal null, so a success has to carry a real
        // processId and token.
        assertFalse(result[1].isEmpty() || "null".equals(result[1]));
        assertFalse(result[2].isEmpty() || "null".equals(result[2]));
    }

    @Test
    public void otherCallsReachTheSdk() {
        ShadowLog.clear();
        // setLogEnable returns the bridge for chaining. Passing null options on the next line
        // shows a missing ViewOptions is still logged rather than rejected.
        bridge.setLogEnable(true).addOneLoginRegisterViewConfig("btn_other", new ViewOptions(null, 1, null));
        bridge.addOneLoginRegisterViewConfig("btn_none", null);
        bridge.stopLoading();
        bridge.dismissAuthActivity();

        List<String> lines = new ArrayList<>();
        // Only lines under the OneLogin tag count. The clear at the start drops logs from earlier
        // work, so the list holds exactly these five calls in call order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("OneLogin")) {
            lines.add(item.msg);
        }
        assertEquals("[setLogEnable true, addOneLoginRegisterViewConfig btn_other, addOneLoginRegisterViewConfig btn_none, "
                + "stopLoading, dismissAuthActivity]", lines.toString());
    }

    @Test
    public void listenerForwardsUiEventsAndParsedResult() throws Exception {
        OneLoginBridgeListener listener = new OneLoginBridgeListener(bridge, callback);
        listener.onBackButtonClick();
        listener.onSwitchButtonClick();
        listener.onPrivacyClick("用户条款", "https://policy.example/");
        // Status 500 with errorCode -20301 maps to the user-cancel status. With no processId or
        // token, the entry ends in null|null after the three UI events.
        listener.onResult(new JSONObject("{\"status\":500,\"errorCode\":-20301}"));
        assertEquals("[back, switch, 用户条款 https://policy.example/, 用户取消|null|null]", events.toString());

        // With no caller callback the events are dropped.
        new OneLoginBridgeListener(null, null).onResult(new JSONObject("{\"status\":200}"));
    }

    @Test
    public void parseResultMapsStatusAndErrorCodes() throws Exception {
        // A status-200 response counts as success only when process_id and token are both present;
        // the next line drops process_id and gets OTHER_ERROR.
        assertSame(ResultStatus.SUCCESS, parse("{\"status\":200,\"process_id\":\"p\",\"token\":\"t\"}"));
        assertSame(ResultStatus.OTHER_ERROR, parse("{\"status\":200,\"token\":\"t\"}"));
        assertSame(ResultStatus.PREFETCH_NUMBER, parse("{\"status\":500,\"errorCode\":-40301}"));
        // errorCode is accepted as a quoted string as well as a number; "-20303" maps the same way
        // a numeric -20303 would.
        assertSame(ResultStatus.BACKTRACK, parse("{\"status\":500,\"errorCode\":\"-20303\"}"));
        assertSame(ResultStatus.USER_CANCEL, parse("{\"status\":500,\"errorCode\":-20302}"));
        assertSame(ResultStatus.LOGIN_EXCEPTION, parse("{\"status\":500,\"errorCode\":-50101}"));
        // A non-numeric errorCode, or a missing status even with a known code, falls back to
        // OTHER_ERROR. assertSame shows the constants come back, not withMessage copies.
        assertSame(ResultStatus.OTHER_ERROR, parse("{\"status\":500,\"errorCode\":\"x\"}"));
        assertSame(ResultStatus.OTHER_ERROR, parse("{\"errorCode\":-20303}"));

        OneLoginResult success = bridge.parseResult(new JSONObject("{\"status\":200,\"process_id\":\"p\",\"token\":\"t\"}"));
        assertEquals("p", success.getProcessId());
        // An absent op token is parsed as an empty string, not null.
        assertEquals("", success.getOpToken());
    }

    private ResultStatus parse(String json) throws Exception {
        return bridge.parseResult(new JSONObject(json)).getCode();
    }
}
