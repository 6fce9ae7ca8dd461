/*
 * Defines a hostile mob that hunts players and other living entities, burns in strong daylight
 * unless slot 4 holds an item, may call in a copy of itself when hurt on HARD difficulty, turns
 * slain Mob entities into new copies of itself, and can be turned into a Mob over time after a
 * golden apple while weakened. Three synced byte flags (12 baby, 13 arms raised, 14 converting)
 * are the state most methods read and write. writeToNbt and readFromNbt save those flags together
 * with conversionTimer and the reinforcement switch. onInitialSpawn randomizes a new spawn's size,
 * mount, gear and attribute modifiers. Text such as sound names, tag keys and modifier names comes
 * from decodeString, which reads a table that the static initializer fills before it builds the
 * constants that need it.
 */
package unnamed;

import java.util.Calendar;
import java.util.List;
import java.util.UUID;

public class UndeadMonster extends Monster
{
    /**
     * Attribute key shared by every instance, built in the static block with a null parent and the
     * numbers 0, 0 and 1. Each instance registers it in initAttributes with a random base.
     * attackEntityFrom compares a random float against its ratio to decide on reinforcements.
     */
    protected static final Setting reinforcementChance;
    /**
     * Id used for reinforcementModifier. It is assigned before that modifier is built, because
     * static finals are initialized in textual order.
     */
    private static final UUID speedModifierId;
    /**
     * Despite its name, setBaby applies this modifier (amount 0.5, operation 1) to the
     * MOVEMENT_SPEED attribute for babies. It has nothing to do with reinforcementChance.
     */
    private static final AttributeModifier reinforcementModifier;
    /**
     * A single goal object is kept for the entity's lifetime, so setReinforcementEnabled adds and
     * removes the same instance instead of creating a new one on each toggle.
     */
    private final CountdownGoal reinforcementGoal = new CountdownGoal(this);
    /**
     * Ticks left until convertInto runs. startConversion sets it. onUpdate lowers it by
     * countNearbyBlocks each server tick, which is at least 1. It is saved as -1 whenever flag 14
     * is not set.
     */
    private int conversionTimer;
    /**
     * Tracks whether reinforcementGoal was last added or removed. Only setReinforcementEnabled
     * writes it, and it compares against this value to avoid adding the goal twice.
     */
    private boolean reinforcementEnabled = false;
    /**
     * Starts at -1 so the first setSize call sees no positive base size and applies scale 1.0 at
     * once. Later setSize calls only record the new base.
     */
    private float baseWidth = -1.0F;
    /**
     * Unscaled height. applySizeScale multiplies it by 0.5 for babies or by 1.0 otherwise.
     */
    private float baseHeight;
    /**
     * Holds 23 entries filled by the static block. decodeString returns "" for a null or empty
     * entry.
     */
    private static final String[] encodedStrings;
    /**
     * Parallel to encodedStrings. Each slot is filled lazily on the first decodeString call for
     * that slot and reused afterwards.
     */
    private static final String[] stringCache;

    /**
     * Registers the goals shared by every instance. The leading integer in each addGoal array
     * orders the goals, and several goals share a value (8 here; 2 and 4 in initBehaviors).
     */
    public UndeadMonster(World2 world)
    {
        super(world);
        ((GroundNavigation)this.getNavigator(new Object[0])).setCanOpenDoors(new Object[]{true});
        this.goalSelector.addGoal(new Object[]{0, new FloatGoal(this)});
        this.goalSelector.addGoal(new Object[]{2, new MeleeAttackGoal(this, Player2.class, 1.0D, false)});
        this.goalSelector.addGoal(new Object[]{5, new MoveToRandomPosGoal(this, 1.0D)});
        this.goalSelector.addGoal(new Object[]{7, new RandomWalkGoal(this, 1.0D)});
        this.goalSelector.addGoal(new Object[]{8, new Goal(this, Player2.class, 8.0F)});
        this.goalSelector.addGoal(new Object[]{8, new RandomWanderGoal(this)});
        // Called from the constructor while this object is still being built. A subclass override
        // therefore runs before that subclass's own field initializers, as the Java language
        // dictates.
        this.initBehaviors(new Object[0]);
        // Dispatches to the final override below. baseWidth is still -1 at this point, so 0.6 by
        // 1.95 is stored and applied at scale 1.0.
        this.setSize(new Object[]{0.6F, 1.95F});
    }

    /**
     * Adds attack goals against Mob and LivingEntity at priority 4, a chase goal at 6, and four
     * target goals. Player2 targets sit at priority 2, as do the Mob and LivingEntity targets,
     * behind the EntityTypeI alert goal at 1.
     */
    protected void initBehaviors(Object[] os)
    {
        this.goalSelector.addGoal(new Object[]{4, new MeleeAttackGoal(this, Mob.class, 1.0D, true)});
        this.goalSelector.addGoal(new Object[]{4, new MeleeAttackGoal(this, LivingEntity.class, 1.0D, true)});
        this.goalSelector.addGoal(new Object[]{6, new ChaseTargetGoal(this, 1.0D, false)});
        this.targetSelector.addGoal(new Object[]{1, new AlertAllyGoal(this, true, EntityTypeI.class)});
        this.targetSelector.addGoal(new Object[]{2, new NearestTargetGoal2<>(this, Player2.class, true)});
        this.targetSelector.addGoal(new Object[]{2, new NearestTargetGoal2<>(this, Mob.class, false)});
        this.targetSelector.addGoal(new Object[]{2, new NearestTargetGoal2<>(this, LivingEntity.class, true)});
    }

    @Override
    protected void initAttributes(Object[] os)
    {
        // super runs first so the standard attribute instances exist before three of them are
        // reset below.
        super.initAttributes(new Object[0]);
        this.getAttributeInstance(new Object[]{FeatureFlags.FOLLOW_RANGE}).reset(new Object[]{35.0D});
        this.getAttributeInstance(new Object[]{FeatureFlags.MOVEMENT_SPEED}).reset(new Object[]{0.23000000417232513D});
        this.getAttributeInstance(new Object[]{FeatureFlags.ATTACK_DAMAGE}).reset(new Object[]{3.0D});
        // The new attribute is registered on this entity's own map with a base of
        // rand.nextDouble() * 0.1, which lies in [0, 0.1). For example, a draw of 0.42 gives a
        // 0.042 chance that a hit calls for help on HARD.
        this.getAttributeMap(new Object[0]).registerAttribute(new Object[]{UndeadMonster.reinforcementChance}).reset(new Object[]{this.rand.nextDouble() * 0.10000000149011612D});
    }

    @Override
    protected void entityInit(Object[] os)
    {
        // The parent's watcher slots must be registered before slots 12 to 14 are added here.
        super.entityInit(new Object[0]);
        // Slots 12, 13 and 14 each start at byte 0. The getters treat only the value 1 as true,
        // and the setters write 1 or 0.
        this.getDataWatcher(new Object[0]).register(new Object[]{12, Byte.valueOf((byte)0)});
        this.getDataWatcher(new Object[0]).register(new Object[]{13, Byte.valueOf((byte)0)});
        this.getDataWatcher(new Object[0]).register(new Object[]{14, Byte.valueOf((byte)0)});
    }

    @Override
    public int getTotalArmorValue(Object[] os)
    {
        // Adds a flat 2 points of armor, capped at 20. For example, a parent total of 19 becomes
        // 21 and is clamped to 20, while 0 becomes 2.
        int i = super.getTotalArmorValue(new Object[0]) + 2;

        if (i > 20)
        {
            i = 20;
        }

        return i;
    }

    public boolean isReinforcementEnabled(Object[] os)
    {
        return this.reinforcementEnabled;
    }

