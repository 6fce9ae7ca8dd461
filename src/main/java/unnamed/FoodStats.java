package unnamed;

/** The player's food level, its value a tick ago, and the saturation. */
public class FoodStats {
	private int foodLevel = 20;
	private int prevFoodLevel = 20;
	private float saturationLevel = 5.0F;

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
