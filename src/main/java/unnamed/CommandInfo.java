package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** A client command's name, description, usage and other names, read by AbstractFeature. */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface CommandInfo {
	/**
	 * Required; the other elements default to empty.
	 */
	String name();

	String description() default "";

	String usage() default "";

	String[] aliases() default {};
}
