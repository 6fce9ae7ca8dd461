/*
 * Base score render type whose constructor puts each instance into ScoreRenderType.REGISTRY under
 * its name, so a later instance with the same name replaces the earlier entry. It scores 0 and
 * renders as an integer unless a subclass overrides that.
 */
package unnamed;

import java.util.List;

public class BaseScoreRenderType implements ScoreRenderType {
    private final String name;

    public BaseScoreRenderType(String name) {
        this.name = name;
        ScoreRenderType.REGISTRY.put(name, this);
    }

    @Override
    public String getName(Object[] args) {
        return this.name;
    }

    @Override
    public int computeScore(Object[] args) {
        List<Player> entities = (List<Player>) args[0];
        // The list of players is cast but not used, so the base score is 0 for any list.
        return 0;
    }

    @Override
    public boolean isHealthBased(Object[] args) {
        return false;
    }

    @Override
    public Type getRenderType(Object[] args) {
        return Type.INTEGER;
    }
}
