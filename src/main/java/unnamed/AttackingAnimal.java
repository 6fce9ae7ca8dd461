/*
 * Defines a hostile mob that throws snowballs, targets nearby animals and drops snowballs. Its
 * constructor sets the size, enables swimming and registers four movement goals plus one targeting
 * goal. On the server each living update damages it when wet or in a biome warmer than 1.0, then
 * tries to lay snow around its feet. perform builds a snowball aimed at the given entity, plays
 * soundName and spawns the projectile.
 */
package unnamed;

public class AttackingAnimal extends HostileMob implements Action {
    /**
     * Holds the sound played on each throw in perform; it is set once, by the static initializer.
     */
    private static final String soundName;

    static {
        // the name is stored XOR-encoded and decoded once when the class loads
        char[] chars = "".toCharArray();
        int index = 0;
        while (index < chars.length) {
            int key;
            // The XOR mask repeats every seven characters, so each character gets 113 XOR the key
            // for its index modulo 7.
            switch (index % 7) {
                case 0:
                    key = 35;
                    break;
                case 1:
                    key = 126;
                    break;
                case 2:
                    key = 14;
                    break;
                case 3:
                    key = 80;
                    break;
                case 4:
                    key = 115;
                    break;
                case 5:
                    key = 58;
                    break;
                default:
                    key = 46;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (113 ^ key));
            index++;
        }
        soundName = new String(chars).intern();
    }

    public AttackingAnimal(World2 world) {
        super(world);
        // Sets a width of 0.7 and a height of 1.9, slightly above the 1.7 eye height returned by
        // getEyeHeight.
        setSize(new Object[]{0.7F, 1.9F});
        ((GroundNavigation) getNavigator(new Object[0])).setCanSwim(new Object[]{true});
        goalSelector.addGoal(new Object[]{1, new ShootTask(this, 1.25D, 20, 10.0F)});
        goalSelector.addGoal(new Object[]{2, new RandomWalkGoal(this, 1.0D)});
        goalSelector.addGoal(new Object[]{3, new Goal(this, Player2.class, 6.0F)});
        goalSelector.addGoal(new Object[]{4, new RandomWanderGoal(this)});
        // Targets Animal instances through NearestTargetGoal2, filtered by
        // SurfaceEntity.SF_PREDICATE.
        targetSelector.addGoal(new Object[]{1, new NearestTargetGoal2(this, Animal.class, 10, true, false, SurfaceEntity.SF_PREDICATE)});
    }

    @Override
    protected void initAttributes(Object[] args) {
        super.initAttributes(new Object[0]);
        getAttributeInstance(new Object[]{FeatureFlags.maxHealth}).reset(new Object[]{4.0D});
        // The speed is 0.2F widened to double, which gives the long decimal.
        getAttributeInstance(new Object[]{FeatureFlags.movementSpeed}).reset(new Object[]{0.20000000298023224D});
    }

    @Override
    public void onLivingUpdate(Object[] args) {
        int[] flags = ControlFlow.STATE.flags();
        super.onLivingUpdate(new Object[0]);
        // Damage and snow placement run only when the world is not remote.
        if (!world.isRemote) {
            int i = MathHelper2.floor(new Object[]{posX});
            int j = MathHelper2.floor(new Object[]{posY});
            int k = MathHelper2.floor(new Object[]{posZ});

            if (isWet(new Object[0])) {
                attackEntityFrom(new Object[]{DamageSource.drown, 1.0F});
            }

            // The biome is looked up at y = 0, but its temperature is read at the mob's own block.
            if (world.getBiome(new Object[]{new GridPos(i, 0, k)}).getTemperature(new Object[]{new GridPos(i, j, k)}) > 1.0F) {
                attackEntityFrom(new Object[]{DamageSource.onFire, 1.0F});
            }

            // Checks four points offset 0.25 from the centre: i1 = 0 gives (-x, -z), 1 gives (+x,
            // -z), 2 gives (-x, +z) and 3 gives (+x, +z).
            for (int i1 = 0; i1 < 4; ++i1) {
                int j1 = MathHelper2.floor(new Object[]{posX + (i1 % 2 * 2 - 1) * 0.25F});
                int k1 = MathHelper2.floor(new Object[]{posY});
                int l1 = MathHelper2.floor(new Object[]{posZ + (i1 / 2 % 2 * 2 - 1) * 0.25F});
                GridPos blockpos = new GridPos(j1, k1, l1);
                // Snow is placed only on air, where the temperature is below 0.8 and the snow
                // layer reports it can be placed there.
                if (world.getBlockState(new Object[]{blockpos}).getBlock(new Object[0]).getMaterial(new Object[0]) == Rule.air && world.getBiome(new Object[]{new GridPos(j1, 0, l1)}).getTemperature(new Object[]{blockpos}) < 0.8F && Blocks.snowLayer.canPlaceAt(new Object[]{world, blockpos})) {
                    world.setBlockState(new Object[]{blockpos, Blocks.snowLayer.getDefaultState(new Object[0])});
                }
                // a set control-flow state ends the loop after the first pass
                if (flags != null) {
                    break;
                }
            }
        }
    }

    @Override
    protected Material getDropItem(Object[] args) {
        return Items2.snowball;
    }

    @Override
    protected void dropFewItems(Object[] args) {
        boolean flag1 = (Boolean) args[0];
        int i = (Integer) args[1];
        int[] flags = ControlFlow.STATE.flags();
        // nextInt(16) gives 0 to 15, so a drop can yield no snowballs at all.
        int j = this.rand.nextInt(16);

        for (int k = 0; k < j; ++k) {
            dropItem(new Object[]{Items2.snowball, 1});
            // a set control-flow state ends the loop after the first pass
            if (flags != null) {
                break;
            }
        }
    }

    @Override
    public void perform(Object[] args) {
        Entity entity = (Entity) args[0];
        float f = (Float) args[1];
        SnowballProjectile entitysnowball = new SnowballProjectile(this.world, this);
        // Aims 1.1 below the target's eye level.
        double d0 = entity.posY + entity.getEyeHeight(new Object[0]) - 1.100000023841858D;
        double d1 = entity.posX - this.posX;
        double d2 = d0 - entitysnowball.posY;
        double d3 = entity.posZ - this.posZ;
        // Adds lift in proportion to horizontal distance so the throw arcs. For example, d1 = 3
        // and d3 = 4 give 5 * 0.2 = 1.0.
        double f1 = MathHelper2.sqrt(new Object[]{d1 * d1 + d3 * d3}) * 0.2F;
        entitysnowball.setThrowableHeading(new Object[]{d1, d2 + f1, d3, 1.6F, 12.0F});
        // The random float spans 0.8 to 1.2, so the pitch falls between about 0.83 and 1.25.
        this.playSound(new Object[]{soundName, 1.0F, 1.0F / (this.getRandom(new Object[0]).nextFloat() * 0.4F + 0.8F)});
        this.world.spawnEntityInWorld(new Object[]{entitysnowball});
    }

    @Override
    public float getEyeHeight(Object[] args) {
        return 1.7F;
    }
}
