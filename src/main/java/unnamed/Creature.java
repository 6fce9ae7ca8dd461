package unnamed;

// A many-legged hostile mob (drawn with SpiderModel, its eyes glowing, ScreenRenderer); nothing in the files spawns one.
public class Creature extends Monster {
	public Creature(World2 world) {
		super(world);
	}

	// partial ticks: how far its legs are spread, 1 while it stands, 0 (drawn in) while it is in the air
	public float getLimbFactor(Object... args) {
		return this.onGround ? 1.0F : 0.0F;
	}

	// partial ticks: the phase of its walk, which its tail swings with
	public float getSwingAmount(Object... args) {
		return this.limbSwing - this.limbSwingAmount * (1.0F - (Float) args[0]);
	}
}
