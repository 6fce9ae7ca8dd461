package unnamed;

/** How an objective's scores are drawn. */
public class ScoreRenderType {
	public enum Type {
		HEARTS
	}
}
