/*
 * Marks types at runtime with a required name and kind, plus an optional tag that defaults to
 * empty and an order that defaults to zero.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Registration
{
    String name ();

    String tag () default "";

    Category kind ();

    int order () default 0;
}