    /**
     * Expects a Boolean in os[0]. Nothing happens when the value already matches
     * reinforcementEnabled, so the goal is never registered twice.
     */
    public void setReinforcementEnabled(Object[] os)
    {
        boolean reinforcement = (Boolean) os[0];
        int[] needsUpdate = Registry2.CURRENT.getFlags();

        if (this.reinforcementEnabled != reinforcement)
        {
            this.reinforcementEnabled = reinforcement;

            if (reinforcement)
            {
                // Priority 1 places the countdown goal ahead of every other behavior except the
                // float goal at 0. With a null flag array the method returns right after this
                // call.
                this.goalSelector.addGoal(new Object[]{1, this.reinforcementGoal});

                if (needsUpdate == null)
                {
                    return;
                }
            }

            // Reached when disabling, and removes the instance added earlier.
            this.goalSelector.removeGoal(new Object[]{this.reinforcementGoal});
        }
    }

    @Override
    public boolean isBaby(Object[] os)
    {
        // Reads watcher slot 12. This flag also drives size, eye height, speed, y offset, burning
        // and experience.
        return this.getDataWatcher(new Object[0]).getByte(new Object[]{12}) == 1;
    }

    @Override
    protected int getExperiencePoints(Object[] os)
    {
        // Expects the killing Player2 in os[0] and forwards it unchanged to super.
        Player2 player = (Player2) os[0];

        if (this.isBaby(new Object[0]))
        {
            // Scales the stored experienceValue field itself by 2.5 and truncates it before super
            // reads it. For example, 5 becomes (int)12.5 = 12.
            this.experienceValue = (int)((float)this.experienceValue * 2.5F);
        }

        return super.getExperiencePoints(new Object[]{player});
    }

    public void setBaby(Object[] os)
    {
        boolean baby = (Boolean) os[0];
        // Writes slot 12 as 1 or 0 so every side sees the same baby state.
        this.getDataWatcher(new Object[0]).updateObject(new Object[]{12, Byte.valueOf((byte)(baby ? 1 : 0))});

        // The speed attribute is only touched when world is set and world.isRemote is false.
        if (this.world != null && !this.world.isRemote)
        {
            Catalog iattributeinstance = this.getAttributeInstance(new Object[]{FeatureFlags.MOVEMENT_SPEED});
            // On every such call the speed attribute receives reinforcementModifier through flush.
            // It receives it again through skipEntry only when the mob is a baby.
            iattributeinstance.flush(new Object[]{UndeadMonster.reinforcementModifier});

            if (baby)
            {
                iattributeinstance.skipEntry(new Object[]{UndeadMonster.reinforcementModifier});
            }
        }

        // Rescales the hitbox on every call, client and server alike. A baby gets 0.6 × 0.5 by
        // 1.95 × 0.5, which is 0.3 by 0.975.
        this.setBabyScale(new Object[]{baby});
    }

    public boolean isArmsRaised(Object[] os)
    {
        return this.getDataWatcher(new Object[0]).getByte(new Object[]{13}) == 1;
    }

    public void setArmsRaised(Object[] os)
    {
        boolean armsRaised = (Boolean) os[0];
        this.getDataWatcher(new Object[0]).updateObject(new Object[]{13, Byte.valueOf((byte)(armsRaised ? 1 : 0))});
    }

    @Override
    public void updateAiTick(Object[] os)
    {
        // The daylight burning check runs only on the server and only for adults.
        if (this.world.isDaylight(new Object[0]) && !this.world.isRemote && !this.isBaby(new Object[0]))
        {
            float f = this.getBrightness(new Object[]{1.0F});

            GridPos blockpos = new GridPos(this.posX, Math.round(this.posY), this.posZ);

            // Needs brightness above 0.5, a random draw and open sky at the rounded position. At f
            // = 1.0 the check is rand × 30 < 1.2, about 4% per tick. At f = 0.6 it is 0.4 / 30,
            // about 1.3%.
            if (f > 0.5F && this.rand.nextFloat() * 30.0F < (f - 0.4F) * 2.0F && this.world.canSeeSky(blockpos))
            {
                // Stays true only when slot 4 is empty. Any item in that slot blocks the fire,
                // even one that cannot be damaged.
                boolean flag = true;
                ItemStack itemstack = this.getEquipmentInSlot(new Object[]{4});

                if (itemstack != null)
                {
                    if (itemstack.isDamageable(new Object[0]))
                    {
                        // Adds 0 or 1 damage per qualifying tick. Once damage reaches the maximum,
                        // the item breaks with particles and the slot is cleared, so a later
                        // qualifying tick sets the mob on fire.
                        itemstack.setDamage(new Object[]{itemstack.getDamage(new Object[0]) + this.rand.nextInt(2)});

                        if (itemstack.getDamage(new Object[0]) >= itemstack.getMaxDamage(new Object[0]))
                        {
                            this.spawnItemCrackParticles(itemstack);
                            this.setItemInSlot(new Object[]{4, (ItemStack)null});
                        }
                    }

                    flag = false;
                }

                if (flag)
                {
                    // Only reached when slot 4 was empty at the start of this tick.
                    this.setFire(new Object[]{8});
                }
            }
        }

        // When this mob rides a Steed and has a target, the mount's own navigator is sent along
        // this mob's current path at speed 1.5, so the mount carries the rider toward the target.
        if (this.isRiding(new Object[0]) && this.getAttackTarget(new Object[0]) != null && this.ridingEntity instanceof Steed)
        {
            Controller2 pathnavigate = ((Animal)this.ridingEntity).getNavigator(new Object[0]);
            PathCursor pathpoint = this.getNavigator(new Object[0]).getPath(new Object[0]);
            pathnavigate.moveTo(new Object[]{pathpoint, 1.5D});
        }

        super.updateAiTick(new Object[0]);
    }

