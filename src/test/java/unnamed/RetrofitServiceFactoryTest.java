/*
 * Checks the factory that builds ApiService2 from a ServiceModule and a Retrofit provider. It must
 * ask the provider again on every get instead of keeping an instance, and it must refuse a module
 * method that returns null, with a fixed message.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

@RunWith(RobolectricTestRunner.class)
public class RetrofitServiceFactoryTest {

    /**
     * Counts the provider's calls, so the first test can tell whether the factory keeps the
     * Retrofit it was given.
     */
    private final AtomicInteger retrofitsMade = new AtomicInteger();
    private final Provider<Retrofit> retrofitProvider = () -> {
        retrofitsMade.incrementAndGet();
        // Retrofit.Builder.build throws without a base URL, so a loopback address is given;
        // nothing in these tests reads it.
        return new Retrofit.Builder().baseUrl("http://127.0.0.1/").build();
    };

    @Test
    public void asksTheProviderAgainOnEachGet() {
        Factory<ApiService2> factory = RetrofitServiceFactory.create(new ServiceModule(), retrofitProvider);
        assertNotNull(factory.get());
        assertNotNull(factory.get());
        // Two gets led to two provider calls, so the factory holds no Retrofit between calls.
        assertEquals(2, retrofitsMade.get());
    }

    @Test
    public void rejectsANullServiceWithItsMessage() {
        ServiceModule nullModule = new ServiceModule() {
            @Override
            public ApiService2 provideApiService(Retrofit retrofit) {
                return null;
            }
        };
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> RetrofitServiceFactory.create(nullModule, retrofitProvider).get());
        // The message is compared word for word, so any change to the factory's text breaks this
        // test.
        assertEquals("Cannot return null from a non-@Nullable @Provides method", e.getMessage());
    }
}
