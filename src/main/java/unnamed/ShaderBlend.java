package unnamed;

import com.google.gson.JsonObject;

// How a shader effect blends with what is drawn: no blend object, no blending; one given (its keys are hidden, so
// none is read), blending by the source's alpha.
public class ShaderBlend {
	private final boolean enabled;

	private ShaderBlend(boolean enabled) {
		this.enabled = enabled;
	}

	// {blend object or null}
	public static ShaderBlend parse(Object[] args) {
		// Any object that is not null turns blending on; none of its contents are read.
		return new ShaderBlend((JsonObject) args[0] != null);
	}

	public void apply(Object[] args) {
		if (this.enabled) {
			GlStateManager.enableBlend(new Object[0]);
			// 770 and 771 are GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA, the usual alpha blending.
			GlStateManager.blendFunc(new Object[] {770, 771});
		} else {
			GlStateManager.disableBlend(new Object[0]);
		}
	}
}
