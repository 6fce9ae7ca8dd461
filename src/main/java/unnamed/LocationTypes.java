/*
 * Maps entity classes to a Placement. The table is filled once during class initialization and
 * answers lookups by exact class. Every entry is ON_GROUND except Chicken and MobF, which are
 * IN_WATER.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.HashMap;

public class LocationTypes {
    
    /**
     * Class keys match only the same Class object, so a subclass of a listed class finds no entry
     * unless it is listed itself. The map is written only in the static block below, so after
     * initialization lookups always see the same entries.
     */
    private static final HashMap<Class, Placement> typeByClass = Maps.newHashMap();
    
    static {
        typeByClass.put(LivingEntity3.class, Placement.ON_GROUND);
        typeByClass.put(MobA.class, Placement.ON_GROUND);
        typeByClass.put(Player.class, Placement.ON_GROUND);
        typeByClass.put(CreatureEntity.class, Placement.ON_GROUND);
        typeByClass.put(SoundMob.class, Placement.ON_GROUND);
        typeByClass.put(Creature.class, Placement.ON_GROUND);
        typeByClass.put(MobB.class, Placement.ON_GROUND);
        typeByClass.put(MobC.class, Placement.ON_GROUND);
        typeByClass.put(Animatable.class, Placement.ON_GROUND);
        typeByClass.put(AttackingAnimal.class, Placement.ON_GROUND);
        // Chicken is one of only two classes mapped to IN_WATER; the other is MobF further down.
        typeByClass.put(Chicken.class, Placement.IN_WATER);
        typeByClass.put(LivingEntity.class, Placement.ON_GROUND);
        typeByClass.put(Monster.class, Placement.ON_GROUND);
        typeByClass.put(Mob.class, Placement.ON_GROUND);
        typeByClass.put(MultiPartBoss.class, Placement.ON_GROUND);
        typeByClass.put(Creeper.class, Placement.ON_GROUND);
        typeByClass.put(LivingEntity4.class, Placement.ON_GROUND);
        typeByClass.put(MobD.class, Placement.ON_GROUND);
        typeByClass.put(Projectile.class, Placement.ON_GROUND);
        typeByClass.put(ItemEntity.class, Placement.ON_GROUND);
        typeByClass.put(MobE.class, Placement.ON_GROUND);
        typeByClass.put(EntityTypeA.class, Placement.ON_GROUND);
        typeByClass.put(ShieldedMob.class, Placement.ON_GROUND);
        typeByClass.put(MobF.class, Placement.IN_WATER);
        typeByClass.put(Cactus.class, Placement.ON_GROUND);
        typeByClass.put(EntityTypeI.class, Placement.ON_GROUND);
        typeByClass.put(MobG.class, Placement.ON_GROUND);
        typeByClass.put(MobH.class, Placement.ON_GROUND);
        typeByClass.put(MobI.class, Placement.ON_GROUND);
        typeByClass.put(Registry2.class, Placement.ON_GROUND);
        typeByClass.put(WitchEntity.class, Placement.ON_GROUND);
        typeByClass.put(UndeadMonster.class, Placement.ON_GROUND);
    }
    
    /**
     * Example: placementOf(Chicken.class) returns IN_WATER and placementOf(Creeper.class) returns
     * ON_GROUND. An unlisted class, such as String.class, or a null argument returns null.
     */
    public static Placement placementOf(Object... args) {
        Class type = (Class) args[0];
        return typeByClass.get(type);
    }
    
}
