/*
 * Defines an enchantment named fishingSpeed with three levels, whose type is chosen by the caller
 * of the protected constructor.
 */
package unnamed;

public class FishingSpeedEnchantment extends Enchantment
{
	protected FishingSpeedEnchantment(int id, Identifier location, int weight, EnchantmentType type)
	{
		super(id, location, weight, type);
		this.setName(new Object[] {
			"fishingSpeed"
		});
	}

	@Override
	public int getMinEnchantability(Object[] objects)
	{
		int level = (Integer)objects[0];
		// Level 1 gives 15 and level 3 gives 33.
		return 15 + (level - 1) * 9;
	}

	@Override
	public int getMaxEnchantability(Object[] objects)
	{
		int level = (Integer)objects[0];
		// This adds 50 to Enchantment's own minimum, not to the 15 + (level - 1) * 9 formula
		// above.
		return super.getMinEnchantability(new Object[] {Integer.valueOf(level)}) + 50;
	}

	@Override
	public int getMaxLevel(Object[] objects)
	{
		return 3;
	}
}
