package unnamed;

/** The player's food level, its value a tick ago, and the saturation. */
public class FoodStats {
	private int foodLevel = 20;
	/**
	 * Nothing in this class changes it, so it stays 20.
	 */
	private int prevFoodLevel = 20;
	private float saturationLevel = 5.0F;

	// {food item, stack}: the food eaten fills the food level and the saturation, never past the level
	public void award(Object... args) {
		SpawnDropItem food = (SpawnDropItem) args[0];
		// The food level is capped at 20.
		this.foodLevel = Math.min(food.getPower(new Object[]{args[1]}) + this.foodLevel, 20);
		// Saturation gains power x chance x 2 and is capped by the new food level. Power 4 and
		// chance 0.3 add 2.4.
		this.saturationLevel = Math.min(this.saturationLevel + food.getPower(new Object[]{args[1]}) * food.getChance(new Object[]{args[1]}) * 2.0F, this.foodLevel);
	}

	// {food, saturation modifier}: as award, for food that is no item (a slice of a block)
	public void add(Object... args) {
		int food = ((Number) args[0]).intValue();
		this.foodLevel = Math.min(food + this.foodLevel, 20);
		// The same rule: 3 food at modifier 0.5 adds 3 saturation, capped by the food level.
		this.saturationLevel = Math.min(this.saturationLevel + food * ((Number) args[1]).floatValue() * 2.0F, this.foodLevel);
	}

	public boolean needsFood(Object... args) {
		return this.foodLevel < 20;
	}

	public int getFoodLevel(Object... args) {
		return this.foodLevel;
	}

	public int getPrevFoodLevel(Object... args) {
		return this.prevFoodLevel;
	}

	public float getSaturationLevel(Object... args) {
		return this.saturationLevel;
	}
}
