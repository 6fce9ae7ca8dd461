/*
 * A wider version of the head-and-body model that replaces the parent's parts with ones on a
 * 128x64 texture. The torso and head grow from 14 to 30 units across, and the neck moves to X 16
 * so it stays centred on the torso, which spans X 1 to 31.
 */
package unnamed;

public class ModelBigHeadBody extends ModelHeadBody
{
	public ModelBigHeadBody()
	{
		this.torso = new ModelPart(this, 0, 0).setTextureSize(new Object[] { 128, 64 });
		this.torso.addInflatedBox(new Object[] { 0.0F, -5.0F, -14.0F, 30, 5, 14, 0.0F });
		this.torso.offsetX = 1.0F;
		this.torso.offsetY = 7.0F;
		this.torso.offsetZ = 15.0F;

		this.neck = new ModelPart(this, 0, 0).setTextureSize(new Object[] { 128, 64 });
		this.neck.addInflatedBox(new Object[] { -1.0F, -2.0F, -15.0F, 2, 4, 1, 0.0F });
		this.neck.offsetX = 16.0F;
		this.neck.offsetY = 7.0F;
		this.neck.offsetZ = 15.0F;

		this.head = new ModelPart(this, 0, 19).setTextureSize(new Object[] { 128, 64 });
		this.head.addInflatedBox(new Object[] { 0.0F, 0.0F, 0.0F, 30, 10, 14, 0.0F });
		this.head.offsetX = 1.0F;
		this.head.offsetY = 6.0F;
		this.head.offsetZ = 1.0F;
	}
}
