/*
 * Builds a jointed model from five ModelPart fields plus a neck attached under the body, then
 * poses and draws them each frame. The constructor gives every part the same texture size, a pivot
 * offset shifted by the vertical value h, and one or more boxes, each given the size value g.
 * prepareRender passes its inputs to setupAnimation first, so the rotations it sets are in place
 * before any part is rendered.
 */
package unnamed;

public class AnimalModel extends BaseModel {
	public ModelPart head;
	public ModelPart body;
	public ModelPart leftLeg;
	public ModelPart rightLeg;
	public ModelPart tail;
	public ModelPart neck;

	public AnimalModel(float g) {
		this(g, 0.0f, 64, 64);
	}

	public AnimalModel(float g, float h, int textureWidth, int textureHeight) {
		// Each box array holds three float values, then three int values, then g, the same layout
		// the leg calls use below.
		this.body = new ModelPart(this).setTextureSize(new Object[]{textureWidth, textureHeight});
		this.body.setOffset((Object[])new Object[]{0.0f, 0.0f + h, 0.0f});
		Object[] arg = new Object[]{0, 0};
		Object[] arg2 = new Object[7];
		arg2[6] = g;
		arg2[5] = 8;
		arg2[4] = 10;
		arg2[3] = 8;
		arg2[2] = -4.0f;
		arg2[1] = -10.0f;
		arg2[0] = -4.0f;
		((ModelPart)this.body.setTexOffset((Object[])arg)).addInflatedBox((Object[])arg2);
		this.neck = new ModelPart(this).setTextureSize(new Object[]{textureWidth, textureHeight});
		this.neck.setOffset((Object[])new Object[]{0.0f, h - 2.0f, 0.0f});
		Object[] arg3 = new Object[]{24, 0};
		Object[] arg4 = new Object[7];
		arg4[6] = g;
		arg4[5] = 2;
		arg4[4] = 4;
		arg4[3] = 2;
		arg4[2] = -6.0f;
		arg4[1] = -1.0f;
		arg4[0] = -1.0f;
		((ModelPart)this.neck.setTexOffset((Object[])arg3)).addInflatedBox((Object[])arg4);
		// The neck is reached only through the body, since prepareRender never renders it
		// directly.
		this.body.addChild((Object[])new Object[]{this.neck});
		this.head = new ModelPart(this).setTextureSize(new Object[]{textureWidth, textureHeight});
		this.head.setOffset((Object[])new Object[]{0.0f, h + 0.0f, 0.0f});
		Object[] arg5 = new Object[]{16, 20};
		Object[] arg6 = new Object[7];
		arg6[6] = g;
		arg6[5] = 6;
		arg6[4] = 12;
		arg6[3] = 8;
		arg6[2] = -3.0f;
		arg6[1] = 0.0f;
		arg6[0] = -4.0f;
		((ModelPart)this.head.setTexOffset((Object[])arg5)).addInflatedBox((Object[])arg6);
		// A second head box from another texture region, grown by 0.5 more than g.
		Object[] arg7 = new Object[]{0, 38};
		Object[] arg8 = new Object[7];
		arg8[6] = g + 0.5f;
		arg8[5] = 6;
		arg8[4] = 18;
		arg8[3] = 8;
		arg8[2] = -3.0f;
		arg8[1] = 0.0f;
		arg8[0] = -4.0f;
		((ModelPart)this.head.setTexOffset((Object[])arg7)).addInflatedBox((Object[])arg8);
		// The tail has three boxes; the first two share texture offset (44, 22) and differ only in
		// the first value, -8 versus 4.
		this.tail = new ModelPart(this).setTextureSize(new Object[]{textureWidth, textureHeight});
		this.tail.setOffset((Object[])new Object[]{0.0f, 0.0f + h + 2.0f, 0.0f});
		Object[] arg9 = new Object[]{44, 22};
		Object[] arg10 = new Object[7];
		arg10[6] = g;
		arg10[5] = 4;
		arg10[4] = 8;
		arg10[3] = 4;
		arg10[2] = -2.0f;
		arg10[1] = -2.0f;
		arg10[0] = -8.0f;
		((ModelPart)this.tail.setTexOffset((Object[])arg9)).addInflatedBox((Object[])arg10);
		Object[] arg11 = new Object[]{44, 22};
		Object[] arg12 = new Object[7];
		arg12[6] = g;
		arg12[5] = 4;
		arg12[4] = 8;
		arg12[3] = 4;
		arg12[2] = -2.0f;
		arg12[1] = -2.0f;
		arg12[0] = 4.0f;
		((ModelPart)this.tail.setTexOffset((Object[])arg11)).addInflatedBox((Object[])arg12);
		Object[] arg13 = new Object[]{40, 38};
		Object[] arg14 = new Object[7];
		arg14[6] = g;
		arg14[5] = 4;
		arg14[4] = 4;
		arg14[3] = 8;
		arg14[2] = -2.0f;
		arg14[1] = 2.0f;
		arg14[0] = -4.0f;
		((ModelPart)this.tail.setTexOffset((Object[])arg13)).addInflatedBox((Object[])arg14);
		// Legs take texture offset (0, 22) through the constructor rather than setTexOffset, with
		// pivots at y offset 12 + h and x offsets -2 and 2.
		this.leftLeg = new ModelPart(this, 0, 22).setTextureSize(new Object[]{textureWidth, textureHeight});
		this.leftLeg.setOffset((Object[])new Object[]{-2.0f, 12.0f + h, 0.0f});
		this.leftLeg.addInflatedBox((Object[])new Object[]{-2.0f, 0.0f, -2.0f, 4, 12, 4, g});
		this.rightLeg = new ModelPart(this, 0, 22).setTextureSize(new Object[]{textureWidth, textureHeight});
		this.rightLeg.highlighted = true;
		this.rightLeg.setOffset((Object[])new Object[]{2.0f, 12.0f + h, 0.0f});
		this.rightLeg.addInflatedBox((Object[])new Object[]{-2.0f, 0.0f, -2.0f, 4, 12, 4, g});
	}

