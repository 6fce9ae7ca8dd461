/*
 * Defines a mounted block whose FACING state (any direction but DOWN) points away from the block
 * that supports it. Placement first tries the clicked face through canSpreadTo. If that fails it
 * tries horizontal sides with a solid block behind, and otherwise it falls back to UP. Neighbour
 * changes and updateTick run validateFire and tryToSpread, which break and remove the block once
 * support is gone. canSpreadTo and hasFireSupport hold the support rules for all of these paths.
 * FACING also sizes the ray-trace bounds, positions the smoke and flame particles, and converts to
 * and from small integer codes.
 */
package unnamed;

import com.google.common.base.Predicate;

import java.util.Iterator;
import java.util.Random;

public class FireBlock extends Block3 {

    /**
     * The allowed values are every Direction except DOWN; the predicate in the closing static
     * initializer enforces this.
     */
    public static final DirectionProperty FACING;

    protected FireBlock() {
        super(Material.wrapDirt);
        BlockState blockstate = BlockStateFactory.createDefault(new Object[] {});

        // The default state faces UP. Placement and getStateForFace also fall back to this state
        // when nothing else applies.
        this.setDefaultState(new Object[] { blockstate.withProperty(new Object[] { FireBlock.FACING, Direction.UP})});
        this.setTickRandomly(new Object[] {true});
        this.setTint(new Object[] {Tint.DECORATION});
    }

    @Override
    public AxisAlignedBox getBoundingBox(Object[] aobject) {
        World2 world = (World2) aobject[0];
        BlockPos blockposition = (BlockPos) aobject[1];
        BlockState iblockdata = (BlockState) aobject[2];

        // No box is returned for any state; the world, position and state are read but not used.
        return null;
    }

    @Override
    public boolean isFullCube(Object[] aobject) {
        return false;
    }

    @Override
    public boolean isOpaqueCube(Object[] aobject) {
        return false;
    }

    /**
     * Support test for a block resting on top of the given position. It is true if
     * World2.isSideSolid accepts the position, or if the block there is a ConnectingBlock, glass,
     * stained glass or a cobblestone wall.
     */
    private boolean hasFireSupport(Object[] aobject) {
        World2 world = (World2) aobject[0];
        BlockPos blockposition = (BlockPos) aobject[1];

        if (World2.isSideSolid(new Object[] { world, blockposition})) {
            return true;
        } else {
            Block3 block = world.getBlockState(new Object[] { blockposition}).getBlock(new Object[0]);

            return block instanceof ConnectingBlock || block == Blocks.GLASS || block == Blocks.COBBLESTONE_WALL || block == Blocks.STAINED_GLASS;
        }
    }

    @Override
    public boolean canPlaceAt(Object[] aobject) {
        World2 world = (World2) aobject[0];
        BlockPos blockposition = (BlockPos) aobject[1];
        // When getFlags returns null, the loop returns the result for the first allowed direction
        // only. Otherwise it returns true at the first direction that canSpreadTo accepts, and
        // false if none pass.
        int[] aint = WoodType.holder.getFlags();
        Iterator iterator = FireBlock.FACING.getAllowedValues(new Object[0]).iterator();

        while (iterator.hasNext()) {
            Direction enumdirection = (Direction) iterator.next();
            boolean flag = this.canSpreadTo(new Object[] { world, blockposition, enumdirection});

            if (aint == null) {
                return flag;
            }

            if (flag) {
                return true;
            }

            if (aint == null) {
                break;
            }
        }

        return false;
    }

    /**
     * Expects world, position and facing. The support is the neighbour opposite the facing: a
     * horizontal facing needs a solid face there, and UP needs hasFireSupport on the block below.
     * Any other case gives false. Example: facing EAST checks the position offset WEST.
     */
    private boolean canSpreadTo(Object[] aobject) {
        World2 world = (World2) aobject[0];
        BlockPos blockposition = (BlockPos) aobject[1];
        Direction enumdirection = (Direction) aobject[2];
        Direction enumdirection1 = enumdirection.getOpposite(new Object[0]);
        BlockPos blockposition1 = blockposition.offset(new Object[] { enumdirection1});

        return enumdirection.getAxis(new Object[0]).isHorizontal(new Object[0]) && world.isSolidFace(new Object[] { blockposition1, true}) ? true : (enumdirection.equals(Direction.UP) && this.hasFireSupport(new Object[] { world, blockposition1}) ? true : false);
    }

