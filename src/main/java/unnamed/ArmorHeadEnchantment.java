/*
 * Defines an enchantment of type ARMOR_HEAD with three levels, whose enchantability window spans
 * 30 points above ten times the level.
 */
package unnamed;

public class ArmorHeadEnchantment extends Enchantment
{
	public ArmorHeadEnchantment(int id, Identifier location, int weight)
	{
		super(id, location, weight, EnchantmentType.ARMOR_HEAD);
		this.setName(new Object[] {
			""
		});
	}

	@Override
	public int getMinEnchantability(Object[] objects)
	{
		int level = (Integer)objects[0];
		return 10 * level;
	}

	@Override
	public int getMaxEnchantability(Object[] objects)
	{
		int level = (Integer)objects[0];
		// For level 2 the window is 20 to 50.
		return this.getMinEnchantability(new Object[] {Integer.valueOf(level)}) + 30;
	}

	@Override
	public int getMaxLevel(Object[] objects)
	{
		return 3;
	}
}