    @Override
    public boolean attackEntityFrom(Object[] os)
    {
        // Expects a DamageSource and a Float amount. Both are passed to super, whose result
        // decides everything else.
        DamageSource damageSource = (DamageSource) os[0];
        float damageAmount = (Float) os[1];
        int[] needsUpdate = Registry2.CURRENT.getFlags();

        if (super.attackEntityFrom(new Object[]{damageSource, damageAmount}))
        {
            // Prefers the current attack target and falls back to the damage's true source when it
            // is an Entity. If both are missing, no reinforcement is tried.
            Entity entitylivingbase = this.getAttackTarget(new Object[0]);

            if (entitylivingbase == null && damageSource.getTrueSource(new Object[0]) instanceof Entity)
            {
                entitylivingbase = (Entity)damageSource.getTrueSource(new Object[0]);
            }

            // Reinforcements need HARD difficulty and a random float below the ratio of this mob's
            // reinforcementChance. For example, a ratio of 0.04 gives a 4% chance per accepted
            // hit.
            if (entitylivingbase != null && this.world.getDifficulty(new Object[0]) == Difficulty.HARD && (double)this.rand.nextFloat() < this.getAttributeInstance(new Object[]{UndeadMonster.reinforcementChance}).ratio(new Object[0]))
            {
                int i = MathHelper2.floor(new Object[]{this.posX});
                int j = MathHelper2.floor(new Object[]{this.posY});
                int k = MathHelper2.floor(new Object[]{this.posZ});
                // One candidate mob is built up front and only repositioned on each of up to 50
                // tries, so a failed try costs no new object.
                UndeadMonster entityzombie = new UndeadMonster(this.world);

                for (int l = 0; l < 50; ++l)
                {
                    // Each axis offset is a draw from 7 to 40 times a factor from -1 to 1. The
                    // offset is therefore 0 or 7 to 40 blocks in either direction. For example, 12
                    // × -1 places the candidate at x − 12, and a factor of 0 keeps the hurt mob's
                    // x.
                    int i1 = i + MathHelper2.randomIntInRange(new Object[]{this.rand, 7, 40}) * MathHelper2.randomIntInRange(new Object[]{this.rand, -1, 1});
                    int j1 = j + MathHelper2.randomIntInRange(new Object[]{this.rand, 7, 40}) * MathHelper2.randomIntInRange(new Object[]{this.rand, -1, 1});
                    int k1 = k + MathHelper2.randomIntInRange(new Object[]{this.rand, 7, 40}) * MathHelper2.randomIntInRange(new Object[]{this.rand, -1, 1});
                    // Spawning is checked for the block directly below the candidate feet
                    // position.
                    boolean spawnAllowed = World2.isSpawnAllowed(new Object[]{this.world, new GridPos(i1, j1 - 1, k1)});

                    if (needsUpdate != null)
                    {
                        return spawnAllowed;
                    }

                    // Requires the spawn check to pass and a light level below 10 at the candidate
                    // position.
                    if (spawnAllowed && this.world.getLightLevel(new Object[]{new GridPos(i1, j1, k1)}) < 10)
                    {
                        entityzombie.setPosition(new Object[]{(double)i1, (double)j1, (double)k1});

                        // Proceeds only when isAreaClear returns false within radius 7 and the
                        // candidate's box has no entity collisions, no entities inside it and no
                        // block collisions.
                        if (!this.world.isAreaClear(new Object[]{(double)i1, (double)j1, (double)k1, 7.0D}) && this.world.checkNoEntityCollision(new Object[]{entityzombie.getBoundingBox(new Object[0]), entityzombie}) && this.world.getEntitiesWithin(new Object[]{entityzombie, entityzombie.getBoundingBox(new Object[0])}).isEmpty() && !this.world.hasCollisions(new Object[]{entityzombie.getBoundingBox(new Object[0])}))
                        {
                            // The candidate is added to the world before it gets its target and
                            // runs onInitialSpawn, so the spawn setup runs on an entity that is
                            // already placed.
                            this.world.spawnEntity(new Object[]{entityzombie});
                            entityzombie.setAttackTarget(new Object[]{entitylivingbase});
                            entityzombie.onInitialSpawn(new Object[]{this.world.getDifficultyForLocation(new Object[]{new GridPos(entityzombie)}), null});
                            // Both the caller and the new mob receive a reinforcementChance
                            // modifier of -0.05 with operation 0. Each success therefore reduces
                            // the odds of a further call for both of them.
                            this.getAttributeInstance(new Object[]{UndeadMonster.reinforcementChance}).skipEntry(new Object[]{new AttributeModifier(decodeString(3787, -245), -0.05000000074505806D, 0)});
                            entityzombie.getAttributeInstance(new Object[]{UndeadMonster.reinforcementChance}).skipEntry(new Object[]{new AttributeModifier(decodeString(3807, -5711), -0.05000000074505806D, 0)});

                            if (needsUpdate == null)
                            {
                                // With a null flag array the loop ends after the first successful
                                // spawn, so one hit brings at most one helper.
                                break;
                            }
                        }
                    }

                    if (needsUpdate != null)
                    {
                        break;
                    }
                }
            }

            // Returns true whenever super accepted the damage, whether or not a helper appeared.
            return true;
        }
        else
        {
            return false;
        }
    }

    @Override
    public void onUpdate(Object[] os)
    {
        // Conversion only advances on the server, and only while slot 14 is set.
        if (!this.world.isRemote && this.isConverting(new Object[0]))
        {
            int i = this.countNearbyBlocks(new Object[0]);
            // countNearbyBlocks returns at least 1. A timer of 3600 therefore ends after at most
            // 3600 ticks, and sooner when nearby blocks add to the count.
            this.conversionTimer -= i;

            if (this.conversionTimer <= 0)
            {
                // convertInto removes this entity from the world, but super.onUpdate below still
                // runs for the current tick.
                this.convertInto(new Object[0]);
            }
        }

        super.onUpdate(new Object[0]);
    }

    @Override
    public boolean attack(Object[] os)
    {
        // Expects the Entity2 being struck in os[0].
        Entity2 target = (Entity2) os[0];
        boolean flag = super.attack(new Object[]{target});

        if (flag)
        {
            // The difficulty id scales both the chance and the duration of spreading fire.
            int i = this.world.getDifficulty(new Object[0]).getDifficultyId(new Object[0]);

            // Only applies while this mob is burning and holds nothing. For example, id 3 gives a
            // 0.9 chance and setFire(6). Id 0 gives a chance of 0, so no fire.
            if (this.getHeldItem(new Object[0]) == null && this.isBurning(new Object[0]) && this.rand.nextFloat() < (float)i * 0.3F)
            {
                target.setFire(new Object[]{2 * i});
            }
        }

        return flag;
    }

    @Override
    protected String getAmbientSound(Object[] os)
    {
        return decodeString(3784, 351);
    }

    @Override
    protected String getHurtSound(Object[] os)
    {
        return decodeString(3785, -537);
    }

    @Override
    protected String getDeathSound(Object[] os)
    {
        return decodeString(3805, -14930);
    }

    @Override
    protected void playStepSound(Object[] os)
    {
        GridPos pos = (GridPos) os[0];
        Block blockIn = (Block) os[1];
        // Plays the step sound at volume 0.15 and pitch 1.0, whatever block is walked on.
        this.playSound(new Object[]{decodeString(3791, -1104), 0.15F, 1.0F});
    }

    @Override
    protected Material getLootTable(Object[] os)
    {
        return Items2.ROTTEN_FLESH;
    }

    @Override
    public ModifierOp getMobType(Object[] os)
    {
        return ModifierOp.UNDEAD;
    }

    @Override
    protected void addRandomDrop(Object[] os)
    {
        int[] needsUpdate = Registry2.CURRENT.getFlags();

        // nextInt(3) picks one of the three items evenly. With a null flag array each case returns
        // after its drop, so exactly one item falls.
        switch (this.rand.nextInt(3))
        {
            case 0:
                this.dropItem(new Object[]{Items2.IRON_INGOT, 1});

                if (needsUpdate == null)
                {
                    return;
                }

            case 1:
                this.dropItem(new Object[]{Items2.CARROT, 1});

                if (needsUpdate == null)
                {
                    return;
                }

            case 2:
                this.dropItem(new Object[]{Items2.POTATO, 1});
            default:
        }
    }

    @Override
    protected void equipRandomGear(Object[] os)
    {
        Behavior difficulty = (Behavior) os[0];
        int[] needsUpdate = Registry2.CURRENT.getFlags();
        super.equipRandomGear(new Object[]{difficulty});
        // The base chance of a weapon is 0.05 on HARD and 0.01 otherwise, checked after super has
        // equipped its own gear.
        float f = this.world.getDifficulty(new Object[0]) == Difficulty.HARD ? 0.05F : 0.01F;

        if (this.rand.nextFloat() < f)
        {
            // One draw in three gives an iron sword, and the rest fall through to the shovel when
            // the flag array is null. On HARD that is about 1.7% for a sword and 3.3% for a
            // shovel.
            if (this.rand.nextInt(3) == 0)
            {
                ItemStack itemstack = new ItemStack(Items2.IRON_SWORD);
                this.setItemInSlot(new Object[]{0, itemstack});

                if (needsUpdate == null)
                {
                    return;
                }
            }

            ItemStack itemstack1 = new ItemStack(Items2.IRON_SHOVEL);
            this.setItemInSlot(new Object[]{0, itemstack1});
        }
    }