    @Override
    public BlockState getStateForPlacement(Object[] aobject) {
        World2 world = (World2) aobject[0];
        BlockPos blockposition = (BlockPos) aobject[1];
        Direction enumdirection = (Direction) aobject[2];
        float f = ((Float) aobject[3]).floatValue();
        float f1 = ((Float) aobject[4]).floatValue();
        float f2 = ((Float) aobject[5]).floatValue();
        int i = ((Integer) aobject[6]).intValue();
        Entity4 entityliving = (Entity4) aobject[7];
        int[] aint = WoodType.holder.getFlags();

        // First choice is the clicked face; for example, clicking the top of a supported block
        // gives UP.
        if (this.canSpreadTo(new Object[] { world, blockposition, enumdirection})) {
            BlockState iblockdata = this.getDefaultState(new Object[0]);

            return iblockdata.withProperty(new Object[] { FireBlock.FACING, enumdirection});
        }

        // Fallback: face away from the first horizontal neighbour that has a solid face. With null
        // flags only the first horizontal direction is tried.
        for (Object object : Direction.Plane.HORIZONTAL) {
            Direction enumdirection1 = (Direction) object;
            Direction enumdirection2 = enumdirection1.getOpposite(new Object[0]);
            BlockPos blockposition1 = blockposition.offset(new Object[] { enumdirection2});

            if (world.isSolidFace(new Object[] { blockposition1, true})) {
                BlockState iblockdata = this.getDefaultState(new Object[0]);

                return iblockdata.withProperty(new Object[] { FireBlock.FACING, enumdirection1});
            }

            if (aint == null) {
                break;
            }
        }

        // If nothing matched, the state is UP even without support; validateFire removes it on a
        // later neighbour change or tick if canSpreadTo fails.
        return this.getDefaultState(new Object[0]);
    }

    @Override
    public void onNeighborChange(Object[] aobject) {
        World2 world = (World2) aobject[0];
        BlockPos blockposition = (BlockPos) aobject[1];
        BlockState iblockdata = (BlockState) aobject[2];

        // Any neighbour change re-runs the support check, which removes the block if its support
        // is lost.
        this.validateFire(new Object[] { world, blockposition, iblockdata});
    }

    @Override
    public void updateTick(Object[] aobject) {
        World2 world = (World2) aobject[0];
        BlockPos blockposition = (BlockPos) aobject[1];
        BlockState iblockdata = (BlockState) aobject[2];
        Block3 block = (Block3) aobject[3];

        // The neighbouring block argument is ignored; a tick only re-checks support.
        this.tryToSpread(new Object[] { world, blockposition, iblockdata});
    }

