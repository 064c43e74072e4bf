package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Starts the stub server for each test, logged in as the seeded customer. */
public abstract class HomeAreaTest {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.startForTest();
        JsonObject customer = server.state.getAsJsonArray("customers").get(0).getAsJsonObject();
        customer.addProperty("Token", "home-test-token");
        ApiConstants.token = "home-test-token";
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Idles the main looper until the condition holds, for at most about five seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
