package unnamed;

/** How an objective's scores are drawn. */
public class ScoreRenderType {
	// the criteria objectives can follow: the players' health, and scores kept by hand
	public static final ScoreRenderType HEALTH = new ScoreRenderType();
	public static final ScoreRenderType ALL = new ScoreRenderType();

	public enum Type {
		HEARTS
	}
}
