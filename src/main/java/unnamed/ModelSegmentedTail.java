/*
 * A stack of eight flat 8x8 slabs, each 1 unit thick, plus a 4x4x4 cube, driven by the squish
 * value of a Cactus entity. The constructor places slab i at Y 16 + i. renderBase spreads the
 * slabs in Y in proportion to the interpolated squish. prepareRender runs setupAnimation and then
 * draws the cube and the slabs.
 */
package unnamed;

public class ModelSegmentedTail extends BaseModel
{
	ModelPart[] segments = new ModelPart[8];
	ModelPart tip;

	public ModelSegmentedTail()
	{
		String tag = getSourceTag();

		for (int i = 0; i < this.segments.length; i++)
		{
			int texU = 0;
			int texV = i;

			if (tag != null)
			{
				return;
			}
			// Slabs 2 and 3 take texture origins (24, 10) and (24, 19). The rest use (0, i).
			if (i == 2)
			{
				texU = 24;
				texV = 10;
			}
			if (i == 3)
			{
				texU = 24;
				texV = 19;
			}

			this.segments[i] = new ModelPart(this, texU, texV);
			this.segments[i].addBox(new Object[] { -4.0F, (float) (16 + i), -4.0F, 8, 1, 8 });

			if (tag != null)
			{
				break;
			}
		}

		this.tip = new ModelPart(this, 0, 16);
		this.tip.addBox(new Object[] { -2.0F, 18.0F, -2.0F, 4, 4, 4 });
	}

	@Override
	public void renderBase(Object[] args)
	{
		Entity entity = (Entity)args[0];

		((Float)args[1]).floatValue();
		((Float)args[2]).floatValue();
		float partialTicks = ((Float)args[3]).floatValue();

		// The entity must be a Cactus, or the cast throws ClassCastException.
		Cactus cactus = (Cactus)entity;

		String tag = getSourceTag();

		// Squish is blended from the previous value toward the current one by partialTicks, then
		// clamped at zero. For example, prevSquish 0.2, squish 0.6 and partialTicks 0.5 give 0.4.
		float squish = cactus.prevSquish + (cactus.squish - cactus.prevSquish) * partialTicks;

		if (squish < 0.0F)
		{
			squish = 0.0F;
		}
		for (int i = 0; i < this.segments.length; i++)
		{
			// The shift grows with distance from slab 4, which stays put. With squish 0.4, slab 0
			// moves by -2.72 and slab 7 by 2.04.
			this.segments[i].offsetY = (-(4 - i) * squish * 1.7F);

			if (tag != null)
			{
				break;
			}
		}
	}

	@Override
	public void prepareRender(Object[] args)
	{
		Entity2 entity = (Entity2)args[0];

		float swing = ((Float)args[1]).floatValue();
		float swingAmount = ((Float)args[2]).floatValue();
		float ticks = ((Float)args[3]).floatValue();
		float headYaw = ((Float)args[4]).floatValue();
		float headPitch = ((Float)args[5]).floatValue();
		float partScale = ((Float)args[6]).floatValue();

		String tag = getSourceTag();

		setupAnimation(new Object[] { Float.valueOf(swing), Float.valueOf(swingAmount), Float.valueOf(ticks), Float.valueOf(headYaw), Float.valueOf(headPitch), Float.valueOf(partScale), entity });

		this.tip.render(new Object[] { Float.valueOf(partScale) });

		for (int i = 0; i < this.segments.length; i++)
		{
			this.segments[i].render(new Object[] { Float.valueOf(partScale) });
			if (tag != null)
			{
				break;
			}
		}
	}
}