    /**
     * Returns true when the block was removed, or when validateFire had already rejected it.
     * Returns false when the block stays.
     */
    protected boolean tryToSpread(Object[] aobject) {
        World2 world = (World2) aobject[0];
        BlockPos blockposition = (BlockPos) aobject[1];
        BlockState iblockdata = (BlockState) aobject[2];
        int[] aint = WoodType.holder.getFlags();

        // A false result means the state is not this block or its facing has lost support;
        // validateFire has already removed the block if the world still held it.
        if (!this.validateFire(new Object[] { world, blockposition, iblockdata})) {
            return true;
        }

        Direction enumdirection = (Direction) iblockdata.getValue(new Object[] { FireBlock.FACING});
        Direction.Axis enumdirection_enumaxis = enumdirection.getAxis(new Object[0]);
        Direction enumdirection1 = enumdirection.getOpposite(new Object[0]);
        boolean flag = false;

        // These checks repeat the canSpreadTo rules. A horizontal facing fails when the block
        // behind has no solid face. The vertical facing, which can only be UP, fails when
        // hasFireSupport rejects the block below. With flags present, a horizontal failure skips
        // the vertical test.
        checks: {
            if (enumdirection_enumaxis.isHorizontal(new Object[0]) && !world.isSolidFace(new Object[] { blockposition.offset(new Object[] { enumdirection1}), true})) {
                flag = true;
                if (aint != null) {
                    break checks;
                }
            }

            if (enumdirection_enumaxis.isVertical(new Object[0]) && !this.hasFireSupport(new Object[] { world, blockposition.offset(new Object[] { enumdirection1})})) {
                flag = true;
            }
        }

        if (flag) {
            // breakBlock is called while the world still holds the block at this position, and
            // only then is the position cleared.
            this.breakBlock(new Object[] { world, blockposition, iblockdata, 0});
            world.removeBlock(new Object[] { blockposition});
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true only when the given state belongs to this block and its facing still passes
     * canSpreadTo.
     */
    protected boolean validateFire(Object[] aobject) {
        World2 world = (World2) aobject[0];
        BlockPos blockposition = (BlockPos) aobject[1];
        BlockState iblockdata = (BlockState) aobject[2];

        if (iblockdata.getBlock(new Object[0]) == this) {
            Direction enumdirection = (Direction) iblockdata.getValue(new Object[] { FireBlock.FACING});

            if (this.canSpreadTo(new Object[] { world, blockposition, enumdirection})) {
                return true;
            }
        }

        // Removal is gated on the world actually holding this block, so a state passed in for
        // another block never clears that position.
        if (world.getBlockState(new Object[] { blockposition}).getBlock(new Object[0]) == this) {
            this.breakBlock(new Object[] { world, blockposition, iblockdata, 0});
            world.removeBlock(new Object[] { blockposition});
        }

        return false;
    }

    @Override
    public HitResult collisionRayTrace(Object[] aobject) {
        World2 world = (World2) aobject[0];
        BlockPos blockposition = (BlockPos) aobject[1];
        Vec3 vec3d = (Vec3) aobject[2];
        Vec3 vec3d1 = (Vec3) aobject[3];
        int[] aint = WoodType.holder.getFlags();
        BlockState iblockdata = world.getBlockState(new Object[] { blockposition});
        Direction enumdirection = (Direction) iblockdata.getValue(new Object[] { FireBlock.FACING});
        // f is half the width, so wall shapes are 0.3 wide, run from y 0.2 to 0.8, and sit against
        // the support. Example: EAST gives x 0 to 0.3 and z 0.35 to 0.65.
        float f = 0.15F;

        bounds: {
            if (enumdirection == Direction.EAST) {
                this.setBlockBounds(new Object[] { 0.0F, 0.2F, 0.5F - f, f * 2.0F, 0.8F, 0.5F + f});
                if (aint != null) {
                    break bounds;
                }
            }

            if (enumdirection == Direction.WEST) {
                this.setBlockBounds(new Object[] { 1.0F - f * 2.0F, 0.2F, 0.5F - f, 1.0F, 0.8F, 0.5F + f});
                if (aint != null) {
                    break bounds;
                }
            }

            if (enumdirection == Direction.SOUTH) {
                this.setBlockBounds(new Object[] { 0.5F - f, 0.2F, 0.0F, 0.5F + f, 0.8F, f * 2.0F});
                if (aint != null) {
                    break bounds;
                }
            }

            if (enumdirection == Direction.NORTH) {
                this.setBlockBounds(new Object[] { 0.5F - f, 0.2F, 1.0F - f * 2.0F, 0.5F + f, 0.8F, 1.0F});
                if (aint != null) {
                    break bounds;
                }
            }

            // This is the shape for UP: a centred post 0.2 wide from y 0 to 0.6. With null flags
            // every facing ends here too, because no earlier case breaks out.
            float f1 = 0.1F;
            this.setBlockBounds(new Object[] { 0.5F - f1, 0.0F, 0.5F - f1, 0.5F + f1, 0.6F, 0.5F + f1});
        }

        return super.collisionRayTrace(new Object[] { world, blockposition, vec3d, vec3d1});
    }

    @Override
    public void randomDisplayTick(Object[] aobject) {
        World2 world = (World2) aobject[0];
        BlockPos blockposition = (BlockPos) aobject[1];
        BlockState iblockdata = (BlockState) aobject[2];
        Random random = (Random) aobject[3];
        Direction enumdirection = (Direction) iblockdata.getValue(new Object[] { FireBlock.FACING});
        int[] aint = WoodType.holder.getFlags();
        // Particles start at the block centre, 0.7 up.
        double d0 = (double) blockposition.getX(new Object[0]) + 0.5D;
        double d1 = (double) blockposition.getY(new Object[0]) + 0.7D;
        double d2 = (double) blockposition.getZ(new Object[0]) + 0.5D;
        double d3 = 0.22D;
        double d4 = 0.27D;

        // Wall facings move the particles 0.27 toward the support and 0.22 higher. Example: facing
        // EAST at x 10 gives x 10.23 and a height 0.92 above the block's base.
        if (enumdirection.getAxis(new Object[0]).isHorizontal(new Object[0])) {
            Direction enumdirection1 = enumdirection.getOpposite(new Object[0]);

            world.spawnParticle(new Object[] { ParticleType.SMOKE_NORMAL, d0 + d4 * (double) enumdirection1.getStepX(new Object[0]), d1 + d3, d2 + d4 * (double) enumdirection1.getStepZ(new Object[0]), 0.0D, 0.0D, 0.0D, new int[0]});
            world.spawnParticle(new Object[] { ParticleType.FLAME, d0 + d4 * (double) enumdirection1.getStepX(new Object[0]), d1 + d3, d2 + d4 * (double) enumdirection1.getStepZ(new Object[0]), 0.0D, 0.0D, 0.0D, new int[0]});
            // With flags present, the wall case stops here. With null flags, the centred smoke and
            // flame pair is spawned as well.
            if (aint != null) {
                return;
            }
        }

        world.spawnParticle(new Object[] { ParticleType.SMOKE_NORMAL, d0, d1, d2, 0.0D, 0.0D, 0.0D, new int[0]});
        world.spawnParticle(new Object[] { ParticleType.FLAME, d0, d1, d2, 0.0D, 0.0D, 0.0D, new int[0]});
    }

    @Override
    public RenderLayer getRenderLayer(Object[] aobject) {
        return RenderLayer.CUTOUT;
    }

    @Override
    public BlockState getStateForFace(Object[] aobject) {
        // When getFlags is non-null, the code maps 1 to EAST, 2 to WEST, 3 to SOUTH, 4 to NORTH
        // and anything else to UP.
        int i = ((Integer) aobject[0]).intValue();
        int[] aint = WoodType.holder.getFlags();
        BlockState iblockdata = this.getDefaultState(new Object[0]);

        // without flags every case falls through to the next one
        switch (i) {
        case 1:
            iblockdata = iblockdata.withProperty(new Object[] { FireBlock.FACING, Direction.EAST});
            if (aint != null) {
                return iblockdata;
            }

        case 2:
            iblockdata = iblockdata.withProperty(new Object[] { FireBlock.FACING, Direction.WEST});
            if (aint != null) {
                return iblockdata;
            }

        case 3:
            iblockdata = iblockdata.withProperty(new Object[] { FireBlock.FACING, Direction.SOUTH});
            if (aint != null) {
                return iblockdata;
            }

        case 4:
            iblockdata = iblockdata.withProperty(new Object[] { FireBlock.FACING, Direction.NORTH});
            if (aint != null) {
                return iblockdata;
            }

        default:
            iblockdata = iblockdata.withProperty(new Object[] { FireBlock.FACING, Direction.UP});
        }

        return iblockdata;
    }

    @Override
    public int getFaceFlags(Object[] aobject) {
        BlockState iblockdata = (BlockState) aobject[0];
        int[] aint = WoodType.holder.getFlags();
        int i = 0;
        int[] aint1 = aint;

        // without flags every case falls through to the next one
        switch ((Direction) iblockdata.getValue(new Object[] { FireBlock.FACING})) {
        case EAST:
            i |= 1;
            if (aint1 != null) {
                return i;
            }

        case WEST:
            i |= 2;
            if (aint1 != null) {
                return i;
            }

        case SOUTH:
            i |= 3;
            if (aint1 != null) {
                return i;
            }

        case NORTH:
            i |= 4;
            if (aint1 != null) {
                return i;
            }

        default:
            i |= 5;
            return i;
        }
    }

    @Override
    protected BlockStateContainer createBlockState(Object[] aobject) {
        // FACING is the only property registered, so states of this block differ only in facing.
        return new BlockStateContainer(this, FireBlock.FACING);
    }

    static {
        // This uses the same in-place decoding as the axis property name, but with a different key
        // table and an XOR base of 8.
        char[] achar = "".toCharArray();
        int i = achar.length;
        int j = 0;

        // the property name is decoded in place
        while (j < i) {
            int k;

            switch (j % 7) {
            case 0:
                k = 43;
                break;
            case 1:
                k = 120;
                break;
            case 2:
                k = 32;
                break;
            case 3:
                k = 100;
                break;
            case 4:
                k = 75;
                break;
            case 5:
                k = 62;
                break;
            default:
                k = 53;
                break;
            }

            achar[j] = (char) (achar[j] ^ (8 ^ k));
            ++j;
        }

        String s = (new String(achar)).intern();

        // The predicate keeps DOWN out of FACING, so getAllowedValues yields the five directions
        // that canPlaceAt iterates.
        FACING = DirectionProperty.create(new Object[] { s, new Predicate<Direction>() {
            public boolean isNotDown(Object[] aobject) {
                return (Direction) aobject[0] != Direction.DOWN;
            }

            @Override
            public boolean apply(Direction enumdirection) {
                return this.isNotDown(new Object[] { enumdirection});
            }
        }});
    }
}
