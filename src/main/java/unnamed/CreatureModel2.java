/*
 * Builds a creature model out of box parts, re-poses it every frame and draws it. The constructor
 * creates each box with its texture origin, pivot and resting rotation. renderBase recomputes
 * offsets and rotations from several inputs: the entity's interpolated yaw and pitch, its walk
 * cycle, its squash, stretch and bob weights, and a tick clock. prepareRender draws whatever pose
 * renderBase last wrote, choosing part groups by the entity's idle, alert, sleeping, form and
 * saddle state. Integer constants come from a small cache that is filled lazily and keyed by XOR.
 * A source tag shared through BaseModel steers several branches.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public class CreatureModel2 extends BaseModel {

	/**
	 * Each part is created and given its resting pose in the constructor, re-posed by renderBase
	 * and drawn by prepareRender; no field is reassigned after construction.
	 */
	private ModelPart head;
	private ModelPart jaw;
	private ModelPart snout;
	private ModelPart leftFin;
	private ModelPart leftFinLow;
	private ModelPart leftLeg;
	private ModelPart leftLegLow;
	private ModelPart tail;
	private ModelPart horn;
	private ModelPart neck;
	private ModelPart body;
	private ModelPart chest;
	private ModelPart belly;
	private ModelPart rightFin;
	private ModelPart leftArm;
	private ModelPart leftHand;
	private ModelPart leftHandLow;
	private ModelPart rightArm;
	private ModelPart rightHand;
	private ModelPart rightHandLow;
	private ModelPart leftShoulder;
	private ModelPart leftElbow;
	private ModelPart rightElbow;
	private ModelPart rightShoulder;
	private ModelPart rightElbowLow;
	private ModelPart rightHandTip;
	private ModelPart tailFinLeft;
	private ModelPart tailFinRight;
	private ModelPart eyeLeft;
	private ModelPart eyeRight;
	private ModelPart eyeBrowRight;
	private ModelPart crestLeft;
	private ModelPart crestLeftTop;
	private ModelPart crestRight;
	private ModelPart crestRightTop;
	private ModelPart gillLeft;
	private ModelPart gillRight;
	private ModelPart ridgeLeft;
	private ModelPart ridgeRight;

	public CreatureModel2() {
		// Both texture dimensions go through lookupConstant, which decodes a cache slot on first
		// use and returns the stored value afterwards.
		textureWidth = lookupConstant(18581, 4022220980206141690L);
		textureHeight = lookupConstant(32631, 5755032495420815129L);
		// Every part follows the same steps. The ModelPart constructor takes the texture origin
		// (u, v), addBox takes the box corner followed by width, height and depth, and setOffset
		// places the pivot. Here the body box spans x -5..5, y -8..2 and z -19..5 around pivot (0,
		// 11, 9).
		this.body = new ModelPart(this, 0, 34);
		String marker = BaseModel.getSourceTag();
		body.addBox(new Object[]{-5.0F, -8.0F, -19.0F, 10, 10, 24});
		body.setOffset(new Object[]{0.0F, 11.0F, 9.0F});
		this.chest = new ModelPart(this, 44, 0);
		chest.addBox(new Object[]{-1.0F, -1.0F, 0.0F, 2, 2, 3});
		chest.setOffset(new Object[]{0.0F, 3.0F, 14.0F});
		// setRotation writes its first angle to rotationZ, its second to rotationY and its third
		// to rotationX. belly and rightFin share chest's pivot (0, 3, 14), so all three start
		// aligned.
		setRotation(new Object[]{chest, -1.134464F, 0.0F, 0.0F});
		this.belly = new ModelPart(this, 38, 7);
		belly.addBox(new Object[]{-1.5F, -2.0F, 3.0F, 3, 4, 7});
		belly.setOffset(new Object[]{0.0F, 3.0F, 14.0F});
		setRotation(new Object[]{belly, -1.134464F, 0.0F, 0.0F});
		this.rightFin = new ModelPart(this, 24, 3);
		rightFin.addBox(new Object[]{-1.5F, -4.5F, 9.0F, 3, 4, 7});
		rightFin.setOffset(new Object[]{0.0F, 3.0F, 14.0F});
		setRotation(new Object[]{rightFin, -1.40215F, 0.0F, 0.0F});
		// Each limb is stacked on one pivot column: the arm pivot at y 9 and the hand pivot at y
		// 16 sit 7 units apart, the same distance renderBase uses to keep each hand at the end of
		// its arm.
		this.leftArm = new ModelPart(this, 78, 29);
		leftArm.addBox(new Object[]{-2.5F, -2.0F, -2.5F, 4, 9, 5});
		leftArm.setOffset(new Object[]{4.0F, 9.0F, 11.0F});
		this.leftHand = new ModelPart(this, 78, 43);
		leftHand.addBox(new Object[]{-2.0F, 0.0F, -1.5F, 3, 5, 3});
		leftHand.setOffset(new Object[]{4.0F, 16.0F, 11.0F});
		this.leftHandLow = new ModelPart(this, 78, 51);
		leftHandLow.addBox(new Object[]{-2.5F, 5.1F, -2.0F, 4, 3, 4});
		leftHandLow.setOffset(new Object[]{4.0F, 16.0F, 11.0F});
		this.rightArm = new ModelPart(this, 96, 29);
		rightArm.addBox(new Object[]{-1.5F, -2.0F, -2.5F, 4, 9, 5});
		rightArm.setOffset(new Object[]{-4.0F, 9.0F, 11.0F});
		this.rightHand = new ModelPart(this, 96, 43);
		rightHand.addBox(new Object[]{-1.0F, 0.0F, -1.5F, 3, 5, 3});
		rightHand.setOffset(new Object[]{-4.0F, 16.0F, 11.0F});
		this.rightHandLow = new ModelPart(this, 96, 51);
		rightHandLow.addBox(new Object[]{-1.5F, 5.1F, -2.0F, 4, 3, 4});
		rightHandLow.setOffset(new Object[]{-4.0F, 16.0F, 11.0F});
		this.leftShoulder = new ModelPart(this, 44, 29);
		leftShoulder.addBox(new Object[]{-1.9F, -1.0F, -2.1F, 3, 8, 4});
		leftShoulder.setOffset(new Object[]{4.0F, 9.0F, -8.0F});
		this.leftElbow = new ModelPart(this, 44, 41);
		leftElbow.addBox(new Object[]{-1.9F, 0.0F, -1.6F, 3, 5, 3});
		leftElbow.setOffset(new Object[]{4.0F, 16.0F, -8.0F});
		this.rightElbow = new ModelPart(this, 44, 51);
		rightElbow.addBox(new Object[]{-2.4F, 5.1F, -2.1F, 4, 3, 4});
		rightElbow.setOffset(new Object[]{4.0F, 16.0F, -8.0F});
		this.rightShoulder = new ModelPart(this, 60, 29);
		rightShoulder.addBox(new Object[]{-1.1F, -1.0F, -2.1F, 3, 8, 4});
		rightShoulder.setOffset(new Object[]{-4.0F, 9.0F, -8.0F});
		this.rightElbowLow = new ModelPart(this, 60, 41);
		rightElbowLow.addBox(new Object[]{-1.1F, 0.0F, -1.6F, 3, 5, 3});
		rightElbowLow.setOffset(new Object[]{-4.0F, 16.0F, -8.0F});
		this.rightHandTip = new ModelPart(this, 60, 51);
		rightHandTip.addBox(new Object[]{-1.6F, 5.1F, -2.1F, 4, 3, 4});
		rightHandTip.setOffset(new Object[]{-4.0F, 16.0F, -8.0F});
		this.head = new ModelPart(this, 0, 0);
		head.addBox(new Object[]{-2.5F, -10.0F, -1.5F, 5, 5, 7});
		head.setOffset(new Object[]{0.0F, 4.0F, -10.0F});
		// 0.5235988 is π/6. Most parts on the (0, 4, -10) pivot start with this tilt, and
		// renderBase rebuilds the same value as the neutral head rotation.
		setRotation(new Object[]{head, 0.5235988F, 0.0F, 0.0F});
		this.jaw = new ModelPart(this, 24, 18);
		jaw.addBox(new Object[]{-2.0F, -10.0F, -7.0F, 4, 3, 6});
		jaw.setOffset(new Object[]{0.0F, 3.95F, -10.0F});
		setRotation(new Object[]{jaw, 0.5235988F, 0.0F, 0.0F});
		this.snout = new ModelPart(this, 24, 27);
		snout.addBox(new Object[]{-2.0F, -7.0F, -6.5F, 4, 2, 5});
		snout.setOffset(new Object[]{0.0F, 4.0F, -10.0F});
		setRotation(new Object[]{snout, 0.5235988F, 0.0F, 0.0F});
		// jaw and snout become children of head, which is why prepareRender never renders them
		// directly and renderBase gives them small local offsets instead of copying the head's.
		head.addChild(new Object[]{jaw});
		head.addChild(new Object[]{snout});
		this.leftFin = new ModelPart(this, 0, 0);
		leftFin.addBox(new Object[]{0.45F, -12.0F, 4.0F, 2, 3, 1});
		leftFin.setOffset(new Object[]{0.0F, 4.0F, -10.0F});
		setRotation(new Object[]{leftFin, 0.5235988F, 0.0F, 0.0F});
		this.leftFinLow = new ModelPart(this, 0, 0);
		leftFinLow.addBox(new Object[]{-2.45F, -12.0F, 4.0F, 2, 3, 1});
		leftFinLow.setOffset(new Object[]{0.0F, 4.0F, -10.0F});
		setRotation(new Object[]{leftFinLow, 0.5235988F, 0.0F, 0.0F});
		this.leftLeg = new ModelPart(this, 0, 12);
		leftLeg.addBox(new Object[]{-2.0F, -16.0F, 4.0F, 2, 7, 1});
		leftLeg.setOffset(new Object[]{0.0F, 4.0F, -10.0F});
		// The two leg boxes also get ±0.2617994 (π/12) as their third angle, which lands in
		// rotationX with opposite signs so the pair mirrors.
		setRotation(new Object[]{leftLeg, 0.5235988F, 0.0F, 0.2617994F});
		this.leftLegLow = new ModelPart(this, 0, 12);
		leftLegLow.addBox(new Object[]{0.0F, -16.0F, 4.0F, 2, 7, 1});
		leftLegLow.setOffset(new Object[]{0.0F, 4.0F, -10.0F});
		setRotation(new Object[]{leftLegLow, 0.5235988F, 0.0F, -0.2617994F});
		this.tail = new ModelPart(this, 0, 12);
		tail.addBox(new Object[]{-2.05F, -9.8F, -2.0F, 4, 14, 8});
		tail.setOffset(new Object[]{0.0F, 4.0F, -10.0F});
		setRotation(new Object[]{tail, 0.5235988F, 0.0F, 0.0F});
		this.tailFinLeft = new ModelPart(this, 0, 34);
		tailFinLeft.addBox(new Object[]{-3.0F, 0.0F, 0.0F, 8, 8, 3});
		tailFinLeft.setOffset(new Object[]{-7.5F, 3.0F, 10.0F});
		// π/2 in rotationY turns each tail fin a quarter turn; the two fins differ only in x pivot
		// (-7.5 versus 4.5) and texture row.
		setRotation(new Object[]{tailFinLeft, 0.0F, 1.5707964F, 0.0F});
		this.tailFinRight = new ModelPart(this, 0, 47);
		tailFinRight.addBox(new Object[]{-3.0F, 0.0F, 0.0F, 8, 8, 3});
		tailFinRight.setOffset(new Object[]{4.5F, 3.0F, 10.0F});
		setRotation(new Object[]{tailFinRight, 0.0F, 1.5707964F, 0.0F});
		this.eyeLeft = new ModelPart(this, 80, 0);
		eyeLeft.addBox(new Object[]{-5.0F, 0.0F, -3.0F, 10, 1, 8});
		eyeLeft.setOffset(new Object[]{0.0F, 2.0F, 2.0F});
		this.eyeRight = new ModelPart(this, 106, 9);
		eyeRight.addBox(new Object[]{-1.5F, -1.0F, -3.0F, 3, 1, 2});
		eyeRight.setOffset(new Object[]{0.0F, 2.0F, 2.0F});
		this.eyeBrowRight = new ModelPart(this, 80, 9);
		eyeBrowRight.addBox(new Object[]{-4.0F, -1.0F, 3.0F, 8, 1, 2});
		eyeBrowRight.setOffset(new Object[]{0.0F, 2.0F, 2.0F});
		this.crestLeftTop = new ModelPart(this, 74, 0);
		crestLeftTop.addBox(new Object[]{-0.5F, 6.0F, -1.0F, 1, 2, 2});
		crestLeftTop.setOffset(new Object[]{5.0F, 3.0F, 2.0F});
		this.crestLeft = new ModelPart(this, 70, 0);
		crestLeft.addBox(new Object[]{-0.5F, 0.0F, -0.5F, 1, 6, 1});
		crestLeft.setOffset(new Object[]{5.0F, 3.0F, 2.0F});
		this.crestRightTop = new ModelPart(this, 74, 4);
		crestRightTop.addBox(new Object[]{-0.5F, 6.0F, -1.0F, 1, 2, 2});
		crestRightTop.setOffset(new Object[]{-5.0F, 3.0F, 2.0F});
		this.crestRight = new ModelPart(this, 80, 0);
		crestRight.addBox(new Object[]{-0.5F, 0.0F, -0.5F, 1, 6, 1});
		crestRight.setOffset(new Object[]{-5.0F, 3.0F, 2.0F});
		this.gillLeft = new ModelPart(this, 74, 13);
		gillLeft.addBox(new Object[]{1.5F, -8.0F, -4.0F, 1, 2, 2});
		gillLeft.setOffset(new Object[]{0.0F, 4.0F, -10.0F});
		setRotation(new Object[]{gillLeft, 0.5235988F, 0.0F, 0.0F});
		this.gillRight = new ModelPart(this, 74, 13);
		gillRight.addBox(new Object[]{-2.5F, -8.0F, -4.0F, 1, 2, 2});
		gillRight.setOffset(new Object[]{0.0F, 4.0F, -10.0F});
		setRotation(new Object[]{gillRight, 0.5235988F, 0.0F, 0.0F});
		this.ridgeLeft = new ModelPart(this, 44, 10);
		ridgeLeft.addBox(new Object[]{2.6F, -6.0F, -6.0F, 0, 3, 16});
		ridgeLeft.setOffset(new Object[]{0.0F, 4.0F, -10.0F});
		this.ridgeRight = new ModelPart(this, 44, 5);
		ridgeRight.addBox(new Object[]{-2.6F, -6.0F, -6.0F, 0, 3, 16});
		ridgeRight.setOffset(new Object[]{0.0F, 4.0F, -10.0F});
		this.neck = new ModelPart(this, 58, 0);
		neck.addBox(new Object[]{-1.0F, -11.5F, 5.0F, 2, 16, 4});
		neck.setOffset(new Object[]{0.0F, 4.0F, -10.0F});
		setRotation(new Object[]{neck, 0.5235988F, 0.0F, 0.0F});
		this.horn = new ModelPart(this, 80, 12);
		// horn is the only part built with addInflatedBox, which takes a seventh argument, 0.2,
		// after the box size.
		horn.addInflatedBox(new Object[]{-2.5F, -10.1F, -7.0F, 5, 5, 12, 0.2F});
		horn.setOffset(new Object[]{0.0F, 4.0F, -10.0F});
		setRotation(new Object[]{horn, 0.5235988F, 0.0F, 0.0F});
		// The marker read before any part was built is tested only here; when it is non-null, each
		// construction of this model inverts Entity2's flag once.
		if (marker != null) {
			Entity2.setFlag(!Entity2.getFlag());
		}
	}

	/**
	 * Draws the parts posed by renderBase; several groups sit inside their own matrix push/pop
	 * pairs so the crouch scale o shrinks them by different amounts.
	 */
	@Override
	public void prepareRender(Object[] args) {
		// The arguments arrive packed: the entity first, then six floats, the last of which is the
		// scale passed to every render call. The entity is cast to CreatureEntity, so any other
		// type throws ClassCastException.
		final Entity2 entity = (Entity2) args[0];
		final float f = (Float) args[1];
		final float f1 = (Float) args[2];
		final float f2 = (Float) args[3];
		final float f3 = (Float) args[4];
		final float f4 = (Float) args[5];
		final float scale = (Float) args[6];
		final CreatureEntity entityCreature = (CreatureEntity) entity;

		String src = BaseModel.getSourceTag();
		int form = entityCreature.getForm(new Object[0]);
		float t = entityCreature.getSquashScale(new Object[]{0.0F});
		boolean idle = entityCreature.isIdle(new Object[0]);
		// alert and inWater can only be set while the entity is idle, so a moving entity never
		// shows the alert group or the tail fins. isQuadruped is 1 for forms 1 and 2 and 0 for any
		// other form.
		int alert = (idle && entityCreature.isAlert(new Object[0])) ? 1 : 0;
		int inWater = (idle && entityCreature.isSleeping(new Object[0])) ? 1 : 0;
		int isQuadruped = form == 1 || form == 2 ? 1 : 0;
		float o = entityCreature.getCrouchScale(new Object[0]);
		int hasSaddle = entityCreature.saddle != null ? 1 : 0;

		// The alert group covers the horn, eyes, brow, crests and gills; the ridges additionally
		// need a saddle.
		if (alert != 0) {
			this.horn.render(new Object[]{scale});
			this.eyeLeft.render(new Object[]{scale});
			this.eyeRight.render(new Object[]{scale});
			this.eyeBrowRight.render(new Object[]{scale});
			this.crestLeft.render(new Object[]{scale});
			this.crestLeftTop.render(new Object[]{scale});
			this.crestRight.render(new Object[]{scale});
			this.crestRightTop.render(new Object[]{scale});
			this.gillLeft.render(new Object[]{scale});
			this.gillRight.render(new Object[]{scale});
			if (hasSaddle != 0) {
				this.ridgeLeft.render(new Object[]{scale});
				this.ridgeRight.render(new Object[]{scale});
			}
		}
		// While not idle, each group is drawn under its own transform; idle entities skip every
		// matrix call and draw at full size. Limbs scale by o horizontally, by 0.5 + 0.5o
		// vertically, and shift down 0.95(1 - o). For o = 0.5 that gives a scale of (0.5, 0.75,
		// 0.5) and a shift of 0.475.
		if (!idle) {
			GlStateManager.pushMatrix(new Object[0]);
			GlStateManager.scale(new Object[]{o, 0.5F + o * 0.5F, o});
			GlStateManager.translate(new Object[]{0.0F, 0.95F * (1.0F - o), 0.0F});
		}
		this.leftArm.render(new Object[]{scale});
		this.leftHand.render(new Object[]{scale});
		this.leftHandLow.render(new Object[]{scale});
		this.rightArm.render(new Object[]{scale});
		this.rightHand.render(new Object[]{scale});
		this.rightHandLow.render(new Object[]{scale});
		this.leftShoulder.render(new Object[]{scale});
		this.leftElbow.render(new Object[]{scale});
		this.rightElbow.render(new Object[]{scale});
		this.rightShoulder.render(new Object[]{scale});
		this.rightElbowLow.render(new Object[]{scale});
		this.rightHandTip.render(new Object[]{scale});
		// The limb transform is popped before the body one is pushed, so the two scales never
		// multiply. The body uses a uniform o with a 1.35(1 - o) shift, which is 0.675 at o = 0.5.
		if (!idle) {
			GlStateManager.popMatrix(new Object[0]);
			GlStateManager.pushMatrix(new Object[0]);
			GlStateManager.scale(new Object[]{o, o, o});
			GlStateManager.translate(new Object[]{0.0F, 1.35F * (1.0F - o), 0.0F});
		}
		this.body.render(new Object[]{scale});
		this.chest.render(new Object[]{scale});
		this.belly.render(new Object[]{scale});
		this.rightFin.render(new Object[]{scale});
		this.tail.render(new Object[]{scale});
		this.neck.render(new Object[]{scale});
		headTransform:
		if (!idle) {
			GlStateManager.popMatrix(new Object[0]);
			GlStateManager.pushMatrix(new Object[0]);
			// The head group shrinks less than the body because m = 0.5 + 0.5o². o = 0.5 gives m =
			// 0.625, and even o = 0 leaves the head at half size.
			float m = 0.5F + o * o * 0.5F;
			GlStateManager.scale(new Object[]{m, m, m});
			if (t <= 0.0F) {
				GlStateManager.translate(new Object[]{0.0F, 1.35F * (1.0F - o), 0.0F});
				if (src == null) {
					break headTransform;
				}
			}
			// The shift is blended by t from getSquashScale: t = 1 gives y = 0.9(1 - o) and z =
			// 0.15(1 - o), while t = 0 gives the body's y = 1.35(1 - o) with no z shift.
			GlStateManager.translate(new Object[]{0.0F, 0.9F * (1.0F - o) * t + 1.35F * (1.0F - o) * (1.0F - t), 0.15F * (1.0F - o) * t});
		}
		// Forms 1 and 2 add the two leg boxes. In those forms the fin pair is drawn only while the
		// source tag is non-null; in every other form it is always drawn.
		if (isQuadruped != 0) {
			this.leftLeg.render(new Object[]{scale});
			this.leftLegLow.render(new Object[]{scale});
			if (src != null) {
				this.leftFin.render(new Object[]{scale});
				this.leftFinLow.render(new Object[]{scale});
			}
		} else {
			this.leftFin.render(new Object[]{scale});
			this.leftFinLow.render(new Object[]{scale});
		}
		// head.render also draws jaw and snout, its children, so they share the head group's
		// transform.
		this.head.render(new Object[]{scale});
		// Closes the push made for the head group, returning the matrix stack to its depth on
		// entry.
		if (!idle) {
			GlStateManager.popMatrix(new Object[0]);
		}
		// Tail fins are drawn after the last pop, so o never scales them.
		if (inWater != 0) {
			this.tailFinLeft.render(new Object[]{scale});
			this.tailFinRight.render(new Object[]{scale});
		}
	}

	/**
	 * Unpacks a part and three angles and stores them as rotationZ, rotationY and rotationX in
	 * that order; every constructor call depends on this order.
	 */
	private void setRotation(final Object[] args) {
		final ModelPart renderer = (ModelPart) args[0];
		final float f = (Float) args[1];
		final float f1 = (Float) args[2];
		final float f2 = (Float) args[3];
		renderer.rotationZ = f;
		renderer.rotationY = f1;
		renderer.rotationX = f2;
	}

	/**
	 * Moves from angle f toward f1 by fraction f2, in degrees. With a null source tag, the loop
	 * adds 360 while the difference is below -180 and subtracts 360 while it is at least 180. For
	 * prev 170, current -170 and f2 0.5, the difference -340 wraps to 20, so the result is 180
	 * rather than 0.
	 */
	private float interpolateAngle(final Object[] args) {
		final float f = (Float) args[0];
		final float f1 = (Float) args[1];
		final float f2 = (Float) args[2];

		String src = BaseModel.getSourceTag();

		float f3 = f1 - f;
		while (true) {
			if (f3 < -180.0F) {
				f3 += 360.0F;
				if (src != null) {
					break;
				}
				if (src == null) {
					continue;
				}
			}
			while (f3 >= 180.0F) {
				final float wrapped = f3 - 360.0F;
				if (src != null) {
					return wrapped;
				}
				f3 = wrapped;
				if (src != null) {
					break;
				}
			}
			break;
		}

		return f + f2 * f3;
	}

	/**
	 * Computes the pose for this frame; prepareRender reads it, and the blends inside depend on
	 * the resets made near the start.
	 */
	@Override
	public void renderBase(Object[] args) {
		LivingEntity entity = (LivingEntity) args[0];
		float f = (Float) args[1];
		float f1 = (Float) args[2];
		float f2 = (Float) args[3];

		// The parent pass runs first, so anything it sets on these fields is then overwritten
		// below.
		super.renderBase(new Object[]{entity, f, f1, f2});
		String src = BaseModel.getSourceTag();

		float f3 = this.interpolateAngle(new Object[]{entity.prevBodyYaw, entity.bodyYaw, f2});
		float f4 = this.interpolateAngle(new Object[]{entity.prevHeadYaw, entity.headYaw, f2});
		float f5 = entity.prevPitch + (entity.pitch - entity.prevPitch) * f2;
		// f6 is the head yaw relative to the body yaw in degrees, clamped to ±20 below. f7 is the
		// pitch in radians, at 57.295776 degrees per radian.
		float f6 = f4 - f3;
		float f7 = f5 / 57.295776F;
		float f9;
		float f12;

		if (f6 > 20.0F) {
			f6 = 20.0F;
		}

		if (f6 < -20.0F) {
			f6 = -20.0F;
		}

		// Above a swing amount f1 of 0.2, the head pitch bobs by up to 0.15·f1 radians in step
		// with the walk phase f.
		if (f1 > 0.2F) {
			f7 += MathHelper2.cos(new Object[]{f * 0.4F}) * 0.15F * f1;
		}

		CreatureEntity creatureEntityIn = (CreatureEntity) entity;
		f12 = creatureEntityIn.getSquashScale(new Object[]{f2});
		float f10 = creatureEntityIn.getStretchScale(new Object[]{f2});
		// f12, f10 and f9 are the squash, stretch and bob weights at partial tick f2; f8 = 1 - f10
		// is the weight left for the normal pose.
		float f8 = 1.0F - f10;
		f9 = creatureEntityIn.getBobScale(new Object[]{f2});
		int inAir = creatureEntityIn.bounceTicks != 0 ? 1 : 0;
		int alert = creatureEntityIn.isAlert(new Object[0]) ? 1 : 0;
		int hasSaddle = creatureEntityIn.saddle != null ? 1 : 0;
		// i is a smooth tick clock that drives motion even without walking. q is the walk cosine
		// shifted by π, and r = 0.8·q·f1 is its scaled swing.
		float i = entity.ticksExisted + f2;
		float q = MathHelper2.cos(new Object[]{(f * 0.6662F) + 3.1415927F});
		float r = 0.8F * q * f1;

		// Resets the fields that the blends below read back, so each frame starts from the resting
		// pose; without this, the previous frame's result would feed the next blend and drift.
		this.head.offsetY = 4.0F;
		this.head.offsetZ = -10.0F;
		this.chest.offsetY = 3.0F;
		this.belly.offsetZ = 14.0F;
		this.tailFinRight.offsetY = 3.0F;
		this.tailFinRight.offsetZ = 10.0F;
		this.body.rotationZ = 0.0F;
		this.head.rotationZ = (0.5235988F + f7);
		this.head.rotationY = (f6 / 57.295776F);
		// Three-way blend: the squash weight f12 pulls toward a rotation of 2.18166, the stretch
		// weight f10 pulls toward π/12 plus pitch, and 1 - max(f10, f12) keeps the normal value.
		// With both weights at 0 the head stays at offsetY 4 and offsetZ -10. f12 = 1 gives
		// offsetY 11 and offsetZ -10, and f10 = 1 gives offsetY -6 and offsetZ -1.
		this.head.rotationZ = (f12 * 2.18166F + f10 * (0.2617994F + f7) + (1.0F - Math.max(f10, f12)) * this.head.rotationZ);
		this.head.rotationY = (f10 * f6 / 57.295776F + (1.0F - Math.max(f10, f12)) * this.head.rotationY);
		this.head.offsetY = (11.0F * f12 + -6.0F * f10 + (1.0F - Math.max(f10, f12)) * this.head.offsetY);
		this.head.offsetZ = (+-10.0F * f12 + -1.0F * f10 + (1.0F - Math.max(f10, f12)) * this.head.offsetZ);
		// Two-way blends by stretch. chest offsetY moves from 3 to 9, belly offsetZ from 14 to 18,
		// and the right tail fin offsets from 3 and 10 to 5.5 and 15. The body tips by up to -45
		// degrees, converted to radians.
		this.chest.offsetY = (9.0F * f10 + this.chest.offsetY * f8);
		this.belly.offsetZ = (18.0F * f10 + this.belly.offsetZ * f8);
		this.tailFinRight.offsetY = (5.5F * f10 + this.tailFinRight.offsetY * f8);
		this.tailFinRight.offsetZ = (15.0F * f10 + this.tailFinRight.offsetZ * f8);
		this.body.rotationZ = (-45.0F * f10 / (float) 57.295776 + this.body.rotationZ * f8);
		// Parts on the head pivot copy the head's final offsets and rotations so they move as one
		// block.
		this.leftFin.offsetY = this.head.offsetY;
		this.leftFinLow.offsetY = this.head.offsetY;
		this.leftLeg.offsetY = this.head.offsetY;
		this.leftLegLow.offsetY = this.head.offsetY;
		this.tail.offsetY = this.head.offsetY;
		// The bob weight f9 moves jaw and snout apart along Z and turns them in opposite
		// directions; at f9 = 1 they shift by 1 unit each and turn by 0.0942 and 0.1571 radians.
		this.jaw.offsetY = 0.02F;
		this.snout.offsetY = 0.0F;
		this.neck.offsetY = this.head.offsetY;
		this.leftFin.offsetZ = this.head.offsetZ;
		this.leftFinLow.offsetZ = this.head.offsetZ;
		this.leftLeg.offsetZ = this.head.offsetZ;
		this.leftLegLow.offsetZ = this.head.offsetZ;
		this.tail.offsetZ = this.head.offsetZ;
		this.jaw.offsetZ = (0.02F - f9 * 1.0F);
		this.snout.offsetZ = (0.0F + f9 * 1.0F);
		this.neck.offsetZ = this.head.offsetZ;
		this.leftFin.rotationZ = this.head.rotationZ;
		this.leftFinLow.rotationZ = this.head.rotationZ;
		this.leftLeg.rotationZ = this.head.rotationZ;
		this.leftLegLow.rotationZ = this.head.rotationZ;
		this.tail.rotationZ = this.head.rotationZ;
		this.jaw.rotationZ = (0.0F - 0.09424778F * f9);
		this.snout.rotationZ = (0.0F + 0.15707964F * f9);
		this.neck.rotationZ = this.head.rotationZ;
		this.leftFin.rotationY = this.head.rotationY;
		this.leftFinLow.rotationY = this.head.rotationY;
		this.leftLeg.rotationY = this.head.rotationY;
		this.leftLegLow.rotationY = this.head.rotationY;
		this.tail.rotationY = this.head.rotationY;
		this.jaw.rotationY = 0.0F;
		this.snout.rotationY = 0.0F;
		this.neck.rotationY = this.head.rotationY;
		// The tail fins swing against each other with a fifth of the walk swing r.
		this.tailFinLeft.rotationZ = (r / 5.0F);
		this.tailFinRight.rotationZ = -r / 5.0F;
		// f11 leans both arms forward by up to π/12 while stretched; f13 is the tick-driven cosine
		// behind the stretched shoulder cycle.
		float f11 = 0.2617994F * f10;
		float f13 = MathHelper2.cos(new Object[]{i * 0.6F + 3.1415927F});
		// The shoulder pivot blends from (9, -8) in the normal pose to (-2, -2) when fully
		// stretched, and both sides share it.
		this.leftShoulder.offsetY = (9.0F * f8 + -2.0F * f10);
		this.leftShoulder.offsetZ = (-8.0F * f8 + -2.0F * f10);
		this.rightShoulder.offsetY = this.leftShoulder.offsetY;
		this.rightShoulder.offsetZ = this.leftShoulder.offsetZ;
		// Each hand is placed 7 units along its arm from the arm pivot. Because sin(π/2 + a) = cos
		// a and cos(3π/2 + a) = sin a, the hand lands at (offsetY + 7cos a, offsetZ + 7sin a). At
		// a = 0 this gives y 9 + 7 = 16, the constructor's hand pivot. The angle matches the arm's
		// rotationZ set below, so the joint stays attached.
		this.leftHand.offsetY = (this.leftArm.offsetY + MathHelper2.sin(new Object[]{1.5707964F + f11 + f8 * -q * 0.5F * f1}) * 7.0F);
		this.leftHand.offsetZ = (this.leftArm.offsetZ + MathHelper2.cos(new Object[]{4.712389F + f11 + f8 * -q * 0.5F * f1}) * 7.0F);
		this.rightHand.offsetY = (this.rightArm.offsetY + MathHelper2.sin(new Object[]{1.5707964F + f11 + f8 * q * 0.5F * f1}) * 7.0F);
		this.rightHand.offsetZ = (this.rightArm.offsetZ + MathHelper2.cos(new Object[]{4.712389F + f11 + f8 * q * 0.5F * f1}) * 7.0F);
		// f15 and f14 are the shoulder angles. While stretched they follow -π/3 ± f13, and in the
		// normal pose they follow ±r, so the two sides swing in opposite phase.
		float g = -1.0471976F + f13;
		float f15 = (g) * f10 + r * f8;
		float f14 = (-1.0471976F + -f13) * f10 + -r * f8;
		// Elbows are placed 7 units along their shoulders using the same identity, with the
		// shoulder angles assigned just below.
		this.leftElbow.offsetY = (this.leftShoulder.offsetY + MathHelper2.sin(new Object[]{1.5707964F + f15}) * 7.0F);
		this.leftElbow.offsetZ = (this.leftShoulder.offsetZ + MathHelper2.cos(new Object[]{4.712389F + f15}) * 7.0F);
		this.rightElbowLow.offsetY = (this.rightShoulder.offsetY + MathHelper2.sin(new Object[]{1.5707964F + f14}) * 7.0F);
		this.rightElbowLow.offsetZ = (this.rightShoulder.offsetZ + MathHelper2.cos(new Object[]{4.712389F + f14}) * 7.0F);
		this.leftArm.rotationZ = (f11 + -q * 0.5F * f1 * f8);
		// When q·f1 is positive, the max term doubles the lower segment's swing to -q·f1;
		// otherwise the swing stays -0.5·q·f1. At f10 = 1 only a fixed -5 degree tilt remains.
		this.leftHand.rotationZ = (-0.08726646F * f10 + (-q * 0.5F * f1 - Math.max(0.0F, q * 0.5F * f1)) * f8);
		this.leftHandLow.rotationZ = this.leftHand.rotationZ;
		this.rightArm.rotationZ = (f11 + q * 0.5F * f1 * f8);
		this.rightHand.rotationZ = (-0.08726646F * f10 + (q * 0.5F * f1 - Math.max(0.0F, -q * 0.5F * f1)) * f8);
		this.rightHandLow.rotationZ = this.rightHand.rotationZ;
		this.leftShoulder.rotationZ = (f15);
		// While stretched, the elbow adds π·max(0, 0.2 + 0.2·f13), a bend of 0 to 0.4π that
		// follows the tick cycle. In the normal pose it adds r plus the positive part of the
		// swing.
		this.leftElbow.rotationZ = (this.leftShoulder.rotationZ + 3.1415927F * Math.max(0.0F, 0.2F + f13 * 0.2F)) * f10 + (r + Math.max(0.0F, q * 0.5F * f1)) * f8;
		// rightElbow copies leftElbow's rotation here and its offsets below, and rightHandTip
		// copies rightElbowLow, so boxes on the same joint stay together.
		this.rightElbow.rotationZ = (this.leftElbow.rotationZ);
		this.rightShoulder.rotationZ = (f14);
		this.rightElbowLow.rotationZ = (this.rightShoulder.rotationZ + 3.1415927F * Math.max(0.0F, 0.2F - f13 * 0.2F)) * f10 + (-r + Math.max(0.0F, -q * 0.5F * f1)) * f8;
		this.rightHandTip.rotationZ = this.rightElbowLow.rotationZ;
		// Each lower box takes its upper box's pivot, so both turn about the same joint.
		this.leftHandLow.offsetY = this.leftHand.offsetY;
		this.leftHandLow.offsetZ = this.leftHand.offsetZ;
		this.rightHandLow.offsetY = this.rightHand.offsetY;
		this.rightHandLow.offsetZ = this.rightHand.offsetZ;
		this.rightElbow.offsetY = this.leftElbow.offsetY;
		this.rightElbow.offsetZ = this.leftElbow.offsetZ;
		this.rightHandTip.offsetY = this.rightElbowLow.offsetY;
		this.rightHandTip.offsetZ = this.rightElbowLow.offsetZ;

		// These parts are posed only when the entity is alert, which is also the only case in
		// which prepareRender draws them.
		alertPose:
		if (alert != 0) {
			// The eye, brow and crest group moves from (2, 2) to (0.5, 11) as stretch rises, and
			// the eyes and brow tilt with the body.
			this.eyeLeft.offsetY = (2.0F * f8 + 0.5F * f10);
			this.eyeLeft.offsetZ = (2.0F * f8 + 11.0F * f10);
			this.eyeRight.offsetY = this.eyeLeft.offsetY;
			this.eyeBrowRight.offsetY = this.eyeLeft.offsetY;
			this.crestLeft.offsetY = this.eyeLeft.offsetY;
			this.crestRight.offsetY = this.eyeLeft.offsetY;
			this.crestLeftTop.offsetY = this.eyeLeft.offsetY;
			this.crestRightTop.offsetY = this.eyeLeft.offsetY;
			// tailFinLeft takes tailFinRight's blended offsets, so the pair stays level.
			this.tailFinLeft.offsetY = this.tailFinRight.offsetY;
			this.eyeRight.offsetZ = this.eyeLeft.offsetZ;
			this.eyeBrowRight.offsetZ = this.eyeLeft.offsetZ;
			this.crestLeft.offsetZ = this.eyeLeft.offsetZ;
			this.crestRight.offsetZ = this.eyeLeft.offsetZ;
			this.crestLeftTop.offsetZ = this.eyeLeft.offsetZ;
			this.crestRightTop.offsetZ = this.eyeLeft.offsetZ;
			this.tailFinLeft.offsetZ = this.tailFinRight.offsetZ;
			this.eyeLeft.rotationZ = this.body.rotationZ;
			this.eyeRight.rotationZ = this.body.rotationZ;
			this.eyeBrowRight.rotationZ = this.body.rotationZ;
			// Horn, gills and ridges follow the head pivot. The ridges take only the pitch f7 as
			// their tilt, not the full head tilt.
			this.ridgeLeft.offsetY = this.head.offsetY;
			this.ridgeRight.offsetY = this.head.offsetY;
			this.horn.offsetY = this.head.offsetY;
			this.gillLeft.offsetY = this.head.offsetY;
			this.gillRight.offsetY = this.head.offsetY;
			this.ridgeLeft.offsetZ = this.head.offsetZ;
			this.ridgeRight.offsetZ = this.head.offsetZ;
			this.horn.offsetZ = this.head.offsetZ;
			this.gillLeft.offsetZ = this.head.offsetZ;
			this.gillRight.offsetZ = this.head.offsetZ;
			this.ridgeLeft.rotationZ = f7;
			this.ridgeRight.rotationZ = f7;
			this.horn.rotationZ = this.head.rotationZ;
			this.gillLeft.rotationZ = this.head.rotationZ;
			this.gillRight.rotationZ = this.head.rotationZ;
			this.horn.rotationY = this.head.rotationY;
			this.gillLeft.rotationY = this.head.rotationY;
			this.ridgeLeft.rotationY = this.head.rotationY;
			this.gillRight.rotationY = this.head.rotationY;
			this.ridgeRight.rotationY = this.head.rotationY;
			// With a saddle, the crests are fixed at -π/3. When the break is taken that pose
			// stands; otherwise the swing below replaces it.
			if (hasSaddle != 0) {
				this.crestLeft.rotationZ = -1.0471976F;
				this.crestLeftTop.rotationZ = -1.0471976F;
				this.crestRight.rotationZ = -1.0471976F;
				this.crestRightTop.rotationZ = -1.0471976F;
				this.crestLeft.rotationX = 0.0F;
				this.crestLeftTop.rotationX = 0.0F;
				this.crestRight.rotationX = 0.0F;
				this.crestRightTop.rotationX = 0.0F;
				if (src == null) {
					break alertPose;
				}
			}
			// Otherwise the crests nod with a third of the walk swing and roll by a fifth, with
			// the left and right rolls opposite.
			this.crestLeft.rotationZ = r / 3.0F;
			this.crestLeftTop.rotationZ = r / 3.0F;
			this.crestRight.rotationZ = r / 3.0F;
			this.crestRightTop.rotationZ = r / 3.0F;
			this.crestLeft.rotationX = r / 5.0F;
			this.crestLeftTop.rotationX = r / 5.0F;
			this.crestRight.rotationX = -r / 5.0F;
			this.crestRightTop.rotationX = -r / 5.0F;
		}

		// The chest tilt is -1.3089 at rest, rises with swing and is capped at 0. f1 = 0.5 gives
		// -0.5589, and any f1 above about 0.873 gives 0.
		f11 = -1.3089F + f1 * 1.5F;

		if (f11 > 0.0F) {
			f11 = 0.0F;
		}

		// While bounceTicks is non-zero, the tilt is forced to 0. The chest yaw then keeps
		// cos(0.7·i) only with a null source tag; otherwise it is 0, as on the ground.
		if (inAir != 0) {
			this.chest.rotationY = MathHelper2.cos(new Object[]{0.7F * i});
			f11 = 0.0F;
			if (src != null) {
				this.chest.rotationY = 0.0F;
			}
		} else {
			this.chest.rotationY = 0.0F;
		}

		// belly and rightFin copy the chest's yaw and pivot so the three boxes move as one, with
		// rightFin angled a further -0.2618.
		this.belly.rotationY = this.chest.rotationY;
		this.rightFin.rotationY = this.chest.rotationY;
		this.belly.offsetY = this.chest.offsetY;
		this.rightFin.offsetY = this.chest.offsetY;
		this.belly.offsetZ = this.chest.offsetZ;
		this.rightFin.offsetZ = this.chest.offsetZ;
		this.chest.rotationZ = f11;
		this.belly.rotationZ = f11;
		this.rightFin.rotationZ = (-0.2618F + f11);

		// When Entity2 reports itself disabled, the shared source tag is replaced, which changes
		// the src branches taken by later calls to this model.
		if (!Entity2.isEnabled()) {
			BaseModel.setSourceTag("");
		}
	}

	// Decodes an integer constant on first use and caches it.
	private static int lookupConstant(int length, long key) {
		// The slot index is length XOR the low 15 bits of key XOR a fixed mask, and it must fall
		// inside the table or the array access throws. The stored key XOR the call's key,
		// truncated to int, is cached, and later calls return the cached Integer.
		final Integer[] cracked = constantCache;
		int index = (length ^ ((int) (key &0x7FFF)) ^ 18542);
		if (cracked[index] == null) {
			cracked[index] = (int) (constantKeys[index] ^ key);
		}
		return cracked[index];
	}
	/**
	 * Holds one lazily filled slot per entry in constantKeys; null means the slot has not been
	 * decoded yet.
	 */
	private static final Integer[] constantCache;

	/**
	 * Holds the stored keys that lookupConstant XORs with each call's key.
	 */
	private static final long[] constantKeys;
	static {
		try {
			final long key = 5108407772542914406L;
			// Two slots are reserved, and keyScanner advances once per eight-character chunk.
			final long[] keys = new long[2];
			int keyScanner = 0;
			final int y = "".length();
			int x = 0;
			// the hidden table is empty: the loop stops before its first pass
			while (x < y) {
				keys[keyScanner++] = key ^ encode("".substring(x, x += 8));
			}
			constantKeys = keys;
			// The cache is sized to the key table, so every index valid for one is valid for the
			// other.
			constantCache = new Integer[keys.length];
		} catch (final Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	/**
	 * Packs the first eight encoded bytes into a big-endian long: byte 0 fills bits 56-63 and byte
	 * 7 fills bits 0-7. Masking each byte with 0xFF stops a negative byte from sign-extending over
	 * the higher bits. Fewer than eight bytes throws ArrayIndexOutOfBoundsException.
	 */
	private static long encode(final String value) throws UnsupportedEncodingException {
		final byte[] cipherData = value.getBytes("");
		return (cipherData[0] & 0xFFL) << 56 | (cipherData[1] & 0xFFL) << 48 | (cipherData[2] & 0xFFL) << 40 | (cipherData[3] & 0xFFL) << 32 | (cipherData[4] & 0xFFL) << 24 | (cipherData[5] & 0xFFL) << 16 | (cipherData[6] & 0xFFL) << 8 | cipherData[7] & 0xFFL;
	}

	/**
	 * Throws any Throwable without declaring it: the cast to T is erased at runtime, so the
	 * original object propagates unchanged. The RuntimeException return type lets callers write
	 * throw rethrow(t), which tells the compiler the path ends; the method itself never returns.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(final Throwable throwable) throws T {
		throw (T) throwable;
	}
}
