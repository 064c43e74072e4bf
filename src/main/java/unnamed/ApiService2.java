package unnamed;

/**
 * A Retrofit service interface made by {@link ServiceModule}.
 */
public interface ApiService2 {
}
