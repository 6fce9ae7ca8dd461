/*
 * A four-legged model with a head, a body and four legs, whose leg length and box inflation are
 * fixed by the constructor. prepareRender first calls setupAnimation, which sets the head angles,
 * the fixed body tilt and the leg swings, and then draws the parts. When visible, the head is
 * drawn in its own shifted matrix and the body and legs under a half-scale matrix. When not
 * visible, each part is drawn with no added transform.
 */
package unnamed;

public class ModelQuadruped extends BaseModel {

	public ModelPart head = new ModelPart(this, 0, 0);
	public ModelPart body;
	public ModelPart frontRightLeg;
	public ModelPart frontLeftLeg;
	public ModelPart backRightLeg;
	public ModelPart backLeftLeg;
	protected float swingHeight = 8.0F;
	protected float swingDepth = 4.0F;

	public ModelQuadruped(int legLength, float inflate) {
		this.head.addInflatedBox(new Object[] { -4.0F, -4.0F, -8.0F, 8, 8, 8, inflate });
		// Vertical offsets subtract legLength so the parts sit on top of the legs. With legLength
		// 6, the legs start at Y 18 and, being 6 tall, reach Y 24. The body sits at Y 11 and the
		// head at Y 12.
		this.head.setOffset(new Object[] { 0.0F, (float) (18 - legLength), -6.0F });
		this.body = new ModelPart(this, 28, 8);
		this.body.addInflatedBox(new Object[] { -5.0F, -10.0F, -7.0F, 10, 16, 8, inflate });
		this.body.setOffset(new Object[] { 0.0F, (float) (17 - legLength), 2.0F });
		// The leg pair named front is placed at Z 7 and the back pair at Z -5, with the right legs
		// at X -3 and the left at X 3. All four legs share texture origin (0, 16).
		this.frontRightLeg = new ModelPart(this, 0, 16);
		this.frontRightLeg.addInflatedBox(new Object[] { -2.0F, 0.0F, -2.0F, 4, legLength, 4, inflate });
		this.frontRightLeg.setOffset(new Object[] { -3.0F, (float) (24 - legLength), 7.0F });
		this.frontLeftLeg = new ModelPart(this, 0, 16);
		this.frontLeftLeg.addInflatedBox(new Object[] { -2.0F, 0.0F, -2.0F, 4, legLength, 4, inflate });
		this.frontLeftLeg.setOffset(new Object[] { 3.0F, (float) (24 - legLength), 7.0F });
		this.backRightLeg = new ModelPart(this, 0, 16);
		this.backRightLeg.addInflatedBox(new Object[] { -2.0F, 0.0F, -2.0F, 4, legLength, 4, inflate });
		this.backRightLeg.setOffset(new Object[] { -3.0F, (float) (24 - legLength), -5.0F });
		this.backLeftLeg = new ModelPart(this, 0, 16);
		this.backLeftLeg.addInflatedBox(new Object[] { -2.0F, 0.0F, -2.0F, 4, legLength, 4, inflate });
		this.backLeftLeg.setOffset(new Object[] { 3.0F, (float) (24 - legLength), -5.0F });
	}

