/*
 * Builds a model made of one tall core box and eight thin upright rods spaced on a circle of
 * radius 5 around it, and spins the rods about X by the age value. prepareRender runs
 * setupAnimation and then renders the core followed by the rods. Whenever BaseModel.getSourceTag
 * returns non-null, each of the three loops stops after its first pass, so only orbs[0] is built,
 * animated or rendered.
 */
package unnamed;

public class OrbitingRingModel extends BaseModel {
	ModelPart core;
	ModelPart[] orbs;

	public OrbitingRingModel() {
		String tag = BaseModel.getSourceTag();
		this.orbs = new ModelPart[8];
		int offset = -16;
		this.core = new ModelPart(this, 0, 0);
		ModelPart core = this.core;
		Object[] args = new Object[6];
		args[5] = 12;
		args[4] = 16;
		args[3] = 12;
		args[2] = -6.0F;
		args[1] = -8.0F;
		args[0] = -6.0F;
		((ModelPart) core).addBox(args);
		// With offset -16 this adds 24 - 16 = 8 to the core's offsetY.
		core.offsetY += (float) (24 + offset);

		// orbs are spaced evenly on a circle around the core
		for (int i = 0; i < this.orbs.length; ++i) {
			this.orbs[i] = new ModelPart(this, 48, 0);
			// Angle is i * 2π / 8; for i = 2 it is π/2, which gives f1 = 0 and f2 = 5.
			double d0 = (double) i * 3.141592653589793 * 2.0D / (double) this.orbs.length;
			float f1 = (float) Math.cos(d0) * 5.0F;
			float f2 = (float) Math.sin(d0) * 5.0F;
			ModelPart part2 = this.orbs[i];
			Object[] args1 = new Object[6];
			args1[5] = 2;
			args1[4] = 18;
			args1[3] = 2;
			args1[2] = -1.0F;
			args1[1] = 0.0F;
			args1[0] = -1.0F;
			((ModelPart) part2).addBox(args1);
			this.orbs[i].offsetX = f1;
			this.orbs[i].offsetZ = f2;
			// Every rod sits at height 31 + (-16) = 15.
			this.orbs[i].offsetY = 31 + offset;
			// Yaw is the negated circle angle plus π/2; for i = 2 that is -π/2 + π/2 = 0.
			d0 = (double) i * 3.141592653589793 * -2.0D / (double) this.orbs.length
					+ 1.5707963267948966D;
			this.orbs[i].rotationY = (float) d0;
			if (tag != null) {
				break;
			}
		}

	}

	@Override
	public void setupAnimation(Object[] args) {
		float limbSwing = ((Float) args[0]).floatValue();
		float limbSwingAmount = ((Float) args[1]).floatValue();
		float ageInTicks = ((Float) args[2]).floatValue();
		float netHeadYaw = ((Float) args[3]).floatValue();
		float headPitch = ((Float) args[4]).floatValue();
		float scale = ((Float) args[5]).floatValue();
		Entity2 entity = (Entity2) args[6];
		String tag = BaseModel.getSourceTag();
		ModelPart[] orbList = this.orbs;
		int length = orbList.length;

		for (int i = 0; i < length; ++i) {
			ModelPart orb = orbList[i];
			// Each rod's rotationX is the raw ageInTicks value, taken as radians with no scaling.
			orb.rotationX = ageInTicks;
			if (tag != null) {
				break;
			}
		}

	}

	@Override
	public void prepareRender(Object[] args) {
		// The entity arrives first here and is moved to index 6, where setupAnimation expects it.
		Entity2 entity = (Entity2) args[0];
		float limbSwing = (Float) args[1];
		float limbSwingAmount = (Float) args[2];
		float ageInTicks = (Float) args[3];
		float netHeadYaw = (Float) args[4];
		float headPitch = (Float) args[5];
		float scale = (Float) args[6];
		Object[] args1 = new Object[7];
		args1[0] = limbSwing;
		args1[1] = limbSwingAmount;
		args1[2] = ageInTicks;
		args1[3] = netHeadYaw;
		args1[4] = headPitch;
		args1[5] = scale;
		args1[6] = entity;
		this.setupAnimation(args1);
		String tag = BaseModel.getSourceTag();
		this.core.render(new Object[]{scale});

		for (int i = 0; i < this.orbs.length; ++i) {
			this.orbs[i].render(new Object[]{scale});
			if (tag != null) {
				break;
			}
		}

	}
}
