/*
 * A generic holder for a screen's two handles, typed by the caller.
 */
package unnamed;

/** A screen's model: holds its data source and network handles until the screen is destroyed. */
public class BaseModel<S, C> {

    protected S repositoryManager;
    protected C apiHelper;

    public BaseModel(S repositoryManager, C apiHelper) {
        this.repositoryManager = repositoryManager;
        this.apiHelper = apiHelper;
    }

    public void onDestroy() {
        // After onDestroy both fields are null, so subclasses must not use them past that point.
        repositoryManager = null;
        apiHelper = null;
    }
}
