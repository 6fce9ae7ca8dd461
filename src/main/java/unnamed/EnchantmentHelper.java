package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

// Reads the enchantments stored on an item stack.
public class EnchantmentHelper {
	private static final int LUCK_OF_THE_SEA = 61;
	static final int LURE = 62;
	static final int FORTUNE = 35;

	// {entity}: the luck of the sea on the rod it holds
	public static int getLuck(Object... args) {
		return getEnchantmentLevel(LUCK_OF_THE_SEA, ((LivingEntity) args[0]).getHeldItem());
	}

	// {entity}: the lure on the rod it holds
	public static int getLure(Object... args) {
		return getEnchantmentLevel(LURE, ((LivingEntity) args[0]).getHeldItem());
	}

	// {random, stack, level}: puts enchantments on the stack as an enchanting table would at that level
	public static ItemStack addRandomEnchantment(Object... args) {
		ItemStack stack = (ItemStack) args[1];
		List<IndexedHolder> chosen = buildEnchantmentList(args);
		// A null list leaves the stack untouched.
		for (int i = 0; chosen != null && i < chosen.size(); ++i) {
			stack.addEnchantment(chosen.get(i).holder, chosen.get(i).index);
		}
		return stack;
	}

	// {random, stack, level}: the enchantments (each with its level) a table would put on the stack; null when it takes none
	public static List<IndexedHolder> buildEnchantmentList(Object... args) {
		Random random = (Random) args[0];
		ItemStack stack = (ItemStack) args[1];
		int enchantability = stack.getEnchantability();
		// Stacks with enchantability of 0 or less get nothing.
		if (enchantability <= 0) {
			return null;
		}
		enchantability /= 2;
		// For example, enchantability 10 halves to 5, and 5>>1 gives 2, so two rolls of 0 to 2 are
		// added to 1 and the level. Level 30 then gives power 31 to 35.
		int power = 1 + random.nextInt((enchantability >> 1) + 1) + random.nextInt((enchantability >> 1) + 1) + ((Integer) args[2]).intValue();
		// The power is scaled by a random factor in [0.85, 1.15), rounded, and kept at least 1.
		// For example, 33 becomes about 28 to 37.
		power = Math.max(1, (int) (power * (1.0F + (random.nextFloat() + random.nextFloat() - 1.0F) * 0.15F) + 0.5F));
		List<IndexedHolder> chosen = new ArrayList<IndexedHolder>();
		List<Enchantment> taken = new ArrayList<Enchantment>();
		do {
			List<Enchantment> fits = new ArrayList<Enchantment>();
			// Every pass scans all 256 ids.
			for (int id = 0; id < 256; ++id) {
				Enchantment enchantment = Enchantment.getById(id);
				// An enchantment already taken is not offered again. Fits are checked against the
				// current, possibly halved, power.
				if (enchantment != null && !taken.contains(enchantment) && enchantment.canApply(new Object[]{stack}) && levelFor(enchantment, power) > 0) {
					fits.add(enchantment);
				}
			}
			if (fits.isEmpty()) {
				break;
			}
			Enchantment picked = fits.get(random.nextInt(fits.size()));
			chosen.add(new IndexedHolder(picked, levelFor(picked, power)));
			taken.add(picked);
			// Halving makes later picks rarer and lower. The loop goes on with chance
			// (power+1)/50; for example, power 20 halves to 10 and continues with chance 11/50.
			power >>= 1;
		} while (random.nextInt(50) <= power);
		return chosen;
	}

	// {stack}: its enchantments, id to level
	public static java.util.Map<Integer, Integer> getEnchantments(Object... args) {
		java.util.Map<Integer, Integer> levels = new java.util.LinkedHashMap<Integer, Integer>();
		NBTTagList list = ((ItemStack) args[0]).getEnchantmentList();
		for (int i = 0; list != null && i < list.size(); ++i) {
			// Levels are stored as shorts. A repeated id keeps its first position but takes the
			// later level.
			levels.put((int) list.get(i).getShort("id"), (int) list.get(i).getShort("level"));
		}
		return levels;
	}

	// {levels, stack}: each enchantment of the map is put on the stack at its level where it has another
	public static void setEnchantments(Object... args) {
		ItemStack stack = (ItemStack) args[1];
		for (java.util.Map.Entry<?, ?> entry : ((java.util.Map<?, ?>) args[0]).entrySet()) {
			int id = ((Integer) entry.getKey()).intValue();
			// Only registered ids whose level differs are written. Enchantments on the stack that
			// are missing from the map stay.
			if (getEnchantmentLevel(id, stack) != ((Integer) entry.getValue()).intValue() && Enchantment.getById(id) != null) {
				stack.addEnchantment(Enchantment.getById(id), ((Integer) entry.getValue()).intValue());
			}
		}
	}

