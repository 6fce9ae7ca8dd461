/*
 * Runs a randomly ticking block that ages from 0 to 15, copies itself into air cells beside blocks
 * with a positive weight, and replaces or removes neighbouring blocks according to a per-block
 * count. registerAll fills the two identity maps of the shared Blocks.cropBlock through putLimits:
 * canApply, hasAnyMatch and maxWeight read the weights, and applyEffect reads the counts.
 * onBlockAdded schedules the first tick, and each updateTick schedules the next one while it
 * checks support and rain, advances AGE, rolls applyEffect on the six faces and runs a spread pass
 * over nearby air. getActualState derives the other properties from neighbours and coordinate
 * parity, and randomDisplayTick plays a sound and spawns smoke. Property names come from decode,
 * so the static block fills stringTable and decodedStrings before any property is created.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;
import java.util.Random;

/**
 * AGE is created with the range 0 to 15 and MATURITY with 0 to 2; only AGE goes through the meta
 * round trip, and every other property is rebuilt by getActualState.
 */
public class CropBlock3 extends Block3 {
	/**
	 * The only stored property: updateTick and applyEffect read it as the age that slows spreading
	 * and raises the odds of burning out, and both cap any increase at 15.
	 */
	public static final IntegerProperty AGE;
	/**
	 * Set in getActualState from the parity of the halved coordinates, not from any neighbouring
	 * block.
	 */
	public static final BooleanProperty NEAR_WATER;
	/**
	 * Set in getActualState from the parity of x + y + z; MATURITY also reads this parity.
	 */
	public static final BooleanProperty NEAR_LAVA;
	/**
	 * Set in getActualState to canApply of the north neighbour; HAS_SHADE, HAS_FERTILIZER and
	 * HAS_BONEMEAL use the east, south and west neighbours in the same way.
	 */
	public static final BooleanProperty HAS_SUNLIGHT;
	public static final BooleanProperty HAS_SHADE;
	public static final BooleanProperty HAS_FERTILIZER;
	public static final BooleanProperty HAS_BONEMEAL;
	/**
	 * Created with the range 0 to 2; getActualState sets 0 when the block above is not accepted,
	 * otherwise 1 on odd coordinate parity and 2 on even.
	 */
	public static final IntegerProperty MATURITY;
	/**
	 * Weight per block, keyed by instance identity, so lookups compare references rather than
	 * equals. A weight above zero makes canApply accept that block, and maxWeight feeds the
	 * largest neighbouring weight into the spread chance.
	 */
	private final Map<Block3, Integer> strengths;
	/**
	 * Count per block, keyed by identity; applyEffect compares it against a random roll to decide
	 * whether a neighbour is touched at all, so a count of 0 or a missing entry never passes.
	 */
	private final Map<Block3, Integer> counts;
	/**
	 * Encoded entries, indexed by the value decode derives from its salt argument.
	 */
	private static final String[] stringTable;
	/**
	 * Lazily filled cache: decode writes each index once and returns the cached string on every
	 * later call.
	 */
	private static final String[] decodedStrings;

	/**
	 * Creates the maps before setDefaultState, and enables random ticking so the engine calls this
	 * block's tick methods.
	 */
	protected CropBlock3() {
		super(Material.FLAME);
		this.strengths = Maps.newIdentityHashMap();
		this.counts = Maps.newIdentityHashMap();
		// Default state: AGE 0, MATURITY 0 and every boolean false. getActualState returns exactly
		// this state whenever the block below is solid-topped or accepted.
		this.setDefaultState(new Object[] { this.blockState.getBaseState(new Object[0]).withOffset(new Object[] { AGE, 0 }).withOffset(new Object[] { NEAR_WATER, false }).withOffset(new Object[] { NEAR_LAVA, false }).withOffset(new Object[] { HAS_SUNLIGHT, false }).withOffset(new Object[] { HAS_SHADE, false }).withOffset(new Object[] { HAS_FERTILIZER, false }).withOffset(new Object[] { HAS_BONEMEAL, false }).withOffset(new Object[] { MATURITY, 0 }) });
		this.setTickRandomly(new Object[] { true });
	}

	/**
	 * Writes every limit into Blocks.cropBlock, not into the instance the caller holds; each call
	 * stores the weight first and the count second. For example, blockV gets weight 30 and count
	 * 60, while blockT gets 5 and 5. A block registered twice keeps only its last pair, because
	 * putLimits replaces the map entries.
	 */
	public static void registerAll(final Object[] array) {
		Blocks.cropBlock.putLimits(new Object[] { Blocks.blockA, 5, 20 });
		Blocks.cropBlock.putLimits(new Object[] { Blocks.blockB, 5, 20 });
		final int[] flags = WoodType.current.getFlags();
		Blocks.cropBlock.putLimits(new Object[] { Blocks.blockC, 5, 20 });
		Blocks.cropBlock.putLimits(new Object[] { Blocks.blockD, 5, 20 });
		Blocks.cropBlock.putLimits(new Object[] { Blocks.blockE, 5, 20 });
		Blocks.cropBlock.putLimits(new Object[] { Blocks.blockF, 5, 20 });
		Blocks.cropBlock.putLimits(new Object[] { Blocks.blockG, 5, 20 });
		Blocks.cropBlock.putLimits(new Object[] { Blocks.blockH, 5, 20 });
		Blocks.cropBlock.putLimits(new Object[] { Blocks.blockI, 5, 20 });
		Blocks.cropBlock.putLimits(new Object[] { Blocks.blockJ, 5, 20 });
		Blocks.cropBlock.putLimits(new Object[] { Blocks.blockK, 5, 20 });
		Blocks.cropBlock.putLimits(new Object[] { Blocks.blockL, 5, 20 });
		Blocks.cropBlock.putLimits(new Object[] { Blocks.blockM, 5, 20 });
		Blocks.cropBlock.putLimits(new Object[] { Blocks.blockN, 5, 20 });
		final int[] flagsCopy = flags;
		Blocks.cropBlock.putLimits(new Object[] { Blocks.blockO, 5, 20 });
		Blocks.cropBlock.putLimits(new Object[] { Blocks.blockP, 5, 20 });
		Blocks.cropBlock.putLimits(new Object[] { Blocks.blockQ, 5, 20 });
		Blocks.cropBlock.putLimits(new Object[] { Blocks.blockR, 5, 20 });
		Blocks.cropBlock.putLimits(new Object[] { Blocks.blockS, 5, 20 });
		Blocks.cropBlock.putLimits(new Object[] { Blocks.blockT, 5, 5 });
		Blocks.cropBlock.putLimits(new Object[] { Blocks.blockU, 5, 5 });
		Blocks.cropBlock.putLimits(new Object[] { Blocks.blockV, 30, 60 });
		Blocks.cropBlock.putLimits(new Object[] { Blocks.blockW, 30, 60 });
		Blocks.cropBlock.putLimits(new Object[] { Blocks.blockX, 30, 20 });
		Blocks.cropBlock.putLimits(new Object[] { Blocks.blockY, 15, 100 });
		Blocks.cropBlock.putLimits(new Object[] { Blocks.blockZ, 60, 100 });
		Blocks.cropBlock.putLimits(new Object[] { Blocks.blockAA, 60, 100 });
		Blocks.cropBlock.putLimits(new Object[] { Blocks.blockAB, 60, 100 });
		Blocks.cropBlock.putLimits(new Object[] { Blocks.blockAC, 60, 100 });
		Blocks.cropBlock.putLimits(new Object[] { Blocks.blockAD, 60, 100 });
		Blocks.cropBlock.putLimits(new Object[] { Blocks.blockAE, 30, 60 });
		Blocks.cropBlock.putLimits(new Object[] { Blocks.blockAF, 15, 100 });
		Blocks.cropBlock.putLimits(new Object[] { Blocks.blockAG, 5, 5 });
		Blocks.cropBlock.putLimits(new Object[] { Blocks.blockAH, 60, 20 });
		Blocks.cropBlock.putLimits(new Object[] { Blocks.blockAI, 60, 20 });
		if (Entity5.shouldReset()) {
			WoodType.current.setFlags(new int[4]);
		}
	}

