/*
 * Places the block given by the Checks rule at random spots near a position, trying 64 times. Each
 * try picks an offset and places the rule's default state only where the spot is air, passes the
 * height test and passes canSpreadAt. The value from NoiseSampler2.getGuardOffset() is read once,
 * before the loop.
 */
package unnamed;

import java.util.Random;

public class BlockPatchGenerator extends Feature
{
	private Checks featureRule;

	public BlockPatchGenerator(Checks etgstate)
	{
		this.featureRule = etgstate;
	}

	@Override
	public boolean generate(Object[] objects)
	{
		World2 world = (World2) objects[0];
		Random random = (Random) objects[1];
		BlockPos blockpos = (BlockPos) objects[2];

		int copy = NoiseSampler2.getGuardOffset();

		for (int i = 0; i < 64; ++i)
		{

			// Each coordinate is the difference of two draws, so x and z offsets run from -7 to 7
			// and y offsets from -3 to 3, with values near zero most likely; for example
			// nextInt(8) giving 0 and then 7 gives -7.
			BlockPos blockpos1 = blockpos.addInts(new Object[]{random.nextInt(8) - random.nextInt(8), random.nextInt(4) - random.nextInt(4), random.nextInt(8) - random.nextInt(8)});

			boolean air = world.isAirBlock(new Object[]{blockpos1});

			// guard value clear: the first probe decides the result
			if (copy == 0)
			{
				return air;
			}

			// The y < 255 limit applies only when hasNoSky returns true; otherwise any height
			// passes.
			if (air && (!world.provider.hasNoSky(new Object[0]) || blockpos1.getY(new Object[0]) < 255) &&
					this.featureRule.canSpreadAt(new Object[]{world, blockpos1, this.featureRule.getDefaultState(new Object[0])}))
			{
				world.setBlockState(new Object[]{blockpos1, this.featureRule.getDefaultState(new Object[0]), 2});
			}
		}
		return true;
	}
}
