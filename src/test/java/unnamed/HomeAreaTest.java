/*
 * Base class for tests of the signed-in home area. It gives each test a fresh StubServer plus the
 * row and waitFor helpers. startServer sets the first seeded customer's Token and
 * ApiConstants.token to the same value, so the app's requests carry the token stored for that
 * customer on the server. FileProvider's static cache is cleared first, before the server starts.
 */
package unnamed;


import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Starts the stub server for each test, logged in as the seeded customer. */
public abstract class HomeAreaTest {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // FileProvider keeps its roots in a static map, while each test has new app folders.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        server = StubServer.startForTest();
        // Customer 0 is the seeded customer whose phone and name MineFragmentTest expects.
        JsonObject customer = server.state.getAsJsonArray("customers").get(0).getAsJsonObject();
        customer.addProperty("Token", "home-test-token");
        ApiConstants.token = "home-test-token";
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Binds the row at the position the way the list would, and gives its view. */
    public static View row(RecyclerView list, int position) {
        // The adapter's own view type for the position is used, so the holder matches that row's
        // layout. The holder is created with the list as parent, but its view is not added to the
        // list.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Runs the main looper, 50 ms of its clock at a time, until the condition holds (at most about five seconds). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        Waits.waitFor(condition, Duration.ofMillis(50));
    }
}
