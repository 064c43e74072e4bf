/*
 * Holds no state; @Singleton together with the @Inject constructor gives one shared instance per
 * singleton-scoped component.
 */
package unnamed;

import javax.inject.Inject;
import javax.inject.Singleton;

/** The repositories' data-source handle, the first part of every BaseModel. */
@Singleton
public class RepositoryManager {

    @Inject
    public RepositoryManager() {
    }
}
