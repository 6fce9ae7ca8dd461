/*
 * Moves an entity to a matching portal, or onto a fixed platform when the world's dimension is 1.
 * navigate calls findPath, which scans block columns around the entity for the nearest portal
 * block and places the entity at the matching spot in that portal's frame. When findPath finds
 * nothing, navigate calls clearPath to build a new obsidian frame filled with portal blocks near
 * the entity, then calls findPath again. Portal positions that findPath finds are cached in
 * nodeCache with the world time of their last use, and removeStale drops old entries. The static
 * table and decodeLong supply two long constants used by removeStale.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class PathNavigator2 {
	private final EntitySpawner world;
	private final Random random;
	/**
	 * Maps a key built from the entity's floored block X and Z to the portal found from there.
	 * cacheKeys holds the same keys in insertion order so removeStale can walk them, and both
	 * collections are changed together.
	 */
	private final LongObjectHashMap nodeCache = new LongObjectHashMap();
	private final List<Long> cacheKeys = Lists.newArrayList();
	
	public PathNavigator2(EntitySpawner worldIn) {
		this.world = worldIn;
		// Seeding from the world seed makes the sequence of starting orientations in clearPath the
		// same for a given seed and call order.
		this.random = new Random(worldIn.getSeed(new Object[0]));
	}

	/**
	 * args[0] is the entity and args[1] the yaw passed on to findPath. The result of the second
	 * findPath call is not checked.
	 */
	public void navigate(Object[] args) {
		Entity2 entityIn = (Entity2) args[0];
		float yaw = (Float) args[1];
		int[] iArray = World2.getFlags();
		if(this.world.provider.getDimension(new Object[0]) != 1) {
			if(this.findPath(new Object[] {entityIn, Float.valueOf(yaw)})) {
				return;
			}

			this.clearPath(new Object[] {entityIn});
			this.findPath(new Object[] {entityIn, Float.valueOf(yaw)});

			if(iArray == null) {
				return;
			}
		}

		// baseY is one below the entity's floored Y, so the floor layer written at height -1 lies
		// at baseY - 1, and baseY through baseY + 2 are cleared to air.
		int baseX = MathHelper2.floor(new Object[] {Double.valueOf(entityIn.posX)});
		int baseY = MathHelper2.floor(new Object[] {Double.valueOf(entityIn.posY)}) - 1;
		int baseZ = MathHelper2.floor(new Object[] {Double.valueOf(entityIn.posZ)});
		int stepX = 1;
		int stepZ = 0;

		// 5x5 platform: solid floor below, air above
		for(int row = -2; row <= 2; ++row) {
			for(int column = -2; column <= 2; ++column) {
				for(int height = -1; height < 3; ++height) {
					// With stepX 1 and stepZ 0 this reduces to baseX + column and baseZ - row. For
					// example, row 2 and column -1 give (baseX - 1, baseZ - 2), so the square
					// spans two blocks either side on both axes.
					int blockX = baseX + column * stepX + row * stepZ;
					int blockY = baseY + height;
					int blockZ = baseZ + column * stepZ - row * stepX;
					boolean isFloor = height < 0;
					this.world.setBlockState(new Object[] {new GridPos(blockX, blockY, blockZ), isFloor?Blocks.OBSIDIAN.getDefaultState(new Object[0]):Blocks.AIR.getDefaultState(new Object[0])});
				}
			}
		}

		// The entity goes to the block corner at baseX, baseY, baseZ rather than the block centre.
		// It keeps its yaw, its pitch is set to 0, and all motion is cleared.
		entityIn.setLocationAndAngles(new Object[] {Double.valueOf((double)baseX), Double.valueOf((double)baseY), Double.valueOf((double)baseZ), Float.valueOf(entityIn.yaw), Float.valueOf(0.0F)});
		entityIn.motionX = 0.0D;
		entityIn.motionY = 0.0D;
		entityIn.motionZ = 0.0D;
	}
	
	/**
	 * args[0] is the entity and args[1] its yaw before the transfer. bestDistance stays negative
	 * until a portal is found, and storeInCache is 1 only when the position came from a fresh
	 * scan.
	 */
	public boolean findPath(Object[] args) {
		Entity2 entityIn = (Entity2) args[0];
		float yaw = (Float) args[1];
		int searchRadius = 128;
		double bestDistance = -1.0D;
		int[] iArray = World2.getFlags();
		double entityX = entityIn.posX;
		int blockX = MathHelper2.floor(new Object[] {Double.valueOf(entityX)});
		double entityZ = entityIn.posZ;
		int blockZ = MathHelper2.floor(new Object[] {Double.valueOf(entityZ)});
		int storeInCache = 1;
		GridPos portalPos = GridPos.ZERO;
		long chunkKey = ChunkPos.asLong(new Object[] {Integer.valueOf(blockX), Integer.valueOf(blockZ)});

		// A cache hit skips the scan. It refreshes lastUsed and sets storeInCache to 0 so the
		// entry is not added a second time.
		if(this.nodeCache.containsKey(new Object[] {Long.valueOf(chunkKey)})) {
			PathNavigator2.CachedPos cached = (PathNavigator2.CachedPos)this.nodeCache.get(new Object[] {Long.valueOf(chunkKey)});
			bestDistance = 0.0D;
			portalPos = cached;
			cached.lastUsed = this.world.getTotalWorldTime(new Object[0]);
			storeInCache = 0;
		} else {
			GridPos origin = new GridPos(entityIn);

			// Covers 257 by 257 columns, from -128 to 128 inclusive. offsetY makes each column
			// start at actual height minus 1 and walk down to y 0.
			for(int offsetX = -searchRadius; offsetX <= searchRadius; ++offsetX) {
				for(int offsetZ = -searchRadius; offsetZ <= searchRadius; ++offsetZ) {
					int offsetY = this.world.getActualHeight(new Object[0]) - 1 - origin.getY(new Object[0]);
					GridPos current = origin.addInts(new Object[] {Integer.valueOf(offsetX), Integer.valueOf(offsetY), Integer.valueOf(offsetZ)});

					while(current.getY(new Object[0]) >= 0) {
						GridPos below = current.down(new Object[0]);

						if(this.world.getBlockState(new Object[] {current}).getBlock(new Object[0]) == Blocks.PORTAL) {
							// walk down to the lowest portal block of this column
							do {
								below = current.down(new Object[0]);
								if(this.world.getBlockState(new Object[] {below}).getBlock(new Object[0]) != Blocks.PORTAL) {
									break;
								}
								current = below;
							} while(iArray == null);

							double distance = current.distanceSquaredTo(new Object[] {origin});

							// Distances are squared block distances to the entity's block. On a
							// tie the position found first is kept.
							if(bestDistance < 0.0D || distance < bestDistance) {
								bestDistance = distance;
								portalPos = current;
							}
						}

						current = below;

						if(iArray != null) {
							break;
						}
					}

					if(iArray != null) {
						break;
					}
				}

				if(iArray != null) {
					break;
				}
			}
		}

		// When no portal is found the method returns false, and nothing is cached or moved.
		if(bestDistance < 0.0D) {
			return false;
		} else {
			if(storeInCache != 0) {
				this.nodeCache.put(new Object[] {Long.valueOf(chunkKey), new PathNavigator2.CachedPos(portalPos, this.world.getTotalWorldTime(new Object[0]))});
				this.cacheKeys.add(Long.valueOf(chunkKey));
			}

			double targetX = portalPos.getX(new Object[0]) + 0.5D;
			double centerY = portalPos.getY(new Object[0]) + 0.5D;
			double targetZ = portalPos.getZ(new Object[0]) + 0.5D;

			BlockPattern.PatternHelper pattern;

			pattern = Blocks.PORTAL.createPatternHelper(new Object[] {this.world, portalPos});

			boolean negative = pattern.getForwards(new Object[0]).rotateY(new Object[0]).getAxisDirection(new Object[0]) == Direction.AxisDirection.NEGATIVE;
			// targetY is measured down from one above the frame's top-left corner by
			// lastPortalVec.y times the height. For example, a top-left Y of 66, a height of 3 and
			// y 0.5 give 66 + 1 - 1.5 = 65.5.
			double edge = pattern.getForwards(new Object[0]).getAxis(new Object[0]) == Direction.Axis.X?(double)pattern.getFrontTopLeft(new Object[0]).getZ(new Object[0]):pattern.getFrontTopLeft(new Object[0]).getX(new Object[0]);
			double targetY = pattern.getFrontTopLeft(new Object[0]).getY(new Object[0]) + 1 - entityIn.getLastPortalVec(new Object[0]).y * pattern.getHeight(new Object[0]);

			// When the rotated forward direction is negative, edge moves to the far face of its
			// block.
			if(negative) {
				++edge;
			}

			if(pattern.getForwards(new Object[0]).getAxis(new Object[0]) == Direction.Axis.X) {
				// Places the entity at fraction 1 - x across the width, going the sign of
				// getOffset. For example, edge 10, width 2, x 0.25 and offset -1 give 10 - 1.5 =
				// 8.5.
				targetZ = edge + (1.0D - entityIn.getLastPortalVec(new Object[0]).x) * pattern.getWidth(new Object[0]) * pattern.getForwards(new Object[0]).rotateY(new Object[0]).getAxisDirection(new Object[0]).getOffset(new Object[0]);
			} else {
				targetX = edge + (1.0D - entityIn.getLastPortalVec(new Object[0]).x) * pattern.getWidth(new Object[0]) * pattern.getForwards(new Object[0]).rotateY(new Object[0]).getAxisDirection(new Object[0]).getOffset(new Object[0]);
			}

			// rotation of the entity's motion to the exit portal's facing
			float m00 = 0.0F;
			float m11 = 0.0F;
			float m10 = 0.0F;
			float m01 = 0.0F;

			// Picks one of four 2x2 rotations by comparing the portal's back direction with the
			// entity's teleport direction: identity, a half turn, or a quarter turn either way.
			// For example, m10 = 1 and m01 = -1 give new motionZ = old motionX and new motionX =
			// -old motionZ.
			if(pattern.getForwards(new Object[0]).getOpposite(new Object[0]) == entityIn.getTeleportDirection(new Object[0])) {
				m00 = 1.0F;
				m11 = 1.0F;
			} else if(pattern.getForwards(new Object[0]).getOpposite(new Object[0]) == entityIn.getTeleportDirection(new Object[0]).getOpposite(new Object[0])) {
				m00 = -1.0F;
				m11 = -1.0F;
			} else if(pattern.getForwards(new Object[0]).getOpposite(new Object[0]) == entityIn.getTeleportDirection(new Object[0]).rotateY(new Object[0])) {
				m10 = 1.0F;
				m01 = -1.0F;
			} else {
				m10 = -1.0F;
				m01 = 1.0F;
			}

			double oldMotionZ = entityIn.motionZ;
			double oldMotionX = entityIn.motionX;
			entityIn.motionZ = oldMotionZ * (double)m00 + oldMotionX * (double)m10;
			entityIn.motionX = oldMotionZ * (double)m01 + oldMotionX * (double)m11;
			// Turns the yaw by 90 degrees for each step between the two horizontal indices, the
			// same rotation that was applied to motion.
			entityIn.yaw = yaw - entityIn.getTeleportDirection(new Object[0]).getOpposite(new Object[0]).getHorizontalIndex(new Object[0]) * 90 + pattern.getForwards(new Object[0]).getHorizontalIndex(new Object[0]) * 90;
			entityIn.setLocationAndAngles(new Object[] {Double.valueOf(targetX), Double.valueOf(targetY), Double.valueOf(targetZ), Float.valueOf(entityIn.yaw), Float.valueOf(entityIn.pitch)});
			return true;
		}
	}

	/**
	 * Builds a portal near the entity and always returns true. It looks for the nearest site
	 * within 16 blocks horizontally, on the entity's actual position, checked first with a
	 * three-deep clear area and then with the frame footprint only. If neither search finds a
	 * site, it writes a small platform and puts the frame there anyway.
	 */
	public boolean clearPath(Object[] args) {
		Entity2 entityIn = (Entity2) args[0];
		int searchRadius = 16;
		double bestDistance = -1.0D;
		double entityX = entityIn.posX;
		int blockX = MathHelper2.floor(new Object[] {Double.valueOf(entityX)});
		int[] iArray = World2.getFlags();
		double entityY = entityIn.posY;
		int blockY = MathHelper2.floor(new Object[] {Double.valueOf(entityY)});
		double entityZ = entityIn.posZ;
		int blockZ = MathHelper2.floor(new Object[] {Double.valueOf(entityZ)});
		int bestX = blockX;
		int bestY = blockY;
		int bestZ = blockZ;
		int bestOrientation = 0;
		int startOrientation = this.random.nextInt(4);
		GridPos.Mutable mutablePos = new GridPos.Mutable();

		// first try: a spot with room for the portal and a 3 deep platform
		for(int x = blockX - searchRadius; x <= blockX + searchRadius; ++x) {
			double deltaX = x + 0.5D - entityIn.posX;

			for(int z = blockZ - searchRadius; z <= blockZ + searchRadius; ++z) {
				double deltaZ = z + 0.5D - entityIn.posZ;

				checkHeight:
				for(int y = this.world.getActualHeight(new Object[0]) - 1; y >= 0; --y) {
					// On the first air block from the top, y drops to the lowest air block of that
					// run, so the block at y - 1 is not air unless y reaches 0.
					if(this.world.isAirBlock(new Object[] {mutablePos.setPos(new Object[] {Integer.valueOf(x), Integer.valueOf(y), Integer.valueOf(z)})})) {
						while(y > 0 && this.world.isAirBlock(new Object[] {mutablePos.setPos(new Object[] {Integer.valueOf(x), Integer.valueOf(y - 1), Integer.valueOf(z)})})) {
							--y;
						}

						// Tries four orientations starting at the random startOrientation, so that
						// orientation can reach 6, which is why % 4 is used. The mapping to
						// (stepX, stepZ) is 0 to (0,1), 1 to (1,0), 2 to (0,-1) and 3 to (-1,0).
						for(int orientation = startOrientation; orientation < startOrientation + 4; ++orientation) {
							int stepX = orientation % 2;
							int stepZ = 1 - stepX;

							if(orientation % 4 >= 2) {
								stepX = -stepX;
								stepZ = -stepZ;
							}

							for(int depth = 0; depth < 3; ++depth) {
								for(int width = 0; width < 4; ++width) {
									for(int height = -1; height < 4; ++height) {
										// width - 1 runs from -1 to 2 along the portal line, and
										// depth runs perpendicular to it. Height -1 must be solid
										// material and heights 0 to 3 must be air.
										int checkX = x + (width - 1) * stepX + depth * stepZ;
										int checkY = y + height;
										int checkZ = z + (width - 1) * stepZ - depth * stepX;

										mutablePos.setPos(new Object[] {Integer.valueOf(checkX), Integer.valueOf(checkY), Integer.valueOf(checkZ)});

										if(height < 0 && !this.world.getBlockState(new Object[] {mutablePos}).getBlock(new Object[0]).getMaterial(new Object[0]).isSolid(new Object[0]) || height >= 0 && !this.world.isAirBlock(new Object[] {mutablePos}) && iArray == null) {
											// A failed check jumps to the next lower y, so the
											// remaining orientations for this y are not tried.
											continue checkHeight;
										}
									}
								}
							}

							double deltaY = y + 0.5D - entityIn.posY;
							// The squared distance is measured from the block centre (x + 0.5, y +
							// 0.5, z + 0.5) to the entity's exact position.
							double distance = deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ;

							if(bestDistance < 0.0D || distance < bestDistance) {
								bestDistance = distance;
								bestX = x;
								bestY = y;
								bestZ = z;
								bestOrientation = orientation % 4;
							}
						}
					}
				}
			}
		}

		// second try: only room for the portal itself
		if(bestDistance < 0.0D) {
			// This pass checks only two orientations, startOrientation and startOrientation + 1,
			// with no negated steps and no depth rows. bestOrientation is therefore 0 or 1 here.
			for(int x = blockX - searchRadius; x <= blockX + searchRadius; ++x) {
				double deltaX = x + 0.5D - entityIn.posX;

				for(int z = blockZ - searchRadius; z <= blockZ + searchRadius; ++z) {
					double deltaZ = z + 0.5D - entityIn.posZ;

					checkHeight:
					for(int y = this.world.getActualHeight(new Object[0]) - 1; y >= 0; --y) {
						if(this.world.isAirBlock(new Object[] {mutablePos.setPos(new Object[] {Integer.valueOf(x), Integer.valueOf(y), Integer.valueOf(z)})})) {
							while(y > 0 && this.world.isAirBlock(new Object[] {mutablePos.setPos(new Object[] {Integer.valueOf(x), Integer.valueOf(y - 1), Integer.valueOf(z)})})) {
								--y;
							}

							for(int orientation = startOrientation; orientation < startOrientation + 2; ++orientation) {
								int stepX = orientation % 2;
								int stepZ = 1 - stepX;

								for(int width = 0; width < 4; ++width) {
									for(int height = -1; height < 4; ++height) {
										int checkX = x + (width - 1) * stepX;
										int checkY = y + height;
										int checkZ = z + (width - 1) * stepZ;

										mutablePos.setPos(new Object[] {Integer.valueOf(checkX), Integer.valueOf(checkY), Integer.valueOf(checkZ)});

										if(height < 0 && !this.world.getBlockState(new Object[] {mutablePos}).getBlock(new Object[0]).getMaterial(new Object[0]).isSolid(new Object[0]) || height >= 0 && !this.world.isAirBlock(new Object[] {mutablePos}) && iArray == null) {
											continue checkHeight;
										}
									}
								}

								double deltaY = y + 0.5D - entityIn.posY;
								double distance = deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ;

								if(bestDistance < 0.0D || distance < bestDistance) {
									bestDistance = distance;
									bestX = x;
									bestY = y;
									bestZ = z;
									bestOrientation = orientation % 2;
								}
							}
						}
					}
				}
			}
		}

		// When both searches fail, bestX, bestY and bestZ are still the entity's floored block
		// coordinates and bestOrientation is 0, so the steps are (0,1).
		int portalX = bestX;
		int portalY = bestY;
		int portalZ = bestZ;
		int stepX = bestOrientation % 2;
		int stepZ = 1 - stepX;

		if(bestOrientation % 4 >= 2) {
			stepX = -stepX;
			stepZ = -stepZ;
		}

		// nothing suitable found: build a platform at a clamped height
		if(bestDistance < 0.0D) {
			// The fallback height is bestY clamped between 70 and actual height minus 10. For
			// example, an entity at Y 40 with actual height 256 gets portalY 70. The platform is
			// three deep and two wide, with obsidian at height -1 and air for three blocks above.
			int maxY = this.world.getActualHeight(new Object[0]) - 10;
			portalY = MathHelper2.clamp(new Object[] {Integer.valueOf(bestY), Integer.valueOf(70), Integer.valueOf(maxY)});

			for(int depth = -1; depth <= 1; ++depth) {
				for(int width = 1; width < 3; ++width) {
					for(int height = -1; height < 3; ++height) {
						int platformX = portalX + (width - 1) * stepX + depth * stepZ;
						int platformY = portalY + height;
						int platformZ = portalZ + (width - 1) * stepZ - depth * stepX;
						boolean isFloor = height < 0;
						this.world.setBlockState(new Object[] {new GridPos(platformX, platformY, platformZ), isFloor?Blocks.OBSIDIAN.getDefaultState(new Object[0]):Blocks.AIR.getDefaultState(new Object[0])});
					}
				}
			}
		}

		// The portal blocks' axis is X when the frame runs along X, that is when stepX is
		// non-zero, and Z otherwise.
		BlockState portalState = Blocks.PORTAL.getDefaultState(new Object[0]).withOffset(new Object[] {NetherPortalBlock.AXIS, stepX != 0?Direction.Axis.X:Direction.Axis.Z});

		// Each pass writes a frame 4 wide and 5 tall, with an obsidian border around a 2 by 3
		// portal interior, using flag 2. It then notifies the neighbours of every frame position.
		// The whole write and notify sequence runs four times.
		for(int pass = 0; pass < 4; ++pass) {
			for(int width = 0; width < 4; ++width) {
				for(int height = -1; height < 4; ++height) {
					int frameX = portalX + (width - 1) * stepX;
					int frameY = portalY + height;
					int frameZ = portalZ + (width - 1) * stepZ;
					boolean isFrame = width == 0 || width == 3 || height == -1 || height == 3;

					this.world.setBlockStateWithFlags(new Object[] {new GridPos(frameX, frameY, frameZ), isFrame?Blocks.OBSIDIAN.getDefaultState(new Object[0]):portalState, Integer.valueOf(2)});
				}
			}

			for(int width = 0; width < 4; ++width) {
				for(int height = -1; height < 4; ++height) {
					GridPos framePos = new GridPos(portalX + (width - 1) * stepX, portalY + height, portalZ + (width - 1) * stepZ);
					Block block = this.world.getBlockState(new Object[] {framePos}).getBlock(new Object[0]);
					this.world.notifyNeighborsOfStateChange(new Object[] {framePos, block});
				}
			}
		}

		return true;
	}
	
	/**
	 * args[0] is any Number, read as a long. Cleanup runs only when that value is an exact
	 * multiple of the first decoded constant. Entries whose lastUsed is older than the value minus
	 * the second constant are removed, as are keys with no map entry. Removing through the
	 * iterator keeps cacheKeys and nodeCache in step.
	 */
	public void removeStale(Object... args) {
		long cacheKeyIn = ((Number) args[0]).longValue();
		int[] iArray = World2.getFlags();
		if(cacheKeyIn % decodeLong(9609, 2281327367097878343L) == 0L) {
			Iterator<Long> iterator = this.cacheKeys.iterator();
			long oldestAllowed = cacheKeyIn - decodeLong(1659, 2048075821144057012L);

			do {
				if(!iterator.hasNext()) {
					return;
				}

				Long key = (Long)iterator.next();
				PathNavigator2.CachedPos cached = (PathNavigator2.CachedPos)this.nodeCache.get(new Object[] {key});

				if(cached == null || cached.lastUsed < oldestAllowed) {
					iterator.remove();
					this.nodeCache.remove(new Object[] {key});
				}
			} while(iArray == null);

		}
	}

	/**
	 * A grid position paired with the world time at which findPath last stored or used it. The
	 * constructor copies the coordinates of the given position.
	 */
	public class CachedPos extends GridPos {
		public long lastUsed;

		public CachedPos(GridPos pos, long lastUsed) {
			super(pos.getX(new Object[0]), pos.getY(new Object[0]), pos.getZ(new Object[0]));
			this.lastUsed = lastUsed;
		}
	}

	/**
	 * Holds the xor pieces built in the static block, and decodedCache memoizes the values
	 * decodeLong produces from them.
	 */
	private static final long[] xorTable;
	private static final Long[] decodedCache;
	
	// builds the table used to decode the encoded long constants
	static {
		// Splits the key string into 8-character pieces. Each piece's bytes are packed big-endian
		// into one long and xored with mask. Any throwable is rethrown unchecked through rethrow.
		try {
			long mask = 6144751979041097536L;
			long[] decocedKeyPieces = new long[2];
			int counter = 0;
			
			String key = "";
			int keyLength = key.length();
			int end = 0;
			
			while(end < keyLength) {
				int start = end;
				end += 8;
				
				byte bytes[] = key.substring(start, end).getBytes("");
				long decodedPiece = (bytes[0] & 0x00000000000000ffl) << 56
									| (bytes[1] & 0x00000000000000ffl) << 48
									| (bytes[2] & 0x00000000000000ffl) << 40
									| (bytes[3] & 0x00000000000000ffl) << 32
									| (bytes[4] & 0x00000000000000ffl) << 24
									| (bytes[5] & 0x00000000000000ffl) << 16
									| (bytes[6] & 0x00000000000000ffl) << 8
									| (bytes[7] & 0x00000000000000ffl);
				decocedKeyPieces[counter++] = decodedPiece ^ mask;
				if(end >= keyLength) {
					break;
				}
			}
		       
			xorTable = decocedKeyPieces;
			decodedCache = new Long[2];
		} catch(Throwable thrown) {
			throw rethrow(thrown);
		}

	}
	
	/**
	 * The index is value xor the low 32 bits of longValue xor 0x22ce, kept to 15 bits. It must
	 * fall within the two-slot tables. The result is that xorTable entry xor longValue, computed
	 * once per index and then read from decodedCache.
	 */
	static private long decodeLong(int value, long longValue) {
		int index = (value ^ (int) longValue ^ 0x22ce) & 0x7fff;
		if(decodedCache[index] == null) {
			decodedCache[index] = xorTable[index] ^ longValue;
		}

		return decodedCache[index];
	}

	/**
	 * The unchecked cast to T lets any throwable, checked or not, escape without a throws clause
	 * for its real type. The RuntimeException return type lets callers write throw rethrow(...) so
	 * the compiler sees the branch end.
	 */
	static private <T extends Throwable> RuntimeException rethrow(Throwable decoder) throws T {
		throw (T)decoder;
	}
}
