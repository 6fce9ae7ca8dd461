/*
 * A thin non-opaque block that moves itself around the world. Placement and neighbour changes
 * schedule a tick, and each tick calls tryCreatePortal, which either spawns a FallingBlock
 * carrying this block's default state or removes the block and re-places it lower in its column.
 * Clicking or activating the block calls spawnPortalParticles, which looks for a nearby block of
 * Rule.baseDirt material. On the client it draws a particle trail from that block; otherwise it
 * moves the block onto that spot.
 */
package unnamed;

import java.util.Random;

public class PortalBlock extends Block3 {

	public PortalBlock() {

		super(Rule.blockOnly, MapColor.portalColor);
		// Insets the box by 1/16 on each horizontal side (0.0625 to 0.9375) while keeping the full
		// height.
		this.setBounds(new Object[]{Float.valueOf(0.0625F), Float.valueOf(0.0F), Float.valueOf(0.0625F), Float.valueOf(0.9375F), Float.valueOf(1.0F), Float.valueOf(0.9375F)});
	}

	@Override
	public void onBlockAdded(Object[] __args__) {
		World2 world = (World2) (__args__[0]);
		GridPos pos = (GridPos) (__args__[1]);
		OptionSource state = (OptionSource) (__args__[2]);
		// Ticks after getTickRate, which is always 5.
		int flag = this.getTickRate(new Object[]{world});
		world.scheduleBlockTick(new Object[]{pos, this, Integer.valueOf(flag)});
	}

	@Override
	public void onNeighborChange(Object[] __args__) {
		World2 world = (World2) (__args__[0]);
		GridPos pos = (GridPos) (__args__[1]);
		OptionSource state = (OptionSource) (__args__[2]);
		Block entity = (Block) (__args__[3]);
		int flag = this.getTickRate(new Object[]{world});
		world.scheduleBlockTick(new Object[]{pos, this, Integer.valueOf(flag)});
	}

	@Override
	public void updateTick(Object[] __args__) {
		World2 world = (World2) (__args__[0]);
		GridPos pos = (GridPos) (__args__[1]);
		OptionSource state = (OptionSource) (__args__[2]);
		Random random = (Random) (__args__[3]);
		// The state and random arguments are not used; each tick only retries tryCreatePortal.
		this.tryCreatePortal(new Object[]{world, pos});
	}

	private void tryCreatePortal(Object[] __args__) {
		World2 world = (World2) (__args__[0]);
		GridPos pos = (GridPos) (__args__[1]);
		int[] iter = Profiler.TreeType.values();
		GridPos groundPos = pos.down(new Object[0]);

		// Acts only when SpreadingBlock.canGrowOn holds for the block below and y is not negative.
		if (SpreadingBlock.canGrowOn(new Object[]{world, groundPos}) && pos.getY(new Object[0]) >= 0) {
			if (!SpreadingBlock.disableSpread) {
				int radius = 32;
				GridPos start = pos.addInts(new Object[]{-radius, -radius, -radius});
				GridPos end = pos.addInts(new Object[]{radius, radius, radius});

				// The 32-block cube around pos must be loaded, a span of 65 blocks per axis.
				if (world.isAreaLoaded(start, end)) {
					// The entity is centred on the block horizontally (x + 0.5, z + 0.5) but keeps
					// the block's integer y.
					Gear gear = new FallingBlock(world, pos.getX(new Object[0]) + 0.5F, pos.getY(new Object[0]), pos.getZ(new Object[0]) + 0.5F, this.getDefaultState(new Object[0]));
					world.spawnEntity(new Object[]{gear});
					// Returns when iter is non-null, so the block is then left in place and the
					// drop is handled by the entity alone.
					if (iter != null) {
						return;
					}
				}
			}

			world.removeBlock(new Object[]{pos});

			GridPos columnPos = pos;
			// Walks down while canGrowOn holds at the current position, stopping at y = 0. The
			// block at pos has already been removed before this check.
			while (SpreadingBlock.canGrowOn(new Object[]{world, columnPos}) && columnPos.getY(new Object[0]) > 0) {
				if (iter == null) {
					break;
				}
				columnPos = columnPos.down(new Object[0]);
			}

			int y = columnPos.getY(new Object[0]);
			// Nothing is placed when the walk ends at y = 0 or below, so the block disappears in
			// that case.
			if (y > 0) {
				OptionSource portalState = this.getDefaultState(new Object[0]);
				world.setBlockState(new Object[]{columnPos, portalState, Integer.valueOf(2)});
			}
		}
	}