    @Override
    public void writeToNbt(Object[] os)
    {
        // Expects the CompoundTag to fill in os[0]. super writes its fields first.
        CompoundTag compound = (CompoundTag) os[0];
        super.writeToNbt(new Object[]{compound});

        // The baby and arms-raised keys are only written when true. readFromNbt likewise only ever
        // sets these flags, never clears them.
        if (this.isBaby(new Object[0]))
        {
            compound.putBoolean(new Object[]{decodeString(3800, 25047), true});
        }

        if (this.isArmsRaised(new Object[0]))
        {
            compound.putBoolean(new Object[]{decodeString(3802, 10580), true});
        }

        // -1 stands for "not converting". readFromNbt restarts conversion only for values above
        // -1.
        compound.putInt(new Object[]{decodeString(3778, 14217), this.isConverting(new Object[0]) ? this.conversionTimer : -1});
        compound.putBoolean(new Object[]{decodeString(3806, 6130), this.isReinforcementEnabled(new Object[0])});
    }

    @Override
    public void readFromNbt(Object[] os)
    {
        // Expects the CompoundTag to read in os[0]. super reads its fields first.
        CompoundTag compound = (CompoundTag) os[0];
        super.readFromNbt(new Object[]{compound});

        if (compound.getBoolean(new Object[]{decodeString(3777, -29736)}))
        {
            this.setBaby(new Object[]{true});
        }

        if (compound.getBoolean(new Object[]{decodeString(3790, 8584)}))
        {
            this.setArmsRaised(new Object[]{true});
        }

        // The key must exist with type argument 99 and hold a value above -1. startConversion then
        // restores the timer and also reapplies its effects and status event.
        if (compound.hasKey(new Object[]{decodeString(3782, -11129), 99}) && compound.getInt(new Object[]{decodeString(3782, -11129)}) > -1)
        {
            this.startConversion(new Object[]{compound.getInt(new Object[]{decodeString(3782, -11129)})});
        }

        // Always called, so a saved false removes the goal if it was present. Because the setter
        // compares against the current field, a fresh entity only changes when true is stored.
        this.setReinforcementEnabled(new Object[]{compound.getBoolean(new Object[]{decodeString(3776, 26805)})});
    }

    @Override
    public void onKillEntity(Object[] os)
    {
        // Expects the killed Entity in os[0]. super handles the kill first.
        Entity entity = (Entity) os[0];
        super.onKillEntity(new Object[]{entity});

        // Only Mob victims are converted, and only on NORMAL or HARD.
        if ((this.world.getDifficulty(new Object[0]) == Difficulty.NORMAL || this.world.getDifficulty(new Object[0]) == Difficulty.HARD) && entity instanceof Mob)
        {
            // On NORMAL a coin flip skips conversion, giving a 50% chance. On HARD it always
            // happens.
            if (this.world.getDifficulty(new Object[0]) != Difficulty.HARD && this.rand.nextBoolean())
            {
                return;
            }

            Animal entityanimal = (Animal)entity;
            UndeadMonster entityzombie = new UndeadMonster(this.world);
            entityzombie.copyLocationFrom(new Object[]{entity});
            // The victim is removed before the replacement is spawned. The replacement has already
            // copied its location, so both never exist in the world at once.
            this.world.removeEntity(new Object[]{entity});
            // Runs spawn setup first so the copied traits below override any random baby or
            // arms-raised choice it made.
            entityzombie.onInitialSpawn(new Object[]{this.world.getDifficultyForLocation(new Object[]{new GridPos(entityzombie)}), null});
            entityzombie.setArmsRaised(new Object[]{true});

            if (entityanimal.isBaby(new Object[0]))
            {
                entityzombie.setBaby(new Object[]{true});
            }

            // Leash state and any custom name carry over from the victim.
            entityzombie.setLeashed(new Object[]{entityanimal.isLeashed(new Object[0])});

            if (entityanimal.hasCustomName(new Object[0]))
            {
                entityzombie.setCustomName(new Object[]{entityanimal.getCustomName(new Object[0])});
                entityzombie.setCustomNameVisible(new Object[]{entityanimal.isCustomNameVisible(new Object[0])});
            }

            this.world.spawnEntity(new Object[]{entityzombie});
            this.world.playEvent(new Object[]{(Player2)null, 1016, new GridPos((int)this.posX, (int)this.posY, (int)this.posZ), 0});
        }
    }

    @Override
    public float getEyeHeight(Object[] os)
    {
        float f = 1.74F;

        if (this.isBaby(new Object[0]))
        {
            // A baby's eyes sit at 1.74 − 0.81 = 0.93.
            f = (float)((double)f - 0.81D);
        }

        return f;
    }

    @Override
    public boolean canEquip(Object[] os)
    {
        ItemStack stack = (ItemStack) os[0];
        // Refuses an egg only for a baby that is riding. Every other case defers to super.
        return stack.getItem(new Object[0]) == Items2.EGG && this.isBaby(new Object[0]) && this.isRiding(new Object[0]) ? false : super.canEquip(new Object[]{stack});
    }

