package unnamed;

// An unchecked failure that carries the report describing it.
public class CrashException extends RuntimeException {
	/**
	 * Held as Object so either report kind fits; callers of getReport must check its type.
	 */
	private final Object report;

	public CrashException(ErrorReport report) {
		super(String.valueOf(report));
		this.report = report;
	}

	public CrashException(CrashReport report) {
		super(String.valueOf(report));
		this.report = report;
	}

	public Object getReport(Object... args) {
		return this.report;
	}
}
