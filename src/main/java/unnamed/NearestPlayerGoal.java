/*
 * Picks the closest player around an animal that passes a range test scaled by sneaking and armor,
 * and makes that player the animal's attack target. canUse queries players inside a box sized by
 * the follow range, sorts them by distance and keeps the first; start hands that target to the
 * animal and stop clears it. canContinueToUse re-checks the animal's current attack target for
 * life, invulnerability, shared team, distance and creative mode. getFollowRange supplies the
 * range for these checks and falls back to 16 when the animal lacks the attribute.
 */
package unnamed;

import com.google.common.base.Predicate;

import java.util.Collections;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class NearestPlayerGoal extends Goal2 {
    private static final Logger LOGGER = LogManager.getLogger();
    private Animal self;
    private final Predicate<Entity2> targetPredicate;
    private final NearestTargetGoal2.DistanceComparator distanceComparator;
    private Entity target;

    /**
     * Built once in the static block below and logged when the goal is given to a HostileMob.
     */
    private static final String warningMessage;

    static {
        char[] chars = "".toCharArray();
        int index = 0;
        // each character is decoded with a key that rotates over seven values; stops where the (hidden, now
        // empty) data ends
        while (index < chars.length) {
            int key;
            switch (index % 7) {
                case 0:
                    key = 23;
                    break;
                case 1:
                    key = 71;
                    break;
                case 2:
                    key = 4;
                    break;
                case 3:
                    key = 106;
                    break;
                case 4:
                    key = 80;
                    break;
                case 5:
                    key = 117;
                    break;
                default:
                    key = 67;
                    break;
            }
            // The applied mask is 118 XOR the rotating key, so the effective mask also repeats
            // every seven characters.
            chars[index] = (char) (chars[index] ^ (118 ^ key));
            index++;
        }
        // Interned so every use shares one String instance.
        warningMessage = new String(chars).intern();
    }

    public NearestPlayerGoal(Animal animal) {
        this.self = animal;
        // Only a warning; the goal is still constructed for hostile mobs.
        if (animal instanceof HostileMob) {
            LOGGER.warn(warningMessage);
        }

        this.targetPredicate = new Predicate<Entity2>() {
            public boolean matches(Object[] p) {
                Entity2 entity = (Entity2)p[0];
                if (!(entity instanceof Player2)) {
                    return false;
                }
                if (((Player2)entity).isInvulnerable(new Object[0])) {
                    return false;
                }

                // Example of the effective range: a follow range of 16 becomes 12.8 for a sneaking
                // player, and armor coverage of 0.5 then multiplies it by 0.35, giving about 4.48.
                double k = NearestPlayerGoal.this.getFollowRange(new Object[0]);
                if(entity.isSneaking(new Object[0])) {
                    k *= 0.800000011920929D;
                }

                if(((Player2)entity).isWearingArmor(new Object[0])) {
                    float armorCoverage = ((Player2)entity).getArmorCoverage(new Object[0]);
                    // Coverage is floored at 0.1, so armor alone never cuts the range below 7%
                    // (0.7 times 0.1) of its earlier value.
                    if(armorCoverage < 0.1F) {
                        armorCoverage = 0.1F;
                    }

                    k *= (double)(0.7F * armorCoverage);
                }

                // Compares squared distance with the squared range, so no square root is needed.
                if(entity.getDistanceSqTo(new Object[] {NearestPlayerGoal.this.self}) > k * k) {
                    return false;
                }
                return TargetGoal.isSuitable(new Object[] {NearestPlayerGoal.this.self, (Entity) entity, false, true});
            }

            @Override
            public boolean apply(Entity2 input) {
                return matches(new Object[] {input});
            }
        };
        this.distanceComparator = new NearestTargetGoal2.DistanceComparator(animal);
    }

    @Override
    public boolean canUse(Object[] p) {
        double k = this.getFollowRange(new Object[0]);

        // Vertical reach is fixed at 4 while horizontal reach follows the range; the predicate
        // then applies the tighter per-player range.
        List<Entity> aabb = this.self.world.getEntities(new Object[]{Player2.class, this.self.getBoundingBox(new Object[0]).grow(new Object[]{k, 4.0D, k}), this.targetPredicate});
        // Sorting an empty list does nothing, and after sorting, index 0 holds the nearest entity
        // by the comparator.
        Collections.sort(aabb, this.distanceComparator);
        if(aabb.isEmpty()) {
            return false;
        } else {
            this.target = (Entity)aabb.get(0);
            return true;
        }
    }
    @Override
    public boolean canContinueToUse(Object[] p) {
        // Checks the animal's actual attack target, which can differ from the one this goal set in
        // start.
        Entity attacker = this.self.getAttackTarget(new Object[0]);
        if(attacker == null) {
            return false;
        } else if(!attacker.isAlive(new Object[0])) {
            return false;
        } else {
            if(attacker instanceof Player2) {
                Player2 player = (Player2)attacker;
                if(player.isInvulnerable(new Object[0])) {
                    return false;
                }
            }

            Team team = this.self.getTeam(new Object[0]);
            Team targetTeam = attacker instanceof LivingEntity ? ((LivingEntity) attacker).getTeam(new Object[0]) : null;

            // Stops only when the animal has a team and the target is on that same team; an animal
            // with no team never stops here.
            if(team != null && targetTeam == team) {
                return false;
            } else {
                double k = this.getFollowRange(new Object[0]);
                if(this.self.getDistanceSqTo(new Object[] {attacker}) > k * k) {
                    return false;
                } else {
                    // Non-server players always pass; server players pass unless their interaction
                    // manager is in creative mode.
                    return !(attacker instanceof ServerPlayerEntity) || !((ServerPlayerEntity)attacker).interactionManager.isCreative(new Object[0]);
                }
            }
        }
    }
    @Override
    public void start(Object[] p) {
        this.self.setAttackTarget(new Object[] {this.target});
        super.start(new Object[0]);
    }

    @Override
    public void stop(Object[] p) {
        this.self.setAttackTarget(new Object[] {(Entity)null});
        super.stop(new Object[0]);
    }

    protected double getFollowRange(Object[] p) {
        Catalog range = this.self.getAttributeInstance(new Object[] {FeatureFlags.followRange});
        // Falls back to 16 when the attribute is absent; otherwise the attribute's ratio is used
        // as the range.
        return range == null ? 16.0D : range.ratio(new Object[0]);
    }
}