    @Override
    public Filter2 onInitialSpawn(Object[] os)
    {
        // Expects a Behavior and a Filter2 group data object in os, which may be null. The
        // returned group data lets later members of a spawn group share it.
        Behavior difficulty = (Behavior) os[0];
        Filter2 livingdata = (Filter2) os[1];
        int[] needsUpdate = Registry2.CURRENT.getFlags();
        livingdata = super.onInitialSpawn(new Object[]{difficulty, livingdata});
        // Difficulty progress f scales most of the random choices below.
        float f = difficulty.getProgress(new Object[0]);
        ((GroundNavigation)this.getNavigator(new Object[0])).setCanOpenDoors(new Object[]{this.rand.nextFloat() < 0.55F * f});

        if (livingdata == null)
        {
            // With no incoming group data, a fresh SpawnGroupData draws baby and arms raised
            // independently at 5% each. A caller that passes the returned object on makes the
            // whole group share these two outcomes.
            livingdata = new SpawnGroupData(this.world.random.nextFloat() < 0.05F, this.world.random.nextFloat() < 0.05F);
        }

        steedCheck:
        if (livingdata instanceof SpawnGroupData)
        {
            SpawnGroupData entityzombie$groupdata = (SpawnGroupData)livingdata;

            if (entityzombie$groupdata.armsRaised)
            {
                this.setArmsRaised(new Object[]{true});
            }

            if (entityzombie$groupdata.baby)
            {
                this.setBaby(new Object[]{true});

                // A baby gets two separate 5% draws: the first tries to mount an existing Steed,
                // the second spawns a new one.
                if (this.world.random.nextFloat() < 0.05D)
                {
                    // Searches this mob's box grown by 5, 3 and 5 for Steed entities matching
                    // UNLINKED_VALID and takes the first match.
                    List list1 = this.world.getEntities(new Object[]{Steed.class, this.getBoundingBox(new Object[0]).grow(new Object[]{5.0D, 3.0D, 5.0D}), Predicates2.UNLINKED_VALID});

                    if (!list1.isEmpty())
                    {
                        Steed entitychicken = (Steed)list1.get(0);
                        // The chosen Steed is flagged with setTrapped(true) before this mob starts
                        // riding it.
                        entitychicken.setTrapped(new Object[]{true});
                        this.setRidingEntity(new Object[]{entitychicken});
                    }

                    if (needsUpdate == null)
                    {
                        // With a null flag array, winning the first draw ends the mount logic even
                        // if no Steed was found, so the new-Steed draw is skipped.
                        break steedCheck;
                    }
                }

                if (this.world.random.nextFloat() < 0.05D)
                {
                    // The new Steed spawns at this mob's position and yaw, runs its own spawn
                    // setup and is placed in the world before being ridden.
                    Steed entitychicken1 = new Steed(this.world);
                    entitychicken1.setLocationAndAngles(new Object[]{this.posX, this.posY, this.posZ, this.yaw, 0.0F});
                    entitychicken1.onInitialSpawn(new Object[]{difficulty, null});
                    entitychicken1.setTrapped(new Object[]{true});
                    this.world.spawnEntity(new Object[]{entitychicken1});
                    this.setRidingEntity(new Object[]{entitychicken1});
                }
            }
        }

        // Reinforcement starts on with probability 0.1 × f. The rare boost at 583 can still force
        // it on.
        this.setReinforcementEnabled(new Object[]{this.rand.nextFloat() < f * 0.1F});
        // Gear is chosen before enchanting so enchantEquipment sees the chosen gear.
        this.equipRandomGear(new Object[]{difficulty});
        this.enchantEquipment(new Object[]{difficulty});

        if (this.getEquipmentInSlot(new Object[]{4}) == null)
        {
            Calendar calendar = this.world.getCalendar(new Object[0]);

            // Calendar.MONTH is zero-based, hence the +1 before comparing with 10. The day comes
            // from Calendar.DAY_OF_MONTH, and the pumpkin is added with a 25% chance.
            if (calendar.get(2) + 1 == 10 && calendar.get(5) == 31 && this.rand.nextFloat() < 0.25F)
            {
                // Of those pumpkins, 10% are lit. Setting slot 4's drop chance to 0 keeps the mob
                // from dropping it.
                this.setItemInSlot(new Object[]{4, new ItemStack(this.rand.nextFloat() < 0.1F ? Blocks.LIT_PUMPKIN : Blocks.PUMPKIN)});
                this.dropChances[4] = 0.0F;
            }
        }

        // Adds knockback resistance in [0, 0.05) with operation 0.
        this.getAttributeInstance(new Object[]{FeatureFlags.KNOCKBACK_RESISTANCE}).skipEntry(new Object[]{new AttributeModifier(decodeString(3780, -23029), this.rand.nextDouble() * 0.05000000074505806D, 0)});
        // d0 < 1.5 × f, so a value above 1.0 needs f above about 0.667. For example, f = 1.0 and a
        // draw of 0.8 give 1.2, which becomes a follow-range modifier with operation 2.
        double d0 = this.rand.nextDouble() * 1.5D * (double)f;

        if (d0 > 1.0D)
        {
            this.getAttributeInstance(new Object[]{FeatureFlags.FOLLOW_RANGE}).skipEntry(new Object[]{new AttributeModifier(decodeString(3779, -32127), d0, 2)});
        }

        // With chance 0.05 × f, reinforcementChance gains a modifier in [0.5, 0.75), max health
        // gains one in [1, 4) with operation 2, and reinforcement is forced on.
        if (this.rand.nextFloat() < f * 0.05F)
        {
            this.getAttributeInstance(new Object[]{UndeadMonster.reinforcementChance}).skipEntry(new Object[]{new AttributeModifier(decodeString(3788, -998), this.rand.nextDouble() * 0.25D + 0.5D, 0)});
            this.getAttributeInstance(new Object[]{FeatureFlags.MAX_HEALTH}).skipEntry(new Object[]{new AttributeModifier(decodeString(3801, -26101), this.rand.nextDouble() * 3.0D + 1.0D, 2)});
            this.setReinforcementEnabled(new Object[]{true});
        }

        return livingdata;
    }

    @Override
    public boolean interact(Object[] os)
    {
        // Expects the interacting Player2 in os[0]. Only their held item is read.
        Player2 player = (Player2) os[0];
        ItemStack itemstack = player.getHeldItem(new Object[0]);

        // Requires an undamaged golden apple (raw damage 0) and the arms-raised flag. Anything
        // else returns false with no effect.
        if (itemstack != null && itemstack.getItem(new Object[0]) == Items2.GOLDEN_APPLE && itemstack.getRawDamage(new Object[0]) == 0 && this.isArmsRaised(new Object[0]))
        {
            // The mob must also carry the weakness effect. Without it the apple is not used.
            if (this.isPotionActive(new Object[]{Attribute.WEAKNESS}))
            {
                if (!player.abilities.creativeMode)
                {
                    // One apple is used up unless the player is in creative mode. A stack that
                    // reaches 0 or below is cleared from the held slot.
                    --itemstack.count;
                }

                if (itemstack.count <= 0)
                {
                    player.inventory.setStack(new Object[]{player.inventory.currentItem, (ItemStack)null});
                }

                if (!this.world.isRemote)
                {
                    // nextInt(2401) gives 0 to 2400, so the timer is 3600 to 6000 ticks.
                    int i = this.rand.nextInt(2401) + 3600;
                    this.startConversion(new Object[]{i});
                }

                // Returns true on both sides. The client only skips choosing the timer, which the
                // server owns.
                return true;
            }
            else
            {
                return false;
            }
        }
        else
        {
            return false;
        }
    }

    protected void startConversion(Object[] os)
    {
        // Expects the Integer tick count in os[0]. That count sets both the timer and the strength
        // effect duration.
        int ticks = (Integer) os[0];
        this.conversionTimer = ticks;
        // Slot 14 set to 1 makes isConverting true on every side, blocks despawning and lets
        // onUpdate count down.
        this.getDataWatcher(new Object[0]).updateObject(new Object[]{14, Byte.valueOf((byte)1)});
        this.removePotionEffect(new Object[]{Attribute.WEAKNESS.id});
        // The amplifier is min(difficultyId − 1, 0). For example, id 3 gives min(2, 0) = 0, and id
        // 0 gives -1.
        this.addPotionEffect(new Object[]{new Effect(Attribute.STRENGTH.id, ticks, Math.min(this.world.getDifficulty(new Object[0]).getDifficultyId(new Object[0]) - 1, 0))});
        // Status 16 reaches handleStatusUpdate below, which plays the conversion sound.
        this.world.setEntityState(this, 16);
    }

    @Override
    public void handleStatusUpdate(Object[] os)
    {
        // Expects the Integer status id in os[0].
        int id = (Integer) os[0];
        int[] needsUpdate = Registry2.CURRENT.getFlags();

        // Id 16 comes from startConversion. A silent mob returns without sound and without calling
        // super.
        if (id == 16)
        {
            if (this.isSilent(new Object[0]))
            {
                return;
            }

            // Plays the sound at the position offset by 0.5 on each axis, with volume from 1.0 to
            // 2.0 and pitch from 0.3 to 1.0. With a null flag array the method returns before
            // super.
            this.world.playSoundAt(new Object[]{this.posX + 0.5D, this.posY + 0.5D, this.posZ + 0.5D, decodeString(3781, 20711), 1.0F + this.rand.nextFloat(), this.rand.nextFloat() * 0.7F + 0.3F, false});

            if (needsUpdate == null)
            {
                return;
            }
        }

        super.handleStatusUpdate(new Object[]{id});
    }

    @Override
    protected boolean canDespawn(Object[] os)
    {
        // A converting mob never despawns, so a running timer is not lost.
        return !this.isConverting(new Object[0]);
    }

    public boolean isConverting(Object[] os)
    {
        return this.getDataWatcher(new Object[0]).getByte(new Object[]{14}) == 1;
    }

