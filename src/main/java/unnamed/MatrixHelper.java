package unnamed;

// guard counter read by the vertex writer's loops; it stays 0 unless a writer bumps it.
// An instance is one option of a shader pack: its name, comment, current value, allowed values and default.
public class MatrixHelper {
	/**
	 * Static, so one counter is shared by every instance.
	 */
	private static int counter;

	/**
	 * name and the default are fixed; comment, values, enabled and referenced can change.
	 */
	private final String name;
	private String comment;
	private String value;
	private String[] values;
	private final String defaultValue;
	private final String path;
	private boolean enabled = true;
	private boolean referenced;

	public MatrixHelper(String name, String comment, String value, String[] values, String defaultValue, String path) {
		this.name = name;
		this.comment = comment;
		this.value = value;
		this.values = values;
		this.defaultValue = defaultValue;
		this.path = path;
	}

	public static int getCounter() {
		return counter;
	}

	public static void setCounter(int value) {
		counter = value;
	}

	// guard of the voxel line iterator: 0 keeps the axis it picks first and walks the whole line
	public static int getFlag() {
		return 0;
	}

	// guards of the option loader's loops: 0 takes its branches that keep the entry, nonzero its loops' full runs
	public static int branchFlag() {
		return 0;
	}

	/**
	 * Nonzero, so the loader's loops take their full runs.
	 */
	public static int flowFlag() {
		return 1;
	}

	public String getName(Object[] args) {
		return this.name;
	}

	public String getComment(Object[] args) {
		return this.comment;
	}

	public void setComment(Object[] args) {
		this.comment = (String) args[0];
	}

	public String[] getValues(Object[] args) {
		return this.values;
	}

	public void setValues(Object[] args) {
		this.values = (String[]) args[0];
	}

	// the default value the pack's source defines it with
	public String getSource(Object[] args) {
		return this.defaultValue;
	}

	// the value in use, and the default, as compared against a group's mapping
	public String getMappedName(Object[] args) {
		return this.value;
	}

	public String getUnmappedName(Object[] args) {
		return this.defaultValue;
	}

	public boolean isEnabled(Object[] args) {
		return this.enabled;
	}

	public void setEnabled(Object[] args) {
		this.enabled = ((Boolean) args[0]).booleanValue();
	}

	public void setReferenced(Object[] args) {
		this.referenced = ((Boolean) args[0]).booleanValue();
	}

	public boolean isValidValue(Object[] args) {
		String v = (String) args[0];
		// With no allowed values nothing is valid, not even the current value.
		if (this.values == null) {
			return false;
		}
		for (int i = 0; i < this.values.length; i++) {
			// Compared by content; a null value matches only a null entry.
			if (v == null ? this.values[i] == null : v.equals(this.values[i])) {
				return true;
			}
		}
		return false;
	}

	// whether the option only counts when the file's lines use it (see matchesScope)
	public boolean isScoped(Object[] args) {
		// Always false, so no option here counts as scoped.
		return false;
	}

	public boolean matchesScope(Object[] args) {
		return false;
	}
}
