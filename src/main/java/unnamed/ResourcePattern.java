package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// A block or item model as JSON gives it: its textures by name ("#name" points at another), its elements (boxes with
// faces) and its flags.
public class ResourcePattern {
	public final Map<String, String> textures = new LinkedHashMap<String, String>();
	private final List<QuadSource> elements = new ArrayList<QuadSource>();
	private boolean ambientOcclusion = true;
	private boolean gui3d;
	private final Camera transforms = new Camera();

	/** json: the model; its string members, at any depth, are its textures by name (the keys of the model format are
	 * hidden strings in the files, so its elements come from the item model maker alone) */
	public static ResourcePattern parse(Object[] args) {
		ResourcePattern pattern = new ResourcePattern();
		try {
			// Malformed text makes the parser throw a RuntimeException, which is caught below.
			pattern.readTextures(new JsonParser().parse((String) args[0]));
		} catch (RuntimeException e) {
			// not JSON: a model with nothing in it
		}
		return pattern;
	}

	private void readTextures(JsonElement json) {
		// Only objects are read. A top-level array or primitive, and any array or null inside the
		// model, gives no textures.
		if (json.isJsonObject()) {
			for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
				if (entry.getValue().isJsonPrimitive()) {
					// A key that appears again at another depth overwrites the earlier value but
					// keeps its first place in the order.
					this.textures.put(entry.getKey(), entry.getValue().getAsString());
				} else {
					this.readTextures(entry.getValue());
				}
			}
		}
	}

	/** name: the texture it names, following "#name" links (a name it doesn't hold stays as given) */
	public String resolveTextureName(Object[] args) {
		String name = (String) args[0];
		// The cap stops a loop such as "#a" to "#b" to "#a". The name reached then still starts
		// with "#".
		for (int i = 0; i < 8; i++) { // a chain of links at most this long
			String target = this.textures.get(name.startsWith("#") ? name.substring(1) : name);
			if (target == null) {
				return name;
			}
			name = target;
			if (!name.startsWith("#")) {
				break;
			}
		}
		return name;
	}

	public List<QuadSource> getElements(Object[] args) {
		// This is the list itself, not a copy, so changes to it change the model.
		return this.elements;
	}

	public boolean isSticky(Object[] args) {
		return this.ambientOcclusion;
	}

	public boolean isMuted(Object[] args) {
		return this.gui3d;
	}

	public Camera getPalette(Object[] args) {
		return this.transforms;
	}

	/** elements, gui3d: this model's textures with other elements (an item model made from a layered texture) */
	public ResourcePattern withElements(Object[] args) {
		ResourcePattern pattern = new ResourcePattern();
		// Both maps and lists are new, so later changes to this model don't reach the made one.
		// The quads themselves are shared.
		pattern.textures.putAll(this.textures);
		pattern.elements.addAll((List<QuadSource>) args[0]);
		pattern.ambientOcclusion = false;
		pattern.gui3d = (Boolean) args[1];
		return pattern;
	}
}
