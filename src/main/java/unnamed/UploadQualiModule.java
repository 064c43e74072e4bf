/*
 * A Dagger module holding the view the activity passes in, so the presenter's constructor can
 * receive it.
 */
package unnamed;

import dagger.Module;
import dagger.Provides;

/** Provides the qualification upload screen as its presenter's view. */
@Module
public class UploadQualiModule {

    private final UploadQualiContract.View view;

    public UploadQualiModule(UploadQualiContract.View view) {
        this.view = view;
    }

    @Provides
    UploadQualiContract.View provideView() {
        // The same instance is returned on every call.
        return view;
    }
}
