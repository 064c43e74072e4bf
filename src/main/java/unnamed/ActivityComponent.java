/*
 * Declares only the inject method and carries no Dagger annotation of its own.
 */
package unnamed;

import com.lordera.oileshopbuyer.mine.ui.activity.CreLongConOrderActivity;

/** What CreLongConOrderComponent injects. */
public interface ActivityComponent {

    void inject(CreLongConOrderActivity activity);
}
