/*
 * Several ore blocks share this one class, and identity checks against the Blocks constants choose
 * each ore's drop item, count, damage value and experience. getDropCountWithBonus scales the base
 * count by fortune only when getItemDropped differs from the block's own item form. dropItems uses
 * the same test and awards experience only after the superclass has dropped the items.
 */
package unnamed;

import java.util.Random;

public class LapisOre extends Block3 {

	public LapisOre() {
		// Delegates with the map colour that Rule.lightAny reports for an empty argument list.
		this(Rule.lightAny.getKind(new Object[0]));
	}

	public LapisOre(MapColor mapColor) {
		super(Rule.lightAny, mapColor);
		ActionKind kind = ActionKind.standard;
		setActionKind(new Object[]{kind});
	}

	@Override
	public Material getItemDropped(Object[] args) {
		OptionSource state = (OptionSource) args[0];
		Random random = (Random) args[1];
		int fortuneLevel = (Integer) args[2];
		// Each known ore maps to its own drop item, and any other instance drops its own item
		// form.
		return this == Blocks.plainOre
				? Items2.plainOreDrop
				: this == Blocks.richOre
						? Items2.richOreDrop
						: this == Blocks.blueOre
								? Items2.blueOreDrop
										: this == Blocks.rareOre
												? Items2.rareOreDrop
														: this == Blocks.midOre
																? Items2.midOreDrop
																: Material
																		.fromBlock(new Object[] {
																				this
		});
	}

	@Override
	public int getDropCount(Object[] args) {
		Random random = (Random) args[0];
		// Only blueOre varies: nextInt(5) gives 0 to 4, so it drops 4 to 8 items, while every
		// other ore drops one.
		return this == Blocks.blueOre
				? 4 + random.nextInt(5)
				: 1;
	}

	@Override
	public int getDropCountWithBonus(Object[] args) {
		int fortuneLevel = (Integer) args[0];
		Random random = (Random) args[1];
		// Fortune only multiplies the count when the ore drops something other than itself
		if (fortuneLevel > 0) {
			Material chosenDrop = Material
					.fromBlock(new Object[] {
							this
			});
			// The first valid state only feeds getItemDropped, whose result here never depends on
			// the state.
			OptionSource chosenState = (OptionSource) getBlockState(new Object[0])
					.getValidStates(new Object[0])
					.iterator()
					.next();
			if (chosenDrop != getItemDropped(new Object[] {
					chosenState,
					random,
					fortuneLevel
			})) {
				// The draw ranges from -1 to fortuneLevel, and negatives clamp to 0. For example,
				// fortune 2 draws 0 to 3, which shifts to -1 to 2, clamps to 0 to 2, and gives a
				// multiplier of 1 to 3.
				int dropScale = random.nextInt(fortuneLevel + 2) - 1;
				if (dropScale < 0) {
					dropScale = 0;
				}

				return getDropCount(new Object[] {
						random
				})
						* (dropScale + 1);
			}
		}

		return getDropCount(new Object[] {
				random
		});
	}

	@Override
	public void dropItems(Object[] args) {
		World2 world = (World2) args[0];
		GridPos pos = (GridPos) args[1];
		OptionSource chosenState = (OptionSource) args[2];
		float chance = (Float) args[3];
		int fortuneLevel = (Integer) args[4];
		int[] flags = WoodType.holder.getFlags();
		// Items drop first through the superclass, and the experience below is added on top.
		super.dropItems(new Object[] {
				world,
				pos,
				chosenState,
				chance,
				fortuneLevel
		});
		int[] flagsCopy = flags;
		Random random = world.random;
		// Experience is only dropped when the ore does not drop itself
		if (getItemDropped(new Object[] {
				chosenState,
				random,
				fortuneLevel
		}) != Material.fromBlock(new Object[] {
				this
		})) {
			// Any ore not matched below keeps zero experience.
			int numberOfXp = 0;
			xp: {
				if (this == Blocks.plainOre) {
					numberOfXp = MathHelper2.randomBetween(new Object[] {
							random,
							0,
							2
					});
					if (flagsCopy != null)
						break xp;
				}

				// richOre and rareOre both pass bounds 3 and 7.
				if (this == Blocks.richOre) {
					numberOfXp = MathHelper2.randomBetween(new Object[] {
							random,
							3,
							7
					});
					if (flagsCopy != null)
						break xp;
				}

				if (this == Blocks.rareOre) {
					numberOfXp = MathHelper2.randomBetween(new Object[] {
							random,
							3,
							7
					});
					if (flagsCopy != null)
						break xp;
				}

				// blueOre and midOre both pass bounds 2 and 5.
				if (this == Blocks.blueOre) {
					numberOfXp = MathHelper2.randomBetween(new Object[] {
							random,
							2,
							5
					});
					if (flagsCopy != null)
						break xp;
				}

				if (this == Blocks.midOre)
					numberOfXp = MathHelper2.randomBetween(new Object[] {
							random,
							2,
							5
					});
			}
			// This runs even when numberOfXp is still zero.
			dropXpOnBlockBreak(new Object[] {
					world,
					pos,
					numberOfXp
			});
		}
	}

	public int getExpDrop(Object[] args) {
		World2 world = (World2) args[0];
		GridPos pos = (GridPos) args[1];
		// Always zero here, because this class awards its experience from dropItems.
		return 0;
	}

	@Override
	public int damageDropped(Object[] args) {
		OptionSource state = (OptionSource) args[0];
		// blueOre drops carry the blue dye damage value, and every other ore uses 0.
		return this == Blocks.blueOre
				? DyeColor.BLUE.getDamage(new Object[0])
				: 0;
	}
}
