/*
 * Builds a four-legged model on top of ModelQuadruped with its own head, body and four identical
 * legs, and adds a head pose that follows the entity. renderBase reads two head values from the
 * entity as an Animatable, moves the head's offsetY with one of them and keeps the other in
 * headAngle. setupAnimation then runs the parent animation and writes that stored angle into the
 * head's rotationX. So renderBase must run before setupAnimation in a frame for the head to use
 * the current angle; before the first renderBase call the angle is 0.
 */
package unnamed;

public class ArmedModel extends ModelQuadruped {
	/**
	 * The only state carried from renderBase to setupAnimation: a head pitch that is set in the
	 * first and applied in the second.
	 */
	private float headAngle;

	public ArmedModel() {
		// The head, body and leg fields are inherited and are all reassigned below, so whatever
		// the parent constructor put in them is replaced.
		super(12, 0.0F);
		this.head = new ModelPart(this, 0, 0);
		ModelPart head = this.head;
		Object[] args1 = new Object[7];
		// Box arguments are filled from the last index down; the last one, 0.6F, is larger than
		// the legs' 0.5F.
		args1[6] = 0.6F;
		args1[5] = 6;
		args1[4] = 6;
		args1[3] = 6;
		args1[2] = -4.0F;
		args1[1] = -4.0F;
		args1[0] = -3.0F;
		((ModelPart) head).addInflatedBox(args1);
		head = this.head;
		Object[] headOffset = new Object[3];
		// The head starts at offset (0, 6, -8); renderBase later rewrites only offsetY, and a
		// returned Y value of 0 gives back this same 6.
		headOffset[2] = -8.0F;
		headOffset[1] = 6.0F;
		headOffset[0] = 0.0F;
		((ModelPart) head).setOffset(headOffset);
		this.body = new ModelPart(this, 28, 8);
		ModelPart body = this.body;
		Object[] bodyBox = new Object[7];
		bodyBox[6] = 1.75F;
		bodyBox[5] = 6;
		bodyBox[4] = 16;
		bodyBox[3] = 8;
		bodyBox[2] = -7.0F;
		bodyBox[1] = -10.0F;
		bodyBox[0] = -4.0F;
		((ModelPart) body).addInflatedBox(bodyBox);
		body = this.body;
		Object[] bodyOffset = new Object[3];
		bodyOffset[2] = 2.0F;
		bodyOffset[1] = 5.0F;
		bodyOffset[0] = 0.0F;
		((ModelPart) body).setOffset(bodyOffset);
		// All four legs share one box and this 0.5F and differ only in offset: x is -3 on the
		// right and 3 on the left, z is 7 at the front and -5 at the back, and y is 12 for all.
		float legInflate = 0.5F;
		this.frontRightLeg = new ModelPart(this, 0, 16);
		ModelPart part = this.frontRightLeg;
		Object[] partArgs = new Object[7];
		partArgs[6] = legInflate;
		partArgs[5] = 4;
		partArgs[4] = 6;
		partArgs[3] = 4;
		partArgs[2] = -2.0F;
		partArgs[1] = 0.0F;
		partArgs[0] = -2.0F;
		((ModelPart) part).addInflatedBox(partArgs);
		part = this.frontRightLeg;
		Object[] offsetArgs = new Object[3];
		offsetArgs[2] = 7.0F;
		offsetArgs[1] = 12.0F;
		offsetArgs[0] = -3.0F;
		((ModelPart) part).setOffset(offsetArgs);
		this.frontLeftLeg = new ModelPart(this, 0, 16);
		part = this.frontLeftLeg;
		partArgs = new Object[7];
		partArgs[6] = legInflate;
		partArgs[5] = 4;
		partArgs[4] = 6;
		partArgs[3] = 4;
		partArgs[2] = -2.0F;
		partArgs[1] = 0.0F;
		partArgs[0] = -2.0F;
		((ModelPart) part).addInflatedBox(partArgs);
		part = this.frontLeftLeg;
		partArgs = new Object[3];
		partArgs[2] = 7.0F;
		partArgs[1] = 12.0F;
		partArgs[0] = 3.0F;
		((ModelPart) part).setOffset(partArgs);
		this.backRightLeg = new ModelPart(this, 0, 16);
		part = this.backRightLeg;
		partArgs = new Object[7];
		partArgs[6] = legInflate;
		partArgs[5] = 4;
		partArgs[4] = 6;
		partArgs[3] = 4;
		partArgs[2] = -2.0F;
		partArgs[1] = 0.0F;
		partArgs[0] = -2.0F;
		((ModelPart) part).addInflatedBox(partArgs);
		part = this.backRightLeg;
		partArgs = new Object[3];
		partArgs[2] = -5.0F;
		partArgs[1] = 12.0F;
		partArgs[0] = -3.0F;
		((ModelPart) part).setOffset(partArgs);
		this.backLeftLeg = new ModelPart(this, 0, 16);
		part = this.backLeftLeg;
		partArgs = new Object[7];
		partArgs[6] = legInflate;
		partArgs[5] = 4;
		partArgs[4] = 6;
		partArgs[3] = 4;
		partArgs[2] = -2.0F;
		partArgs[1] = 0.0F;
		partArgs[0] = -2.0F;
		((ModelPart) part).addInflatedBox(partArgs);
		part = this.backLeftLeg;
		partArgs = new Object[3];
		partArgs[2] = -5.0F;
		partArgs[1] = 12.0F;
		partArgs[0] = 3.0F;
		((ModelPart) part).setOffset(partArgs);
	}

	@Override
	public void renderBase(Object[] args) {
		// Expected order is entity, limbSwing, limbSwingAmount, ageInTicks; they are repacked in
		// that same order for the parent call.
		Entity entity = (Entity) args[0];
		float limbSwing = (Float) args[1];
		float limbSwingAmount = (Float) args[2];
		float ageInTicks = (Float) args[3];
		Object[] args1 = new Object[4];
		args1[0] = entity;
		args1[1] = limbSwing;
		args1[2] = limbSwingAmount;
		args1[3] = ageInTicks;
		super.renderBase(args1);
		// The entity must also be an Animatable, or this cast throws ClassCastException.
		Animatable animatable = (Animatable) entity;
		// offsetY = 6 + value * 9; for example, a returned 0.5 gives 6 + 4.5 = 10.5.
		this.head.offsetY = 6.0F + animatable.getHeadRotationPointY(new Object[]{ageInTicks}) * 9.0F;
		// Only stored here; setupAnimation applies it to the head after the parent animation has
		// run.
		this.headAngle = animatable.getHeadRotationAngleX(new Object[]{ageInTicks});
	}

	@Override
	public void setupAnimation(Object[] args) {
		float limbSwing = (Float) args[0];
		float limbSwingAmount = (Float) args[1];
		float ageInTicks = (Float) args[2];
		float netHeadYaw = (Float) args[3];
		float headPitch = (Float) args[4];
		float scale = (Float) args[5];
		// Unlike renderBase, the entity here is at index 6 and is cast to Entity2.
		Entity2 entity = (Entity2) args[6];
		Object[] args1 = new Object[7];
		args1[0] = limbSwing;
		args1[1] = limbSwingAmount;
		args1[2] = ageInTicks;
		args1[3] = netHeadYaw;
		args1[4] = headPitch;
		args1[5] = scale;
		args1[6] = entity;
		// The parent animation runs first, so the next line replaces whatever head rotationX it
		// set with the stored headAngle.
		super.setupAnimation(args1);
		this.head.rotationX = this.headAngle;
	}
}
