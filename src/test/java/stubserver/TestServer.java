package stubserver;

import android.os.Looper;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in server once on a free loopback port and points the server settings at it.
 */
public final class TestServer {
    private static StandInServer server;

    public static synchronized StandInServer start() throws IOException {
        if (server == null) {
            server = StandInServer.start(0, Paths.get("stubs", "data.json"));
            String base = "http://127.0.0.1:" + server.port() + "/";
            System.setProperty("api.base.url", base);
            System.setProperty("onelogin.sso.url", base + "createSceneCode.do");
            System.setProperty("quicklogin.url", base + "v1/visitor/user/quick_mobile_login");
        }
        return server;
    }

    /** Runs the main looper until the condition holds, as a device would while a response comes. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.nanoTime() + 15_000_000_000L;
        while (!done.getAsBoolean() && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }
}
