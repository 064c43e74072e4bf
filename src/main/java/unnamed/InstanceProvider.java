package unnamed;

import javax.inject.Provider;

/**
 * A Provider that makes its instance from a module and the providers it depends on.
 */
public interface InstanceProvider<T> extends Provider<T> {
}
