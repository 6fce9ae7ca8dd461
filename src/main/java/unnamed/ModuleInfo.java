package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** A module's name, description and category, read by Module. */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ModuleInfo {
	/**
	 * RUNTIME retention lets Module read this by reflection; name and category have no default.
	 */
	String name();

	String description() default "";

	Category category();
}
