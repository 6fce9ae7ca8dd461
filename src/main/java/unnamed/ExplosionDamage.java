package unnamed;

/** How much an explosion pushes an entity: the armour's blast protection takes off 15% a level. */
public class ExplosionDamage {
	private static final int BLAST_PROTECTION = 3;

	/** entity, impact */
	public static double scaleKnockback(Object... args) {
		Entity2 entity = (Entity2) args[0];
		double impact = (Double) args[1];
		int level = 0;
		if (entity instanceof Context) {
			for (ItemStack stack : ((Context) entity).inventory.armorInventory) {
				if (stack != null) {
					// Uses the highest level among the worn pieces; levels are not summed.
					level = Math.max(level, EnchantmentHelper.getEnchantmentLevel(BLAST_PROTECTION, stack));
				}
			}
		}
		if (level > 0) {
			// Impact 10 at level 2 loses floor(3.0), leaving 7. Impact 1 at level 4 loses
			// floor(0.6) = 0, so small impacts are unchanged.
			impact -= Math.floor(impact * (double) ((float) level * 0.15F));
		}
		return impact;
	}
}
