/*
 * Builds a six-box model, with a flat slab, a thinner slab inset on it and four equal panels
 * around them, and lets a time value lower the thinner slab. The constructor sizes every box from
 * shared width, depth, panel height and seat height values and sets each part's pivot offset. It
 * then applies quarter- and half-turn rotations so the two slabs turn about X and the panels take
 * different headings about Y. prepareRender reads only the entity, time and scale slots of its
 * argument array, moves the inner slab, then renders parts in index order.
 */
package unnamed;

public class ChairModel extends BaseModel
{
    /**
     * Index 0 is the slab, 5 the inner slab and 1 to 4 the panels; index 6 is never assigned, and
     * the render loop stops before reaching it.
     */
    public ModelPart[] parts;
    
    public ChairModel() {
        this.parts = new ModelPart[7];
        this.parts[0] = new ModelPart(this, 0, 10);
        this.parts[1] = new ModelPart(this, 0, 0);
        this.parts[2] = new ModelPart(this, 0, 0);
        this.parts[3] = new ModelPart(this, 0, 0);
        this.parts[4] = new ModelPart(this, 0, 0);
        this.parts[5] = new ModelPart(this, 44, 10);
        // These are ints, so the halvings below use integer division; with width 20 and depth 16
        // they are exact (-10 and -8), but an odd value would truncate toward zero before the
        // float conversion.
        final int width = 20;
        final int sideHeight = 8;
        final int depth = 16;
        final int seatY = 4;
        ModelPart part = this.parts[0];
        final float seatX = -width / 2;
        final float seatZ = -depth / 2;
        // Origin (-10, -8, -1), size 20 x 16 x 2. The depth values fill the second slots because
        // the part is turned a quarter turn about X at the end.
        final Object[] seatBox = new Object[7];
        // Every box array here uses the same layout: origin x, y, z in slots 0 to 2, sizes in
        // slots 3 to 5, and 0.0f in slot 6.
        seatBox[6] = 0.0f;
        seatBox[5] = 2;
        seatBox[4] = depth;
        seatBox[3] = width;
        seatBox[2] = -1.0f;
        seatBox[1] = seatZ;
        seatBox[0] = seatX;
        part.addInflatedBox(seatBox);
        // Pivot (0, 4, 0), shared by the inner slab so both slabs turn about the same point.
        part.setOffset(new Object[] { 0.0f, (float)seatY, 0.0f });
        part = this.parts[5];
        // Inner slab origin (-9, -7, -1), size 18 x 14 x 1, which is one unit in from each slab
        // edge and half as thick.
        final float cushionX = -width / 2 + 1;
        final float cushionZ = -depth / 2 + 1;
        final Object[] cushionBox = new Object[7];
        cushionBox[6] = 0.0f;
        cushionBox[5] = 1;
        cushionBox[4] = depth - 2;
        cushionBox[3] = width - 2;
        cushionBox[2] = -1.0f;
        cushionBox[1] = cushionZ;
        cushionBox[0] = cushionX;
        part.addInflatedBox(cushionBox);
        part.setOffset(new Object[] { 0.0f, (float)seatY, 0.0f });
        part = this.parts[1];
        // All four panels get the identical box, origin (-8, -9, -1), size 16 x 8 x 2; only pivot
        // and Y rotation tell them apart.
        final float side1X = -width / 2 + 2;
        final Object[] side1Box = new Object[7];
        side1Box[6] = 0.0f;
        side1Box[5] = 2;
        side1Box[4] = sideHeight;
        side1Box[3] = width - 4;
        side1Box[2] = -1.0f;
        side1Box[1] = (float)(-sideHeight - 1);
        side1Box[0] = side1X;
        part.addInflatedBox(side1Box);
        // Pivot x is -9, one unit inside the slab's edge at -10.
        final float side1PivotX = -width / 2 + 1;
        part.setOffset(new Object[] { side1PivotX, (float)seatY, 0.0f });
        part = this.parts[2];
        final float side2X = -width / 2 + 2;
        final Object[] side2Box = new Object[7];
        side2Box[6] = 0.0f;
        side2Box[5] = 2;
        side2Box[4] = sideHeight;
        side2Box[3] = width - 4;
        side2Box[2] = -1.0f;
        side2Box[1] = (float)(-sideHeight - 1);
        side2Box[0] = side2X;
        part.addInflatedBox(side2Box);
        // Mirror of the first panel: pivot x is +9.
        final float side2PivotX = width / 2 - 1;
        part.setOffset(new Object[] { side2PivotX, (float)seatY, 0.0f });
        part = this.parts[3];
        final float side3X = -width / 2 + 2;
        final Object[] side3Box = new Object[7];
        side3Box[6] = 0.0f;
        side3Box[5] = 2;
        side3Box[4] = sideHeight;
        side3Box[3] = width - 4;
        side3Box[2] = -1.0f;
        side3Box[1] = (float)(-sideHeight - 1);
        side3Box[0] = side3X;
        part.addInflatedBox(side3Box);
        // Pivot z is -7, one unit inside the slab's edge at -8; the next panel uses +7.
        final float side3PivotZ = -depth / 2 + 1;
        part.setOffset(new Object[] { 0.0f, (float)seatY, side3PivotZ });
        part = this.parts[4];
        final float side4X = -width / 2 + 2;
        final Object[] side4Box = new Object[7];
        side4Box[6] = 0.0f;
        side4Box[5] = 2;
        side4Box[4] = sideHeight;
        side4Box[3] = width - 4;
        side4Box[2] = -1.0f;
        side4Box[1] = (float)(-sideHeight - 1);
        side4Box[0] = side4X;
        part.addInflatedBox(side4Box);
        final float side4PivotZ = depth / 2 - 1;
        part.setOffset(new Object[] { 0.0f, (float)seatY, side4PivotZ });
        // Rotations are applied after every box and pivot is set: the slab gets +pi/2 about X and
        // the inner slab -pi/2, panels 1, 2 and 3 get 3pi/2, pi/2 and pi about Y, and panel 4
        // keeps whatever rotationY a new ModelPart starts with.
        this.parts[0].rotationX = 1.5707964f;
        this.parts[1].rotationY = 4.712389f;
        this.parts[2].rotationY = 1.5707964f;
        this.parts[3].rotationY = 3.1415927f;
        this.parts[5].rotationX = -1.5707964f;
    }
    
    @Override
    public void prepareRender(final Object[] array) {
        // The entity is cast but not used; slots 1, 2, 4 and 5 are unboxed and discarded, so each
        // must still hold a non-null Float or the cast or unboxing throws.
        final Entity2 entity = (Entity2)array[0];
        ((Float)array[1]).floatValue();
        ((Float)array[2]).floatValue();
        final float time = (Float)array[3];
        ((Float)array[4]).floatValue();
        ((Float)array[5]).floatValue();
        final float scale = (Float)array[6];
        final boolean tagged = BaseModel.getSourceTag() != null;
        // The inner slab's height falls as time rises: time 0 gives 4, matching the seat pivot,
        // and time 1.5 gives 2.5.
        this.parts[5].offsetY = 4.0f - time;
        int i = 0;
        // stops after the first part when a source tag is present
        while (i < 6) {
            this.parts[i].render(new Object[] { scale });
            ++i;
            if (tagged) {
                break;
            }
        }
    }
}
