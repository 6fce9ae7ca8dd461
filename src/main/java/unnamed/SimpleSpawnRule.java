package unnamed;

import java.util.Random;

public class SimpleSpawnRule extends Block {

    public SimpleSpawnRule() {
        super(Rule.heavyDirt);
        this.setRenderLayer(new Object[]{ActionKind.BUILDING});
    }

    @Override
    public int getCount(Object[] object) {
        Random random = (Random)object[0];
        return 3;
    }

    @Override
    public Material getRandomDrop(Object[] object) {
        OptionSource state = (OptionSource)object[0];
        Random random = (Random)object[1];
        int fortune = (int)object[2];
        return Items2.BOOK;
    }
}
