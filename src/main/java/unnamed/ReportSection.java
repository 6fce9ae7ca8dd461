package unnamed;

import java.util.concurrent.Callable;

/** A section of an ErrorReport. */
public class ReportSection extends CrashReportSection {
	public ReportSection(String name) {
		super(name);
	}

	/** name, value */
	public void addDetail(Object... args) {
		this.addCrashSection(args);
	}

	/** name, callable giving the value; a failing callable's error is written instead */
	public void addDetailCallable(Object... args) {
		Object value;
		try {
			// Catches Throwable, errors included, so a failing value never stops the report; the
			// message part may read null.
			value = ((Callable<?>) args[1]).call();
		} catch (Throwable t) {
			value = "(failed) " + t.getClass().getSimpleName() + ": " + t.getMessage();
		}
		this.addCrashSection(args[0], value);
	}
}
