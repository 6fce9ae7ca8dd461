package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** A named section of a failure's report: named details. */
public class CrashReportSection {
	private final String name;
	private final Map<String, Object> details = new LinkedHashMap<>();

	public CrashReportSection(String name) {
		this.name = name;
	}

	/** name, value */
	public void addCrashSection(Object... args) {
		// A repeated name replaces the earlier value but keeps its first position, since the map
		// is a LinkedHashMap.
		this.details.put((String) args[0], args[1]);
	}

	/**
	 * The state is listed before the position.
	 */
	public static void addBlockInfo(CrashReportSection section, BlockPos pos, Object state) {
		section.addCrashSection("Block", state);
		section.addCrashSection("Block position", pos);
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder("== ").append(this.name).append(" ==");
		for (Map.Entry<String, Object> detail : this.details.entrySet()) {
			text.append("\n\t").append(detail.getKey()).append(": ").append(detail.getValue());
		}
		return text.toString();
	}
}
