/*
 * Chooses which chunk sections to visit. When the ColorHelper distance lies strictly between 0 and
 * (i - 1) * 16, it builds a ChunkBlockIterator along a line through the entity's section, tilted
 * by the world angle and ColorHelper.angleDegrees. Otherwise it iterates all of worldChunks'
 * sections in array order.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;

public class RayIterator {
    public static Iterator iterate(Object[] args) {
        World world = (World) args[0];
        double partialTicks = (double) args[1];
        Entity2 entity = (Entity2) args[2];
        int i = (Integer) args[3];
        WorldChunks worldChunks = (WorldChunks) args[4];
        float f3 = ColorHelper.getDistance(new Object[]{});
        if (f3 > 0.0f && f3 < (i - 1) * 16) {
            // Steps back to start from, from the distance in blocks; for example, 40 gives
            // floor(2.5) + 1 = 3.
            int j = MathHelper2.floor(new Object[]{f3 / 16.0f}) + 1;
            float f4 = world.getAngle(new Object[]{(float)partialTicks});
            // Converts degrees to radians.
            float f5 = ColorHelper.angleDegrees * 0.017453292F;
            // An angle strictly between pi/2 and 3pi/2 is turned by pi, which flips the direction
            // of the line.
            if (f4 > 1.5707964F && f4 < 4.712389F) f4 = f4 + 3.1415927F;
            float f6 = -MathHelper2.sin(new Object[]{f4});
            float f7 = MathHelper2.cos(new Object[]{f4}) * MathHelper2.cos(new Object[]{f5});
            float f8 = -MathHelper2.cos(new Object[]{f4}) * MathHelper2.sin(new Object[]{f5});
            // Shifting right by 4 takes each floored block coordinate to its 16-block section
            // index, rounding down for negatives too.
            GridPos blockpos = new GridPos(MathHelper2.floorDouble(new Object[]{entity.posX}) >> 4, MathHelper2.floorDouble(new Object[]{entity.posY}) >> 4, MathHelper2.floorDouble(new Object[]{entity.posZ}) >> 4);
            // The line starts j steps behind the entity's section and ends i steps ahead of it.
            GridPos blockpos1 = blockpos.addDoubles(new Object[]{(double) (-f6 * j), (double) (-f7 * j), (double) (-f8 * j)});
            GridPos blockpos2 = blockpos.addDoubles(new Object[]{(double) (f6 * i), (double) (f7 * i), (double) (f8 * i)});
            ChunkBlockIterator iterator = new ChunkBlockIterator(worldChunks, blockpos1, blockpos2, j, j);
            return iterator;
        } else {
            return Arrays.asList(worldChunks.sections).iterator();
        }
    }
}
