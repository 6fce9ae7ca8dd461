package unnamed;

/** Told by the server's scoreboard after each of its changes. */
public interface CatalogListener {
	/**
	 * Called after each change, never before it.
	 */
	void onCatalogChanged(Object[] args);
}
