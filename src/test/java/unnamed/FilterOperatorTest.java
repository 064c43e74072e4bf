/*
 * Checks FilterOperator with a hand-built ValueSource that signals onSubscribe and then the single
 * value 5, and never calls onComplete. filterFive records every signal in one list, so each test
 * compares exactly what reached the observer. Because the source never completes, the "complete"
 * seen when the predicate fails comes from FilterOperator itself. A passing value arrives with no
 * completion after it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Predicate;

@RunWith(RobolectricTestRunner.class)
public class FilterOperatorTest {

    /** Filters the value 5 and returns what the observer received: the value, "complete" or the error. */
    private static List<Object> filterFive(Predicate<Integer> predicate) {
        List<Object> received = new ArrayList<>();
        ValueSource<Integer> five = observer -> {
            // onSubscribe is sent before onNext, and the source sends nothing after the value.
            observer.onSubscribe(Disposables.empty());
            observer.onNext(5);
        };
        new FilterOperator<>(five, predicate).subscribe(new ValueObserver<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Integer value) {
                received.add(value);
            }

            @Override
            public void onError(Throwable e) {
                received.add(e);
            }

            @Override
            public void onComplete() {
                received.add("complete");
            }
        });
        return received;
    }

    @Test
    public void passesTheValueWhenThePredicateHolds() {
        assertEquals(Collections.singletonList(5), filterFive(v -> v > 3));
    }

    @Test
    public void completesEmptyWhenThePredicateFails() {
        assertEquals(Collections.singletonList("complete"), filterFive(v -> v > 7));
    }

    @Test
    public void endsWithThePredicatesError() {
        IllegalStateException error = new IllegalStateException("predicate failed");
        // Throwable equality is identity. The match therefore means the very exception the
        // predicate threw was forwarded to onError.
        assertEquals(Collections.singletonList(error), filterFive(v -> {
            throw error;
        }));
    }
}
