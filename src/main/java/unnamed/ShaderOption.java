package unnamed;

// The shader settings the video settings screen shows as ShaderKey buttons; the ordinal is the button id, the text its button's label.
public enum ShaderOption {
	/**
	 * The order sets the button ids, so adding or moving a constant changes which id each button
	 * gets.
	 */
	ANTIALIASING("Edge smoothing"),
	NORMAL_MAP("Bump maps"),
	SPECULAR_MAP("Shine maps"),
	RENDER_RES_MUL("Picture scale"),
	SHADOW_RES_MUL("Shadow detail"),
	HAND_DEPTH_MUL("Hand depth"),
	CLOUD_SHADOW("Cloud shadows"),
	OLD_HAND_LIGHT("Light from the hand"),
	OLD_LIGHTING("Simple light"),
	TWEAK_BLOCK_DAMAGE("Damage look"),
	TEX_MIN_FIL_B("Far filter"),
	TEX_MAG_FIL_N("Bump map filter"),
	TEX_MAG_FIL_S("Shine map filter"),
	SHADOW_CLIP_FRUSTRUM("Shadows only in view");

	/**
	 * This holds the label text shown as it is.
	 */
	private final String translationKey;

	ShaderOption(String translationKey) {
		this.translationKey = translationKey;
	}

	public String getTranslationKey() {
		return this.translationKey;
	}
}