    protected void convertInto(Object[] os)
    {
        // The replacement copies this mob's location and runs its own spawn setup before the
        // traits below are copied.
        Mob entityvillager = new Mob(this.world);
        entityvillager.copyLocationFrom(new Object[]{this});
        entityvillager.onInitialSpawn(new Object[]{this.world.getDifficultyForLocation(new Object[]{new GridPos(entityvillager)}), null});
        entityvillager.setLookingForHome(new Object[0]);

        if (this.isBaby(new Object[0]))
        {
            // A baby source makes the replacement young by giving it a growing age of -24000.
            entityvillager.setGrowingAge(new Object[]{-24000});
        }

        // This mob is removed before the replacement is spawned. Its leash state and custom name
        // are still read afterwards from this object.
        this.world.removeEntity(new Object[]{this});
        entityvillager.setLeashed(new Object[]{this.isLeashed(new Object[0])});

        if (this.hasCustomName(new Object[0]))
        {
            entityvillager.setCustomName(new Object[]{this.getCustomName(new Object[0])});
            entityvillager.setCustomNameVisible(new Object[]{this.isCustomNameVisible(new Object[0])});
        }

        this.world.spawnEntity(new Object[]{entityvillager});
        // The new Mob gets confusion for 200 ticks at amplifier 0 after it is in the world.
        entityvillager.addPotionEffect(new Object[]{new Effect(Attribute.CONFUSION.id, 200, 0)});
        this.world.playEvent(new Object[]{(Player2)null, 1017, new GridPos((int)this.posX, (int)this.posY, (int)this.posZ), 0});
    }

    protected int countNearbyBlocks(Object[] os)
    {
        int[] needsUpdate = Registry2.CURRENT.getFlags();
        // The usual result is 1, so conversion advances one tick per tick.
        int i = 1;

        // The block scan only runs on 1% of calls.
        if (this.rand.nextFloat() < 0.01F)
        {
            int j = 0;
            GridPos.Mutable blockpos$mutableblockpos = new GridPos.Mutable();

            // Covers coordinates from pos − 4 to pos + 3 on each axis, 8 × 8 × 8 = 512 positions.
            // The scan stops early once 14 matching blocks have been seen.
            for (int k = (int)this.posX - 4; k < (int)this.posX + 4 && j < 14; ++k)
            {
                if (needsUpdate != null)
                {
                    return j;
                }

                for (int l = (int)this.posY - 4; l < (int)this.posY + 4 && j < 14; ++l)
                {
                    for (int m = (int)this.posZ - 4; m < (int)this.posZ + 4 && j < 14; ++m)
                    {
                        Block block = this.world.getBlockState(new Object[]{blockpos$mutableblockpos.set(new Object[]{k, l, m})}).getBlock(new Object[0]);

                        // Each iron bars or bed block adds 1 to the result with a 30% chance but
                        // always counts toward the cap of 14. The result is therefore between 1
                        // and 15.
                        if (block == Blocks.IRON_BARS || block == Blocks.BED)
                        {
                            if (this.rand.nextFloat() < 0.3F)
                            {
                                ++i;
                            }

                            ++j;
                        }
                    }
                }
            }
        }

        return i;
    }

    public void setBabyScale(Object[] os)
    {
        // Expects a Boolean in os[0]. Scale 0.5 or 1.0 is applied to the stored base size.
        boolean child = (Boolean) os[0];
        this.applySizeScale(new Object[]{child ? 0.5F : 1.0F});
    }

    @Override
    public final void setSize(Object[] os)
    {
        // Expects width and height Floats in os. The method is final so the stored base size
        // cannot be skipped.
        float width = (Float) os[0];
        float height = (Float) os[1];
        // flag is true only when a positive base size was already stored. Only the first call
        // resizes at once; later calls update the base, which applySizeScale uses next time.
        boolean flag = this.baseWidth > 0.0F && this.baseHeight > 0.0F;
        this.baseWidth = width;
        this.baseHeight = height;

        if (!flag)
        {
            this.applySizeScale(new Object[]{1.0F});
        }
    }

    protected final void applySizeScale(Object[] os)
    {
        float scale = (Float) os[0];
        // For example, the 0.6 by 1.95 base at scale 0.5 gives 0.3 by 0.975, which is passed to
        // the parent's setSize.
        float f = this.baseWidth * scale;
        float f1 = this.baseHeight * scale;
        super.setSize(new Object[]{f, f1});
    }

    @Override
    public double getYOffset(Object[] os)
    {
        // Adults sit 0.35 lower than the default offset. Babies keep 0.
        return this.isBaby(new Object[0]) ? 0.0D : -0.35D;
    }

    @Override
    public void onDeath(Object[] os)
    {
        // Expects the DamageSource in os[0]. super handles death first.
        DamageSource source = (DamageSource) os[0];
        super.onDeath(new Object[]{source});

        // Only applies when the source entity is an EntityArrow and this object is not an
        // EntityTypeI.
        if (source.getSourceEntity(new Object[0]) instanceof EntityArrow && !(this instanceof EntityTypeI))
        {
            EntityArrow entityarrow = (EntityArrow)source.getSourceEntity(new Object[0]);

            // An arrow in the ground that can be picked up is removed. In its place the mob drops
            // a skull item with count 1 and metadata 2.
            if (entityarrow.isInGround(new Object[0]) && entityarrow.isPickupable(new Object[0]))
            {
                entityarrow.setDead(new Object[0]);
                this.dropItem(new Object[]{new ItemStack(Items2.SKULL, 1, 2), 0.0F});
            }
        }
    }

