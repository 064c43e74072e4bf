/*
 * Checks that ConcatWithSingle emits the Observable's items, then the Single's value, then
 * completes: just(1, 2) followed by just(3) gives exactly 1, 2, 3.
 */
package unnamed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.Observable;
import io.reactivex.Single;

@RunWith(RobolectricTestRunner.class)
public class ConcatWithSingleTest {

    @Test
    public void emitsTheItemsThenTheSinglesValueThenCompletes() {
        new ConcatWithSingle<>(Observable.just(1, 2), Single.just(3)).test().assertResult(1, 2, 3);
    }
}
