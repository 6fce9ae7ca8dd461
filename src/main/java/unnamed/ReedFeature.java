/*
 * Builds a stem-and-cap structure 4 to 6 blocks tall on a dirt, grass or mycelium base. When
 * Feature.getGuardFlag() is non-zero, it first checks that the column and cap area hold only air
 * or leaves, then lays the cap layers, choosing a LeafShapes variant for each cell by its place in
 * the square, and then the stem. When the flag is zero, it skips the space check and places
 * nothing, and returns the result of probing one block instead.
 */
package unnamed;

import java.util.Random;

/**
 * Builds a huge mushroom, a stem with a cap, on dirt, grass or mycelium. Created without a block,
 * it picks brown or red anew on each call.
 */
public class ReedFeature extends Feature
{
	/**
	 * Null when built with the no-argument constructor; generate then picks the block on each call
	 * without storing it.
	 */
	private Block3 blockState;

	public ReedFeature(Block3 t)
	{
		super(true);
		this.blockState = t;
	}

	public ReedFeature()
	{
		super(false);
	}

	@Override
	@SuppressWarnings("unused")
	public boolean generate(Object[] objects)
	{
		World2 world = (World2) objects[0];
		Random random = (Random) objects[1];
		BlockPos blockpos = (BlockPos) objects[2];

		int copy = Feature.getGuardFlag();
		Block3 block = this.blockState;
		if (block == null)
		{
			if (random.nextBoolean())
			{
				block = Blocks.BROWN_MUSHROOM_BLOCK;
			} else
			{
				block = Blocks.RED_MUSHROOM_BLOCK;
			}
		}

		// Height i is 4 to 6.
		int i = random.nextInt(3) + 4;
		boolean flag = true;

		// The structure spans y to y+i+1, so with i 6 the base must be at most y 248, since
		// 248+6+1 = 255 < 256.
		if (blockpos.getY(new Object[0]) >= 1 && blockpos.getY(new Object[0]) + i + 1 < 256)
		{
			// the space check only runs while the guard flag is set
			if (copy != 0)
			{
				l1:
				for (int j = blockpos.getY(new Object[0]); j <= blockpos.getY(new Object[0]) + 1 + i; ++j)
				{
					// Levels up to y+3 test only the centre column (k 0); higher levels test a 7x7
					// square (k 3).
					int k = 3;
					if (j <= blockpos.getY(new Object[0]) + 3)
					{
						k = 0;
					}

					GridPos.Mutable newpos = new GridPos.Mutable();

					for (int l = blockpos.getX(new Object[0]) - k; l <= blockpos.getX(new Object[0]) + k; ++l)
					{
						// The labelled break ends the whole scan as soon as one cell has failed.
						if (!flag) break l1;
						for (int i1 = blockpos.getZ(new Object[0]) - k; i1 <= blockpos.getZ(new Object[0]) + k; ++i1)
						{
							if (!flag) break l1;
							if (j >= 0 && j < 256)
							{
								GridPos.Mutable cellPos = newpos.setPosition(new Object[]{l, j, i1});
								Block3 block2 = world.getBlockState(new Object[]{cellPos}).getBlock(new Object[0]);
								if (block2.getMaterial(new Object[0]) != Material.AIR && block2.getMaterial(new Object[0]) != Material.LEAVES)
								{
									flag = false;
								}
							} else
							{
								flag = false;
							}
						}
					}
				}
			}

			if (!flag)
			{
				return false;
			} else
			{
				BlockPos blockpos1 = blockpos.down(new Object[0]);
				Block3 block1 = world.getBlockState(new Object[]{blockpos1}).getBlock(new Object[0]);

				if (block1 == Blocks.DIRT || block1 == Blocks.GRASS || block1 == Blocks.MYCELIUM)
				{
					// k1 is the lowest cap layer. Brown gets one layer at y+i. Red starts three
					// lower and has four layers; for example y 64 and i 5 give red layers 66 to
					// 69.
					int k1 = blockpos.getY(new Object[0]) + i;

					if (block == Blocks.RED_MUSHROOM_BLOCK)
					{
						k1 = blockpos.getY(new Object[0]) + i - 3;
					}

					// guard flag clear: only the block at the cap's start offset is probed
					if (copy == 0)
					{
						// Only red has k1 below y+i, so red returns whether the probed block is
						// full, and brown returns true.
						if (k1 < blockpos.getY(new Object[0]) + i)
						{
							return world.getBlockState(new Object[]{blockpos.upBy(new Object[]{k1})}).getBlock(new Object[0]).isFullBlock(new Object[0]);
						}
						return true;
					}

					for (int l1 = k1; l1 <= blockpos.getY(new Object[0]) + i; ++l1)
					{
						// i2 is the half-width of the layer: red gets 2 on its lower layers and 1
						// on its top layer, so 5x5 and 3x3 squares. Brown always gets 3, so a 7x7
						// square.
						int i2 = 1;

						if (l1 < blockpos.getY(new Object[0]) + i)
						{
							++i2;
						}

						if (block == Blocks.BROWN_MUSHROOM_BLOCK)
						{
							i2 = 3;
						}

						int j2 = blockpos.getX(new Object[0]) - i2;
						int k2 = blockpos.getX(new Object[0]) + i2;
						int l2 = blockpos.getZ(new Object[0]) - i2;
						int i3 = blockpos.getZ(new Object[0]) + i2;

						for (int j3 = j2; j3 <= k2; ++j3)
						{
							for (int k3 = l2; k3 <= i3; ++k3)
							{
								// l3 starts at 5 and shifts by 1 on the west or east edge and by 3
								// on the north or south edge, giving 1 to 9 across a 3x3 pattern;
								// for example the north-west corner gets 5-1-3 = 1 and the
								// south-east corner 5+1+3 = 9.
								int l3 = 5;

								if (j3 == j2)
								{
									--l3;
								} else if (j3 == k2)
								{
									++l3;
								}

								if (k3 == l2)
								{
									l3 -= 3;
								} else if (k3 == i3)
								{
									l3 += 3;
								}

								LeafShapes.LeafShape leafShape = LeafShapes.LeafShape.byMetadata(new Object[]{l3});

								// Brown layers and red lower layers drop their corners and reshape
								// the cells beside them; the red top layer keeps the plain 1 to 9
								// pattern, corners included.
								if (block == Blocks.BROWN_MUSHROOM_BLOCK || l1 < blockpos.getY(new Object[0]) + i)
								{
									// the outer corners of the cap stay empty
									if ((j3 == j2 || j3 == k2) && (k3 == l2 || k3 == i3))
									{
										continue;
									}

									// The cell one step in from a corner, along either edge, takes
									// that corner's diagonal shape.
									if (j3 == blockpos.getX(new Object[0]) - (i2 - 1) && k3 == l2)
									{
										leafShape = LeafShapes.LeafShape.NORTH_WEST;
									}
									if (j3 == j2 && k3 == blockpos.getZ(new Object[0]) - (i2 - 1))
									{
										leafShape = LeafShapes.LeafShape.NORTH_WEST;
									}
									if (j3 == blockpos.getX(new Object[0]) + (i2 - 1) && k3 == l2)
									{
										leafShape = LeafShapes.LeafShape.NORTH_EAST;
									}
									if (j3 == k2 && k3 == blockpos.getZ(new Object[0]) - (i2 - 1))
									{
										leafShape = LeafShapes.LeafShape.NORTH_EAST;
									}
									if (j3 == blockpos.getX(new Object[0]) - (i2 - 1) && k3 == i3)
									{
										leafShape = LeafShapes.LeafShape.SOUTH_WEST;
									}
									if (j3 == j2 && k3 == blockpos.getZ(new Object[0]) + (i2 - 1))
									{
										leafShape = LeafShapes.LeafShape.SOUTH_WEST;
									}
									if (j3 == blockpos.getX(new Object[0]) + (i2 - 1) && k3 == i3)
									{
										leafShape = LeafShapes.LeafShape.SOUTH_EAST;
									}
									if (j3 == k2 && k3 == blockpos.getZ(new Object[0]) + (i2 - 1))
									{
										leafShape = LeafShapes.LeafShape.SOUTH_EAST;
									}
								}

								// On red lower layers the centre becomes ALL_INSIDE.
								if (leafShape == LeafShapes.LeafShape.CENTER && l1 < blockpos.getY(new Object[0]) + i)
								{
									leafShape = LeafShapes.LeafShape.ALL_INSIDE;
								}

								if (blockpos.getY(new Object[0]) >= blockpos.getY(new Object[0]) + i - 1 || leafShape != LeafShapes.LeafShape.ALL_INSIDE)
								{
									BlockPos blockpos2 = new BlockPos(j3, l1, k3);

									// Full blocks already in place are left alone, here and for
									// the stem.
									if (!world.getBlockState(new Object[]{blockpos2}).getBlock(new Object[0]).isFullBlock(new Object[0]))
									{
										BlockState state = block.getDefaultState(new Object[0]).withProperty(new Object[]{LeafShapes.VARIANT, leafShape});
										setBlockAndNotify(new Object[]{world, blockpos2, state});
									}
								}
							}
						}
					}

					// The stem fills y to y+i-1, the i blocks below the top cap layer at y+i.
					for (int k4 = 0; k4 < i; ++k4)
					{
						BlockPos upPos = blockpos.upBy(new Object[]{k4});

						if (!world.getBlockState(new Object[]{upPos}).getBlock(new Object[0]).isFullBlock(new Object[0]))
						{
							BlockState state = block.getDefaultState(new Object[0]).withProperty(new Object[]{LeafShapes.VARIANT, LeafShapes.LeafShape.STEM});
							setBlockAndNotify(new Object[]{world, blockpos.upBy(new Object[]{k4}), state});
						}
					}

					return true;
				} else
				{
					return false;
				}
			}
		} else
		{
			return false;
		}
	}
}
