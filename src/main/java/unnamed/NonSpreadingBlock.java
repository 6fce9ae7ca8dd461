/*
 * Block rule whose isDouble always reports false.
 */
package unnamed;

public class NonSpreadingBlock extends WoodTypeBlockRule {

    @Override
    public boolean isDouble(Object[] aobject) {
        return false;
    }

    public NonSpreadingBlock() {}
}
