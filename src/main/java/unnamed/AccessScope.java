package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks an API that only the given scope may use. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface AccessScope {
    Scope value();

    enum Scope {
        /** Only the library that declares the API. */
        LIBRARY
    }
}
