/*
 * Keeps items of type T in a LinkedList that callers grow through add and shrink through remove,
 * each taking its item as the first element of a parameter array. getItems returns the list
 * itself, so later changes show through.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;

public abstract class ItemList<T> {
	private final List<T> items;

	static {
		if (checkInit() == 0)
			setInitState(103);
	}

	protected ItemList() {
		items = new LinkedList<>();
	}

	public void add(final Object[] params) {
		final T item = (T) params[0];
		items.add(item);
	}
	public void remove(final Object[] params) {
		final Object item = params[0];
		// Removes only the first equal element; an absent item leaves the list unchanged.
		items.remove(item);
	}
	public List getItems(final Object[] params) {
		return items;
	}

	public abstract void refresh(Object[] params);
	public abstract void reset(Object[] params);

	private static int initState;

	public static void setInitState(int val) {
		initState = val;
	}

	public static int getInitState() {
		return initState;
	}

	public static int checkInit() {
		if (getInitState() == 0) return 86;
		return 0;
	}
}
