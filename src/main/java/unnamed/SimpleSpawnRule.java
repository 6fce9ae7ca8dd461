/*
 * Defines a building block of heavyDirt material that drops books.
 */
package unnamed;

import java.util.Random;

public class SimpleSpawnRule extends Block3 {

    public SimpleSpawnRule() {
        super(Rule.heavyDirt);
        this.setActionKind(new Object[]{ActionKind.BUILDING});
    }

    @Override
    public int getDropCount(Object[] object) {
        Random random = (Random)object[0];
        // The count is fixed at three; the random argument is unused.
        return 3;
    }

    @Override
    public Material getItemDropped(Object[] object) {
        OptionSource state = (OptionSource)object[0];
        Random random = (Random)object[1];
        int fortune = (int)object[2];
        return Items2.BOOK;
    }
}
