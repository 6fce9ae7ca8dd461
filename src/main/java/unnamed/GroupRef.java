package unnamed;

// the entry that chooses among the groups: its values are the group names, its value the group the options now match
public class GroupRef extends Frame {
	public GroupRef(MappingTable[] groups, MatrixHelper[] entries) {
		// The group matching the current values, all group names, then the group matching the
		// defaults, in that order.
		super("", "", groupName(groups, entries, true), groupNames(groups), groupName(groups, entries, false), null);
	}

	private static String[] groupNames(MappingTable[] groups) {
		// Null groups give an empty list of names.
		String[] names = new String[groups == null ? 0 : groups.length];
		for (int i = 0; i < names.length; i++) {
			names[i] = groups[i].getName(new Object[0]);
		}
		return names;
	}

	// the group matching the options' current values (or their defaults); "" when none does
	private static String groupName(MappingTable[] groups, MatrixHelper[] entries, boolean current) {
		MappingTable group = Finder.findMatchingRule(new Object[]{groups, entries, current});
		return group == null ? "" : group.getName(new Object[0]);
	}
}
