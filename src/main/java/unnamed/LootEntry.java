package unnamed;

import java.util.List;
import java.util.Random;

/** One kind of thing a chest may be filled with: an item or a block, its metadata, how many, and how likely. */
public class LootEntry extends WeightedRandom.WeightedEntry {
	private final Object item;
	private final int meta;
	private final int minCount;
	private final int maxCount;

	/** item: an item (Material) or a block state (BlockState2). */
	public LootEntry(Object item, int meta, int minCount, int maxCount, int weight) {
		super(weight);
		this.item = item;
		this.meta = meta;
		this.minCount = minCount;
		this.maxCount = maxCount;
	}

	private ItemStack createStack(Random random) {
		// Both ends are included: 2 and 5 give 2 to 5. maxCount below minCount makes nextInt
		// throw.
		int count = this.minCount + random.nextInt(this.maxCount - this.minCount + 1);
		if (this.item instanceof Material) {
			return new ItemStack((Material) this.item, count, this.meta);
		}
		return new ItemStack(((OptionSource) this.item).getBlock(), count, this.meta);
	}

	/** random, entries, chest, rolls: puts that many picks of the entries into random slots of the chest. */
	public static void fillChest(Object... args) {
		Random random = (Random) args[0];
		List<LootEntry> entries = (List<LootEntry>) args[1];
		LootChest chest = (LootChest) args[2];
		int rolls = (Integer) args[3];
		// The total is summed once and used for every roll.
		int total = WeightedRandom.sumWeights(new Object[]{entries});
		for (int i = 0; i < rolls; i++) {
			LootEntry entry = (LootEntry) WeightedRandom.pickRandom(new Object[]{random, entries, total});
			// Slots are picked at random, so a later roll can overwrite an earlier one and the
			// chest may hold fewer stacks than rolls.
			chest.setInventorySlotContents(random.nextInt(chest.getSizeInventory()), entry.createStack(random));
		}
	}
}
