package unnamed;

// Base of the small immutable value holders (flags, strings, states); posted to the client's event bus as events.
public abstract class Value {
	/** Hands this to every listener of its type on the client's event bus. */
	public void render(Object... args) {
		// The bus receives this very object, not a copy.
		ServiceLocator.getInstance().getEventBus().call(this);
	}
}