    // Decodes and caches an entry of the packed string table.
    private static String decodeString(int id, int salt)
    {
        // XOR with 3787 turns the caller's id into a slot: 3787 gives 0, 3786 gives 1 and 3807
        // gives 20. The 23 ids used in this class map one to one onto slots 0 to 22.
        id = (id ^ 3787) & 65535;

        // A missing or empty entry gives "" and is never cached.
        if (UndeadMonster.encodedStrings[id] == null || UndeadMonster.encodedStrings[id].isEmpty())
        {
            return "";
        }

        // Each slot is decoded only once, and the interned result is reused by later calls.
        if (UndeadMonster.stringCache[id] == null)
        {
            char[] achar = UndeadMonster.encodedStrings[id].toCharArray();
            int i;

            // The low byte of the entry's first char selects a seed from this 256-way switch.
            // Value 255 falls to the default.
            switch (achar[0] & 255)
            {
                case 0:
                    i = 75;
                    break;

                case 1:
                    i = 67;
                    break;

                case 2:
                    i = 14;
                    break;

                case 3:
                    i = 65;
                    break;

                case 4:
                    i = 7;
                    break;

                case 5:
                    i = 61;
                    break;

                case 6:
                    // Both running keys start as a salt byte minus the seed, wrapped into 0 to
                    // 255. For salt -245, the low byte is 11 and bits 8 to 15 give 255.
                    i = 238;
                    break;

                case 7:
                    i = 160;
                    break;

                case 8:
                    i = 41;
                    break;

                case 9:
                    i = 54;
                    break;

                case 10:
                    i = 90;
                    break;

                case 11:
                    i = 154;
                    break;

                case 12:
                    i = 134;
                    break;

                case 13:
                    i = 89;
                    break;

                case 14:
                    i = 208;
                    break;

                case 15:
                    i = 43;
                    break;

                case 16:
                    i = 48;
                    break;

                case 17:
                    i = 92;
                    break;

                case 18:
                    i = 104;
                    break;

                case 19:
                    i = 145;
                    break;

                case 20:
                    i = 50;
                    break;

                case 21:
                    i = 124;
                    break;

                case 22:
                    i = 175;
                    break;

                case 23:
                    i = 254;
                    break;

                case 24:
                    i = 91;
                    break;

                case 25:
                    i = 108;
                    break;

                case 26:
                    i = 246;
                    break;

                case 27:
                    i = 251;
                    break;

                case 28:
                    i = 158;
                    break;

                case 29:
                    i = 250;
                    break;

                case 30:
                    i = 219;
                    break;

                case 31:
                    i = 62;
                    break;

                case 32:
                    i = 153;
                    break;

                case 33:
                    i = 126;
                    break;

                case 34:
                    i = 9;
                    break;

                case 35:
                    i = 171;
                    break;

                case 36:
                    i = 34;
                    break;

                case 37:
                    i = 17;
                    break;

                case 38:
                    i = 82;
                    break;

                case 39:
                    i = 123;
                    break;

                case 40:
                    i = 78;
                    break;

                case 41:
                    i = 85;
                    break;

                case 42:
                    i = 180;
                    break;

                case 43:
                    i = 83;
                    break;

                case 44:
                    i = 121;
                    break;

                case 45:
                    i = 244;
                    break;

                case 46:
                    i = 70;
                    break;

                case 47:
                    i = 242;
                    break;

                case 48:
                    i = 255;
                    break;

                case 49:
                    i = 128;
                    break;

                case 50:
                    i = 143;
                    break;

                case 51:
                    i = 46;
                    break;

                case 52:
                    i = 107;
                    break;

                case 53:
                    i = 187;
                    break;

                case 54:
                    i = 225;
                    break;

                case 55:
                    i = 137;
                    break;

                case 56:
                    i = 106;
                    break;

                case 57:
                    i = 22;
                    break;

                case 58:
                    i = 214;
                    break;

                case 59:
                    i = 189;
                    break;

                case 60:
                    i = 29;
                    break;

                case 61:
                    i = 162;
                    break;

                case 62:
                    i = 176;
                    break;

                case 63:
                    i = 96;
                    break;

                case 64:
                    i = 38;
                    break;

                case 65:
                    i = 166;
                    break;

                case 66:
                    i = 13;
                    break;

                case 67:
                    i = 236;
                    break;

                case 68:
                    i = 207;
                    break;

                case 69:
                    i = 118;
                    break;

                case 70:
                    i = 248;
                    break;

                case 71:
                    i = 120;
                    break;

                case 72:
                    i = 102;
                    break;

                case 73:
                    i = 227;
                    break;

                case 74:
                    i = 177;
                    break;

                case 75:
                    i = 87;
                    break;

                case 76:
                    i = 52;
                    break;

                case 77:
                    i = 185;
                    break;

                case 78:
                    i = 110;
                    break;

                case 79:
                    i = 201;
                    break;

                case 80:
                    i = 72;
                    break;

                case 81:
                    i = 1;
                    break;

                case 82:
                    i = 179;
                    break;

                case 83:
                    i = 39;
                    break;

                case 84:
                    i = 31;
                    break;

                case 85:
                    i = 159;
                    break;

                case 86:
                    i = 233;
                    break;

                case 87:
                    i = 204;
                    break;

                case 88:
                    i = 122;
                    break;

                case 89:
                    i = 11;
                    break;

                case 90:
                    i = 3;
                    break;

                case 91:
                    i = 165;
                    break;

                case 92:
                    i = 33;
                    break;

                case 93:
                    i = 146;
                    break;

                case 94:
                    i = 168;
                    break;

                case 95:
                    i = 140;
                    break;

                case 96:
                    i = 144;
                    break;

                case 97:
                    i = 218;
                    break;

                case 98:
                    i = 252;
                    break;

                case 99:
                    i = 42;
                    break;

                case 100:
                    i = 202;
                    break;

                case 101:
                    i = 51;
                    break;

                case 102:
                    i = 20;
                    break;

                case 103:
                    i = 167;
                    break;

                case 104:
                    i = 94;
                    break;

                case 105:
                    i = 240;
                    break;

                case 106:
                    i = 25;
                    break;

                case 107:
                    i = 229;
                    break;

                case 108:
                    i = 163;
                    break;

                case 109:
                    i = 221;
                    break;

                case 110:
                    i = 215;
                    break;

                case 111:
                    i = 182;
                    break;

                case 112:
                    i = 79;
                    break;

                case 113:
                    i = 211;
                    break;

                case 114:
                    i = 161;
                    break;

                case 115:
                    i = 141;
                    break;

                case 116:
                    i = 93;
                    break;

                case 117:
                    i = 103;
                    break;

                case 118:
                    i = 129;
                    break;

                case 119:
                    i = 249;
                    break;

                case 120:
                    i = 98;
                    break;

                case 121:
                    i = 10;
                    break;

                case 122:
                    i = 190;
                    break;

                case 123:
                    i = 5;
                    break;

                case 124:
                    i = 136;
                    break;

                case 125:
                    i = 164;
                    break;

                case 126:
                    i = 155;
                    break;

                case 127:
                    i = 66;
                    break;

                case 128:
                    i = 24;
                    break;

                case 129:
                    i = 192;
                    break;

                case 130:
                    i = 181;
                    break;

                case 131:
                    i = 156;
                    break;

                case 132:
                    i = 44;
                    break;

                case 133:
                    i = 147;
                    break;

                case 134:
                    i = 205;
                    break;

                case 135:
                    i = 84;
                    break;

                case 136:
                    i = 47;
                    break;

                case 137:
                    i = 81;
                    break;

                case 138:
                    i = 0;
                    break;

                case 139:
                    i = 27;
                    break;

                case 140:
                    i = 36;
                    break;

                case 141:
                    i = 21;
                    break;

                case 142:
                    i = 133;
                    break;

                case 143:
                    i = 125;
                    break;

                case 144:
                    i = 186;
                    break;

                case 145:
                    i = 188;
                    break;

                case 146:
                    i = 135;
                    break;

                case 147:
                    i = 56;
                    break;

                case 148:
                    i = 209;
                    break;

                case 149:
                    i = 59;
                    break;

                case 150:
                    i = 97;
                    break;

                case 151:
                    i = 64;
                    break;

                case 152:
                    i = 132;
                    break;

                case 153:
                    i = 111;
                    break;

                case 154:
                    i = 55;
                    break;

                case 155:
                    i = 195;
                    break;

                case 156:
                    i = 74;
                    break;

                case 157:
                    i = 58;
                    break;

                case 158:
                    i = 76;
                    break;

                case 159:
                    i = 220;
                    break;

                case 160:
                    i = 30;
                    break;

                case 161:
                    i = 253;
                    break;

                case 162:
                    i = 199;
                    break;

                case 163:
                    i = 115;
                    break;

                case 164:
                    i = 28;
                    break;

                case 165:
                    i = 23;
                    break;

                case 166:
                    i = 77;
                    break;

                case 167:
                    i = 114;
                    break;

                case 168:
                    i = 174;
                    break;

                case 169:
                    i = 213;
                    break;

                case 170:
                    i = 200;
                    break;

                case 171:
                    i = 245;
                    break;

                case 172:
                    i = 131;
                    break;

                case 173:
                    i = 151;
                    break;

                case 174:
                    i = 243;
                    break;

                case 175:
                    i = 26;
                    break;

                case 176:
                    i = 116;
                    break;

                case 177:
                    i = 223;
                    break;

                case 178:
                    i = 172;
                    break;

                case 179:
                    i = 203;
                    break;

                case 180:
                    i = 169;
                    break;

                case 181:
                    i = 18;
                    break;

                case 182:
                    i = 193;
                    break;

                case 183:
                    i = 49;
                    break;

                case 184:
                    i = 101;
                    break;

                case 185:
                    i = 228;
                    break;

                case 186:
                    i = 100;
                    break;

                case 187:
                    i = 157;
                    break;

                case 188:
                    i = 148;
                    break;

                case 189:
                    i = 142;
                    break;

                case 190:
                    i = 69;
                    break;

                case 191:
                    i = 53;
                    break;

                case 192:
                    i = 170;
                    break;

                case 193:
                    i = 247;
                    break;

                case 194:
                    i = 15;
                    break;

                case 195:
                    i = 226;
                    break;

                case 196:
                    i = 60;
                    break;

                case 197:
                    i = 139;
                    break;

                case 198:
                    i = 235;
                    break;

                case 199:
                    i = 73;
                    break;

                case 200:
                    i = 138;
                    break;

                case 201:
                    i = 184;
                    break;

                case 202:
                    i = 32;
                    break;

                case 203:
                    i = 212;
                    break;

                case 204:
                    i = 150;
                    break;

                case 205:
                    i = 2;
                    break;

                case 206:
                    i = 19;
                    break;

                case 207:
                    i = 230;
                    break;

                case 208:
                    i = 12;
                    break;

                case 209:
                    i = 196;
                    break;

                case 210:
                    i = 241;
                    break;

                case 211:
                    i = 239;
                    break;

                case 212:
                    i = 183;
                    break;

                case 213:
                    i = 119;
                    break;

                case 214:
                    i = 206;
                    break;

                case 215:
                    i = 6;
                    break;

                case 216:
                    i = 178;
                    break;

                case 217:
                    i = 237;
                    break;

                case 218:
                    i = 222;
                    break;

                case 219:
                    i = 198;
                    break;

                case 220:
                    i = 117;
                    break;

                case 221:
                    i = 217;
                    break;

                case 222:
                    i = 112;
                    break;

                case 223:
                    i = 173;
                    break;

                case 224:
                    i = 105;
                    break;

                case 225:
                    i = 88;
                    break;

                case 226:
                    i = 194;
                    break;

                case 227:
                    i = 86;
                    break;

                case 228:
                    i = 149;
                    break;

                case 229:
                    i = 4;
                    break;

                case 230:
                    i = 68;
                    break;

                case 231:
                    i = 35;
                    break;

                case 232:
                    i = 231;
                    break;

                case 233:
                    i = 80;
                    break;

                case 234:
                    i = 71;
                    break;

                case 235:
                    i = 45;
                    break;

                case 236:
                    i = 152;
                    break;

                case 237:
                    i = 210;
                    break;

                case 238:
                    i = 37;
                    break;

                case 239:
                    i = 197;
                    break;

                case 240:
                    i = 95;
                    break;

                case 241:
                    i = 191;
                    break;

                case 242:
                    i = 16;
                    break;

                case 243:
                    i = 8;
                    break;

                case 244:
                    i = 109;
                    break;

                case 245:
                    i = 40;
                    break;

                case 246:
                    i = 127;
                    break;

                case 247:
                    i = 216;
                    break;

                case 248:
                    i = 99;
                    break;

                case 249:
                    i = 224;
                    break;

                case 250:
                    i = 57;
                    break;

                case 251:
                    i = 234;
                    break;

                case 252:
                    i = 113;
                    break;

                case 253:
                    i = 130;
                    break;

                case 254:
                    i = 232;
                    break;

                default:
                    i = 63;
            }

            int j = i;
            int k = (salt & 255) - j;

            if (k < 0)
            {
                k += 256;
            }

            int l = (salt & '\uffff') >>> 8;
            l = l - j;

            if (l < 0)
            {
                l += 256;
            }

            // Even positions use key k and odd positions use key l. After each char, its key is
            // rotated right by 3 within 8 bits and XORed with the char just produced, so each
            // output depends on the ones before it.
            for (int i1 = 0; i1 < achar.length; ++i1)
            {
                if (i1 % 2 == 0)
                {
                    achar[i1] = (char)(achar[i1] ^ k);
                    k = ((k >>> 3 | k << 5) ^ achar[i1]) & 255;
                }
                else
                {
                    achar[i1] = (char)(achar[i1] ^ l);
                    l = ((l >>> 3 | l << 5) ^ achar[i1]) & 255;
                }
            }

            UndeadMonster.stringCache[id] = new String(achar).intern();
        }

        return UndeadMonster.stringCache[id];
    }

