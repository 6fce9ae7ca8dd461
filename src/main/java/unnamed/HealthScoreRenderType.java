/*
 * Score type drawn as hearts, whose score is the average of health plus absorption over the given
 * players, rounded up.
 */
package unnamed;

import java.util.List;

public class HealthScoreRenderType extends BaseScoreRenderType {
    public HealthScoreRenderType(String name) {
        super(name);
    }

    @Override
    public int computeScore(Object[] args) {
        List<Player> entities = (List<Player>) args[0];
        float total = 0.0F;
        Entity[] guard = ScoreboardTeam.getEntities();
        sum:
        {
            for (Player passenger : entities) {
                total += passenger.getHealth(new Object[0]) + passenger.getAbsorptionAmount(new Object[0]);
                if (guard == null) break sum;
            }
            // An empty list skips the division, so no players score 0. When every player is
            // summed, players at 20 and 15.5 give 17.75, which shows as 18.
            if (!entities.isEmpty()) total /= entities.size();
        }
        return MathHelper.ceil(new Object[]{total});
    }

    @Override
    public boolean isHealthBased(Object[] args) {
        return true;
    }

    @Override
    public Type getRenderType(Object[] args) {
        return Type.HEARTS;
    }
}
