package unnamed;

// The winged boss's model (MultiPartBoss, drawn by GlowRenderer), plain: a head on a neck, a long body with a tail,
// and two wings that beat with its age.
public class GlowModel extends BaseModel {
	private final ModelPart head;
	private final ModelPart neck;
	private final ModelPart body;
	private final ModelPart tail;
	private final ModelPart leftWing;
	private final ModelPart rightWing;

	public GlowModel(float inflate) {
		// The part texture origins below, down to row 120, must fit this 256 by 256 sheet.
		this.textureWidth = 256;
		this.textureHeight = 256;
		this.head = new ModelPart(this, 0, 0);
		// Box: corner x, y, z, then width, height, depth, grown by inflate. The head reaches 14
		// forward.
		this.head.addInflatedBox(new Object[] { -6.0F, -6.0F, -14.0F, 12, 10, 14, inflate });
		this.head.setOffset(new Object[] { 0.0F, 4.0F, -22.0F });
		this.neck = new ModelPart(this, 0, 30);
		this.neck.addInflatedBox(new Object[] { -4.0F, -4.0F, -10.0F, 8, 8, 10, inflate });
		this.neck.setOffset(new Object[] { 0.0F, 6.0F, -12.0F });
		this.body = new ModelPart(this, 0, 60);
		this.body.addInflatedBox(new Object[] { -10.0F, 0.0F, -12.0F, 20, 18, 32, inflate });
		this.body.setOffset(new Object[] { 0.0F, 2.0F, 0.0F });
		this.tail = new ModelPart(this, 0, 120);
		this.tail.addInflatedBox(new Object[] { -3.0F, -3.0F, 0.0F, 6, 6, 30, inflate });
		this.tail.setOffset(new Object[] { 0.0F, 8.0F, 20.0F });
		this.leftWing = new ModelPart(this, 100, 0);
		this.leftWing.addInflatedBox(new Object[] { 0.0F, -1.0F, -6.0F, 40, 2, 24, inflate });
		// The wings start at x = 10 and x = -10, the body's sides, since the body spans -10 to 10.
		this.leftWing.setOffset(new Object[] { 10.0F, 4.0F, -4.0F });
		this.rightWing = new ModelPart(this, 100, 30);
		this.rightWing.addInflatedBox(new Object[] { -40.0F, -1.0F, -6.0F, 40, 2, 24, inflate });
		this.rightWing.setOffset(new Object[] { -10.0F, 4.0F, -4.0F });
	}

	public void prepareRender(Object... args) {
		// setupAnimation takes args 1 to 6 with the entity last, so args[0] moves to the end.
		// args[6] is also the scale each part is drawn at.
		this.setupAnimation(new Object[] { args[1], args[2], args[3], args[4], args[5], args[6], args[0] });
		float scale = (Float) args[6];
		this.head.render(new Object[] { scale });
		this.neck.render(new Object[] { scale });
		this.body.render(new Object[] { scale });
		this.tail.render(new Object[] { scale });
		this.leftWing.render(new Object[] { scale });
		this.rightWing.render(new Object[] { scale });
	}

	// the wings beat (about the body's length, rotationZ) with its age; the head follows the look
	public void setupAnimation(Object... args) {
		float age = (Float) args[2];
		// sin(age * 0.2) repeats every 2π / 0.2 ≈ 31.4 age units. An amplitude of 0.5 radians is
		// about ±29 degrees.
		float beat = (float) Math.sin(age * 0.2F) * 0.5F;
		this.leftWing.rotationZ = beat;
		// Opposite signs mirror the wings so both rise and fall together.
		this.rightWing.rotationZ = -beat;
		// 57.295776 is degrees per radian, so the look angles go from degrees to radians.
		this.head.rotationY = (Float) args[3] / 57.295776F;
		this.head.rotationX = (Float) args[4] / 57.295776F;
	}
}
