// Stand-in for the outside event-bus library (no registry serves it): registers the @EventHandler Listener fields
// of an object (and takes them off again), and delivers each posted event to the listeners whose event type it is.
package best.azura.eventbus.core;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import best.azura.eventbus.handler.EventHandler;
import best.azura.eventbus.handler.Listener;

public class EventBus {
	private final List<Object[]> listeners = new CopyOnWriteArrayList<>();

	public void register(Object target) {
		for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
			for (Field field : type.getDeclaredFields()) {
				if (field.isAnnotationPresent(EventHandler.class) && Listener.class.isAssignableFrom(field.getType())) {
					Type generic = field.getGenericType();
					Type eventType = generic instanceof ParameterizedType ? ((ParameterizedType) generic).getActualTypeArguments()[0] : Object.class;
					field.setAccessible(true);
					try {
						this.listeners.add(new Object[]{eventType instanceof Class ? eventType : Object.class, field.get(target), target});
					} catch (IllegalAccessException e) {
						throw new IllegalStateException(e);
					}
				}
			}
		}
	}

	/** Takes the object's listeners off the bus again. */
	public void unregister(Object target) {
		this.listeners.removeIf(entry -> entry[2] == target);
	}

	@SuppressWarnings("unchecked")
	public void call(Object event) {
		for (Object[] entry : this.listeners) {
			if (((Class<?>) entry[0]).isInstance(event)) {
				((Listener<Object>) entry[1]).call(event);
			}
		}
	}
}
