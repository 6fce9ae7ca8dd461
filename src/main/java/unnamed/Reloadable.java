package unnamed;

/** Something read at the start (load) and read again when the game reloads its resources (reload). */
public interface Reloadable {
	void load(Object[] args);

	void reload(Object[] args);
}
