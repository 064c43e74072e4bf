package unnamed;

import com.lordera.oileshopbuyer.mine.ui.activity.CreLongConOrderActivity;

/** What OrderActivityComponent injects. */
public interface ActivityComponent {

    void inject(CreLongConOrderActivity activity);
}
