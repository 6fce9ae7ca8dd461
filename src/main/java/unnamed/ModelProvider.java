package unnamed;

import org.lwjgl.util.vector.Vector3f;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

// Makes an item's model from its layered textures: each texture, in order, a flat square seen from front and back
// (tint index: its place in the order), one a little in front of the other.
public class ModelProvider {
	/** atlas, model: the item model made from that model's textures */
	public ResourcePattern makeItemModel(Object[] args) {
		ResourcePattern pattern = (ResourcePattern) args[1];
		List<QuadSource> elements = new ArrayList<QuadSource>();
		int layer = 0;
		// Layer order, and so the tint index, follows the iteration order of the textures map.
		for (String name : pattern.textures.keySet()) {
			// Each layer sits 0.01 further forward (layer 0 at 7.5, layer 2 at 7.52), so no two
			// layers share a plane.
			float z = 7.5F + layer * 0.01F;
			Map<Direction, FaceUv> faces = new EnumMap<Direction, FaceUv>(Direction.class);
			faces.put(Direction.SOUTH, new FaceUv(null, layer, "#" + name, new UvSource(new float[]{0.0F, 0.0F, 16.0F, 16.0F}, 0)));
			// The north face's u runs from 16 to 0, mirroring the texture so that it reads the
			// same from behind.
			faces.put(Direction.NORTH, new FaceUv(null, layer, "#" + name, new UvSource(new float[]{16.0F, 0.0F, 0.0F, 16.0F}, 0)));
			elements.add(new QuadSource(new Vector3f(0.0F, 0.0F, z), new Vector3f(16.0F, 16.0F, z + 1.0F), faces, null, true));
			layer++;
		}
		return pattern.withElements(new Object[]{elements, false});
	}
}
