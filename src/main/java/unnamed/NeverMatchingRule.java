/*
 * A match rule that rejects every input: matches always returns false.
 */
package unnamed;

public class NeverMatchingRule extends MatchRule {
    @Override
    public boolean matches(Object[] args) {
        return false;
    }
}
