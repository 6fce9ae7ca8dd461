package unnamed;

import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import java.util.EnumMap;
import java.util.Map;

/** The skins of player profiles. A profile carries no textures here (the sign-in stand-in has none), so none loads. */
public class SkinManager {
	private static final ResourceLocation BLANK = new ResourceLocation("");

	/** profile: its textures by kind (none) */
	public Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> loadProfileTextures(Object[] args) {
		// A new empty map is made on each call, so no texture is ever found.
		return new EnumMap<MinecraftProfileTexture.Type, MinecraftProfileTexture>(MinecraftProfileTexture.Type.class);
	}

	/** texture, kind: where it is bound from (a blank placeholder: nothing is downloaded) */
	public ResourceLocation loadSkin(Object[] args) {
		// Every texture and kind gets this same location.
		return BLANK;
	}
}
