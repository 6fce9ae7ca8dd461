package unnamed;

// What a command reports it changed or found, by kind.
public class BlockEvents {
	/**
	 * The kinds a command's onBlockEdit reports a count under.
	 */
	public enum EditStat {
		AFFECTED_BLOCKS, QUERY_RESULT
	}
}
