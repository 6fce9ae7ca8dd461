package unnamed;

import com.google.common.collect.Maps;

import java.util.HashMap;

public class LocationTypes {
    
    /**
     * Keyed by exact class. The map is filled once when the class loads and is only read
     * afterwards.
     */
    private static final HashMap<Class, Entity3.Placement> typeByClass = Maps.newHashMap();
    
    static {
        typeByClass.put(LivingEntity3.class, Entity3.Placement.ON_GROUND);
        typeByClass.put(MobA.class, Entity3.Placement.ON_GROUND);
        typeByClass.put(Player.class, Entity3.Placement.ON_GROUND);
        typeByClass.put(CreatureEntity.class, Entity3.Placement.ON_GROUND);
        typeByClass.put(SoundMob.class, Entity3.Placement.ON_GROUND);
        typeByClass.put(Creature.class, Entity3.Placement.ON_GROUND);
        typeByClass.put(MobB.class, Entity3.Placement.ON_GROUND);
        typeByClass.put(MobC.class, Entity3.Placement.ON_GROUND);
        typeByClass.put(Animatable.class, Entity3.Placement.ON_GROUND);
        typeByClass.put(AttackingAnimal.class, Entity3.Placement.ON_GROUND);
        // Chicken and MobF are the only IN_WATER entries; every other entry is ON_GROUND.
        typeByClass.put(Chicken.class, Entity3.Placement.IN_WATER);
        typeByClass.put(LivingEntity.class, Entity3.Placement.ON_GROUND);
        typeByClass.put(Monster.class, Entity3.Placement.ON_GROUND);
        typeByClass.put(Mob.class, Entity3.Placement.ON_GROUND);
        typeByClass.put(MultiPartBoss.class, Entity3.Placement.ON_GROUND);
        typeByClass.put(Creeper.class, Entity3.Placement.ON_GROUND);
        typeByClass.put(LivingEntity4.class, Entity3.Placement.ON_GROUND);
        typeByClass.put(MobD.class, Entity3.Placement.ON_GROUND);
        typeByClass.put(Projectile.class, Entity3.Placement.ON_GROUND);
        typeByClass.put(EntityItem.class, Entity3.Placement.ON_GROUND);
        typeByClass.put(MobE.class, Entity3.Placement.ON_GROUND);
        typeByClass.put(EntityTypeA.class, Entity3.Placement.ON_GROUND);
        typeByClass.put(ShieldedMob.class, Entity3.Placement.ON_GROUND);
        typeByClass.put(MobF.class, Entity3.Placement.IN_WATER);
        typeByClass.put(Cactus.class, Entity3.Placement.ON_GROUND);
        typeByClass.put(EntityTypeI.class, Entity3.Placement.ON_GROUND);
        typeByClass.put(MobG.class, Entity3.Placement.ON_GROUND);
        typeByClass.put(MobH.class, Entity3.Placement.ON_GROUND);
        typeByClass.put(MobI.class, Entity3.Placement.ON_GROUND);
        typeByClass.put(Registry2.class, Entity3.Placement.ON_GROUND);
        typeByClass.put(WitchEntity.class, Entity3.Placement.ON_GROUND);
        typeByClass.put(UndeadMonster.class, Entity3.Placement.ON_GROUND);
    }
    
    /**
     * args[0] must be a Class. The lookup uses the exact class without walking superclasses, so a
     * subclass of a listed type, or any unlisted class, gets null.
     */
    public static Entity3.Placement placementOf(Object... args) {
        Class type = (Class) args[0];
        return typeByClass.get(type);
    }
    
}
