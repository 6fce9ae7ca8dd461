/*
 * Builds a small four-legged model with body, head, neck, four legs, a tail and three extra boxes
 * on the body, and poses it from a Creature each frame. renderBase picks a sitting or standing
 * pose from isSitting, sets the tail's swing from isAngry and the walk cycle, and then adds roll
 * from the creature's tilt and shake angles. setupAnimation turns pitch and yaw given in degrees
 * into body rotation and spins the tail about X by the age value. prepareRender runs
 * setupAnimation and draws the parts either in a body pass plus a half-scale pass, or all in one
 * unscaled pass.
 */
package unnamed;

public class QuadrupedModel2 extends BaseModel {
	public ModelPart body;
	public ModelPart head;
	public ModelPart frontRightLeg;
	public ModelPart frontLeftLeg;
	public ModelPart backRightLeg;
	public ModelPart backLeftLeg;
	ModelPart tail;
	ModelPart neck;

	public QuadrupedModel2() {
		// Every box in this model uses an inflate of 0; the 13.5 is used only for the body's
		// offset.
		float inflate = 0.0F;
		float offsetY = 13.5F;
		this.body = new ModelPart(this, 0, 0);
		ModelPart body = this.body;
		Object[] args1 = new Object[7];
		args1[6] = inflate;
		args1[5] = 4;
		args1[4] = 6;
		args1[3] = 6;
		args1[2] = -2.0F;
		args1[1] = -3.0F;
		args1[0] = -3.0F;
		((ModelPart) body).addInflatedBox(args1);
		body = this.body;
		Object[] args2 = new Object[3];
		args2[2] = -7.0F;
		args2[1] = offsetY;
		args2[0] = -1.0F;
		((ModelPart) body).setOffset(args2);
		this.head = new ModelPart(this, 18, 14);
		ModelPart head = this.head;
		Object[] args3 = new Object[7];
		args3[6] = inflate;
		args3[5] = 6;
		args3[4] = 9;
		args3[3] = 6;
		args3[2] = -3.0F;
		args3[1] = -2.0F;
		args3[0] = -4.0F;
		((ModelPart) head).addInflatedBox(args3);
		head = this.head;
		Object[] args4 = new Object[3];
		args4[2] = 2.0F;
		args4[1] = 14.0F;
		args4[0] = 0.0F;
		((ModelPart) head).setOffset(args4);
		this.neck = new ModelPart(this, 21, 0);
		ModelPart neck = this.neck;
		Object[] args5 = new Object[7];
		args5[6] = inflate;
		args5[5] = 7;
		args5[4] = 6;
		args5[3] = 8;
		args5[2] = -3.0F;
		args5[1] = -3.0F;
		args5[0] = -4.0F;
		((ModelPart) neck).addInflatedBox(args5);
		neck = this.neck;
		Object[] args6 = new Object[3];
		args6[2] = 2.0F;
		args6[1] = 14.0F;
		args6[0] = -1.0F;
		((ModelPart) neck).setOffset(args6);
		// The four legs share one box and texture origin (0, 18) and differ in offset: x is -2.5
		// on the right and 0.5 on the left, z is 7 at the front and -4 at the back; renderBase
		// sets these same values again in the standing pose.
		this.frontRightLeg = new ModelPart(this, 0, 18);
		ModelPart frontRightLeg = this.frontRightLeg;
		Object[] args7 = new Object[7];
		args7[6] = inflate;
		args7[5] = 2;
		args7[4] = 8;
		args7[3] = 2;
		args7[2] = -1.0F;
		args7[1] = 0.0F;
		args7[0] = -1.0F;
		((ModelPart) frontRightLeg).addInflatedBox(args7);
		frontRightLeg = this.frontRightLeg;
		Object[] args8 = new Object[3];
		args8[2] = 7.0F;
		args8[1] = 16.0F;
		args8[0] = -2.5F;
		((ModelPart) frontRightLeg).setOffset(args8);
		this.frontLeftLeg = new ModelPart(this, 0, 18);
		ModelPart frontLeftLeg = this.frontLeftLeg;
		Object[] args9 = new Object[7];
		args9[6] = inflate;
		args9[5] = 2;
		args9[4] = 8;
		args9[3] = 2;
		args9[2] = -1.0F;
		args9[1] = 0.0F;
		args9[0] = -1.0F;
		((ModelPart) frontLeftLeg).addInflatedBox(args9);
		frontLeftLeg = this.frontLeftLeg;
		Object[] args10 = new Object[3];
		args10[2] = 7.0F;
		args10[1] = 16.0F;
		args10[0] = 0.5F;
		((ModelPart) frontLeftLeg).setOffset(args10);
		this.backRightLeg = new ModelPart(this, 0, 18);
		ModelPart backRightLeg = this.backRightLeg;
		Object[] args11 = new Object[7];
		args11[6] = inflate;
		args11[5] = 2;
		args11[4] = 8;
		args11[3] = 2;
		args11[2] = -1.0F;
		args11[1] = 0.0F;
		args11[0] = -1.0F;
		((ModelPart) backRightLeg).addInflatedBox(args11);
		backRightLeg = this.backRightLeg;
		Object[] args12 = new Object[3];
		args12[2] = -4.0F;
		args12[1] = 16.0F;
		args12[0] = -2.5F;
		((ModelPart) backRightLeg).setOffset(args12);
		this.backLeftLeg = new ModelPart(this, 0, 18);
		ModelPart backLeftLeg = this.backLeftLeg;
		Object[] args13 = new Object[7];
		args13[6] = inflate;
		args13[5] = 2;
		args13[4] = 8;
		args13[3] = 2;
		args13[2] = -1.0F;
		args13[1] = 0.0F;
		args13[0] = -1.0F;
		((ModelPart) backLeftLeg).addInflatedBox(args13);
		backLeftLeg = this.backLeftLeg;
		Object[] args14 = new Object[3];
		args14[2] = -4.0F;
		args14[1] = 16.0F;
		args14[0] = 0.5F;
		((ModelPart) backLeftLeg).setOffset(args14);
		// The tail uses the same box size as the legs but its own texture origin (9, 18).
		this.tail = new ModelPart(this, 9, 18);
		ModelPart tail = this.tail;
		Object[] args15 = new Object[7];
		args15[6] = inflate;
		args15[5] = 2;
		args15[4] = 8;
		args15[3] = 2;
		args15[2] = -1.0F;
		args15[1] = 0.0F;
		args15[0] = -1.0F;
		((ModelPart) tail).addInflatedBox(args15);
		tail = this.tail;
		Object[] args16 = new Object[3];
		args16[2] = 8.0F;
		args16[1] = 12.0F;
		args16[0] = -1.0F;
		((ModelPart) tail).setOffset(args16);
		// setTexOffset returns the part that receives the next box; the first two of the three
		// extra boxes share texture origin (16, 14) and sit at x = -3 and x = 1, so with width 2
		// they lie symmetrically about x = 0, and the third uses origin (0, 10).
		ModelPart basePart = this.body;
		Object[] args17 = new Object[2];
		args17[1] = 14;
		args17[0] = 16;
		ModelPart texturedPart = ((ModelPart) basePart).setTexOffset(args17);
		Object[] args18 = new Object[7];
		args18[6] = inflate;
		args18[5] = 1;
		args18[4] = 2;
		args18[3] = 2;
		args18[2] = 0.0F;
		args18[1] = -5.0F;
		args18[0] = -3.0F;
		((ModelPart) texturedPart).addInflatedBox(args18);
		basePart = this.body;
		Object[] args19 = new Object[2];
		args19[1] = 14;
		args19[0] = 16;
		texturedPart = ((ModelPart) basePart).setTexOffset(args19);
		Object[] args20 = new Object[7];
		args20[6] = inflate;
		args20[5] = 1;
		args20[4] = 2;
		args20[3] = 2;
		args20[2] = 0.0F;
		args20[1] = -5.0F;
		args20[0] = 1.0F;
		((ModelPart) texturedPart).addInflatedBox(args20);
		basePart = this.body;
		Object[] args21 = new Object[2];
		args21[1] = 10;
		args21[0] = 0;
		texturedPart = ((ModelPart) basePart).setTexOffset(args21);
		Object[] args22 = new Object[7];
		args22[6] = inflate;
		args22[5] = 4;
		args22[4] = 3;
		args22[3] = 3;
		args22[2] = -5.0F;
		args22[1] = 0.0F;
		args22[0] = -1.5F;
		((ModelPart) texturedPart).addInflatedBox(args22);
	}

