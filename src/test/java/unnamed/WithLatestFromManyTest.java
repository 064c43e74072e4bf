/*
 * Tests WithLatestFromMany, which pairs each value of a main source with the latest value of each
 * other publisher. A version-info call is the main source, and every test starts its own
 * StubServer in setUp and stops it in tearDown. The cases are a normal combine, a main value that
 * is dropped because one other source has emitted nothing, and an early end when another source
 * completes empty, which also keeps later sources from being subscribed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.JsonObject;
import com.lordera.oileshopbuyer.bean.BaseResultData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.reactivestreams.Publisher;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.subscribers.TestSubscriber;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WithLatestFromManyTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.startForTest();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds a fresh version-info call with an empty JSON body for each test, so no test shares a
     * call with another.
     */
    private SingleResult<BaseResultData> versionCall() {
        return ApiCalls.api().getAppVersionInfo(new JsonObject());
    }

    @Test
    public void combinesTheMainValueWithTheLatestOfTheOthers() {
        TestSubscriber<List<Object>> subscriber = new WithLatestFromMany<>(versionCall(),
                new Publisher<?>[] {Flowable.just("a", "b"), Flowable.just(2)}, Arrays::asList).test();

        subscriber.assertComplete().assertValueCount(1);
        List<Object> combined = subscriber.values().get(0);
        assertEquals(ApiConstants.STATE_SUCCESS, ((BaseResultData) combined.get(0)).getState());
        // The list holds "b", not "a", because only the latest value of a source that emitted more
        // than once is kept.
        assertEquals(Arrays.asList("b", 2), combined.subList(1, 3));
    }

    @Test
    public void dropsTheMainValueWhileAnotherSourceHasNone() {
        // This source never emits, so it has no latest value for the main value to be paired with.
        PublishProcessor<String> silent = PublishProcessor.create();

        // The main value is dropped rather than raising an error, and the whole completes normally
        // once the main call ends.
        new WithLatestFromMany<>(versionCall(), new Publisher<?>[] {Flowable.just("a"), silent}, Arrays::asList)
                .test().assertNoValues().assertNoErrors().assertComplete();
    }

    @Test
    public void endsWhenAnotherSourceCompletesEmpty() {
        PublishProcessor<String> before = PublishProcessor.create();
        boolean[] afterSubscribed = {false};
        Flowable<String> after = Flowable.just("c").doOnSubscribe(s -> afterSubscribed[0] = true);

        // The empty source ends the operator before the main call's value can be combined with
        // anything.
        new WithLatestFromMany<>(versionCall(), Arrays.asList(before, Flowable.empty(), after), Arrays::asList)
                .test().assertNoValues().assertNoErrors().assertComplete();
        // At the end, 'before' has no subscriber left, so any subscription made to it was
        // cancelled when the operator ended.
        assertFalse(before.hasSubscribers());
        // 'after' was never subscribed, which shows that sources are subscribed in order and that
        // subscribing stops at the empty one.
        assertFalse(afterSubscribed[0]);
    }
}
