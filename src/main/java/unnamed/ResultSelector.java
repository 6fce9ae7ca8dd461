/*
 * Picks an ItemStack from an argument array; selectSecond returns the second element, only casting
 * the first.
 */
package unnamed;

public interface ResultSelector {

    ResultSelector selectSecond = new ResultSelector() {
        @Override
        public ItemStack select(Object[] args) {
            NumericSource source = (NumericSource) args[0];
            return (ItemStack) args[1];
        }
    };

    ItemStack select(Object[] args);
}
