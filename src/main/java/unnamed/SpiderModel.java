/*
 * Builds a 64 by 64 textured model: a body of five boxes on a root part, twelve legs, a small head
 * and a chain of three extra parts. Every part hangs under root, and the extra parts nest so that
 * each one is the child of the one before. prepareRender poses everything through setupAnimation
 * and then renders root, which carries the whole tree. setupAnimation turns yaw and pitch into
 * root rotation and spreads the legs with fixed tables. It also places the head according to where
 * the viewer, or the entity being ridden, stands, and sways the extra-part chain by the mob's
 * swing amount.
 */
package unnamed;

public class SpiderModel extends BaseModel
{
	private ModelPart root;
	private ModelPart head;
	private ModelPart[] legs;
	private ModelPart[] extraParts;
	
	public SpiderModel()
	{
		textureWidth = 64;
		textureHeight = 64;
		// The leg count must match the twelve entries in each offset table of setupAnimation.
		legs = new ModelPart[12];
		root = new ModelPart(this);
		root.setTexOffset(new Object[]{ 0, 0 }).addBox(new Object[]{ -6.0f, 10.0f, -8.0f, 12, 12, 16 });
		root.setTexOffset(new Object[]{ 0, 28 }).addBox(new Object[]{ -8.0f, 10.0f, -6.0f, 2, 12, 12 });
		root.setTexOffset(new Object[]{ 0, 28 }).addMirroredBox(new Object[]{ 6.0f, 10.0f, -6.0f, 2, 12, 12, true });
		root.setTexOffset(new Object[]{ 16, 40 }).addBox(new Object[]{ -6.0f, 8.0f, -6.0f, 12, 2, 12 });
		root.setTexOffset(new Object[]{ 16, 40 }).addBox(new Object[]{ -6.0f, 22.0f, -6.0f, 12, 2, 12 });
		for( int i = 0; i < legs.length; i++ )
		{
			legs[i] = new ModelPart(this, 0, 0);
			legs[i].addBox(new Object[]{ -1.0f, -4.5f, -1.0f, 2, 9, 2 });
			root.addChild(new Object[]{ legs[i] });
		}
		head = new ModelPart(this, 8, 0);
		head.addBox(new Object[]{ -1.0f, 15.0f, 0.0f, 2, 2, 1 });
		root.addChild(new Object[]{ head });
		extraParts = new ModelPart[3];
		extraParts[0] = new ModelPart(this, 40, 0);
		extraParts[0].addBox(new Object[]{ -2.0f, 14.0f, 7.0f, 4, 4, 8 });
		extraParts[1] = new ModelPart(this, 0, 54);
		extraParts[1].addBox(new Object[]{ 0.0f, 14.0f, 0.0f, 3, 3, 7 });
		extraParts[2] = new ModelPart(this);
		extraParts[2].setTexOffset(new Object[]{ 41, 32 }).addBox(new Object[]{ 0.0f, 14.0f, 0.0f, 2, 2, 6 });
		extraParts[2].setTexOffset(new Object[]{ 25, 19 }).addBox(new Object[]{ 1.0f, 10.5f, 3.0f, 1, 9, 9 });
		root.addChild(new Object[]{ extraParts[0] });
		extraParts[0].addChild(new Object[]{ extraParts[1] });
		extraParts[1].addChild(new Object[]{ extraParts[2] });
	}
	
	public int getAnimationFrames(Object[] p)
	{
		return 54;
	}

	@Override
	public void prepareRender(Object[] p)
	{
		Entity2 entity = (Entity2)p[0];
		float limbSwing = ((Float)p[1]).floatValue();
		float limbSwingAmount = ((Float)p[2]).floatValue();
		float age = ((Float)p[3]).floatValue();
		float yaw = ((Float)p[4]).floatValue();
		float pitch = ((Float)p[5]).floatValue();
		float scale = ((Float)p[6]).floatValue();
		// Pose is set before rendering so this frame's rotations and offsets are the ones drawn.
		setupAnimation(new Object[]{ limbSwing, limbSwingAmount, age, yaw, pitch, scale, entity });
		root.render(new Object[]{ scale });
	}