	/**
	 * Takes array[0] as the block, array[1] as the weight and array[2] as the count. The casts
	 * unbox Integer values, so a non-Integer entry throws ClassCastException and a null entry
	 * throws NullPointerException.
	 */
	public void putLimits(final Object[] array) {
		final Block3 key;
		this.strengths.put(key = (Block3)array[0], (int)array[1]);
		this.counts.put(key, (int)array[2]);
	}

	@Override
	public BlockState getActualState(final Object[] array) {
		// Neighbour-derived flags are computed only when the block below is neither solid-topped
		// nor accepted; a supported block always shows the plain default state.
		final BlockState state = (BlockState)array[0];
		final WorldAccess2 sampler = (WorldAccess2)array[1];
		final GridPos gridPos = (GridPos)array[2];
		final int x = gridPos.getX(new Object[0]);
		final int y = gridPos.getY(new Object[0]);
		final int z = gridPos.getZ(new Object[0]);
		if (!World2.hasSolidTop(new Object[] { sampler, gridPos.down(new Object[0]) }) && !Blocks.cropBlock.canApply(new Object[] { sampler, gridPos.down(new Object[0]) })) {
			// The & binds after +, so the sum's low bit gives the parity. For (3, 4, 6) the sum is
			// 13, which is odd, so NEAR_LAVA is true. Negative sums still work in two's
			// complement, since -3 & 1 is 1.
			final boolean oddParity = (x + y + z & 0x1) == 0x1;
			// Division truncates toward zero, so -1 / 2 is 0. For (3, 4, 6) the halves are 1 + 2 +
			// 3 = 6, which is even, so NEAR_WATER is false.
			final boolean oddHalfParity = (x / 2 + y / 2 + z / 2 & 0x1) == 0x1;
			int maturity = 0;
			// With (3, 4, 6) and an accepted block above, oddParity is true and MATURITY becomes
			// 1; an even sum would give 2.
			if (this.canApply(new Object[] { sampler, gridPos.up(new Object[0]) })) {
				maturity = (oddParity ? 1 : 2);
			}
			return state.withOffset(new Object[] { HAS_SUNLIGHT, this.canApply(new Object[] { sampler, gridPos.north(new Object[0]) }) }).withOffset(new Object[] { HAS_SHADE, this.canApply(new Object[] { sampler, gridPos.east(new Object[0]) }) }).withOffset(new Object[] { HAS_FERTILIZER, this.canApply(new Object[] { sampler, gridPos.south(new Object[0]) }) }).withOffset(new Object[] { HAS_BONEMEAL, this.canApply(new Object[] { sampler, gridPos.west(new Object[0]) }) }).withOffset(new Object[] { MATURITY, maturity }).withOffset(new Object[] { NEAR_WATER, oddHalfParity }).withOffset(new Object[] { NEAR_LAVA, oddParity });
		}
		return this.getDefaultState(new Object[0]);
	}

	@Override
	public AxisAlignedBox getCollisionBox(final Object[] array) {
		final World2 world2 = (World2)array[0];
		final GridPos gridPos = (GridPos)array[1];
		final BlockState state = (BlockState)array[2];
		return null;
	}

	@Override
	public boolean isOpaqueCube(final Object[] array) {
		return false;
	}

	@Override
	public boolean isFullCube(final Object[] array) {
		return false;
	}

	@Override
	public int getDropCount(final Object[] array) {
		final Random random = (Random)array[0];
		return 0;
	}

	@Override
	public int getTickRate(final Object[] array) {
		final World2 world2 = (World2)array[0];
		return 30;
	}