	// {random, offer 0..2, bookshelves, stack}: the level the table offers in that row; 0 when the stack takes none
	public static int calculateLevel(Object... args) {
		Random random = (Random) args[0];
		int offer = ((Integer) args[1]).intValue();
		// Bookshelves beyond 15 add nothing.
		int shelves = Math.min(((Integer) args[2]).intValue(), 15);
		if (((ItemStack) args[3]).getEnchantability() <= 0) {
			return 0;
		}
		// The level is 1 to 8, plus half the shelves, plus 0 up to the shelves. With 15 shelves
		// that gives 8 to 30.
		int level = random.nextInt(8) + 1 + (shelves >> 1) + random.nextInt(shelves + 1);
		// For example, level 30 with 15 shelves gives rows of 10, 21 and 30. The last row is never
		// below twice the shelves.
		return offer == 0 ? Math.max(level / 3, 1) : (offer == 1 ? level * 2 / 3 + 1 : Math.max(level, shelves * 2));
	}

	// the highest level of the enchantment that the power reaches; 0 when it reaches none
	private static int levelFor(Enchantment enchantment, int power) {
		// The highest level is tried first so the best matching level wins. Power that falls
		// between windows, such as 17 to 20, gives 0.
		for (int level = enchantment.getMaxLevel(new Object[0]); level >= 1; --level) {
			if (power >= enchantment.getMinEnchantability(new Object[]{level}) && power <= enchantment.getMaxEnchantability(new Object[]{level})) {
				return level;
			}
		}
		return 0;
	}

	// {user, attacker}: the enchantments on what the hurt entity wears and holds act on its attacker
	public static void applyThornEnchantments(Object... args) {
		LivingEntity user = (LivingEntity) args[0];
		for (ItemStack stack : user.getEquipment()) {
			// Empty equipment slots are null and are skipped.
			NBTTagList list = stack == null ? null : stack.getEnchantmentList();
			for (int i = 0; list != null && i < list.size(); ++i) {
				Enchantment enchantment = Enchantment.getById(list.get(i).getShort("id"));
				if (enchantment != null) {
					enchantment.onUserHurt(new Object[]{user, args[1], Integer.valueOf(list.get(i).getShort("level"))});
				}
			}
		}
	}

	// {attacker, target}: the enchantments on the attacker's held item act on what it struck
	public static void applyArthropodEnchantments(Object... args) {
		LivingEntity user = (LivingEntity) args[0];
		ItemStack stack = user.getHeldItem();
		NBTTagList list = stack == null ? null : stack.getEnchantmentList();
		for (int i = 0; list != null && i < list.size(); ++i) {
			Enchantment enchantment = Enchantment.getById(list.get(i).getShort("id"));
			if (enchantment != null) {
				enchantment.onEntityDamaged(new Object[]{user, args[1], Integer.valueOf(list.get(i).getShort("level"))});
			}
		}
	}

	// {player}: whether its held tool keeps blocks whole
	public static boolean hasSilkTouch(Object... args) {
		return getEnchantmentLevel(Enchantment.UNTOUCHING.id, ((LivingEntity) args[0]).getHeldItem()) > 0;
	}

	// {enchantment, entity}: the first thing the entity wears or holds that carries the enchantment
	public static ItemStack getEnchantedItem(Object... args) {
		// Equipment order decides which stack is returned when several carry the enchantment.
		for (ItemStack stack : ((LivingEntity) args[1]).getEquipment()) {
			if (getEnchantmentLevel(((Enchantment) args[0]).id, stack) > 0) {
				return stack;
			}
		}
		return null;
	}

	// the entities thorns hits beside the attacker: none
	public static Entity5[] getEntityArray() {
		// Returns null rather than an empty array.
		return null;
	}

	// {player}: the extra drops its held tool gives; no such enchantment is registered, so none
	public static int getFortuneLevel(Object... args) {
		return 0;
	}

	public static int getEnchantmentLevel(int id, ItemStack stack) {
		// No stack or no list gives 0.
		NBTTagList list = stack == null ? null : stack.getEnchantmentList();
		if (list == null) {
			return 0;
		}
		for (int i = 0; i < list.size(); ++i) {
			// The first entry with the id wins.
			if (list.get(i).getShort("id") == id) {
				return list.get(i).getShort("level");
			}
		}
		return 0;
	}

	public static float getDamageBonus(ItemStack stack, ModifierOp kind) {
		NBTTagList list = stack == null ? null : stack.getEnchantmentList();
		float bonus = 0.0F;
		for (int i = 0; list != null && i < list.size(); ++i) {
			Enchantment enchantment = Enchantment.getById(list.get(i).getShort("id"));
			if (enchantment != null) {
				// The bonuses of all registered enchantments on the stack are summed; unknown ids
				// are skipped.
				bonus += enchantment.getDamageBonus(list.get(i).getShort("level"), kind);
			}
		}
		return bonus;
	}
}