	@Override
	public void setupAnimation(Object[] p)
	{
		float limbSwing = ((Float)p[0]).floatValue();
		float limbSwingAmount = ((Float)p[1]).floatValue();
		float age = ((Float)p[2]).floatValue();
		float yaw = ((Float)p[3]).floatValue();
		float pitch = ((Float)p[4]).floatValue();
		float scale = ((Float)p[5]).floatValue();
		Entity2 entity = (Entity2)p[6];
		Creature mob = (Creature)entity;
		// This difference is the time argument given to getLimbFactor and getSwingAmount.
		float interp = age - mob.ticksExisted;
		
		// Degrees become radians, e.g. a yaw of 90 becomes 90 / 57.2958, about 1.5708.
		root.rotationY = yaw / (180f / (float)Math.PI);
		root.rotationX = pitch / (180f / (float)Math.PI);
		
		float[] offset1s = { 1.75f, 0.25f, 0f, 0f, 0.5f, 0.5f, 0.5f, 0.5f, 1.25f, 0.75f, 0f, 0f };//Scaled by PI and applied to rotationX;
		float[] offset2s = { 0f, 0f, 0f, 0f, 0.25f, 1.75f, 1.25f, 0.75f, 0f, 0f, 0f, 0f };//Scaled by PI and applied to rotationY;
		float[] offset3s = { 0f, 0f, 0.25f, 1.75f, 0f, 0f, 0f, 0f, 0f, 0f, 0.75f, 1.25f };//Scaled by PI and applied to rotationZ;
		float[] offsetXs = { 0f, 0f, 8f, -8f, -8f, 8f, 8f, -8f, 0f, 0f, 8f, -8f };
		float[] offsetYs = { -8f, -8f, -8f, -8f, 0f, 0f, 0f, 0f, 8f, 8f, 8f, 8f };
		float[] offsetZs = { 8f, -8f, 0f, 0f, -8f, -8f, 8f, 8f, 8f, -8f, 0f, 0f };
		
		// A limb factor of 1 gives no shrink and a factor of 0 gives 0.55, pulling the legs toward
		// the body centre.
		float shrink = ((1f - mob.getLimbFactor(new Object[]{ interp })) * 0.55f);
		for( int i = 0; i < 12; i++ )
		{
			legs[i].rotationX = (float)Math.PI * offset1s[i];
			legs[i].rotationY = (float)Math.PI * offset2s[i];
			legs[i].rotationZ = (float)Math.PI * offset3s[i];
			// Each offset is the table value times (1 + wobble - shrink), where the sine wobble is
			// at most 1% and is phase-shifted by leg index. For leg 0, a factor of 0 and sine 0
			// give offsetY 16 - 8 * 0.45 = 12.4.
			legs[i].offsetX = offsetXs[i] * (1f + MathHelper.sin(new Object[]{ age * 1.5f + (float)i }) * 0.01f - shrink);
			legs[i].offsetY = 16f + offsetYs[i] * (1f + MathHelper.sin(new Object[]{ age * 1.5f + (float)i }) * 0.01f - shrink);
			legs[i].offsetZ = offsetZs[i] * (1f + MathHelper.sin(new Object[]{ age * 1.5f + (float)i }) * 0.01f - shrink);
		}
		
		head.offsetZ = -8.25f;
		Entity2 ent = GameContext.getInstance(new Object[0]).getRenderManager().viewer;
		// A riding mob orients its head against the entity it rides instead of the render viewer.
		if( mob.isRiding(new Object[0]) )
		{
			ent = mob.ridingEntity;
		}
		if( ent != null )
		{
			Vec32 v3 = ent.getInterpolatedPos(new Object[]{ 0f });
			Vec32 v32 = entity.getInterpolatedPos(new Object[]{ 0f });
			// The head drops by 1 unless the reference entity is higher than this one.
			head.offsetY = v3.y - v32.y > 0 ? 0f : 1f;
			Vec32 lookVec = entity.getLookVec(new Object[]{ 0f });
			Vec32 tempLookVec = new Vec32(lookVec.x, 0, lookVec.z);
			// The horizontal direction from the reference entity to this one is rotated a quarter
			// turn, giving a sideways axis.
			Vec32 sideDir = new Vec32(v32.x - v3.x, 0, v32.z - v3.z).normalize(new Object[0]).rotateYaw(new Object[]{ (float)Math.PI / 2f });
			double dp = tempLookVec.dotProduct(new Object[]{ sideDir });
			// The sign of the dot product picks the side and the cosine shrinks the shift as the
			// dot product grows. A dot product of 0 gives 0 because signum is 0, and 0.5 gives 2 *
			// cos(0.5), about 1.755.
			head.offsetX = 2f * (float)Math.signum(dp) * MathHelper.cos(new Object[]{ (float)Math.abs(dp) });
		}
		head.visible = true;
		float swing = mob.getSwingAmount(new Object[]{ interp });
		// Sway amplitude grows along the chain, 0.05, 0.1 and 0.15 times PI. Because each part is
		// a child of the previous one, the rotations add up toward the tip.
		extraParts[0].rotationY = MathHelper.wave(new Object[]{ swing }) * (float)Math.PI * 0.05f;
		extraParts[1].rotationY = MathHelper.wave(new Object[]{ swing }) * (float)Math.PI * 0.1f;
		extraParts[1].offsetX = -1.5f;
		extraParts[1].offsetY = 0.5f;
		extraParts[1].offsetZ = 14f;
		extraParts[2].rotationY = MathHelper.wave(new Object[]{ swing }) * (float)Math.PI * 0.15f;
		extraParts[2].offsetX = 0.5f;
		extraParts[2].offsetY = 0.5f;
		extraParts[2].offsetZ = 6f;
	}

}