	@Override
	public void updateTick(final Object[] array) {
		final World2 world2 = (World2)array[0];
		final GridPos gridPos = (GridPos)array[1];
		BlockState state = (BlockState)array[2];
		final Random random = (Random)array[3];
		final int[] flags = WoodType.current.getFlags();
		// When this world rule is false the whole tick is skipped, including rescheduling, so the
		// block stops ticking until something schedules it again.
		if (world2.getRules(new Object[0]).getBoolean(new Object[] { decode(31619, 5808) })) {
			// canPlaceAt accepts a solid top below or any accepted neighbour. The method does not
			// return after this removal.
			if (!this.canPlaceAt(new Object[] { world2, gridPos })) {
				world2.removeBlock(new Object[] { gridPos });
			}
			final Block3 below = world2.getRegion(new Object[] { gridPos.down(new Object[0]) }).getBlock(new Object[0]);
			// A permanent block is exempt from the rain removal and from both burn-out checks
			// below; it still ages, reschedules and spreads.
			boolean permanent = below == Blocks.permanentBase;
			if (world2.provider instanceof EndEffects && below == Blocks.altPermanentBase) {
				permanent = true;
			}
			// isNearby checks this cell and its four horizontal neighbours, not the cells above or
			// below.
			if (!permanent && world2.isRaining() && this.isNearby(new Object[] { world2, gridPos })) {
				world2.removeBlock(new Object[] { gridPos });
				if (flags != null) {
					return;
				}
			}
			final int intValue;
			// nextInt(3) / 2 is 1 only when the roll is 2, so the age rises by one with
			// probability 1/3. Because this happens only below 15, the stored age never exceeds
			// 15.
			if ((intValue = (Integer)state.getSortKey(new Object[] { AGE })) < 15) {
				state = state.withOffset(new Object[] { AGE, intValue + random.nextInt(3) / 2 });
				world2.setBlockState(new Object[] { gridPos, state, 4 });
			}
			world2.scheduleUpdate(new Object[] { gridPos, this, this.getTickRate(new Object[] { world2 }) + random.nextInt(10) });
			if (!permanent) {
				// With no accepted neighbour the block survives only on a solid top while its
				// pre-tick age is at most 3. Either way the tick ends here, with no effects and no
				// spread.
				if (!this.hasAnyMatch(new Object[] { world2, gridPos })) {
					if (!World2.hasSolidTop(new Object[] { world2, gridPos.down(new Object[0]) }) || intValue > 3) {
						world2.removeBlock(new Object[] { gridPos });
					}
					return;
				}
				// Over an unaccepted block below, at full age, the block is removed with
				// probability 1/4 per tick.
				if (!this.canApply(new Object[] { world2, gridPos.down(new Object[0]) }) && intValue == 15 && random.nextInt(4) == 0) {
					world2.removeBlock(new Object[] { gridPos });
					return;
				}
			}
			final boolean humid;
			// Humidity lowers every applyEffect bound by 50, which raises the odds. A side
			// neighbour with count 20 goes from 20/300 to 20/250, and a vertical one from 20/250
			// to 20/200.
			final int penalty = (humid = world2.isHumid(new Object[] { gridPos })) ? -50 : 0;
			this.applyEffect(new Object[] { world2, gridPos.east(new Object[0]), 300 + penalty, random, intValue });
			this.applyEffect(new Object[] { world2, gridPos.west(new Object[0]), 300 + penalty, random, intValue });
			this.applyEffect(new Object[] { world2, gridPos.down(new Object[0]), 250 + penalty, random, intValue });
			this.applyEffect(new Object[] { world2, gridPos.up(new Object[0]), 250 + penalty, random, intValue });
			this.applyEffect(new Object[] { world2, gridPos.north(new Object[0]), 300 + penalty, random, intValue });
			this.applyEffect(new Object[] { world2, gridPos.south(new Object[0]), 300 + penalty, random, intValue });
			if (flags == null) {
				// without a flag set the neighbour scan never completes
				while (true) {
				}
			}
			// i shifts x and j shifts z over -1..1, while k shifts y over -1..4, so the pass
			// covers a 3-wide, 3-deep, 6-tall box minus the centre cell.
			for (int i = -1; i <= 1; ++i) {
				for (int j = -1; j <= 1; ++j) {
					for (int k = -1; k <= 4; ++k) {
						spread: {
							if (i != 0 || k != 0 || j != 0) {
								// Cells more than one level up are harder to reach: the bound is
								// 100 for k ≤ 1, then 200 for k = 2 and 400 for k = 4.
								int bound = 100;
								if (k > 1) {
									bound += (k - 1) * 100;
								}
								final GridPos target;
								final int maxWeight;
								// maxWeight is 0 unless the target is air with at least one
								// weighted neighbour, so only such cells can gain a copy.
								if ((maxWeight = this.maxWeight(new Object[] { world2, target = gridPos.add(new Object[] { i, k, j }) })) > 0) {
									// Integer division: with weight 5, difficulty id 2 and age 0
									// the chance is (5 + 40 + 14) / 30 = 1, so a same-level cell
									// is hit when nextInt(100) ≤ 1, a probability of 2/100. With
									// weight 60, id 3 and age 15 it is 121 / 45 = 2.
									int chance = (maxWeight + 40 + world2.getDifficulty(new Object[0]).getId(new Object[0]) * 7) / (intValue + 30);
									if (humid) {
										// Halving can reach 0. In the first example 1 / 2 = 0, and
										// then the chance > 0 test blocks spreading to that cell.
										chance /= 2;
									}
									if (chance > 0 && random.nextInt(bound) <= chance) {
										if (world2.isRaining() && this.isNearby(new Object[] { world2, target })) {
											// Leaves the labelled block only, so the loops
											// continue with the next k.
											break spread;
										}
										int newAge;
										// nextInt(5) / 4 is 1 only for a roll of 4, so a new copy
										// is one older with probability 1/5, capped at 15. It
										// copies this tick's updated state with only AGE replaced.
										if ((newAge = intValue + random.nextInt(5) / 4) > 15) {
											newAge = 15;
										}
										world2.setBlockState(new Object[] { target, state.withOffset(new Object[] { AGE, newAge }), 3 });
									}
								}
							}
						}
					}
				}
			}
		}
	}

	protected boolean isNearby(final Object[] array) {
		// True when rain falls at the position or at any of its four horizontal neighbours; the
		// vertical neighbours are not checked.
		final World2 world2 = (World2)array[0];
		final GridPos gridPos = (GridPos)array[1];
		return world2.isRainingAt(new Object[] { gridPos }) || world2.isRainingAt(new Object[] { gridPos.west(new Object[0]) }) || world2.isRainingAt(new Object[] { gridPos.east(new Object[0]) }) || world2.isRainingAt(new Object[] { gridPos.north(new Object[0]) }) || world2.isRainingAt(new Object[] { gridPos.south(new Object[0]) });
	}

	public boolean canGrowAt(final Object[] array) {
		// Returns false for every input.
		return false;
	}

	private int getCount(final Object[] array) {
		// Unregistered blocks get 0, which applyEffect's roll can never beat.
		final Block3 block3 = (Block3)array[0];
		final Integer value;
		return ((value = this.counts.get(block3)) == null) ? 0 : value;
	}

