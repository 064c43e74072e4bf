/*
 * Empty presenter whose @Inject constructor lets Dagger create it without a provider.
 */
package unnamed;

import javax.inject.Inject;

/**
 * The launcher's presenter. The launcher routes on its own and sends no request.
 */
public class LauncherPresenter {

    @Inject
    public LauncherPresenter() {
    }
}
