package unnamed;

import java.util.HashMap;
import java.util.Map;

// The extra models drawn on players by name (under the shader pack's player layer, RenderRegistrar); nothing in the
// files loads any, so none is drawn.
public class ArmorOverlayRenderer {
	public static final Map<String, BaseModel[]> ITEMS = new HashMap<String, BaseModel[]>();

	/** player model, player, scale, partial ticks: the player's extra models drawn with his pose. */
	public static void render(Object[] args) {
		CameraState player = (CameraState) args[1];
		// Models are looked up by player name; a name with no entry draws nothing.
		BaseModel[] items = ITEMS.get(player.getName(new Object[0]));
		if (items == null) {
			return;
		}
		for (BaseModel item : items) {
			// Each model copies the player model's pose before it is drawn. args[2] is the scale
			// and args[3] the partial ticks.
			item.copyProperties(new Object[] { args[0] });
			item.prepareRender(new Object[] { player, 0.0F, 0.0F, (Float) args[3], 0.0F, 0.0F, (Float) args[2] });
		}
	}
}