	private int getWeight(final Object[] array) {
		// Unregistered blocks get 0, so canApply rejects them and they add nothing to maxWeight.
		final Block3 block3 = (Block3)array[0];
		final Integer value;
		return ((value = this.strengths.get(block3)) == null) ? 0 : value;
	}

	private void applyEffect(final Object[] array) {
		// array[2] is the roll bound, 200 to 300 depending on the face and humidity, and array[4]
		// is the caller's pre-tick age.
		final World2 world2 = (World2)array[0];
		final GridPos gridPos = (GridPos)array[1];
		final int bound = (Integer)array[2];
		final Random random = (Random)array[3];
		final int age = (Integer)array[4];
		final int[] flags = WoodType.current.getFlags();
		final int count = this.getCount(new Object[] { world2.getRegion(new Object[] { gridPos }).getBlock(new Object[0]) });
		final int[] flagsCopy = flags;
		// For example, a count of 20 against a bound of 300 touches the neighbour with probability
		// 20/300. The outcome is then either replacement by a copy of this block or removal.
		if (random.nextInt(bound) < count) {
			// Captured before the cell changes, so the block check below sees what stood there
			// originally.
			final BlockState previous = world2.getRegion(new Object[] { gridPos });
			// Younger sources replace more often: nextInt(age + 10) < 5 has probability 5/10 at
			// age 0 and 5/25 at age 15. Rain at the cell always leads to plain removal instead.
			if (random.nextInt(age + 10) < 5 && !world2.isRainingAt(new Object[] { gridPos })) {
				int newAge;
				// Same one-in-five increase as in the spread pass, capped at 15. The new state
				// starts from this block's default, so every flag other than AGE is reset.
				if ((newAge = age + random.nextInt(5) / 4) > 15) {
					newAge = 15;
				}
				world2.setBlockState(new Object[] { gridPos, this.getDefaultState(new Object[0]).withOffset(new Object[] { AGE, newAge }), 3 });
				if (flagsCopy == null) {
					world2.removeBlock(new Object[] { gridPos });
				}
			}
			else {
				world2.removeBlock(new Object[] { gridPos });
			}
			// If the touched cell held blockY, its onDestroyed runs with the old state and PRIMED
			// set to true, whichever branch above was taken.
			if (previous.getBlock(new Object[0]) == Blocks.blockY) {
				Blocks.blockY.onDestroyed(new Object[] { world2, gridPos, previous.withOffset(new Object[] { ExplosiveBlock.PRIMED, true }) });
			}
		}
	}

	private boolean hasAnyMatch(final Object[] array) {
		// Asks canApply for each Direction value in declaration order and stops at the first
		// accepted neighbour; with none accepted the result is false.
		final World2 world2 = (World2)array[0];
		final GridPos gridPos = (GridPos)array[1];
		final int[] flags = WoodType.current.getFlags();
		for (final Direction direction : Direction.values()) {
			final boolean match = this.canApply(new Object[] { world2, gridPos.offset(new Object[] { direction }) });
			if (flags == null) {
				return match;
			}
			if (match) {
				return true;
			}
		}
		return false;
	}

	private int maxWeight(final Object[] array) {
		// Non-air cells give 0 at once. Otherwise the result is the largest weight among the
		// neighbours in every Direction, so one strongly weighted neighbour decides the spread
		// chance.
		final World2 world2 = (World2)array[0];
		final GridPos gridPos = (GridPos)array[1];
		final int[] flags = WoodType.current.getFlags();
		if (!world2.isAir(new Object[] { gridPos })) {
			return 0;
		}
		int max = 0;
		final Direction[] values = Direction.values();
		for (int length = values.length, i = 0; i < length; ++i) {
			max = Math.max(this.getWeight(new Object[] { world2.getRegion(new Object[] { gridPos.offset(new Object[] { values[i] }) }).getBlock(new Object[0]) }), max);
			if (flags == null) {
				return max;
			}
		}
		return max;
	}

	@Override
	public boolean isSolid(final Object[] array) {
		return false;
	}

	public boolean canApply(final Object[] array) {
		// Only the weight map is consulted: a block is accepted exactly when its weight is above
		// 0, and its count plays no part.
		final WorldAccess2 sampler = (WorldAccess2)array[0];
		final GridPos gridPos = (GridPos)array[1];
		return this.getWeight(new Object[] { sampler.getRegion(new Object[] { gridPos }).getBlock(new Object[0]) }) > 0;
	}

	@Override
	public boolean canPlaceAt(final Object[] array) {
		// Either condition is enough: a solid top below, or at least one accepted neighbour.
		final World2 world2 = (World2)array[0];
		final GridPos gridPos = (GridPos)array[1];
		return World2.hasSolidTop(new Object[] { world2, gridPos.down(new Object[0]) }) || this.hasAnyMatch(new Object[] { world2, gridPos });
	}

	@Override
	public void onNeighborChange(final Object[] array) {
		// Uses the same support rule as canPlaceAt but acts at once, without waiting for the next
		// scheduled tick.
		final World2 world2 = (World2)array[0];
		final GridPos gridPos = (GridPos)array[1];
		final BlockState state = (BlockState)array[2];
		final Block3 block3 = (Block3)array[3];
		if (!World2.hasSolidTop(new Object[] { world2, gridPos.down(new Object[0]) }) && !this.hasAnyMatch(new Object[] { world2, gridPos })) {
			world2.removeBlock(new Object[] { gridPos });
		}
	}

	@Override
	public void onBlockAdded(final Object[] array) {
		// This scheduleUpdate is what starts the tick chain; updateTick then keeps it going by
		// rescheduling itself.
		final World2 world2 = (World2)array[0];
		final GridPos gridPos = (GridPos)array[1];
		final BlockState state = (BlockState)array[2];
		final int[] flags = WoodType.current.getFlags();
		// In dimensions with an id of 0 or below, a successful tryCreatePortal ends the method, so
		// no tick is scheduled for this block.
		if (world2.provider.getDimensionId(new Object[0]) <= 0 && Blocks.portal.tryCreatePortal(new Object[] { world2, gridPos })) {
			return;
		}
		// An unsupported block with no accepted neighbour is removed at once.
		if (!World2.hasSolidTop(new Object[] { world2, gridPos.down(new Object[0]) })) {
			if (!this.hasAnyMatch(new Object[] { world2, gridPos })) {
				world2.removeBlock(new Object[] { gridPos });
				if (flags != null) {
					return;
				}
			}
		}
		world2.scheduleUpdate(new Object[] { gridPos, this, this.getTickRate(new Object[] { world2 }) + world2.rand.nextInt(10) });
	}

