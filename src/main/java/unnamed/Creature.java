package unnamed;

// A hostile creature: the many-legged kind (drawn with SpiderModel, its eyes glowing, ScreenRenderer) and the four-legged
// kind (QuadrupedModel2), which may be angry, sit, tilt its head and shake itself; nothing in the files spawns one.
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
		// With limbSwing 4, limbSwingAmount 0.5 and partial ticks 0.25, this gives 4 - 0.5 * 0.75
		// = 3.625.
		return this.limbSwing - this.limbSwingAmount * (1.0F - (Float) args[0]);
	}

	public boolean angry;
	public boolean sitting;
	// the head's tilt (radians) and how far a shake has gone (0 while it is not shaking, up to 1)
	public float headTilt;
	public float shakeProgress;

	public boolean isAngry(Object... args) {
		return this.angry;
	}

	public boolean isSitting(Object... args) {
		return this.sitting;
	}

	public float getHeadTiltAngle(Object... args) {
		return this.headTilt;
	}

	// partial ticks, offset: how far the part (later along its body by the offset) is turned by the shake
	public float getShakeAngle(Object... args) {
		// The offset shifts the progress, so a part further along its body starts its shake later.
		float progress = this.shakeProgress + (Float) args[1];
		// Two full sine swings over one shake (4π), peaking at 0.3; progress 0.125 gives sin(π/2)
		// * 0.3 = 0.3. Outside (0, 1] it is 0.
		return progress <= 0.0F || progress > 1.0F ? 0.0F : (float) Math.sin(progress * Math.PI * 4.0D) * 0.3F;
	}
}
