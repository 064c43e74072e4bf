package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The attribute-to-setter bindings a class declares. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface BindingMethodList {
    BindingMethodEntry[] value();
}
