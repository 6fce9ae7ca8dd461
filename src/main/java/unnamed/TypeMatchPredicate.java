/*
 * Guava predicate matching states whose block is the very same Block instance as the target.
 */
package unnamed;

import com.google.common.base.Predicate;

public class TypeMatchPredicate implements Predicate<OptionSource> {
    private final Block target;

    private TypeMatchPredicate(Block block) {
        this.target = block;
    }

    public static TypeMatchPredicate of(Object[] params) {
        Block block = (Block)params[0];
        // The constructor is private, so this factory is the only way to create one.
        return new TypeMatchPredicate(block);
    }

    public boolean matches(Object[] params) {
        OptionSource state = (OptionSource)params[0];
        // A null state never matches, and the comparison is by identity, not equals.
        return state != null && state.getBlock(new Object[0]) == this.target;
    }

    @Override
    public boolean apply(OptionSource input) {
        return this.matches(new Object[]{input});
    }
}
