/*
 * Models an ore-like block that lights up when touched. Clicking, stepping on or activating it
 * sprays redstone particles around its faces. On the Blocks.detectorRail instance it also swaps
 * the block for the Blocks.poweredRail default state, and a random tick on the Blocks.poweredRail
 * instance swaps it back. Random ticking is switched on only for instances built with fireOnPlace,
 * and the same flag makes scheduled ticks emit particles. Breaking it drops redstone in a
 * fortune-scaled amount, with a 1 to 5 experience reward, while the direct-drop stack is always
 * Blocks.detectorRail.
 */
package unnamed;

import java.util.Random;

public class DetectorRail extends Block3
{
    /**
     * Fixed at construction; it decides both whether the instance ticks randomly and whether
     * updateTick emits particles.
     */
    private final boolean fireOnPlace;

    public DetectorRail(boolean fireOnPlace)
    {
        super(Rule.ROCK);

        // Only instances built with true take random ticks, so the revert in randomTick runs only
        // if the Blocks.poweredRail instance was built this way.
        if (fireOnPlace)
        {
            this.setTickRandomly(new Object[]{true});
        }

        this.fireOnPlace = fireOnPlace;
    }

    @Override
    public int getTickRate(Object[] params)
    {
        World2 worldIn = (World2)params[0];
        // Always 30, whatever world is passed in.
        return 30;
    }

    @Override
    public void onBlockClicked(Object[] params)
    {
        World2 worldIn = (World2)params[0];
        GridPos pos = (GridPos)params[1];
        Player2 player = (Player2)params[2];
        // Each of the three interaction hooks lights the block first and then passes its own
        // arguments on to the superclass; onBlockActivated returns the superclass result
        // unchanged.
        this.spawnAndGrant(new Object[]{worldIn, pos});
        super.onBlockClicked(new Object[]{worldIn, pos, player});
    }

    @Override
    public void onEntityStep(Object[] params)
    {
        World2 worldIn = (World2)params[0];
        GridPos pos = (GridPos)params[1];
        Entity2 entityIn = (Entity2)params[2];
        this.spawnAndGrant(new Object[]{worldIn, pos});
        super.onEntityStep(new Object[]{worldIn, pos, entityIn});
    }

    @Override
    public boolean onBlockActivated(Object[] params)
    {
        World2 worldIn = (World2)params[0];
        GridPos pos = (GridPos)params[1];
        OptionSource state = (OptionSource)params[2];
        Player2 playerIn = (Player2)params[3];
        Direction facing = (Direction)params[4];
        float hitX = (Float)params[5];
        float hitY = (Float)params[6];
        float hitZ = (Float)params[7];
        this.spawnAndGrant(new Object[]{worldIn, pos});
        return super.onBlockActivated(new Object[]{worldIn, pos, state, playerIn, facing, hitX, hitY, hitZ});
    }

    /**
     * Shared by the click, step and activate hooks. It emits particles on every call but replaces
     * the block only on the Blocks.detectorRail instance, so touching an already lit block just
     * sprays particles again.
     */
    private void spawnAndGrant(Object[] params)
    {
        World2 worldIn = (World2)params[0];
        GridPos pos = (GridPos)params[1];
        this.emitRedstoneParticles(new Object[]{worldIn, pos});
        if (this == Blocks.detectorRail)
        {
            // Uses the plain default state of Blocks.poweredRail, so nothing from the current
            // state carries over.
            worldIn.setBlockState(new Object[]{pos, Blocks.poweredRail.getDefaultState(new Object[0])});
        }
    }

    @Override
    public void randomTick(Object[] params)
    {
        World2 worldIn = (World2)params[0];
        GridPos pos = (GridPos)params[1];
        OptionSource state = (OptionSource)params[2];
        Random random = (Random)params[3];
        // Reverts only the lit instance; on any other instance a random tick does nothing.
        if (this == Blocks.poweredRail)
        {
            worldIn.setBlockState(new Object[]{pos, Blocks.detectorRail.getDefaultState(new Object[0])});
        }
    }

    @Override
    public Material getItemDropped(Object[] params)
    {
        OptionSource state = (OptionSource)params[0];
        Random random = (Random)params[1];
        int fortune = (Integer)params[2];
        // Redstone for every state, random value and fortune level.
        return Items2.REDSTONE;
    }

    @Override
    public int getDropCountWithBonus(Object[] params)
    {
        int fortune = (Integer)params[0];
        Random random = (Random)params[1];
        // A base of 4 or 5 plus 0 to fortune extra, so fortune 2 gives 4 to 7. Fortune must be at
        // least 0, because fortune -1 makes nextInt(0) throw.
        return this.getDropCount(new Object[]{random}) + random.nextInt(fortune + 1);
    }

    @Override
    public int getDropCount(Object[] params)
    {
        Random random = (Random)params[0];
        // nextInt(2) yields 0 or 1, so the count is 4 or 5.
        return 4 + random.nextInt(2);
    }

