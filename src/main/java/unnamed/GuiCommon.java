package unnamed;

/** What ScrollableRowList shares with the other screens: the tile drawn behind a list, and the guards it reads. */
public class GuiCommon {
	// missing art: the texture manager gives a blank placeholder for it
	public static final ResourceLocation backgroundTexture = new ResourceLocation("list_background");

	// drawRows draws every row, and handleEvent stops after scrolling up, with it set
	public static boolean isEnabled() {
		// Always true, so the branches guarded by it always run.
		return true;
	}

	// handleMouse takes its clicks, drags and wheel steps with it unset
	public static boolean isSuspended() {
		// Always false.
		return false;
	}
}
