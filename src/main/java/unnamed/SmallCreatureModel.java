/*
 * Builds a ModelQuadruped from 6 and scale, adds one head box inflated by scale, and sets
 * swingHeight to 4.
 */
package unnamed;

public class SmallCreatureModel extends ModelQuadruped {
    public SmallCreatureModel() {
        this(0.0F);
    }

    public SmallCreatureModel(float scale) {
        super(6, scale);
        this.head.setTexOffset(new Object[] {16, 16}).addInflatedBox(new Object[] {-2.0F, 0.0F, -9.0F, 4, 3, 1, scale});
        this.swingHeight = 4.0F;
    }
}
