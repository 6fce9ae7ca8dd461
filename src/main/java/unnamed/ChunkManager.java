package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// The baked models by location (an item's registry name, or its id), made on first asking: a block's item is drawn as its block (3D), any other as its
// flat texture. The files hold no item model data, so these models hold no quads of their own.
public class ChunkManager {
	private final Map<Descriptor, Bucket> models = new HashMap<Descriptor, Bucket>();
	private final Bucket missing = makeModel(false);

	/** location: its model */
	public Bucket create(Object[] args) {
		Descriptor location = (Descriptor) args[0];
		Bucket model = this.models.get(location);
		if (model == null) {
			// The registry name is tried first. A path of digits only is then taken as a numeric
			// item id, so "x:5" falls back to id 5.
			Material item = Material.REGISTRY.inverse().get(new ResourceLocation(location.getNamespace(new Object[0]) + ":" + location.getPath(new Object[0])));
			if (item == null && location.getPath(new Object[0]).matches("[0-9]+")) {
				item = Material.fromId(Integer.parseInt(location.getPath(new Object[0])));
			}
			// Only an item that is a BakedModel gets a 3D model. An unknown location (item null)
			// gets a flat one.
			model = makeModel(item instanceof BakedModel);
			// Unknown locations are cached too, so each location is looked up only once.
			this.models.put(location, model);
		}
		return model;
	}

	/** the model drawn for a stack no model is known for */
	public Bucket createDefault(Object[] args) {
		return this.missing;
	}

	private static Bucket makeModel(boolean gui3d) {
		List<List<Quad>> faces = new ArrayList<List<Quad>>();
		// There is one empty quad list per direction, so a lookup by any direction finds a list.
		for (int i = 0; i < Direction.values().length; i++) {
			faces.add(new ArrayList<Quad>());
		}
		return new ItemGroup(new ArrayList<Quad>(), faces, true, gui3d, null, new Camera());
	}
}
