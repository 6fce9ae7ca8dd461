/*
 * A three-box model of torso, neck and head on a 64x64 texture. animate ties the neck's pitch to
 * the torso and then draws all three parts.
 */
package unnamed;

public class ModelHeadBody extends BaseModel
{
	public ModelPart torso;
	public ModelPart head;
	public ModelPart neck;

	public ModelHeadBody()
	{
		this.torso = new ModelPart(this, 0, 0).setTextureSize(new Object[] { 64, 64 });
		// The box starts at X 0 and the offset is X 1, so the torso spans X 1 to 15. The neck,
		// placed at X 8, sits centred on it.
		this.torso.addInflatedBox(new Object[] { 0.0F, -5.0F, -14.0F, 14, 5, 14, 0.0F });
		this.torso.offsetX = 1.0F;
		this.torso.offsetY = 7.0F;
		this.torso.offsetZ = 15.0F;

		this.neck = new ModelPart(this, 0, 0).setTextureSize(new Object[] { 64, 64 });
		this.neck.addInflatedBox(new Object[] { -1.0F, -2.0F, -15.0F, 2, 4, 1, 0.0F });
		this.neck.offsetX = 8.0F;
		this.neck.offsetY = 7.0F;
		this.neck.offsetZ = 15.0F;

		this.head = new ModelPart(this, 0, 19).setTextureSize(new Object[] { 64, 64 });
		this.head.addInflatedBox(new Object[] { 0.0F, 0.0F, 0.0F, 14, 10, 14, 0.0F });
		this.head.offsetX = 1.0F;
		this.head.offsetY = 6.0F;
		this.head.offsetZ = 1.0F;
	}

	public void animate(Object[] args)
	{
		// The neck copies the torso's X rotation on every call so the two tilt together. The head
		// keeps its own rotation.
		this.neck.rotationX = this.torso.rotationX;

		// Each part is drawn at scale 0.0625, which is 1/16.
		this.torso.render(new Object[] { Float.valueOf(0.0625F) });
		this.neck.render(new Object[] { Float.valueOf(0.0625F) });
		this.head.render(new Object[] { Float.valueOf(0.0625F) });
	}
}
