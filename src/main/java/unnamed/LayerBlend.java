package unnamed;

/** The blend modes a custom glint layer is drawn with, by number. */
public class LayerBlend {
	// mode, alpha: 0 replaces, 1 blends by alpha, 2 adds, 3 subtracts, 4 multiplies, 5 dodges, 6 burns, 7 screens,
	// 8 overlays; any other blends by alpha
	public static void apply(Object... args) {
		int mode = (Integer) args[0];
		float alpha = (Float) args[1];
		int[][] factors = {{1, 0}, {770, 771}, {770, 1}, {775, 0}, {774, 771}, {1, 1}, {0, 769}, {1, 769}, {774, 768}};
		// An out-of-range mode falls back to alpha blending, but only mode 0 turns blending off.
		int[] factor = mode >= 0 && mode < factors.length ? factors[mode] : factors[1];
		if (mode == 0) {
			GlStateManager.disableBlend(new Object[0]);
		} else {
			GlStateManager.enableBlend(new Object[0]);
			GlStateManager.blendFunc(new Object[]{factor[0], factor[1]});
		}
		// In every mode, the colour is reset to white with the given alpha.
		GlStateManager.color(new Object[]{1.0F, 1.0F, 1.0F, alpha});
	}
}