	@Override
	public void randomDisplayTick(final Object[] array) {
		// Affects only sound and particles and never changes the world.
		final World2 world2 = (World2)array[0];
		final GridPos gridPos = (GridPos)array[1];
		final BlockState state = (BlockState)array[2];
		final Random random = (Random)array[3];
		final int[] flags = WoodType.current.getFlags();
		// One call in 24 plays the sound at the cell centre, with a value in [1, 2) as the fifth
		// argument and one in [0.3, 1.0) as the sixth.
		if (random.nextInt(24) == 0) {
			final double x = gridPos.getX(new Object[0]) + 0.5f;
			final double y = gridPos.getY(new Object[0]) + 0.5f;
			final double z = gridPos.getZ(new Object[0]) + 0.5f;
			final String sound = decode(31622, 31363);
			final float volume = 1.0f + random.nextFloat();
			world2.playSound(new Object[] { x, y, z, sound, volume, random.nextFloat() * 0.7f + 0.3f, false });
		}
		double x;
		double y;
		double z;
		// Supported blocks emit three particles in the upper half of the cell. Unsupported ones
		// emit two particles against each accepted face instead.
		if (World2.hasSolidTop(new Object[] { world2, gridPos.down(new Object[0]) }) || Blocks.cropBlock.canApply(new Object[] { world2, gridPos.down(new Object[0]) })) {
			for (int i = 0; i < 3; ++i) {
				x = gridPos.getX(new Object[0]) + random.nextDouble();
				y = gridPos.getY(new Object[0]) + random.nextDouble() * 0.5 + 0.5;
				z = gridPos.getZ(new Object[0]) + random.nextDouble();
				world2.spawnParticle(new Object[] { ParticleType.SMOKE_LARGE, x, y, z, 0.0, 0.0, 0.0, new int[0] });
				if (flags == null) {
					return;
				}
			}
		}
		else {
			upSide: {
				southSide: {
					northSide: {
						// 0.10000000149011612 is the float 0.1f widened to double, so each
						// particle lies within about 0.1 of the face it belongs to: the low x edge
						// for west, x + 1 for east, the low z edge for north, z + 1 for south and
						// y + 1 for up.
						if (Blocks.cropBlock.canApply(new Object[] { world2, gridPos.west(new Object[0]) })) {
							for (int i = 0; i < 2; ++i) {
								x = gridPos.getX(new Object[0]) + random.nextDouble() * 0.10000000149011612;
								y = gridPos.getY(new Object[0]) + random.nextDouble();
								z = gridPos.getZ(new Object[0]) + random.nextDouble();
								world2.spawnParticle(new Object[] { ParticleType.SMOKE_LARGE, x, y, z, 0.0, 0.0, 0.0, new int[0] });
								if (flags == null) {
									break northSide;
								}
							}
						}
						if (Blocks.cropBlock.canApply(new Object[] { world2, gridPos.east(new Object[0]) })) {
							for (int i = 0; i < 2; ++i) {
								x = gridPos.getX(new Object[0]) + 1 - random.nextDouble() * 0.10000000149011612;
								y = gridPos.getY(new Object[0]) + random.nextDouble();
								z = gridPos.getZ(new Object[0]) + random.nextDouble();
								world2.spawnParticle(new Object[] { ParticleType.SMOKE_LARGE, x, y, z, 0.0, 0.0, 0.0, new int[0] });
								if (flags == null) {
									break southSide;
								}
							}
						}
					}
					if (Blocks.cropBlock.canApply(new Object[] { world2, gridPos.north(new Object[0]) })) {
						for (int i = 0; i < 2; ++i) {
							x = gridPos.getX(new Object[0]) + random.nextDouble();
							y = gridPos.getY(new Object[0]) + random.nextDouble();
							z = gridPos.getZ(new Object[0]) + random.nextDouble() * 0.10000000149011612;
							world2.spawnParticle(new Object[] { ParticleType.SMOKE_LARGE, x, y, z, 0.0, 0.0, 0.0, new int[0] });
							if (flags == null) {
								break upSide;
							}
						}
					}
				}
				if (Blocks.cropBlock.canApply(new Object[] { world2, gridPos.south(new Object[0]) })) {
					for (int i = 0; i < 2; ++i) {
						x = gridPos.getX(new Object[0]) + random.nextDouble();
						y = gridPos.getY(new Object[0]) + random.nextDouble();
						z = gridPos.getZ(new Object[0]) + 1 - random.nextDouble() * 0.10000000149011612;
						world2.spawnParticle(new Object[] { ParticleType.SMOKE_LARGE, x, y, z, 0.0, 0.0, 0.0, new int[0] });
						if (flags == null) {
							return;
						}
					}
				}
			}
			// The up face is checked last; when it is not accepted the method ends without
			// spawning particles for it.
			if (!Blocks.cropBlock.canApply(new Object[] { world2, gridPos.up(new Object[0]) })) {
				return;
			}
			for (int i = 0; i < 2; ++i) {
				x = gridPos.getX(new Object[0]) + random.nextDouble();
				y = gridPos.getY(new Object[0]) + 1 - random.nextDouble() * 0.10000000149011612;
				z = gridPos.getZ(new Object[0]) + random.nextDouble();
				world2.spawnParticle(new Object[] { ParticleType.SMOKE_LARGE, x, y, z, 0.0, 0.0, 0.0, new int[0] });
				if (flags == null) {
					return;
				}
			}
		}
	}

	@Override
	public MapColor getMapColor(final Object[] array) {
		final BlockState state = (BlockState)array[0];
		// The same color for every state.
		return MapColor.FLAME;
	}

	@Override
	public RenderLayer getRenderLayer(final Object[] array) {
		// Every state uses the cutout layer.
		return RenderLayer.CUTOUT;
	}

	@Override
	public BlockState getStateFromMeta(final Object[] array) {
		// Restores only AGE; the other properties keep their defaults until getActualState
		// recomputes them.
		final int intValue = (Integer)array[0];
		return this.getDefaultState(new Object[0]).withOffset(new Object[] { AGE, intValue });
	}