	@Override
	public void prepareRender(Object[] args) {
		Entity2 entity = (Entity2)args[0];
		float swing = ((Float)args[1]).floatValue();
		float swingAmount = ((Float)args[2]).floatValue();
		float ticks = ((Float)args[3]).floatValue();
		float headYaw = ((Float)args[4]).floatValue();
		float headPitch = ((Float)args[5]).floatValue();
		float partScale = ((Float)args[6]).floatValue();
		String tag = getSourceTag();

		// setupAnimation runs first so the rotations it writes are in place when the parts are
		// drawn below.
		setupAnimation(new Object[] { Float.valueOf(swing), Float.valueOf(swingAmount), Float.valueOf(ticks), Float.valueOf(headYaw), Float.valueOf(headPitch), Float.valueOf(partScale), entity });
		if (this.visible) {
			// Each push/pop pair keeps one group's transforms apart, so the head's translate does
			// not carry into the body's scale and translate.
			GlStateManager.pushMatrix(new Object[0]);

			float scale = 0.5F;
			// The head stays full size but is shifted by swingHeight and swingDepth times
			// partScale. With partScale 0.0625 and the default values 8 and 4, that is 0.5 in Y
			// and 0.25 in Z.
			GlStateManager.translate(new Object[] { Float.valueOf(0.0F), Float.valueOf(this.swingHeight * partScale), Float.valueOf(this.swingDepth * partScale) });

			this.head.render(new Object[] { Float.valueOf(partScale) });
			GlStateManager.popMatrix(new Object[0]);
			GlStateManager.pushMatrix(new Object[0]);
			GlStateManager.scale(new Object[] { Float.valueOf(scale), Float.valueOf(scale), Float.valueOf(scale) });
			// This translate comes after the half scale, so it is itself halved. With partScale
			// 0.0625 it moves 1.5 units in the scaled frame, which is 0.75 outside it.
			GlStateManager.translate(new Object[] { Float.valueOf(0.0F), Float.valueOf(24.0F * partScale), Float.valueOf(0.0F) });

			this.body.render(new Object[] { Float.valueOf(partScale) });
			this.frontRightLeg.render(new Object[] { Float.valueOf(partScale) });
			this.frontLeftLeg.render(new Object[] { Float.valueOf(partScale) });
			this.backRightLeg.render(new Object[] { Float.valueOf(partScale) });
			this.backLeftLeg.render(new Object[] { Float.valueOf(partScale) });

			GlStateManager.popMatrix(new Object[0]);
			if (tag == null) {
				return;
			}
		}
		// Reached when visible is false. The parts are drawn with no push, scale or translate.
		this.head.render(new Object[] { Float.valueOf(partScale) });
		this.body.render(new Object[] { Float.valueOf(partScale) });
		this.frontRightLeg.render(new Object[] { Float.valueOf(partScale) });
		this.frontLeftLeg.render(new Object[] { Float.valueOf(partScale) });
		this.backRightLeg.render(new Object[] { Float.valueOf(partScale) });
		this.backLeftLeg.render(new Object[] { Float.valueOf(partScale) });
	}

	@Override
	public void setupAnimation(Object[] args) {
		// Arguments arrive in the order prepareRender packs them: swing, swing amount, ticks, head
		// yaw, head pitch, part scale, then the entity.
		float swing = ((Float)args[0]).floatValue();
		float swingAmount = ((Float)args[1]).floatValue();
		((Float)args[2]).floatValue();
		float headYaw = ((Float)args[3]).floatValue();
		float headPitch = ((Float)args[4]).floatValue();
		((Float)args[5]).floatValue();
		Entity2 entity = (Entity2)args[6];
		// degrees per radian
		float degreesPerRadian = 57.295776F;
		// Pitch drives rotation about X and yaw drives rotation about Y. Both are given in degrees
		// and converted to radians.
		this.head.rotationX = (headPitch / 57.295776F);

		this.head.rotationY = (headYaw / 57.295776F);
		// The body is fixed at 90 degrees (pi/2) about X.
		this.body.rotationX = 1.5707964F;

		// Each leg angle is cos(swing * 0.6662) * 1.4 * swingAmount. Adding pi flips the sign, so
		// frontLeftLeg and backRightLeg swing opposite to the other two legs. With swing 0 and
		// swingAmount 1, frontRightLeg gets 1.4 and frontLeftLeg gets -1.4.
		this.frontRightLeg.rotationX = (MathHelper2.cos(new Object[] { Float.valueOf(swing * 0.6662F) }) * 1.4F * swingAmount);
		this.frontLeftLeg.rotationX = (MathHelper2.cos(new Object[] { Float.valueOf(swing * 0.6662F + 3.1415927F) }) * 1.4F * swingAmount);
		this.backRightLeg.rotationX = (MathHelper2.cos(new Object[] { Float.valueOf(swing * 0.6662F + 3.1415927F) }) * 1.4F * swingAmount);
		this.backLeftLeg.rotationX = (MathHelper2.cos(new Object[] { Float.valueOf(swing * 0.6662F) }) * 1.4F * swingAmount);
	}
}
