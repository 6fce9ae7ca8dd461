package unnamed;

/** A failure's report as the server world builds it: sections of named details. */
public class ErrorReport extends CrashReport {
	public ErrorReport(String description, Throwable cause) {
		super(description, cause);
	}

	/** cause, description */
	public static ErrorReport create(Object... args) {
		// The arguments come in reverse order to the constructor: cause first, then description.
		return new ErrorReport((String) args[1], (Throwable) args[0]);
	}

	/** name */
	public ReportSection makeCategory(Object... args) {
		ReportSection section = new ReportSection((String) args[0]);
		// Sections are kept in the order they are made.
		this.sections.add(section);
		return section;
	}

	/** name */
	public ReportSection addSection(Object... args) {
		return this.makeCategory(args);
	}
}