	@Override
	public void prepareRender(Object[] args) {
		// The entity comes first here; it is passed to the parent in this order but moved to index
		// 6 for setupAnimation.
		Entity2 entity = (Entity2) args[0];
		float limbSwing = (Float) args[1];
		float limbSwingAmount = (Float) args[2];
		float ageInTicks = (Float) args[3];
		float netHeadYaw = (Float) args[4];
		float headPitch = (Float) args[5];
		float scale = (Float) args[6];
		Object[] args1 = new Object[7];
		args1[0] = entity;
		args1[1] = limbSwing;
		args1[2] = limbSwingAmount;
		args1[3] = ageInTicks;
		args1[4] = netHeadYaw;
		args1[5] = headPitch;
		args1[6] = scale;
		super.prepareRender(args1);
		String tag = BaseModel.getSourceTag();
		Object[] args2 = new Object[7];
		args2[0] = limbSwing;
		args2[1] = limbSwingAmount;
		args2[2] = ageInTicks;
		args2[3] = netHeadYaw;
		args2[4] = headPitch;
		args2[5] = scale;
		args2[6] = entity;
		this.setupAnimation(args2);
		// When visible, the body is drawn in its own matrix moved by (0, 5 * scale, 2 * scale),
		// and the other parts in a second matrix scaled by one half and then moved by 24 * scale
		// on Y; for example, with scale 0.0625 the body moves by 0.3125 and 0.125 and the rest by
		// 1.5.
		if (this.visible) {
			float scaleDivisor = 2.0F;
			GlStateManager.pushMatrix(new Object[0]);
			Object[] args4 = new Object[3];
			args4[2] = 2.0F * scale;
			args4[1] = 5.0F * scale;
			args4[0] = 0.0F;
			GlStateManager.translate(args4);
			this.body.renderBare(new Object[]{scale});
			GlStateManager.popMatrix(new Object[0]);
			GlStateManager.pushMatrix(new Object[0]);
			// the remaining parts are drawn at half size
			Object[] args5 = new Object[3];
			args5[2] = 1.0F / scaleDivisor;
			args5[1] = 1.0F / scaleDivisor;
			args5[0] = 1.0F / scaleDivisor;
			GlStateManager.scale(args5);
			Object[] args6 = new Object[3];
			args6[2] = 0.0F;
			args6[1] = 24.0F * scale;
			args6[0] = 0.0F;
			GlStateManager.translate(args6);
			this.head.render(new Object[]{scale});
			this.frontRightLeg.render(new Object[]{scale});
			this.frontLeftLeg.render(new Object[]{scale});
			this.backRightLeg.render(new Object[]{scale});
			this.backLeftLeg.render(new Object[]{scale});
			this.tail.renderBare(new Object[]{scale});
			this.neck.render(new Object[]{scale});
			GlStateManager.popMatrix(new Object[0]);
			// With a null tag the method ends here; otherwise it falls through and draws every
			// part a second time, unscaled. When not visible, only the unscaled pass below runs.
			if (tag == null) {
				return;
			}
		}

		// This pass pushes no matrix, so every part is drawn under whatever transform is current.
		this.body.renderBare(new Object[]{scale});
		this.head.render(new Object[]{scale});
		this.frontRightLeg.render(new Object[]{scale});
		this.frontLeftLeg.render(new Object[]{scale});
		this.backRightLeg.render(new Object[]{scale});
		this.backLeftLeg.render(new Object[]{scale});
		this.tail.renderBare(new Object[]{scale});
		this.neck.render(new Object[]{scale});
	}

