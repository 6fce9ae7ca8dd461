/*
 * Grows a rounded blob of log blocks above a patch of soil1 and drops trunk columns beneath it.
 * generate first sinks the position through air and tests the first block it stops on. It then
 * draws a layer count and radius from the Random. The layer loop fills discs that shrink upward
 * from the centre and mirrors the wider ones downward, and the trunk loop then runs log columns
 * down from just under the centre.
 */
package unnamed;

import java.util.Random;

public class CanopyBlobFeature extends Feature {

	@Override
	public boolean generate(Object[] args) {
		World2 world = (World2) args[0];
		Random random = (Random) args[1];
		BlockPos blockPos = (BlockPos) args[2];
		// flag steers the loops: most of them keep going only while it is nonzero, and a zero
		// value breaks them after one pass.
		int flag = Feature.nextFlag();
		int base;
		int extra;
		// sink through air, then require the expected ground block below
		while (true) {
			if (world.isAir(new Object[]{blockPos})) {
				base = blockPos.getY(new Object[0]);
				extra = 2;
				if (flag == 0) {
					break;
				}
				// Sinking stops at y 2, so the soil1 test below then runs on whatever block is
				// there.
				if (base > extra) {
					blockPos = blockPos.down(new Object[0]);
					if (flag != 0) {
						continue;
					}
				}
			}
			if (world.getBlockState(new Object[]{blockPos}).getBlock(new Object[0]) != Blocks.soil1) {
				return false;
			}
			// Starts the blob 0 to 3 blocks above the soil and sets the layer count randomNumber
			// to 7 plus 0..3, so 7 to 10 layers.
			int offset = random.nextInt(4);
			blockPos = blockPos.upBy(new Object[]{offset});
			base = random.nextInt(4);
			extra = 7;
			break;
		}
		int randomNumber = base + extra;
		// Radius is a quarter of the layer count plus 0 or 1, so 9 layers give 2 or 3. Radii above
		// 1 have a 1 in 60 chance of lifting the whole blob 10 to 39 blocks.
		int radius = randomNumber / 4 + random.nextInt(2);
		if (radius > 1 && random.nextInt(60) == 0) {
			int lift = 10 + random.nextInt(30);
			blockPos = blockPos.upBy(new Object[]{lift});
		}
		int layer = 0;
		layers: while (true) {
			int cursor = layer;
			int edge;
			scan: while (true) {
				spread: {
					if (cursor < randomNumber) {
						// each layer shrinks towards the top
						float layerSize = (1.0F - (float) layer / randomNumber) * radius;
						int extent = MathHelper.floor(new Object[]{layerSize});
						edge = -extent;
						if (flag != 0) {
							int dx = edge;
							columns: while (true) {
								int rowCheck = dx;
								rows: while (rowCheck <= extent) {
									float distX = MathHelper.absInt(new Object[]{dx}) - 0.25F;
									cursor = -extent;
									if (flag == 0) {
										continue scan;
									}
									int dz = cursor;
									while (dz <= extent) {
										float distZ = MathHelper.absInt(new Object[]{dz}) - 0.25F;
										rowCheck = dx;
										if (flag == 0) {
											continue rows;
										}
										// A cell is kept if it is the centre or lies within
										// layerSize of it, measured from 0.25 inside the cell.
										// Cells on the square's outer ring are kept only with a
										// 75% chance, which rags the edge. Example with extent 2
										// and layerSize 2.0: dx 2, dz 1 gives 1.75² + 0.75² =
										// 3.625 ≤ 4, so the cell is inside but on the ring.
										if ((rowCheck == 0 && dz == 0 || distX * distX + distZ * distZ <= layerSize * layerSize)
												&& (dx != -extent && dx != extent && dz != -extent && dz != extent
														|| random.nextFloat() <= 0.75F)) {
											BlockPos above = blockPos.addInts(new Object[]{dx, layer, dz});
											Block3 block = world.getBlockState(new Object[]{above}).getBlock(new Object[0]);
											// Only blocks of replaceable material and the three
											// soils are overwritten; any other block stays inside
											// the blob.
											if (block.getMaterial(new Object[0]) == Material.replaceable || block == Blocks.soil2 || block == Blocks.soil1 || block == Blocks.soil3) {
												BlockPos target = blockPos.addInts(new Object[]{dx, layer, dz});
												BlockState blockState = Blocks.logBlock.getDefaultState(new Object[0]);
												placeBlock(new Object[]{world, target, blockState});
											}
											// mirror the layer below the centre
											if (layer != 0 && extent > 1) {
												BlockPos below = blockPos.addInts(new Object[]{dx, -layer, dz});
												Block3 belowBlock = world.getBlockState(new Object[]{below}).getBlock(new Object[0]);
												if (belowBlock.getMaterial(new Object[0]) == Material.replaceable || belowBlock == Blocks.soil2
														|| belowBlock == Blocks.soil1 || belowBlock == Blocks.soil3) {
													BlockPos target = blockPos.addInts(new Object[]{dx, -layer, dz});
													BlockState blockState = Blocks.logBlock.getDefaultState(new Object[0]);
													placeBlock(new Object[]{world, target, blockState});
												}
											}
										}
										dz++;
										if (flag == 0) {
											break;
										}
									}
									dx++;
									if (flag == 0) {
										break;
									}
									continue columns;
								}
								layer++;
								if (flag == 0) {
									break spread;
								}
								continue layers;
							}
						}
						break;
					}
				}
				// After the last layer the trunk half-width becomes radius - 1, clamped to 0..1,
				// so the trunk is a single column or a 3 by 3 block.
				layer = radius - 1;
				edge = layer;
				break;
			}
			clamp: {
				if (edge < 0) {
					layer = 0;
					if (flag != 0) {
						break clamp;
					}
				}
				if (layer > 1) {
					layer = 1;
				}
			}
			int trunkX = -layer;
			trunkColumns: while (true) {
				int xCheck = trunkX;
				int bound = layer;
				int result;
				trunkRows: while (xCheck <= bound) {
					result = -layer;
					if (flag == 0) {
						return (result & 1) != 0;
					}
					int trunkZ = result;
					while (trunkZ <= layer) {
						// Each column starts one block below the blob centre and may run 50 blocks
						// before its first gap. The four corner columns of a 3 by 3 trunk get only
						// 0 to 4, so their gaps come almost at once.
						BlockPos column = blockPos.addInts(new Object[]{trunkX, -1, trunkZ});
						int stepsLeft = 50;
						xCheck = Math.abs(trunkX);
						bound = 1;
						if (flag == 0) {
							continue trunkRows;
						}
						if (xCheck == bound && Math.abs(trunkZ) == 1) {
							stepsLeft = random.nextInt(5);
						}
						// grow the trunk downwards, occasionally skipping a few blocks
						while (true) {
							// A column stops at y 50 or at the first block that is not
							// replaceable, a soil or already a log.
							if (column.getY(new Object[0]) > 50) {
								Block3 block = world.getBlockState(new Object[]{column}).getBlock(new Object[0]);
								if (flag == 0) {
									break;
								}
								if (block.getMaterial(new Object[0]) == Material.replaceable || block == Blocks.soil2 || block == Blocks.soil1
										|| block == Blocks.soil3 || block == Blocks.logBlock || flag == 0) {
									BlockState blockState = Blocks.logBlock.getDefaultState(new Object[0]);
									placeBlock(new Object[]{world, column, blockState});
									column = column.down(new Object[0]);
									// When the count runs out, the column skips 1 to 5 blocks
									// downward, leaving a gap, and a new count of 0 to 4 starts.
									if (--stepsLeft <= 0) {
										int skip = random.nextInt(5) + 1;
										column = column.downBy(new Object[]{Integer.valueOf(skip)});
										stepsLeft = random.nextInt(5);
									}
									if (flag != 0) {
										continue;
									}
								}
							}
							trunkZ++;
							break;
						}
						if (flag == 0) {
							break;
						}
					}
					trunkX++;
					if (flag == 0) {
						break;
					}
					continue trunkColumns;
				}
				result = 1;
				return (result & 1) != 0;
			}
		}
	}

}