    // Unpacks the string table in two parts, then sets up the constants that depend on it.
    static
    {
        // The 23 slots match the cache size and the slots decodeString can reach.
        String[] productionValues = new String[23];
        int productionCount = 0;
        String productionIndex = "";
        int productionLength = productionIndex.length();
        // dataType holds the length of the next chunk, starting at 34 for the first part.
        char dataType = '"';
        int dataLength = -1;
        // The base key is XORed with a mask that cycles by position. It is 104 for the first part
        // and 12 for the second.
        int productionIndexMax = 104;
        boolean lastPart = false;

        while (true)
        {
            // dataLength starts at -1, so this step moves past the length char. The loop stops as
            // soon as a chunk would run past the end of the current part.
            ++dataLength;
            if (dataLength + dataType > productionLength) break;
            char[] newAlphabet = productionIndex.substring(dataLength, dataLength + dataType).toCharArray();
            int charPosition = 0;

            do
            {
                int mask;

                // Masks repeat every 7 positions within a chunk.
                switch (charPosition % 7)
                {
                    case 0:
                        mask = 95;
                        break;

                    case 1:
                        mask = 112;
                        break;

                    case 2:
                        mask = 4;
                        break;

                    case 3:
                        mask = 61;
                        break;

                    case 4:
                        mask = 95;
                        break;

                    case 5:
                        mask = 87;
                        break;

                    default:
                        mask = 127;
                }

                // For example, position 0 of a first-part chunk uses the key 104 ^ 95 = 55.
                newAlphabet[charPosition] = (char)(newAlphabet[charPosition] ^ (productionIndexMax ^ mask));
                ++charPosition;
            }
            while (charPosition < newAlphabet.length);

            productionValues[productionCount++] = new String(newAlphabet).intern();
            // Moves past the chunk just read. The char after it, if any, is the next chunk's
            // length.
            dataLength += dataType;

            if (dataLength < productionLength)
            {
                dataType = productionIndex.charAt(dataLength);
                continue;
            }

            if (lastPart)
            {
                break;
            }

            // Switches to the second part with a first chunk length of 13 and base key 12.
            // lastPart makes the next run out of input end the loop.
            productionIndex = "";
            productionLength = productionIndex.length();
            dataType = '\r';
            dataLength = -1;
            productionIndexMax = 12;
            lastPart = true;
        }

        encodedStrings = productionValues;
        stringCache = new String[23];
        // decodeString can run here because encodedStrings and stringCache have just been
        // assigned.
        reinforcementChance = new RangedAttribute((Setting)null, decodeString(3786, -1686), 0.0D, 0.0D, 1.0D).create(new Object[]{decodeString(3803, -19947)});
        // the hidden id is empty: an id fixed by this class stands in, so the class still loads
        speedModifierId = decodeString(3789, 23764).isEmpty() ? UUID.nameUUIDFromBytes(UndeadMonster.class.getName().getBytes()) : UUID.fromString(decodeString(3789, 23764));
        // Built with amount 0.5 and operation 1. It relies on speedModifierId already being set
        // above.
        reinforcementModifier = new AttributeModifier(UndeadMonster.speedModifierId, decodeString(3783, 1447), 0.5D, 1);
    }

    /**
     * A non-static inner class, so each instance keeps a reference to the mob that created it.
     * onInitialSpawn returns it so later members of a spawn group reuse the same baby and
     * arms-raised choices.
     */
    class SpawnGroupData implements Filter2
    {
        public boolean baby = false;
        public boolean armsRaised = false;

        /**
         * Private, yet onInitialSpawn can call it because Java lets the enclosing class use an
         * inner class's private constructor.
         */
        private SpawnGroupData(boolean babyIn, boolean armsRaisedIn)
        {
            this.baby = babyIn;
            this.armsRaised = armsRaisedIn;
        }
    }
}
