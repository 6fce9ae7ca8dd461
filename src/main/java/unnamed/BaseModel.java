/*
 * Base class for entity models. It holds the scale, sneak and visible flags, a texture size that
 * defaults to 64 by 32, a list of parts and a map from names to texture sizes. prepareRender,
 * setupAnimation and renderBase only unpack their arguments and do nothing, so subclasses override
 * them for real behaviour. The static helpers copy one part's pose onto another and keep a shared
 * source tag.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;
import java.util.Random;

public abstract class BaseModel
{

	public float scale;
	public boolean sneak;
	public boolean visible;
	public int textureWidth;
	public int textureHeight;
	public List<ModelPart> boxes;
	private Map<String, TextureSize> namedBoxes;

	public BaseModel()
	{
		visible = true;
		boxes = Lists.newArrayList();
		namedBoxes = Maps.<String, TextureSize>newHashMap();
		textureWidth = 64;
		textureHeight = 32;
	}

	public void prepareRender(Object... ps)
	{
		Entity2 e = (Entity2)ps[0];
		float limbAngle = ((Float)ps[1]).floatValue();
		float limbDistance = ((Float)ps[2]).floatValue();
		float worldTime = ((Float)ps[3]).floatValue();
		float lookX = ((Float)ps[4]).floatValue();
		float lookY = ((Float)ps[5]).floatValue();
		float scale = ((Float)ps[6]).floatValue();
	}

	public void setupAnimation(Object... ps)
	{
		float limbAngle = ((Float)ps[0]).floatValue();
		float limbDistance = ((Float)ps[1]).floatValue();
		float age = ((Float)ps[2]).floatValue();
		float yaw = ((Float)ps[3]).floatValue();
		float pitch = ((Float)ps[4]).floatValue();
		float scale = ((Float)ps[5]).floatValue();
		Entity2 entity = (Entity2)ps[6];
	}
	
	public ModelPart pickRandomBox(Object... ps)
	{
		Random rand = (Random)ps[0];
		// nextInt throws IllegalArgumentException when the list is empty, so at least one box must
		// have been added first.
		return boxes.get(rand.nextInt(boxes.size()));
	}
	
	public void renderBase(Object... ps)
	{
		Entity ent2 = (Entity)ps[0];
		float tickDelta = ((Float)ps[1]).floatValue();
		float age = ((Float)ps[2]).floatValue();
		float stepSize = ((Float)ps[3]).floatValue();
	}

	protected void addNamedBox(Object[] ps)
	{
		String name = (String)ps[0];
		int x = ((Integer)ps[1]).intValue();
		int y = ((Integer)ps[2]).intValue();
		// Adding a name that is already present replaces its earlier size.
		namedBoxes.put(name, new TextureSize(x, y));
	}

	public TextureSize getNamedBox(Object... ps)
	{
		String name = (String)ps[0];
		// Returns null for a name that was never added.
		return namedBoxes.get(name);
	}

	public static void copyPose(Object... ps)
	{
		ModelPart source = (ModelPart)ps[0];
		ModelPart target = (ModelPart)ps[1];
		// Only rotation and offset are copied; the target keeps its own boxes, children and
		// visibility.
		target.rotationX = source.rotationX;
		target.rotationY = source.rotationY;
		target.rotationZ = source.rotationZ;
		target.offsetX = source.offsetX;
		target.offsetY = source.offsetY;
		target.offsetZ = source.offsetZ;
	}

	public void copyProperties(Object... ps)
	{
		BaseModel other = (BaseModel)ps[0];
		// Only these three flags are copied; texture size and parts stay as they are.
		scale = other.scale;
		sneak = other.sneak;
		visible = other.visible;
	}
	private static String sourceTag;

	static
	{
		setSourceTag(null);
	}

	public static void setSourceTag(String s)
	{
		BaseModel.sourceTag = s;
	}

	public static String getSourceTag()
	{
		return sourceTag;
	}
}