	@Override
	public int getMetaFromState(final Object[] array) {
		final BlockState state = (BlockState)array[0];
		// The inverse of getStateFromMeta, so the stored value is the age, 0 to 15.
		return (Integer)state.getSortKey(new Object[] { AGE });
	}

	@Override
	protected BlockStateContainer createBlockState(final Object[] array) {
		// Lists all eight properties that this class passes to withOffset; the order differs from
		// the default-state chain.
		return new BlockStateContainer(this, CropBlock3.AGE, CropBlock3.HAS_SUNLIGHT, CropBlock3.HAS_SHADE, CropBlock3.HAS_FERTILIZER, CropBlock3.HAS_BONEMEAL, CropBlock3.MATURITY, CropBlock3.NEAR_WATER, CropBlock3.NEAR_LAVA);
	}

	private static String decode(final int salt, final int key) {
		// XOR with 0x7B82 (31618) turns the salts into small indices. 31618 gives 0 for AGE, 31619
		// gives 1 in updateTick, and 31627 gives 9. The ten calls in this class use indices 0 to 9
		// once each, which fits the ten-slot arrays.
		final int index = (salt ^ 0x7B82) & 0xFFFF;
		if (CropBlock3.decodedStrings[index] == null) {
			final char[] charArray = CropBlock3.stringTable[index].toCharArray();
			int base;
			// The first character picks the base through this switch. Because & 0xFF keeps the
			// value in 0..255, the default branch is reached only by 255.
			switch (charArray.length == 0 ? 0 : charArray[0] & 0xFF) { // an empty string (no data) decodes to itself
			case 0: {
				base = 116;
				break;
			}
			case 1: {
				base = 205;
				break;
			}
			case 2: {
				base = 255;
				break;
			}
			case 3: {
				base = 222;
				break;
			}
			case 4: {
				base = 130;
				break;
			}
			case 5: {
				base = 103;
				break;
			}
			case 6: {
				base = 57;
				break;
			}
			case 7: {
				base = 132;
				break;
			}
			case 8: {
				base = 226;
				break;
			}
			case 9: {
				base = 148;
				break;
			}
			case 10: {
				base = 165;
				break;
			}
			case 11: {
				base = 65;
				break;
			}
			case 12: {
				base = 212;
				break;
			}
			case 13: {
				base = 45;
				break;
			}
			case 14: {
				base = 217;
				break;
			}
			case 15: {
				base = 157;
				break;
			}
			case 16: {
				base = 115;
				break;
			}
			case 17: {
				base = 122;
				break;
			}
			case 18: {
				base = 113;
				break;
			}
			case 19: {
				base = 183;
				break;
			}
			case 20: {
				base = 251;
				break;
			}
			case 21: {
				base = 26;
				break;
			}
			case 22: {
				base = 29;
				break;
			}
			case 23: {
				base = 4;
				break;
			}
			case 24: {
				base = 82;
				break;
			}
			case 25: {
				base = 240;
				break;
			}
			case 26: {
				base = 209;
				break;
			}
			case 27: {
				base = 201;
				break;
			}
			case 28: {
				base = 210;
				break;
			}
			case 29: {
				base = 22;
				break;
			}
			case 30: {
				base = 88;
				break;
			}
			case 31: {
				base = 247;
				break;
			}
			case 32: {
				base = 142;
				break;
			}
			case 33: {
				base = 2;
				break;
			}
			case 34: {
				base = 137;
				break;
			}
			case 35: {
				base = 30;
				break;
			}
			case 36: {
				base = 97;
				break;
			}
			case 37: {
				base = 160;
				break;
			}
			case 38: {
				base = 42;
				break;
			}
			case 39: {
				base = 185;
				break;
			}
			case 40: {
				base = 1;
				break;
			}
			case 41: {
				base = 166;
				break;
			}
			case 42: {
				base = 28;
				break;
			}
			case 43: {
				base = 202;
				break;
			}
			case 44: {
				base = 32;
				break;
			}
			case 45: {
				base = 225;
				break;
			}
			case 46: {
				base = 215;
				break;
			}
			case 47: {
				base = 232;
				break;
			}
			case 48: {
				base = 38;
				break;
			}
			case 49: {
				base = 3;
				break;
			}
			case 50: {
				base = 11;
				break;
			}
			case 51: {
				base = 43;
				break;
			}
			case 52: {
				base = 168;
				break;
			}
			case 53: {
				base = 87;
				break;
			}
			case 54: {
				base = 250;
				break;
			}
			case 55: {
				base = 86;
				break;
			}
			case 56: {
				base = 25;
				break;
			}
			case 57: {
				base = 47;
				break;
			}
			case 58: {
				base = 61;
				break;
			}
			case 59: {
				base = 90;
				break;
			}
			case 60: {
				base = 35;
				break;
			}
			case 61: {
				base = 79;
				break;
			}
			case 62: {
				base = 16;
				break;
			}
			case 63: {
				base = 21;
				break;
			}
			case 64: {
				base = 93;
				break;
			}
			case 65: {
				base = 84;
				break;
			}
			case 66: {
				base = 129;
				break;
			}
			case 67: {
				base = 246;
				break;
			}
			case 68: {
				base = 152;
				break;
			}
			case 69: {
				base = 83;
				break;
			}
			case 70: {
				base = 63;
				break;
			}
			case 71: {
				base = 77;
				break;
			}
			case 72: {
				base = 52;
				break;
			}
			case 73: {
				base = 144;
				break;
			}
			case 74: {
				base = 9;
				break;
			}
			case 75: {
				base = 48;
				break;
			}
			case 76: {
				base = 203;
				break;
			}
			case 77: {
				base = 44;
				break;
			}
			case 78: {
				base = 221;
				break;
			}
			case 79: {
				base = 237;
				break;
			}
			case 80: {
				base = 106;
				break;
			}
			case 81: {
				base = 123;
				break;
			}
			case 82: {
				base = 125;
				break;
			}
			case 83: {
				base = 178;
				break;
			}
			case 84: {
				base = 228;
				break;
			}
			case 85: {
				base = 108;
				break;
			}
			case 86: {
				base = 195;
				break;
			}
			case 87: {
				base = 184;
				break;
			}
			case 88: {
				base = 96;
				break;
			}
			case 89: {
				base = 170;
				break;
			}
			case 90: {
				base = 187;
				break;
			}
			case 91: {
				base = 95;
				break;
			}
			case 92: {
				base = 6;
				break;
			}
			case 93: {
				base = 224;
				break;
			}
			case 94: {
				base = 220;
				break;
			}
			case 95: {
				base = 72;
				break;
			}
			case 96: {
				base = 167;
				break;
			}
			case 97: {
				base = 153;
				break;
			}
			case 98: {
				base = 236;
				break;
			}
			case 99: {
				base = 58;
				break;
			}
			case 100: {
				base = 66;
				break;
			}
			case 101: {
				base = 207;
				break;
			}
			case 102: {
				base = 190;
				break;
			}
			case 103: {
				base = 51;
				break;
			}
			case 104: {
				base = 175;
				break;
			}
			case 105: {
				base = 149;
				break;
			}
			case 106: {
				base = 126;
				break;
			}
			case 107: {
				base = 121;
				break;
			}
			case 108: {
				base = 139;
				break;
			}
			case 109: {
				base = 78;
				break;
			}
			case 110: {
				base = 242;
				break;
			}
			case 111: {
				base = 223;
				break;
			}
			case 112: {
				base = 24;
				break;
			}
			case 113: {
				base = 233;
				break;
			}
			case 114: {
				base = 92;
				break;
			}
			case 115: {
				base = 19;
				break;
			}
			case 116: {
				base = 68;
				break;
			}
			case 117: {
				base = 23;
				break;
			}
			case 118: {
				base = 91;
				break;
			}
			case 119: {
				base = 80;
				break;
			}
			case 120: {
				base = 131;
				break;
			}
			case 121: {
				base = 71;
				break;
			}
			case 122: {
				base = 180;
				break;
			}
			case 123: {
				base = 141;
				break;
			}
			case 124: {
				base = 154;
				break;
			}
			case 125: {
				base = 107;
				break;
			}
			case 126: {
				base = 73;
				break;
			}
			case 127: {
				base = 138;
				break;
			}
			case 128: {
				base = 59;
				break;
			}
			case 129: {
				base = 229;
				break;
			}
			case 130: {
				base = 12;
				break;
			}
			case 131: {
				base = 10;
				break;
			}
			case 132: {
				base = 161;
				break;
			}
			case 133: {
				base = 177;
				break;
			}
			case 134: {
				base = 254;
				break;
			}
			case 135: {
				base = 15;
				break;
			}
			case 136: {
				base = 231;
				break;
			}
			case 137: {
				base = 248;
				break;
			}
			case 138: {
				base = 186;
				break;
			}
			case 139: {
				base = 169;
				break;
			}
			case 140: {
				base = 98;
				break;
			}
			case 141: {
				base = 133;
				break;
			}
			case 142: {
				base = 198;
				break;
			}
			case 143: {
				base = 252;
				break;
			}
			case 144: {
				base = 89;
				break;
			}
			case 145: {
				base = 13;
				break;
			}
			case 146: {
				base = 197;
				break;
			}
			case 147: {
				base = 173;
				break;
			}
			case 148: {
				base = 235;
				break;
			}
			case 149: {
				base = 230;
				break;
			}
			case 150: {
				base = 34;
				break;
			}
			case 151: {
				base = 135;
				break;
			}
			case 152: {
				base = 146;
				break;
			}
			case 153: {
				base = 150;
				break;
			}
			case 154: {
				base = 8;
				break;
			}
			case 155: {
				base = 128;
				break;
			}
			case 156: {
				base = 208;
				break;
			}
			case 157: {
				base = 155;
				break;
			}
			case 158: {
				base = 163;
				break;
			}
			case 159: {
				base = 36;
				break;
			}
			case 160: {
				base = 243;
				break;
			}
			case 161: {
				base = 41;
				break;
			}
			case 162: {
				base = 143;
				break;
			}
			case 163: {
				base = 164;
				break;
			}
			case 164: {
				base = 140;
				break;
			}
			case 165: {
				base = 134;
				break;
			}
			case 166: {
				base = 54;
				break;
			}
			case 167: {
				base = 17;
				break;
			}
			case 168: {
				base = 241;
				break;
			}
			case 169: {
				base = 14;
				break;
			}
			case 170: {
				base = 253;
				break;
			}
			case 171: {
				base = 55;
				break;
			}
			case 172: {
				base = 81;
				break;
			}
			case 173: {
				base = 110;
				break;
			}
			case 174: {
				base = 145;
				break;
			}
			case 175: {
				base = 50;
				break;
			}
			case 176: {
				base = 191;
				break;
			}
			case 177: {
				base = 120;
				break;
			}
			case 178: {
				base = 114;
				break;
			}
			case 179: {
				base = 188;
				break;
			}
			case 180: {
				base = 112;
				break;
			}
			case 181: {
				base = 46;
				break;
			}
			case 182: {
				base = 206;
				break;
			}
			case 183: {
				base = 136;
				break;
			}
			case 184: {
				base = 249;
				break;
			}
			case 185: {
				base = 176;
				break;
			}
			case 186: {
				base = 60;
				break;
			}
			case 187: {
				base = 7;
				break;
			}
			case 188: {
				base = 33;
				break;
			}
			case 189: {
				base = 111;
				break;
			}
			case 190: {
				base = 109;
				break;
			}
			case 191: {
				base = 194;
				break;
			}
			case 192: {
				base = 40;
				break;
			}
			case 193: {
				base = 219;
				break;
			}
			case 194: {
				base = 199;
				break;
			}
			case 195: {
				base = 62;
				break;
			}
			case 196: {
				base = 56;
				break;
			}
			case 197: {
				base = 64;
				break;
			}
			case 198: {
				base = 100;
				break;
			}
			case 199: {
				base = 147;
				break;
			}
			case 200: {
				base = 27;
				break;
			}
			case 201: {
				base = 189;
				break;
			}
			case 202: {
				base = 193;
				break;
			}
			case 203: {
				base = 5;
				break;
			}
			case 204: {
				base = 171;
				break;
			}
			case 205: {
				base = 216;
				break;
			}
			case 206: {
				base = 172;
				break;
			}
			case 207: {
				base = 159;
				break;
			}
			case 208: {
				base = 102;
				break;
			}
			case 209: {
				base = 182;
				break;
			}
			case 210: {
				base = 127;
				break;
			}
			case 211: {
				base = 245;
				break;
			}
			case 212: {
				base = 74;
				break;
			}
			case 213: {
				base = 94;
				break;
			}
			case 214: {
				base = 211;
				break;
			}
			case 215: {
				base = 75;
				break;
			}
			case 216: {
				base = 124;
				break;
			}
			case 217: {
				base = 151;
				break;
			}
			case 218: {
				base = 234;
				break;
			}
			case 219: {
				base = 119;
				break;
			}
			case 220: {
				base = 20;
				break;
			}
			case 221: {
				base = 117;
				break;
			}
			case 222: {
				base = 37;
				break;
			}
			case 223: {
				base = 85;
				break;
			}
			case 224: {
				base = 227;
				break;
			}
			case 225: {
				base = 53;
				break;
			}
			case 226: {
				base = 204;
				break;
			}
			case 227: {
				base = 76;
				break;
			}
			case 228: {
				base = 18;
				break;
			}
			case 229: {
				base = 101;
				break;
			}
			case 230: {
				base = 214;
				break;
			}
			case 231: {
				base = 105;
				break;
			}
			case 232: {
				base = 67;
				break;
			}
			case 233: {
				base = 238;
				break;
			}
			case 234: {
				base = 99;
				break;
			}
			case 235: {
				base = 104;
				break;
			}
			case 236: {
				base = 69;
				break;
			}
			case 237: {
				base = 0;
				break;
			}
			case 238: {
				base = 31;
				break;
			}
			case 239: {
				base = 239;
				break;
			}
			case 240: {
				base = 200;
				break;
			}
			case 241: {
				base = 49;
				break;
			}
			case 242: {
				base = 158;
				break;
			}
			case 243: {
				base = 244;
				break;
			}
			case 244: {
				base = 174;
				break;
			}
			case 245: {
				base = 39;
				break;
			}
			case 246: {
				base = 213;
				break;
			}
			case 247: {
				base = 218;
				break;
			}
			case 248: {
				base = 156;
				break;
			}
			case 249: {
				base = 162;
				break;
			}
			case 250: {
				base = 181;
				break;
			}
			case 251: {
				base = 179;
				break;
			}
			case 252: {
				base = 192;
				break;
			}
			case 253: {
				base = 196;
				break;
			}
			case 254: {
				base = 118;
				break;
			}
			default: {
				base = 70;
				break;
			}
			}
			final int offset = base;
			// Masking with 0xFF first makes negative keys such as -16761 usable. With base 200 and
			// key 5808 (0x16B0), the even key is 176 - 200 + 256 = 232 and the odd key is 22 - 200
			// + 256 = 78.
			int evenKey = (key & 0xFF) - offset;
			if (evenKey < 0) {
				evenKey += 256;
			}
			int oddKey = ((key & 0xFFFF) >>> 8) - offset;
			if (oddKey < 0) {
				oddKey += 256;
			}
			// Even and odd positions use separate running keys. After each character its key is
			// rotated right by 3 within eight bits and XORed with the decoded character, so each
			// output depends on every earlier character at the same parity.
			for (int i = 0; i < charArray.length; ++i) {
				final int parity = i % 2;
				final char c = charArray[i];
				if (parity == 0) {
					charArray[i] = (char)(c ^ evenKey);
					evenKey = ((evenKey >>> 3 | evenKey << 5) ^ charArray[i]) & 0xFF;
				}
				else {
					charArray[i] = (char)(c ^ oddKey);
					oddKey = ((oddKey >>> 3 | oddKey << 5) ^ charArray[i]) & 0xFF;
				}
			}
			// Interning makes repeated decodes return the same instance; the cache alone already
			// guarantees each index is decoded once.
			CropBlock3.decodedStrings[index] = new String(charArray).intern();
		}
		return CropBlock3.decodedStrings[index];
	}

