package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * What the furnace makes of an item and the experience its result gives. The files hold no smelting list: a few
 * plain entries of our own (the ores whose results are items, sand to glass, cobblestone to stone).
 */
public class FurnaceRecipes {
	private static final FurnaceRecipes INSTANCE = new FurnaceRecipes();
	/**
	 * Results are keyed by the input's material, experience by the result's material.
	 */
	private final Map<Material, ItemStack> results = new HashMap<Material, ItemStack>();
	private final Map<Material, Float> experience = new HashMap<Material, Float>();

	private FurnaceRecipes() {
		this.add(Blocks.IRON_ORE, new ItemStack(Items2.IRON_INGOT), 0.7F);
		this.add(Blocks.GOLD_ORE, new ItemStack(Items2.GOLD_INGOT), 1.0F);
		this.add(Blocks.DIAMOND_ORE, new ItemStack(Items2.DIAMOND), 1.0F);
		this.add(Blocks.COAL_ORE, new ItemStack(Items2.COAL), 0.1F);
		this.add(Blocks.SAND, new ItemStack(Blocks.GLASS), 0.1F);
		this.add(Blocks.COBBLESTONE, new ItemStack(Blocks.STONE), 0.1F);
	}

	private void add(Block input, ItemStack result, float xp) {
		// The stored ItemStack is shared by every lookup. Callers must copy it before changing it,
		// as smeltItem does.
		this.results.put(BakedModel.of(input), result);
		// Two inputs with the same result share one experience entry, and the later add overwrites
		// it.
		this.experience.put(result.getMaterial(), xp);
	}

	public static FurnaceRecipes getInstance(Object[] args) {
		return INSTANCE;
	}

	/** stack: what it smelts into, or null. */
	public ItemStack getSmeltingResult(Object[] args) {
		ItemStack stack = (ItemStack) args[0];
		// A null stack and an unknown material both give null.
		return stack == null ? null : this.results.get(stack.getMaterial());
	}

	/** result stack: the experience one of it gives. */
	public float getExperience(Object[] args) {
		// args[0] must not be null. A result with no entry gives 0.
		Float xp = this.experience.get(((ItemStack) args[0]).getMaterial());
		return xp == null ? 0.0F : xp;
	}
}
