package unnamed;

import java.util.ArrayList;
import java.util.List;

/** What is written about a failure: its description, its cause and named sections of details. */
public class CrashReport {
	private final String description;
	private final Throwable cause;
	protected final List<CrashReportSection> sections = new ArrayList<>();

	public CrashReport(String description, Throwable cause) {
		this.description = description;
		this.cause = cause;
	}

	/** The report of a failure; a failure that already carries one keeps it. */
	public static CrashReport makeCrashReport(Throwable cause, String description) {
		// A failure that already carries a CrashReport keeps its sections and first description
		// through rethrows; one carrying an ErrorReport gets a new report.
		if (cause instanceof CrashException && ((CrashException) cause).getReport() instanceof CrashReport) {
			return (CrashReport) ((CrashException) cause).getReport();
		}
		return new CrashReport(description, cause);
	}

	/**
	 * Sections print in the order they were made.
	 */
	public CrashReportSection makeCategory(String name) {
		CrashReportSection section = new CrashReportSection(name);
		this.sections.add(section);
		return section;
	}

	public Throwable getCause(Object... args) {
		return this.cause;
	}

	@Override
	public String toString() {
		// The description must not be null, because the StringBuilder constructor throws on it; a
		// null cause prints as "null".
		StringBuilder text = new StringBuilder(this.description).append(": ").append(this.cause);
		for (CrashReportSection section : this.sections) {
			text.append('\n').append(section);
		}
		return text.toString();
	}
}