    @Override
    public void dropItems(Object[] params)
    {
        World2 worldIn = (World2)params[0];
        GridPos pos = (GridPos)params[1];
        OptionSource state = (OptionSource)params[2];
        float chance = (Float)params[3];
        int fortune = (Integer)params[4];
        super.dropItems(new Object[]{worldIn, pos, state, chance, fortune});
        Random random = worldIn.rand;

        // Experience is granted only when the dropped item differs from this block's own item,
        // which holds as long as getItemDropped returns REDSTONE.
        if (this.getItemDropped(new Object[]{state, random, fortune}) != Material.fromBlock(new Object[]{this}))
        {
            // nextInt(5) yields 0 to 4, so 1 to 5 experience points.
            int i = 1 + worldIn.rand.nextInt(5);
            this.dropXpOnBlockBreak(new Object[]{worldIn, pos, i});
        }
    }

    @Override
    public void updateTick(Object[] params)
    {
        World2 worldIn = (World2)params[0];
        GridPos pos = (GridPos)params[1];
        OptionSource state = (OptionSource)params[2];
        Random rand = (Random)params[3];
        // Scheduled ticks only emit particles, and only with fireOnPlace; they never change the
        // block.
        if (this.fireOnPlace)this.emitRedstoneParticles(new Object[]{worldIn, pos});
    }

    /**
     * Tries one particle per face. The point starts at a random spot inside the block cell. When
     * the neighbour on that face is not a normal cube, the matching coordinate is pushed 1/16 of a
     * block past that face.
     */
    private void emitRedstoneParticles(Object[] params)
    {
        World2 worldIn = (World2)params[0];
        GridPos pos = (GridPos)params[1];
        int[] aint = Axis.INSTANCE.getFlags();
        Random random = worldIn.rand;
        // The 1/16-block offset that places a particle just clear of a face.
        double d0 = 0.0625D;

        // One particle attempt per side: up, down, south, north, east, west
        for (int i = 0; i < 6; ++i)
        {
            double d1 = (double)((float)pos.getX(new Object[0]) + random.nextFloat());
            double d2 = (double)((float)pos.getY(new Object[0]) + random.nextFloat());
            double d3 = (double)((float)pos.getZ(new Object[0]) + random.nextFloat());

            if (i == 0 && !worldIn.getBlockState(new Object[]{pos.up(new Object[0])}).getBlock(new Object[0]).isNormalCube(new Object[0]))
            {
                d2 = (double)pos.getY(new Object[0]) + d0 + 1.0D;
            }

            if (i == 1 && !worldIn.getBlockState(new Object[]{pos.down(new Object[0])}).getBlock(new Object[0]).isNormalCube(new Object[0]))
            {
                d2 = (double)pos.getY(new Object[0]) - d0;
            }

            if (i == 2 && !worldIn.getBlockState(new Object[]{pos.south(new Object[0])}).getBlock(new Object[0]).isNormalCube(new Object[0]))
            {
                d3 = (double)pos.getZ(new Object[0]) + d0 + 1.0D;
            }

            if (i == 3 && !worldIn.getBlockState(new Object[]{pos.north(new Object[0])}).getBlock(new Object[0]).isNormalCube(new Object[0]))
            {
                d3 = (double)pos.getZ(new Object[0]) - d0;
            }

            if (i == 4 && !worldIn.getBlockState(new Object[]{pos.east(new Object[0])}).getBlock(new Object[0]).isNormalCube(new Object[0]))
            {
                d1 = (double)pos.getX(new Object[0]) + d0 + 1.0D;
            }

            if (i == 5 && !worldIn.getBlockState(new Object[]{pos.west(new Object[0])}).getBlock(new Object[0]).isNormalCube(new Object[0]))
            {
                d1 = (double)pos.getX(new Object[0]) - d0;
            }

            // A point left at its random inside position normally passes none of these tests, so
            // faces backed by a normal cube spawn nothing. A pushed x, z or top y fails the range
            // and spawns: for a block at x=10 with an open east side, d1 = 11.0625 > 11.
            if (d1 < (double)pos.getX(new Object[0]) || d1 > (double)(pos.getX(new Object[0]) + 1) || d2 < 0.0D || d2 > (double)(pos.getY(new Object[0]) + 1) || d3 < (double)pos.getZ(new Object[0]) || d3 > (double)(pos.getZ(new Object[0]) + 1))
            {
                worldIn.spawnParticle(new Object[]{ParticleType.REDSTONE, d1, d2, d3, 0.0D, 0.0D, 0.0D, new int[0]});
            }
        }
    }

    @Override
    protected ItemStack getDropStack(Object[] params)
    {
        OptionSource state = (OptionSource)params[0];
        // Always the Blocks.detectorRail stack, whichever instance is broken, so both forms yield
        // the same item.
        return new ItemStack(Blocks.detectorRail);
    }
}
