/*
 * Places the fill block at a position only inside a stone pocket: stone above and below, the spot
 * itself air or stone, exactly three horizontal neighbours of stone and exactly one of air. After
 * placing, it schedules a block update for the fill block at that spot. The checks run in a fixed
 * order, and each one runs only if the checks before it passed.
 */
package unnamed;

import java.util.Random;

public class DoublePlantFeature extends Feature
{
	private Block3 fillState;

	public DoublePlantFeature(Block3 t)
	{
		this.fillState = t;
	}

	@Override
	public boolean generate(Object[] objects)
	{
		World2 world = (World2) objects[0];
		Random random = (Random) objects[1];
		BlockPos blockpos = (BlockPos) objects[2];

		boolean flag = false;
		BlockPos blockpos1 = blockpos.up(new Object[0]);
		Block3 block = world.getBlockState(new Object[]{blockpos1}).getBlock(new Object[0]);

		if (block == Blocks.STONE)
		{
			BlockPos blockpos2 = blockpos.down(new Object[0]);
            Block3 block1 = world.getBlockState(new Object[]{blockpos2}).getBlock(new Object[0]);

			if (block1 == Blocks.STONE)
			{
				Block3 block2 = world.getBlockState(new Object[]{blockpos}).getBlock(new Object[0]);

				// Any block whose material is AIR passes here, as does stone.
				if (block2.getMaterial(new Object[0]) == Material.AIR || block2 == Blocks.STONE)
				{
					int i = 0;

					BlockPos blockpos3 = blockpos.west(new Object[0]);
					Block3 block3 = world.getBlockState(new Object[]{blockpos3}).getBlock(new Object[0]);

					// i counts the horizontal neighbours that are stone.
					if (block3 == Blocks.STONE)
					{
						++i;
					}

					blockpos3 = blockpos.east(new Object[0]);
					block3 = world.getBlockState(new Object[]{blockpos3}).getBlock(new Object[0]);

					if (block3 == Blocks.STONE)
					{
						++i;
					}

					blockpos3 = blockpos.north(new Object[0]);
					block3 = world.getBlockState(new Object[]{blockpos3}).getBlock(new Object[0]);

					if (block3 == Blocks.STONE)
					{
						++i;
					}

					blockpos3 = blockpos.south(new Object[0]);
					block3 = world.getBlockState(new Object[]{blockpos3}).getBlock(new Object[0]);

					if (block3 == Blocks.STONE)
					{
						++i;
					}

					// j counts the horizontal neighbours that are air.
					int j = 0;

					blockpos3 = blockpos.west(new Object[0]);

					if (world.isAirBlock(new Object[]{blockpos3}))
					{
						++j;
					}

					blockpos3 = blockpos.east(new Object[0]);

					if (world.isAirBlock(new Object[]{blockpos3}))
					{
						++j;
					}

					blockpos3 = blockpos.north(new Object[0]);

					if (world.isAirBlock(new Object[]{blockpos3}))
					{
						++j;
					}

					blockpos3 = blockpos.south(new Object[0]);

					if (world.isAirBlock(new Object[]{blockpos3}))
					{
						++j;
					}

					// This means a single open face; for example west air and the other three
					// stone gives i 3 and j 1. A neighbour that is neither stone nor air counts
					// toward neither, so i 3 and j 0 places nothing.
					if (i == 3 && j == 1)
					{
						world.setBlockState(new Object[]{blockpos, this.fillState.getDefaultState(new Object[0]), 2});
						// The update is scheduled for the same block just written here, and only
						// when that write happened.
						world.scheduleUpdate(new Object[]{this.fillState, blockpos, random});
					}

					// This is set even when the neighbour test fails, so true means the vertical
					// and self checks passed, not that a block was placed.
					flag = true;
				}
			}
		}

		return flag;
	}
}
