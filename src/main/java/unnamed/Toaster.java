/*
 * An empty singleton with an injectable constructor, so Dagger can supply one shared instance per
 * component.
 */
package unnamed;

import javax.inject.Inject;
import javax.inject.Singleton;

/** The presenters' handle for short messages (given to them by the AppComponent). */
@Singleton
public class Toaster {

    @Inject
    public Toaster() {
    }
}
