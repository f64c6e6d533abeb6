/*
 * Field marker kept at runtime so reflection can read it; serialize and deserialize both default
 * to true, so a field opts out of either one separately.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Expose {
    boolean deserialize() default true;

    boolean serialize() default true;
}
