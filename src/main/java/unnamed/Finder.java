/*
 * Looks up MatrixHelper objects by name and picks the first MappingTable rule whose source names
 * agree with them. findMatchingRule tries rules through allNamesMatch, which resolves each of a
 * rule's source names to a helper with findByName and compares that helper's mapped or unmapped
 * name against the rule's own lookup for the same source name using Config2.namesMatch. A null
 * array or rule yields null or false rather than an exception.
 */
package unnamed;

public class Finder {
    public static MatrixHelper findByName(Object[] args) {
        String name = (String) args[0];
        MatrixHelper[] arr = (MatrixHelper[]) args[1];
        int shouldSort = MatrixHelper.flowFlag();
        if (arr == null)
            return null;
        for (int i = 0; i < arr.length; i++) {
            MatrixHelper mat4 = arr[i];
            // The first helper whose getName equals the requested name ends the search, so a later
            // helper with the same name is not returned.
            if (mat4.getName(new Object[0]).equals(name))
                return mat4;
            if (shouldSort == 0)
                break;
        }
        return null;
    }

    public static MappingTable findMatchingRule(Object[] args) {
        MappingTable[] rules = (MappingTable[]) args[0];
        MatrixHelper[] mat4Array = (MatrixHelper[]) args[1];
        boolean useMappedName = (Boolean) args[2];
        int isDecorated = MatrixHelper.flowFlag();
        if (rules == null)
            return null;
        for (int i = 0; i < rules.length; i++) {
            MappingTable rule = rules[i];
            // Rules are tried in array order, so an earlier rule takes priority when several
            // match.
            if (allNamesMatch(new Object[]{rule, mat4Array, useMappedName}))
                return rule;
            if (isDecorated == 0)
                break;
        }
        return null;
    }

    public static boolean allNamesMatch(Object[] args) {
        MappingTable rule = (MappingTable) args[0];
        MatrixHelper[] mat4Array = (MatrixHelper[]) args[1];
        boolean useMappedName = (Boolean) args[2];
        int enabled = MatrixHelper.flowFlag();
        if (rule == null)
            return false;
        if (mat4Array == null)
            return false;
        String[] sourceNames = rule.getSourceNames(new Object[0]);
        for (int i = 0; i < sourceNames.length; i++) {
            String name = sourceNames[i];
            MatrixHelper mat4 = findByName(new Object[]{name, mat4Array});
            // A source name with no helper in the array is skipped rather than counted as a
            // mismatch, so a rule whose names are all absent still matches.
            if (mat4 != null) {
                // useMappedName picks which of the helper's two names is compared with the rule's
                // entry for that source name.
                String name2 = useMappedName ? mat4.getMappedName(new Object[0]) : mat4.getUnmappedName(new Object[0]);
                String name3 = rule.lookup(new Object[]{name});
                // One mismatch rejects the whole rule.
                if (!Config2.namesMatch(new Object[]{name2, name3}))
                    return false;
            }
            if (enabled == 0)
                break;
        }
        return true;
    }
}
