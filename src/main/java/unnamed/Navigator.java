/*
 * Holds no state. Being a singleton with an empty injectable constructor, one instance is shared
 * per scoping component.
 */
package unnamed;

import javax.inject.Inject;
import javax.inject.Singleton;

/** The presenters' handle for opening screens (given to them by the AppComponent). */
@Singleton
public class Navigator {

    @Inject
    public Navigator() {
    }
}