	@Override
	public void renderBase(Object[] args) {
		Entity entity = (Entity) args[0];
		float limbSwing = (Float) args[1];
		float limbSwingAmount = (Float) args[2];
		float ageInTicks = (Float) args[3];
		String tag = BaseModel.getSourceTag();
		// The entity must also be a Creature, or this cast throws ClassCastException.
		Creature creature = (Creature) entity;
		// Angry with a null tag holds the tail's yaw at 0; every other case swings it with the
		// walk cycle, cos(limbSwing * 0.6662) * 1.4 * limbSwingAmount, so limbSwing 0 with amount
		// 0.5 gives 0.7 radians.
		if (creature.isAngry(new Object[0])) {
			this.tail.rotationY = 0.0F;
			if (tag != null) {
				this.tail.rotationY = MathHelper2.cos(new Object[]{limbSwing * 0.6662F}) * 1.4F * limbSwingAmount;
			}
		} else {
			this.tail.rotationY = MathHelper2.cos(new Object[]{limbSwing * 0.6662F}) * 1.4F * limbSwingAmount;
		}

		// The labeled block lets the sitting branch skip the standing pose: with a null tag,
		// sitting breaks out; when not sitting, or with a non-null tag, the standing pose runs and
		// replaces the sitting offsets and angles.
		label121:
		{
			if (creature.isSitting(new Object[0])) {
				// sitting pose
				ModelPart part = this.neck;
				Object[] args1 = new Object[3];
				args1[2] = -3.0F;
				args1[1] = 16.0F;
				args1[0] = -1.0F;
				((ModelPart) part).setOffset(args1);
				// 1.2566371 is 2π/5 radians (72 degrees); the head below gets π/4 (45 degrees).
				this.neck.rotationX = 1.2566371F;
				this.neck.rotationY = 0.0F;
				part = this.head;
				Object[] args2 = new Object[3];
				args2[2] = 0.0F;
				args2[1] = 18.0F;
				args2[0] = 0.0F;
				((ModelPart) part).setOffset(args2);
				this.head.rotationX = 0.7853982F;
				part = this.tail;
				Object[] args3 = new Object[3];
				args3[2] = 6.0F;
				args3[1] = 21.0F;
				args3[0] = -1.0F;
				((ModelPart) part).setOffset(args3);
				part = this.frontRightLeg;
				Object[] args4 = new Object[3];
				args4[2] = 2.0F;
				args4[1] = 22.0F;
				args4[0] = -2.5F;
				((ModelPart) part).setOffset(args4);
				// 4.712389 is 3π/2 radians for both front legs; both back legs use 5.811947.
				this.frontRightLeg.rotationX = 4.712389F;
				part = this.frontLeftLeg;
				Object[] args5 = new Object[3];
				args5[2] = 2.0F;
				args5[1] = 22.0F;
				args5[0] = 0.5F;
				((ModelPart) part).setOffset(args5);
				this.frontLeftLeg.rotationX = 4.712389F;
				this.backRightLeg.rotationX = 5.811947F;
				part = this.backRightLeg;
				Object[] args6 = new Object[3];
				args6[2] = -4.0F;
				args6[1] = 17.0F;
				// Sitting back legs sit 0.01 further in on x than when standing (-2.49 against
				// -2.5, and 0.51 against 0.5).
				args6[0] = -2.49F;
				((ModelPart) part).setOffset(args6);
				this.backLeftLeg.rotationX = 5.811947F;
				part = this.backLeftLeg;
				Object[] args7 = new Object[3];
				args7[2] = -4.0F;
				args7[1] = 17.0F;
				args7[0] = 0.51F;
				((ModelPart) part).setOffset(args7);
				if (tag == null) {
					break label121;
				}
			}

			// standing pose, legs follow the walk cycle
			ModelPart part = this.head;
			Object[] args8 = new Object[3];
			args8[2] = 2.0F;
			args8[1] = 14.0F;
			args8[0] = 0.0F;
			((ModelPart) part).setOffset(args8);
			// The standing head pitch is π/2, and the neck copies it a few lines down.
			this.head.rotationX = 1.5707964F;
			part = this.neck;
			Object[] args9 = new Object[3];
			args9[2] = -3.0F;
			args9[1] = 14.0F;
			args9[0] = -1.0F;
			((ModelPart) part).setOffset(args9);
			this.neck.rotationX = this.head.rotationX;
			part = this.tail;
			Object[] args10 = new Object[3];
			args10[2] = 8.0F;
			args10[1] = 12.0F;
			args10[0] = -1.0F;
			((ModelPart) part).setOffset(args10);
			part = this.frontRightLeg;
			Object[] args11 = new Object[3];
			args11[2] = 7.0F;
			args11[1] = 16.0F;
			args11[0] = -2.5F;
			((ModelPart) part).setOffset(args11);
			part = this.frontLeftLeg;
			Object[] args12 = new Object[3];
			args12[2] = 7.0F;
			args12[1] = 16.0F;
			args12[0] = 0.5F;
			((ModelPart) part).setOffset(args12);
			part = this.backRightLeg;
			Object[] args13 = new Object[3];
			args13[2] = -4.0F;
			args13[1] = 16.0F;
			args13[0] = -2.5F;
			((ModelPart) part).setOffset(args13);
			part = this.backLeftLeg;
			Object[] args14 = new Object[3];
			args14[2] = -4.0F;
			args14[1] = 16.0F;
			args14[0] = 0.5F;
			((ModelPart) part).setOffset(args14);
			// Diagonal legs share a phase: front right with back left at cos(limbSwing * 0.6662),
			// and the other pair is shifted by π so it moves the opposite way; with
			// limbSwingAmount 0 all four rest at 0.
			this.frontRightLeg.rotationX = MathHelper2.cos(new Object[]{limbSwing * 0.6662F}) * 1.4F * limbSwingAmount;
			this.frontLeftLeg.rotationX = MathHelper2.cos(new Object[]{limbSwing * 0.6662F + 3.1415927F}) * 1.4F * limbSwingAmount;
			this.backRightLeg.rotationX = MathHelper2.cos(new Object[]{limbSwing * 0.6662F + 3.1415927F}) * 1.4F * limbSwingAmount;
			this.backLeftLeg.rotationX = MathHelper2.cos(new Object[]{limbSwing * 0.6662F}) * 1.4F * limbSwingAmount;
		}

		// Roll is set after either pose, so both poses get it: the body takes the tilt angle plus
		// shake with second argument 0, while neck, head and tail take shake alone with -0.08,
		// -0.16 and -0.2.
		ModelPart part = this.body;
		float headTilt = creature.getHeadTiltAngle(new Object[]{ageInTicks});
		Object[] shakeArgs1 = new Object[2];
		shakeArgs1[1] = 0.0F;
		shakeArgs1[0] = ageInTicks;
		((ModelPart) part).rotationZ = headTilt + creature.getShakeAngle(shakeArgs1);
		part = this.neck;
		Object[] shakeArgs2 = new Object[2];
		shakeArgs2[1] = -0.08F;
		shakeArgs2[0] = ageInTicks;
		((ModelPart) part).rotationZ = creature.getShakeAngle(shakeArgs2);
		part = this.head;
		Object[] shakeArgs3 = new Object[2];
		shakeArgs3[1] = -0.16F;
		shakeArgs3[0] = ageInTicks;
		((ModelPart) part).rotationZ = creature.getShakeAngle(shakeArgs3);
		part = this.tail;
		Object[] shakeArgs4 = new Object[2];
		shakeArgs4[1] = -0.2F;
		shakeArgs4[0] = ageInTicks;
		((ModelPart) part).rotationZ = creature.getShakeAngle(shakeArgs4);
	}

	@Override
	public void setupAnimation(Object[] args) {
		float limbSwing = (Float) args[0];
		float limbSwingAmount = (Float) args[1];
		float ageInTicks = (Float) args[2];
		float netHeadYaw = (Float) args[3];
		float headPitch = (Float) args[4];
		float scale = (Float) args[5];
		Entity2 entity = (Entity2) args[6];
		Object[] args1 = new Object[7];
		args1[0] = limbSwing;
		args1[1] = limbSwingAmount;
		args1[2] = ageInTicks;
		args1[3] = netHeadYaw;
		args1[4] = headPitch;
		args1[5] = scale;
		args1[6] = entity;
		super.setupAnimation(args1);
		// Dividing by 57.295776 turns degrees into radians, so 90 becomes about 1.5708; pitch and
		// yaw go to the body, not the head.
		this.body.rotationX = headPitch / 57.295776F;
		this.body.rotationY = netHeadYaw / 57.295776F;
		// The tail's rotationX is the raw ageInTicks value; renderBase sets only the tail's
		// rotationY and rotationZ, so nothing there is overwritten.
		this.tail.rotationX = ageInTicks;
	}
}
