package unnamed;

/**
 * What the settings screens' injection hook, sendRequest(RequestParams), receives: the
 * AppComponent, under the name those screens give it.
 */
public interface RequestParams {
}
