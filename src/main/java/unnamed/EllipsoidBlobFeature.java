/*
 * Stamps a thin vein of the given block state into the world. A random horizontal angle fixes a
 * segment of about radius/4 blocks centred at position + 8 on x and z. Each of the radius steps
 * along that segment carves a small ellipsoid, and a cell in it is overwritten only where the
 * placeable predicate accepts its current state. generate reads the world, a Random and the anchor
 * position from args, in that order. The two-argument constructor accepts stone-type states.
 */
package unnamed;

import com.google.common.base.Predicate;

import java.util.Random;

public class EllipsoidBlobFeature extends Feature
{

    /**
     * Tested against each candidate cell's current state; only cells it accepts are replaced.
     */
    private final Predicate<OptionSource> placeable;
    private final int radius;
    /**
     * The state written into each accepted cell.
     */
    private final OptionSource origin;

    public EllipsoidBlobFeature(final OptionSource origin, final int radius)
    {
        this(origin, radius, TypeMatchPredicate.of(new Object[]{ Blocks.STONE }));
    }

    public EllipsoidBlobFeature(final OptionSource origin, final int radius, final Predicate<OptionSource> placeable)
    {
        this.origin = origin;
        this.radius = radius;
        this.placeable = placeable;
    }

    @Override
    public boolean generate(final Object ... args)
    {
        final World2 worldIn = (World2) args[0];
        final Random rand = (Random) args[1];
        final GridPos position = (GridPos) args[2];
        // An angle in [0, π) is enough because the segment runs both ways from the centre; for
        // radius 16 the endpoints land 2 blocks either side of position + 8 along x and z.
        final float direction = rand.nextFloat() * (float) Math.PI;
        final double beginX = position.getX(new Object[ 0 ]) + 8
                + MathHelper.sin(new Object[]{ direction }) * this.radius / 8.0F;
        final double endX = position.getX(new Object[ 0 ]) + 8
                - MathHelper.sin(new Object[]{ direction }) * this.radius / 8.0F;
        final int sharedArrayCache = Feature.controlState();
        final double beginZ = position.getZ(new Object[ 0 ]) + 8
                + MathHelper.cos(new Object[]{ direction }) * this.radius / 8.0F;
        final double endZ = position.getZ(new Object[ 0 ]) + 8
                - MathHelper.cos(new Object[]{ direction }) * this.radius / 8.0F;
        // Each end is lowered by 0 to 2 blocks on its own, so the vein can tilt slightly.
        final double beginY = position.getY(new Object[ 0 ]) + rand.nextInt(3) - 2;
        final double endY = position.getY(new Object[ 0 ]) + rand.nextInt(3) - 2;
        // The radius also sets the step count; a radius of zero draws nothing and still returns
        // true.
        for (int n = 0; n < this.radius; ++n)
        {
            final float fraction = (float) n / (float) this.radius;
            final double centerX = beginX + (endX - beginX) * fraction;
            final double centerY = beginY + (endY - beginY) * fraction;
            final double centerZ = beginZ + (endZ - beginZ) * fraction;
            // gen lies in [0, radius/16), and multiplying it by sin(πf) + 1 makes slices swell
            // toward the middle: radius 16 with gen 0.5 gives width 1.5 at the ends and 2.0 at f =
            // 0.5.
            final double gen = rand.nextDouble() * this.radius / 16.0D;
            final double xRadius = (MathHelper.sin(new Object[]{ (float) Math.PI * fraction }) + 1.0F) * gen + 1.0D;
            final double yRadius = (MathHelper.sin(new Object[]{ (float) Math.PI * fraction }) + 1.0F) * gen + 1.0D;
            // xRadius and yRadius come from the same formula and the same gen, so each slice is a
            // sphere, and the x value also bounds z; flooring turns the bounds into inclusive cell
            // indices.
            final int beginBlockX = MathHelper.floor(new Object[]{ centerX - xRadius / 2.0D });
            final int beginBlockY = MathHelper.floor(new Object[]{ centerY - yRadius / 2.0D });
            final int beginBlockZ = MathHelper.floor(new Object[]{ centerZ - xRadius / 2.0D });
            final int endBlockX = MathHelper.floor(new Object[]{ centerX + xRadius / 2.0D });
            final int endBlockY = MathHelper.floor(new Object[]{ centerY + yRadius / 2.0D });
            final int endBlockZ = MathHelper.floor(new Object[]{ centerZ + xRadius / 2.0D });
            // a zero guard ends generation on the first slice
            if (sharedArrayCache == 0)
            {
                return (beginBlockX & 1) != 0;
            }
            for (int blockX = beginBlockX; blockX <= endBlockX; ++blockX)
            {
                // Cell centres (+0.5) are divided by the half-width, and the x test prunes whole
                // columns before the y and z terms are added.
                final double relX = (blockX + 0.5D - centerX) / (xRadius / 2.0D);
                if (relX * relX < 1.0D)
                {
                    for (int blockY = beginBlockY; blockY <= endBlockY; ++blockY)
                    {
                        final double relY = (blockY + 0.5D - centerY) / (yRadius / 2.0D);
                        if (relX * relX + relY * relY < 1.0D)
                        {
                            for (int blockZ = beginBlockZ; blockZ <= endBlockZ; ++blockZ)
                            {
                                final double relZ = (blockZ + 0.5D - centerZ) / (xRadius / 2.0D);
                                if (relX * relX + relY * relY + relZ * relZ < 1.0D)
                                {
                                    final GridPos pos = new GridPos(blockX, blockY, blockZ);
                                    if (this.placeable.apply(worldIn.getBlockState(new Object[]{ pos })))
                                    {
                                        // Flag 2 is passed for every accepted cell, so cells
                                        // shared by overlapping slices are simply rewritten.
                                        worldIn.setBlockState(new Object[]{ pos, this.origin, 2 });
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return true;
    }
}
