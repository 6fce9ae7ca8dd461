// Stand-in for the outside event-bus library (no registry serves it): marks a Listener field that the bus delivers to.
package best.azura.eventbus.handler;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface EventHandler {
	best.azura.eventbus.core.EventPriority value() default best.azura.eventbus.core.EventPriority.NORMAL;
}
