package unnamed;

import java.util.HashMap;
import java.util.Map;

/** What an objective's scores follow (its criterion), by name, and how they are drawn. */
public interface ScoreRenderType {
	// every criterion by its name
	Map<String, ScoreRenderType> REGISTRY = new HashMap<>();
	/**
	 * This is the same map as REGISTRY, not a copy, so an entry added through either shows in
	 * both.
	 */
	Map<String, ScoreRenderType> registry = REGISTRY;
	// the criteria objectives can follow: the players' health, and scores kept by hand (their names are not in the files)
	ScoreRenderType HEALTH = new HealthScoreRenderType("");
	ScoreRenderType ALL = new BaseScoreRenderType("");

	String getName(Object[] args);

	// players: the score the criterion gives them
	int computeScore(Object[] args);

	// whether the scores follow the players' health (and so cannot be changed by hand)
	boolean isHealthBased(Object[] args);

	Type getRenderType(Object[] args);

	enum Type {
		INTEGER,
		HEARTS
	}
}
