/*
 * Grows a spruce tree 7 to 11 blocks tall on grass or dirt, using log and leaf states built once
 * in the static block. When Feature.getGuardFlag() is non-zero, it checks that the column and
 * crown area are replaceable, lays a cone of leaves from the top down and then fills the trunk
 * with logs. When the flag is zero, it skips the check and the leaves, and writes at most one log,
 * at a height taken from the x coordinate. In both cases the block below becomes dirt first.
 */
package unnamed;

import java.util.Random;

public class SpruceTreeFeature extends AbstractTreeFeature
{
	private static final BlockState spruceLog;
	private static final BlockState spruceLeaves;

	public SpruceTreeFeature()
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
		// Height i is 7 to 11.
		int i = random.nextInt(5) + 7;
		int copy = Feature.getGuardFlag();
		// j is the crown's lowest level, i-3 or i-4, and k is its widest radius. For example i 9
		// with a draw of 1 gives j 5, so i-j+1 is 5 and k is 1 to 5.
		int j = i - random.nextInt(2) - 3;
		int k = 1 + random.nextInt(i - j + 1);
		boolean flag = true;

		// The tree spans y to y+i+1, which must stay within 256.
		if (blockpos.getY(new Object[0]) >= 1 && blockpos.getY(new Object[0]) + i + 1 <= 256)
		{
			// the space check only runs while the guard flag is set
			if (copy != 0)
			{
				l1:
				for (int l = blockpos.getY(new Object[0]); l <= blockpos.getY(new Object[0]) + 1 + i; ++l)
				{
					if (!flag) break l1;

					int i1;

					// Below the crown's lowest level only the centre column is tested; from there
					// up, the test covers a square of half-width k.
					if (l - blockpos.getY(new Object[0]) < j)
					{
						i1 = 0;
					} else
					{
						i1 = k;
					}

					GridPos.Mutable mutablePos = new GridPos.Mutable();
					for (int j1 = blockpos.getX(new Object[0]) - i1; j1 <= blockpos.getX(new Object[0]) + i1; ++j1)
					{
						if (!flag) break;

						for (int k1 = blockpos.getZ(new Object[0]) - i1; k1 <= blockpos.getZ(new Object[0]) + i1; ++k1)
						{
							if (!flag) break;
							if (l >= 0 && l < 256)
							{
								GridPos.Mutable cellPos = mutablePos.setPosition(new Object[]{j1, l, k1});
								if (!isReplaceable(new Object[]{world.getBlockState(new Object[]{cellPos}).getBlock(new Object[0])}))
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
				Block3 block = world.getBlockState(new Object[]{blockpos1}).getBlock(new Object[0]);
				
				// The base must also be below 256-i-1; with i 11 that means y < 244.
				if ((block == Blocks.GRASS || block == Blocks.DIRT) && blockpos.getY(new Object[0]) < 256 - i - 1)
				{
					placeDirt(new Object[]{world, blockpos1});
					int i2;
					
					if (copy != 0)
					{
						int l1 = 0;

						// Walks down from the top at y+i to y+j, with the ring radius starting at
						// 0, so the top layer is a single leaf.
						for (int i4 = blockpos.getY(new Object[0]) + i; i4 >= blockpos.getY(new Object[0]) + j; --i4)
						{
							for (int j2 = blockpos.getX(new Object[0]) - l1; j2 <= blockpos.getX(new Object[0]) + l1; ++j2)
							{
								int l2 = j2 - blockpos.getX(new Object[0]);

								for (int k2 = blockpos.getZ(new Object[0]) - l1; k2 <= blockpos.getZ(new Object[0]) + l1; ++k2)
								{
									int i3 = k2 - blockpos.getZ(new Object[0]);

									// Skips the four corners of each ring when the radius is above
									// 0; at radius 0 the single centre cell stays.
									if (Math.abs(l2) != l1 || Math.abs(i3) != l1 || l1 <= 0)
									{
										BlockPos blockpos2 = new BlockPos(j2, i4, k2);

										if (!world.getBlockState(new Object[]{blockpos2}).getBlock(new Object[0]).isFullBlock(new Object[0]))
										{
											setBlockAndNotify(new Object[]{world, blockpos2, spruceLeaves});
										}
									}
								}
							}

							// The radius grows by one per layer up to k, but drops by one below
							// y+j+1, so the lowest layer is narrower. For example i 8, j 5 and k 2
							// give radii 0, 1, 2 and 1 from the top down.
							if (l1 >= 1 && i4 == blockpos.getY(new Object[0]) + j + 1)
							{
								--l1;
							} else if (l1 < k)
							{
								++l1;
							}
						}

						i2 = 0;
					}
					else
					{
						// guard flag clear: no leaves, the trunk offset starts at the x coordinate
						i2 = blockpos.getX(new Object[0]);
					}

					// Logs go from i2 up to y+i-2 and replace only air or leaves, so the leaves at
					// y+i-1 and y+i stay.
					while (i2 < i - 1)
					{
						BlockPos blockpos3 = blockpos.upBy(new Object[]{i2});
						Block3 block1 = world.getBlockState(new Object[]{blockpos3}).getBlock(new Object[0]);

						if (block1.getMaterial(new Object[0]) == Material.AIR || block1.getMaterial(new Object[0]) == Material.LEAVES)
						{
							setBlockAndNotify(new Object[]{world, blockpos.upBy(new Object[]{i2}), spruceLog});
						}

						++i2;
						// With the flag clear, the loop body runs at most once.
						if (copy == 0) break;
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

	static
	{
		BlockState logState = Blocks.LOG.getDefaultState(new Object[0]);
		BlockProperty logVariant = LogBlocks.WOOD_TYPE;
		WoodType logWood = WoodType.SPRUCE;
		// The log state carries SPRUCE as its LogBlocks.WOOD_TYPE value.
		spruceLog = logState.withProperty(new Object[]{logVariant, logWood});
		// Blocks.LEAVES has no wood kind yet: the plain block's state
		spruceLeaves = Blocks.LEAVES.getDefaultState(new Object[0]);
	}
}
