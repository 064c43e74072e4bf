/*
 * Checks the Retrofit and RxJava layer reached through ApiCalls.api() against the stub server. A
 * known call delivers one parsed BaseResultData and completes. A call with no server running fails
 * with an IOException. An endpoint the server does not know fails with HttpException. Each test()
 * subscribes and the assertions run without any wait.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.lordera.oileshopbuyer.bean.BaseResultData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import io.reactivex.subscribers.TestSubscriber;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.startForTest();
    }

    @After
    public void tearDown() {
        // failedCallEndsInOnError stops the server itself and nulls the field, so tearDown skips a
        // second stop.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void versionCallDeliversTheParsedEnvelope() {
        TestSubscriber<BaseResultData> subscriber = ApiCalls.api().getAppVersionInfo(new JsonObject()).test();
        subscriber.assertComplete().assertValueCount(1);
        BaseResultData result = subscriber.values().get(0);
        assertEquals(ApiConstants.STATE_SUCCESS, result.getState());
        // Gson puts JSON numbers inside an untyped Map as Double, so the version is compared as
        // 13.0.
        assertEquals(13.0, ((Map<?, ?>) result.getData()).get("Version"));
    }

    @Test
    public void failedCallEndsInOnError() {
        // With the server stopped, nothing is listening. The call fails at the connection and
        // emits no value.
        server.stop();
        server = null;
        ApiCalls.api().getAppVersionInfo(new JsonObject()).test().assertNoValues().assertError(e -> e instanceof java.io.IOException);
    }

    @Test
    public void unknownEndpointEndsInOnError() {
        ApiCalls.api().getBlackByMe(java.util.Collections.singletonMap("a", "1"), java.util.Collections.emptyMap()).test().assertNoValues().assertError(retrofit2.HttpException.class);
    }
}
