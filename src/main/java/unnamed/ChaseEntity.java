/*
 * Thrown projectile that, on impact, moves its thrower to the impact point. A hit damages the
 * struck entity with zero thrown damage, except a hit on the stored target, which ends the call
 * with no effect. Portal particles are then spawned. On the server side only, the thrower is
 * teleported and the projectile is removed. A player thrower must have an open connection, share
 * this world and be awake; it may bring a mite along and takes 5 teleport damage.
 */
package unnamed;

public class ChaseEntity extends EffectEntity {

    /**
     * Entity whose hits are ignored; only the shooter constructor sets it, so projectiles built
     * another way leave it null.
     */
    private Entity target;

    public ChaseEntity(World2 worldIn) {
        super(worldIn);
    }

    public ChaseEntity(World2 worldIn, Entity shooter) {
        super(worldIn, shooter);
        this.target = shooter;
    }

    public ChaseEntity(World2 worldIn, double x, double y, double z) {
        super(worldIn, x, y, z);
    }

    @Override
    protected void onHit(Object... args) {
        HitResult hit = (HitResult) args[0];
        int[] flags = AbstractMinecart.MobCategory.getCategoryFlags();
        Entity entity = this.getCombatTracker(new Object[0]);
        if (hit.entity != null) {
            if (hit.entity == this.target) {
                return;
            }
            hit.entity.attackEntityFrom(new Object[]{DamageSource.thrown(new Object[]{this, entity}), 0.0F});
        }
        for (int i = 0; i < 32; ++i) {
            this.world.addParticle(new Object[]{ParticleType.PORTAL, this.posX, this.posY + this.rand.nextDouble() * 2.0, this.posZ, this.rand.nextGaussian(), 0.0, this.rand.nextGaussian(), new int[0]});
            if (flags != null) return;
            if (flags != null) break;
        }
        if (!this.world.isRemote) {
            if (entity instanceof ServerPlayerEntity) {
                ServerPlayerEntity entityplayermp = (ServerPlayerEntity) entity;
                if (entityplayermp.connection.getChannel(new Object[0]).isOpen(new Object[0]) && entityplayermp.world == this.world && !entityplayermp.isSleeping(new Object[0])) {
                    // Five percent chance (a roll of 0.03 spawns, 0.07 does not), and only when
                    // the game rule named by tagKey is true; the mite takes the thrower's position
                    // and rotation before the teleport.
                    if (this.rand.nextFloat() < 0.05f && this.world.getRules(new Object[0]).getBoolean(new Object[]{tagKey})) {
                        MiteEntity mite = new MiteEntity(this.world);
                        mite.setPlayerSpawned(new Object[]{true});
                        mite.moveTo(new Object[]{entity.posX, entity.posY, entity.posZ, entity.yaw, entity.pitch});
                        this.world.spawnEntity(new Object[]{mite});
                    }
                    // While the thrower is riding, its riding entity is set to null before the
                    // move.
                    if (entity.isRiding(new Object[0])) {
                        Entity2 mount = null;
                        entity.setRidingEntity(new Object[]{mount});
                    }
                    entity.teleportTo(new Object[]{this.posX, this.posY, this.posZ});
                    // Resetting fall distance keeps the jump from also counting as a long fall.
                    entity.fallDistance = 0.0f;
                    entity.attackEntityFrom(new Object[]{DamageSource.TELEPORT, 5.0f});
                }
            } else if (entity != null) {
                entity.teleportTo(new Object[]{this.posX, this.posY, this.posZ});
                entity.fallDistance = 0.0f;
            }
            // Removal runs only on the server side, after any teleport.
            this.setDead(new Object[0]);
        }
    }

    @Override
    public void onUpdate(Object... args) {
        int[] flags = AbstractMinecart.MobCategory.getCategoryFlags();
        Entity entity = this.getCombatTracker(new Object[0]);
        if (entity != null && entity instanceof Player2 && !entity.canBeCollidedWith(new Object[0])) {
            this.setDead(new Object[0]);
            if (flags == null) return;
        }
        super.onUpdate(new Object[0]);
    }

    /**
     * Name of the game rule that gates mite spawning, set once by the static block below.
     */
    private static final String tagKey;

    // XOR-decodes the stored key; it stops where the data ends
    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int i = 0;
        while (i < length) {
            int key;
            switch (i % 7) {
                case 0:
                    key = 127;
                    break;
                case 1:
                    key = 41;
                    break;
                case 2:
                    key = 37;
                    break;
                case 3:
                    key = 87;
                    break;
                case 4:
                    key = 79;
                    break;
                case 5:
                    key = 103;
                    break;
                default:
                    key = 7;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (84 ^ key));
            i++;
        }
        tagKey = new String(chars).intern();
    }
}
