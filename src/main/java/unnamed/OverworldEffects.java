package unnamed;

// The surface dimension: sky, weather and the world type's own generator.
public class OverworldEffects extends DimensionEffects {
	public String getTitle(Object[] args) {
		return "Surface";
	}

	public String getSubtitle(Object[] args) {
		// Empty, whereas NetherEffects gives a subtitle.
		return "";
	}
}
