package unnamed;

// The shader settings the video settings screen shows as ShaderKey buttons; the ordinal is the button id.
public enum ShaderOption {
	ANTIALIASING("options.shaders.antialiasing"),
	NORMAL_MAP("options.shaders.normalMap"),
	SPECULAR_MAP("options.shaders.specularMap"),
	RENDER_RES_MUL("options.shaders.renderResMul"),
	SHADOW_RES_MUL("options.shaders.shadowResMul"),
	HAND_DEPTH_MUL("options.shaders.handDepthMul"),
	CLOUD_SHADOW("options.shaders.cloudShadow"),
	OLD_HAND_LIGHT("options.shaders.oldHandLight"),
	OLD_LIGHTING("options.shaders.oldLighting"),
	TWEAK_BLOCK_DAMAGE("options.shaders.tweakBlockDamage"),
	TEX_MIN_FIL_B("options.shaders.texMinFilB"),
	TEX_MAG_FIL_N("options.shaders.texMagFilN"),
	TEX_MAG_FIL_S("options.shaders.texMagFilS"),
	SHADOW_CLIP_FRUSTRUM("options.shaders.shadowClipFrustrum");

	private final String translationKey;

	ShaderOption(String translationKey) {
		this.translationKey = translationKey;
	}

	public String getTranslationKey() {
		return this.translationKey;
	}
}