	static {
		// two packed chunks of length-prefixed parts, each part masked with its chunk key
		final String[] table = new String[10];
		// Each character at position pos of a part is XORed with chunkKey ^ mask[pos % 7], so the
		// seven mask values repeat along longer parts.
		final int[] mask = { 118, 102, 111, 67, 3, 56, 95 };
		int count = 0;
		String data = "";
		int dataLength = "".length();
		int partLength = 3;
		// index starts at -1 and is incremented before each read, which steps over the length
		// character that precedes every part after the first.
		int chunkKey = 6;
		int index = -1;
		boolean lastChunk = false;
		while (true) {
			++index;
			if (index + partLength > dataLength) { // the data ends here: the strings stay empty
				java.util.Arrays.fill(table, count, table.length, "");
				break;
			}
			final char[] chars = data.substring(index, index + partLength).toCharArray();
			int pos = 0;
			do {
				chars[pos] = (char)(chars[pos] ^ (chunkKey ^ mask[pos % 7]));
				++pos;
			} while (pos < chars.length);
			// count grows by one per part, which also decides where the fill above starts if the
			// data runs out.
			table[count++] = new String(chars).intern();
			if ((index += partLength) < dataLength) {
				// The character right after a part gives the length of the next part.
				partLength = data.charAt(index);
				continue;
			}
			// The second chunk ends the loop. Otherwise the state switches to the second chunk,
			// with first-part length 5 and chunk key 7.
			if (lastChunk) {
				break;
			}
			lastChunk = true;
			data = "";
			dataLength = "".length();
			partLength = 5;
			chunkKey = 7;
			index = -1;
		}
		stringTable = table;
		// Same size as stringTable, so every index that decode derives has a slot.
		decodedStrings = new String[10];
		// Must run after stringTable and decodedStrings are assigned, because decode reads both;
		// AGE is limited to 0..15 here and MATURITY to 0..2.
		AGE = IntegerProperty.create(new Object[] { decode(31618, -16761), 0, 15 });
		NEAR_WATER = BooleanProperty.create(new Object[] { decode(31620, -4241) });
		NEAR_LAVA = BooleanProperty.create(new Object[] { decode(31623, -23134) });
		HAS_SUNLIGHT = BooleanProperty.create(new Object[] { decode(31621, 14258) });
		HAS_SHADE = BooleanProperty.create(new Object[] { decode(31617, -31015) });
		HAS_FERTILIZER = BooleanProperty.create(new Object[] { decode(31627, 25204) });
		HAS_BONEMEAL = BooleanProperty.create(new Object[] { decode(31616, 32206) });
		MATURITY = IntegerProperty.create(new Object[] { decode(31626, 4097), 0, 2 });
	}
}
