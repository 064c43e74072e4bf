/*
 * An empty singleton that Dagger can build and share through AppComponent.
 */
package unnamed;

import javax.inject.Inject;
import javax.inject.Singleton;

/** The repositories' network handle, the second part of every BaseModel. */
@Singleton
public class ApiHelper {

    @Inject
    public ApiHelper() {
    }
}