	@Override
	public boolean onActivated(Object[] __args__) {
		World2 world = (World2) (__args__[0]);
		GridPos pos = (GridPos) (__args__[1]);
		OptionSource state = (OptionSource) (__args__[2]);
		Player2 player = (Player2) (__args__[3]);
		Direction direction = (Direction) (__args__[4]);
		float hitX = ((Float) (__args__[5])).floatValue();
		float hitY = ((Float) (__args__[6])).floatValue();
		float hitZ = ((Float) (__args__[7])).floatValue();
		// Always reports the activation as handled; the facing and hit coordinates are not used.
		this.spawnPortalParticles(new Object[]{world, pos});
		return true;
	}

	@Override
	public void onBlockClicked(Object[] __args__) {
		World2 world = (World2) (__args__[0]);
		GridPos pos = (GridPos) (__args__[1]);
		Player2 player = (Player2) (__args__[2]);
		this.spawnPortalParticles(new Object[]{world, pos});
	}

	private void spawnPortalParticles(Object[] __args__) {
		World2 world = (World2) (__args__[0]);
		GridPos pos = (GridPos) (__args__[1]);
		int[] iter = Profiler.TreeType.values();
		OptionSource portalState = world.getBlockState(new Object[]{pos});
		Block portalBlock = portalState.getBlock(new Object[0]);

		// Runs only while the block at pos is still this block. A position already vacated does
		// nothing.
		if (portalBlock == this) {
			for (int i = 0; i < 1000; ++i) {
				// Each difference of two nextInt(n) draws gives offsets from -(n-1) to n-1. That
				// is -15..15 for x and z and -7..7 for y, weighted toward 0.
				int x = world.random.nextInt(16) - world.random.nextInt(16);
				int y = world.random.nextInt(8) - world.random.nextInt(8);
				int z = world.random.nextInt(16) - world.random.nextInt(16);
				GridPos groundPos = pos.addInts(new Object[]{x, y, z});
				Block ground = world.getBlockState(new Object[]{groundPos}).getBlock(new Object[0]);
				// Stops at the first of up to 1000 samples whose material is Rule.baseDirt. If
				// none matches, nothing happens.
				if (ground.material == Rule.baseDirt) {
					double lerp;
					if (world.isClientSide) {
						for (int flag = 0; flag < 128; ++flag) {
							lerp = world.random.nextDouble();
							float velX = (world.random.nextFloat() - 0.5F) * 0.2F;
							float velY = (world.random.nextFloat() - 0.5F) * 0.2F;
							float velZ = (world.random.nextFloat() - 0.5F) * 0.2F;
							// lerp 0 puts the particle at groundPos and lerp 1 at pos, so 128
							// points lie along the line between them. Each gets ±0.5 jitter and a
							// velocity in [-0.1, 0.1) per axis.
							double px = (double) groundPos.getX(new Object[0]) + (double) (pos.getX(new Object[0]) - groundPos.getX(new Object[0])) * lerp + (world.random.nextDouble() - 0.5D) * 1.0D + 0.5D;
							double py = (double) groundPos.getY(new Object[0]) + (double) (pos.getY(new Object[0]) - groundPos.getY(new Object[0])) * lerp + world.random.nextDouble() * 1.0D - 0.5D;
							double pz = (double) groundPos.getZ(new Object[0]) + (double) (pos.getZ(new Object[0]) - groundPos.getZ(new Object[0])) * lerp + (world.random.nextDouble() - 0.5D) * 1.0D + 0.5D;
							ParticleType particleType = ParticleType.PORTAL;
							int[] args = new int[0];
							world.spawnParticle(new Object[]{particleType, px, py, pz, (double) velX, (double) velY, (double) velZ, args});
							if (iter == null) {
								return;
							}
						}

						if (iter != null) {
							return;
						}
					}

					// On the server the block moves: the same state is written at the found
					// position with flag 2, and only then is the old position cleared.
					world.setBlockState(new Object[]{groundPos, portalState, Integer.valueOf(2)});
					world.removeBlock(new Object[]{pos});
					return;
				}

				if (iter == null) {
					break;
				}
			}
		}

	}

	@Override
	public int getTickRate(Object[] __args__) {
		World2 world = (World2) (__args__[0]);
		// Fixed at 5 ticks; the world argument is ignored.
		return 5;
	}

	@Override
	public boolean isFullCube(Object[] __args__) {
		return false;
	}

	@Override
	public boolean isOpaqueCube(Object[] __args__) {
		return false;
	}

	@Override
	public boolean shouldRenderSide(Object[] __args__) {
		WorldAccess2 world = (WorldAccess2) (__args__[0]);
		GridPos pos = (GridPos) (__args__[1]);
		Direction dir = (Direction) (__args__[2]);
		// Every face is drawn whatever the neighbour, since the block is neither full nor opaque.
		return true;
	}

	@Override
	public Material getPickBlock(Object[] __args__) {
		World2 world = (World2) (__args__[0]);
		GridPos pos = (GridPos) (__args__[1]);
		// Returns null, so no pick-block material is offered.
		return null;
	}
}
