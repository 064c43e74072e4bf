/*
 * Sets the presenter field of the long-contract order activity directly from a static call; the
 * private constructor leaves that method as the only use.
 */
package unnamed;

import com.lordera.oileshopbuyer.mine.ui.activity.CreLongConOrderActivity;

/** Writes the presenter into the long-contract order screen (CreLongConOrderComponent). */
public final class Injector {

    private Injector() {
    }

    public static void injectPresenter(CreLongConOrderActivity instance, CreLongConOrderPresenter presenter) {
        instance.presenter = presenter;
    }
}
