// Stand-in for the outside event-bus library (no registry serves it): what a handler field does with an event.
package best.azura.eventbus.handler;

@FunctionalInterface
public interface Listener<T> {
	void call(T event);
}
