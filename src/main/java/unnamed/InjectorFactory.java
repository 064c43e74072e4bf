package unnamed;

/**
 * Injects the members of instances of T, such as the fragments of an activity.
 */
public interface InjectorFactory<T> {
}
