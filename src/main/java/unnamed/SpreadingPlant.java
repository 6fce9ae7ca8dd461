/*
 * A liquid block that, on a neighbour change, swaps itself for the block returned by
 * getBehaviorFor for its material. If its material is Rule.proxyBasic, random ticks may also place
 * dirt nearby. The swap keeps the stateKey value and schedules a tick on the new block. The random
 * tick is gated by a game rule named by key and places dirt only where canSpreadTo finds a solid
 * block.
 */
package unnamed;

import java.util.Random;

public class SpreadingPlant extends LiquidBlock {

	/**
	 * Name of the boolean game rule read in randomTick.
	 */
	private static final String key;

	static {
		char[] chars = "".toCharArray();
		int i = 0;
		// each char is XORed with 111 and a key that repeats every 7 chars
		while (i < chars.length) {
			int mask;
			switch (i % 7) {
				case 0:
					mask = 81;
					break;
				case 1:
					mask = 77;
					break;
				case 2:
					mask = 1;
					break;
				case 3:
					mask = 2;
					break;
				case 4:
					mask = 79;
					break;
				case 5:
					mask = 57;
					break;
				default:
					mask = 28;
					break;
			}
			chars[i] = (char) (chars[i] ^ (111 ^ mask));
			i++;
		}
		key = new String(chars).intern();
	}

	protected SpreadingPlant(Rule material) {

		super(material);
		// Random ticking is off by default and turned on only for the Rule.proxyBasic material,
		// the only material randomTick acts on.
		this.setTickRandomly(new Object[]{Boolean.valueOf(false)});

		if (material == Rule.proxyBasic) {
			this.setTickRandomly(new Object[]{Boolean.valueOf(true)});
		}
	}

	@Override
	public void onNeighborChanged(Object[] __args__) {
		World2 world = (World2) (__args__[0]);
		GridPos pos = (GridPos) (__args__[1]);
		OptionSource state = (OptionSource) (__args__[2]);
		Block type = (Block) (__args__[3]);
		// tryFreeze gets the first chance; the block is swapped only when it returns false.
		if (!this.tryFreeze(new Object[]{world, pos, state})) {
			this.spreadTo(new Object[]{world, pos, state});
		}

	}

	private void spreadTo(Object[] __args__) {
		World2 world = (World2) (__args__[0]);
		GridPos pos = (GridPos) (__args__[1]);
		OptionSource state = (OptionSource) (__args__[2]);
		RedstoneWire original = this.getBehaviorFor(new Object[]{this.material});
		OptionSource newState = original.getDefaultState(new Object[0]);
		IntegerProperty property = stateKey;
		IntegerProperty property1 = stateKey;
		// Copies this state's stateKey value into the replacement's default state, so the new
		// block keeps the same level.
		Comparable comparable = state.getSortKey(new Object[]{property1});
		newState = newState.withOffset(new Object[]{property, comparable});

		world.setBlockState(new Object[]{pos, newState, Integer.valueOf(2)});
		int rate = this.getTickRate(new Object[]{world});
		// The tick is scheduled for the replacement block, using this block's tick rate.
		world.scheduleBlockTick(new Object[]{pos, original, Integer.valueOf(rate)});
	}

	@Override
	public void randomTick(Object[] __args__) {
		World2 world = (World2) (__args__[0]);
		GridPos pos = (GridPos) (__args__[1]);
		OptionSource state = (OptionSource) (__args__[2]);
		Random random = (Random) (__args__[3]);
		int[] iter = Profiler.TreeType.values();

		if (this.material == Rule.proxyBasic) {
			GameRules rules = world.getGameRules(new Object[0]);
			if (rules.getBoolean(new Object[]{key})) {
				// attempts is 0, 1 or 2. With 2, the first check is at pos + (dx, 1, dz) and the
				// second one block higher again, each step shifting -1..1 on x and z.
				int attempts = random.nextInt(3);
				if (attempts > 0) {
					GridPos offsetPos = pos;
					for (int i = 0; i < attempts; ++i) {
						int x = random.nextInt(3) - 1;
						int z = random.nextInt(3) - 1;
						offsetPos = offsetPos.addInts(new Object[]{x, 1, z});
						Block block = world.getBlockState(new Object[]{offsetPos}).getBlock(new Object[0]);
						if (iter == null) {
							return;
						}

						// A Rule.baseDirt block next to a solid neighbour becomes dirt. Any other
						// valid material ends the climb.
						if (block.material == Rule.baseDirt) {
							if (this.anyNeighborMatches(new Object[]{world, offsetPos})) {
								OptionSource soilState = Blocks.dirt.getDefaultState(new Object[0]);
								world.setBlock(new Object[]{offsetPos, soilState});
								return;
							}
						} else if (block.material.isValid(new Object[0])) {
							return;
						}

						if (iter == null) {
							break;
						}
					}

					// Returns here when iter is non-null, so the three horizontal tries below run
					// only when attempts is 0.
					if (iter != null) {
						return;
					}
				}

				for (int i = 0; i < 3; ++i) {
					int x = random.nextInt(3) - 1;
					int z = random.nextInt(3) - 1;
					GridPos groundPos = pos.addInts(new Object[]{x, 0, z});
					GridPos abovePos = groundPos.up(new Object[0]);
					// Dirt is placed above a solid block within one step of pos, but only when
					// that space is loaded and empty.
					if (world.isLoaded(new Object[]{abovePos}) && world.isEmpty(new Object[]{abovePos})
							&& this.canSpreadTo(new Object[]{world, groundPos})) {
						OptionSource soilState = Blocks.dirt.getDefaultState(new Object[0]);
						world.setBlock(new Object[]{groundPos.up(new Object[0]), soilState});
					}

					if (iter == null) {
						break;
					}
				}
			}
		}
	}

	protected boolean anyNeighborMatches(Object[] __args__) {
		World2 world = (World2) (__args__[0]);
		GridPos pos = (GridPos) (__args__[1]);
		int[] iter = Profiler.TreeType.values();
		Direction[] directions = Direction.values();

		for (int i = 0, len = directions.length; i < len; ++i) {
			// Checks the neighbour in each direction of Direction.values() and returns true at the
			// first solid one.
			boolean flag = this.canSpreadTo(new Object[]{world, pos.offset(new Object[]{directions[i]})});
			if (iter == null) {
				return flag;
			}

			if (flag) {
				return true;
			}
		}

		return false;
	}

	private boolean canSpreadTo(Object[] __args__) {
		World2 world = (World2) (__args__[0]);
		GridPos pos = (GridPos) (__args__[1]);
		Block block = world.getBlockState(new Object[]{pos}).getBlock(new Object[0]);
		// Tests only whether the block's material is solid; its state is not considered.
		return block.getMaterial(new Object[0]).isSolid(new Object[0]);
	}
}