	@Override
	public void prepareRender(Object[] args) {
		// The entity arrives first but is moved to the last slot below, because setupAnimation
		// reads six floats at indices 0 to 5 and the entity at 6.
		Entity2 arg = (Entity2)args[0];
		float f = (Float)args[1];
		float g = (Float)args[2];
		float h = (Float)args[3];
		float i = (Float)args[4];
		float j = (Float)args[5];
		float k = (Float)args[6];
		Object[] arg2 = new Object[7];
		arg2[6] = arg;
		arg2[5] = k;
		arg2[4] = j;
		arg2[3] = i;
		arg2[2] = h;
		arg2[1] = g;
		arg2[0] = f;
		this.setupAnimation(arg2);
		Object[] arg3 = new Object[]{k};
		this.body.render(arg3);
		Object[] arg4 = new Object[]{k};
		this.head.render(arg4);
		Object[] arg5 = new Object[]{k};
		this.leftLeg.render(arg5);
		Object[] arg6 = new Object[]{k};
		this.rightLeg.render(arg6);
		Object[] arg7 = new Object[]{k};
		this.tail.render(arg7);
	}

	@Override
	public void setupAnimation(Object[] args) {
		float f = (Float)args[0];
		float g = (Float)args[1];
		float h = (Float)args[2];
		float i = (Float)args[3];
		float j = (Float)args[4];
		float k = (Float)args[5];
		Entity2 arg = (Entity2)args[6];
		// Divides degrees by 57.295776, so i = 90 gives about 1.5708 radians.
		this.body.rotationY = i / 57.295776f;
		this.body.rotationX = j / 57.295776f;
		// The tail offset and tilt are fixed values that are reapplied on each call.
		this.tail.offsetY = 3.0f;
		this.tail.offsetZ = -1.0f;
		this.tail.rotationX = -0.75f;
		// The swing is cos(f * 0.6662) * 0.7 * g; for f = 0 and g = 1 the left leg gets 0.7.
		this.leftLeg.rotationX = MathHelper2.cos(new Object[]{f * 0.6662f}) * 1.4f * g * 0.5f;
		// Adding pi negates the cosine, so the right leg gets -0.7 for the same inputs and always
		// swings opposite the left leg.
		this.rightLeg.rotationX = MathHelper2.cos(new Object[]{f * 0.6662f + 3.1415927f}) * 1.4f * g * 0.5f;
		this.leftLeg.rotationY = 0.0f;
		this.rightLeg.rotationY = 0.0f;
	}
}
