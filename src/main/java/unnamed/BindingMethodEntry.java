package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Binds an XML attribute of a view type to the setter that takes its value. */
@Retention(RetentionPolicy.CLASS)
@Target({})
public @interface BindingMethodEntry {
    String attribute();

    String method();

    Class<?> type();
}
