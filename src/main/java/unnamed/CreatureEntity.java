package unnamed;

import com.google.common.base.Predicate;

import java.util.Iterator;

public class CreatureEntity extends LivingEntity2 implements InventoryChangeListener {

   private static final Predicate<Entity2> targetFilter;
   private static final Setting speedAttribute;
   private static final String[] tagPrefixes;
   private static final String[] tagSuffixes;
   private static final int[] evasionBonusTable;
   private static final String[] labelHeads;
   private static final String[] labelTails;
   private static final String[] labelModifiers;
   private static final String[] modifierSuffixes;
   private int idleTicks;
   private int stunTicks;
   private int restTicks;
   public int bounceTicks;
   // the saddle in its first slot (drawn by its model, CreatureModel2); null without one
   public ItemStack saddle;
   public int alertTicks;
   protected boolean jumping;
   private LabelledKey moveSet;
   private boolean chargingUp;
   protected int experience;
   protected float dashCharge;
   private boolean dashBoosted;
   private float squashProgress;
   private float prevSquashProgress;
   private float stretchProgress;
   private float prevStretchProgress;
   private float bobProgress;
   private float prevBobProgress;
   private int hitStreak;
   private String cachedLabel;
   private String[] labelParts;
   private boolean labelReady;

    // Decodes the packed string table, then sets up the static tables that depend on it.
    static {
        try {
            String[] decoded = new String[92];
            int index = 0;
            String packed = "";
            int packedLength = ""
                    .length();
            char chunkLength = '%';
            int offset = -1;
            outer: while (true) {
                int seed = 95;
                offset++;
                String chunk = packed.substring(Math.min(offset, packedLength), Math.min(offset + chunkLength, packedLength));
                int stage = -1;
                while (true) {
                    int currentStage = stage;
                    int stageCopy = stage;
                    char[] chars = chunk.toCharArray();
                    int charCount = chars.length;
                    int position = 0;
                    int limit = charCount;
                    char[] buffer = chars;
                    int key = seed;
                    int checkDone;
                    if (charCount == 1) {
                        checkDone = 0;
                    } else {
                        checkDone = 1;
                    }
                    while (true) {
                        if (checkDone != 0) {
                            int limitCopy = limit;
                            char[] bufferCopy = buffer;
                            int keyCopy = key;
                            limit = limitCopy;
                            if (limitCopy <= position) {
                                String value = new String(buffer).intern();
                                int finalLimit = limit;
                                switch (currentStage) {
                                    case 0:
                                        {
                                            decoded[index++] = value;
                                            if ((offset += chunkLength) < packedLength) {
                                                chunkLength = packed.charAt(offset);
                                                break;
                                            }
                                            encodedStrings = decoded;
                                            decodedStringCache = new String[92];
                                            long mask = 7150735948900846273L;
                                            long[] longs = new long[2];
                                            int longIndex = 0;
                                            String longData = "";
                                            int longDataLength = ""
                                                    .length();
                                            int byteOffset = 0;
                                            while (byteOffset < longDataLength) {
                                                int start = byteOffset;
                                                byteOffset += 8;
                                                byte[] bytes = longData.substring(start, byteOffset).getBytes("");
                                                longs[longIndex++] = ((bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48
                                                        | (bytes[2] & 0xffL) << 40 | (bytes[3] & 0xffL) << 32
                                                        | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                                                        | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL) ^ mask;
                                            }
                                            encodedLongs = longs;
                                            decodedIntCache = new Integer[2];
                                            targetFilter = new Predicate<Entity2>() {

                                                public boolean matchesCreature(Object[] os) {
                                                    Entity2 entity = (Entity2) os[0];
                                                    return entity instanceof CreatureEntity && ((CreatureEntity)entity).isHungry(new Object[0]);
                                                }

                                                @Override
                                                public boolean apply(Entity2 object) {
                                                    return this.matchesCreature(new Object[]{object});
                                                }
                                            };
                                            RangedSetting base = new RangedSetting((Setting) null, decodeString(31538, -22537), 0.7, 0.0, 2.0);
                                            String description = decodeString(31491, -23944);
                                            speedAttribute = base.withDescription(new Object[]{description}).setWatched(new Object[]{true});
                                            tagPrefixes = new String[]{null, decodeString(31528, -13137), decodeString(31532, -2194), decodeString(31585, -15696)};
                                            tagSuffixes = new String[]{"", decodeString(31494, -25761), decodeString(31509, 21831), decodeString(31520, -639)};
                                            evasionBonusTable = new int[]{0, 5, 7, 11};
                                            labelHeads = new String[]{decodeString(31594, 20166), decodeString(31610, 6185), decodeString(31496, 13529),
                                                    decodeString(31522, 28863), decodeString(31539, -28536), decodeString(31523, 29826), decodeString(31525, -1431)};
                                            labelTails = new String[]{decodeString(31493, 8670), decodeString(31527, 2560), decodeString(31530, -11675),
                                                    decodeString(31551, 18788), decodeString(31542, 14580), decodeString(31510, -23834), decodeString(31489, 26006)};
                                            labelModifiers = new String[]{null, decodeString(31543, 6236), decodeString(31546, -24145), decodeString(31499, 738),
                                                    decodeString(31590, -14173)};
                                            modifierSuffixes = new String[]{"", decodeString(31591, -6786), decodeString(31531, -15180), decodeString(31529, 2892),
                                                    decodeString(31521, 19718)};
                                            break outer;
                                        }
                                    default:
                                        decoded[index++] = value;
                                        if ((offset += chunkLength) < packedLength) {
                                            chunkLength = packed.charAt(offset);
                                            continue outer;
                                        }
                                        packed = "";
                                        packedLength = ""
                                                .length();
                                        chunkLength = '\u000e';
                                        offset = -1;
                                        break;
                                }
                                seed = 123;
                                offset++;
                                chunk = packed.substring(Math.min(offset, packedLength), Math.min(offset + chunkLength, packedLength));
                                stage = 0;
                                break;
                            }
                            checkDone = 0;
                            continue;
                        }
                        int keyValue = key;
                        char[] target = buffer;
                        int targetIndex = position;
                        while (true) {
                            char[] out = target;
                            int outIndex = targetIndex;
                            int outKey = keyValue;
                            char original = target[targetIndex];
                            int salt;
                            switch (position % 7) {
                                case 0:
                                    salt = 53;
                                    break;
                                case 1:
                                    salt = 102;
                                    break;
                                case 2:
                                    salt = 81;
                                    break;
                                case 3:
                                    salt = 63;
                                    break;
                                case 4:
                                    salt = 54;
                                    break;
                                case 5:
                                    salt = 87;
                                    break;
                                default:
                                    salt = 12;
                                    break;
                            }
                            out[outIndex] = (char) (original ^ (outKey ^ salt));
                            position++;
                            if (key != 0) {
                                checkDone = 1;
                                break;
                            }
                            keyValue = key;
                            target = buffer;
                            targetIndex = key;
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    public CreatureEntity(World2 world) {
        super(world);
        this.labelParts = new String[3];
        this.labelReady = false;
        this.setSize(new Object[]{1.4F, 1.6F});
        this.immuneToFire = false;
        this.setSleeping(new Object[]{false});
        ((GroundNavigation)this.getNavigator(new Object[0])).setCanSwim(new Object[]{true});
        this.goalSelector.addGoal(new Object[]{0, new SwimGoal(this)});
        this.goalSelector.addGoal(new Object[]{1, new ApproachPositionGoal(this, 1.2D)});
        this.goalSelector.addGoal(new Object[]{1, new RunAroundGoal(this, 1.2D)});
        this.goalSelector.addGoal(new Object[]{2, new BreedGoal(this, 1.0D)});
        this.goalSelector.addGoal(new Object[]{4, new FollowParentGoal(this, 1.0D)});
        this.goalSelector.addGoal(new Object[]{6, new RandomWalkGoal(this, 0.7D)});
        this.goalSelector.addGoal(new Object[]{7, new Goal(this, Player2.class, 6.0F)});
        this.goalSelector.addGoal(new Object[]{8, new RandomWanderGoal(this)});
        this.rebuildMoves(new Object[0]);
    }

    @Override
    protected void entityInit(Object[] os) {
        super.entityInit(new Object[0]);
        this.dataWatcher.addObject(new Object[]{16, Integer.valueOf(0)});
        this.dataWatcher.addObject(new Object[]{19, Byte.valueOf((byte)0)});
        this.dataWatcher.addObject(new Object[]{20, Integer.valueOf(0)});
        this.dataWatcher.addObject(new Object[]{21, String.valueOf("")});
        this.dataWatcher.addObject(new Object[]{22, Integer.valueOf(0)});
    }

    public void setForm(Object[] os) {
        int form = (Integer) os[0];
        this.dataWatcher.updateObject(new Object[]{19, Byte.valueOf((byte)form)});
        this.invalidateLabel(new Object[0]);
    }

    public int getForm(Object[] os) {
        return this.dataWatcher.getByte(new Object[]{19});
    }

    public void setTier(Object[] os) {
        int grade = (Integer) os[0];
        this.dataWatcher.updateObject(new Object[]{20, Integer.valueOf(grade)});
        this.invalidateLabel(new Object[0]);
    }

    public int getTier(Object[] os) {
        return this.dataWatcher.getInt(new Object[]{20});
    }

    @Override
    public String getName(Object[] os) {
        if(this.hasCustomName(new Object[0])) {
            return this.getCustomName(new Object[0]);
        } else {
            switch(this.getForm(new Object[0])) {
            case 1:
                return TextUtils.translate(new Object[]{decodeString(31592, -4517)});
            case 2:
                return TextUtils.translate(new Object[]{decodeString(31544, -19637)});
            case 3:
                return TextUtils.translate(new Object[]{decodeString(31535, -26774)});
            case 4:
                return TextUtils.translate(new Object[]{decodeString(31550, -1936)});
            default:
                return TextUtils.translate(new Object[]{decodeString(31526, -7025)});
            }
        }
    }

    private boolean hasFlag(Object[] os) {
        int flag = (Integer) os[0];
        return (this.dataWatcher.getInt(new Object[]{Integer.valueOf(16)}) & flag) != 0;
    }

    private void setFlag(Object[] os) {
        int flag = (Integer) os[0];
        boolean value = (Boolean) os[1];
        Entity2[] catalogHandle = EntityCache.instance.snapshot();
        int mask = this.dataWatcher.getInt(new Object[]{16});
        if(value) {
            this.dataWatcher.updateObject(new Object[]{16, Integer.valueOf(mask | flag)});
            if(catalogHandle != null) {
                return;
            }
        }

        this.dataWatcher.updateObject(new Object[]{16, Integer.valueOf(mask & -flag - 1)});
    }

    public boolean isIdle(Object[] os) {
        return !this.isChild(new Object[0]);
    }

    public boolean isAwake(Object[] os) {
        return this.hasFlag(new Object[]{2});
    }

    public boolean isReady(Object[] os) {
        return this.isIdle(new Object[0]);
    }

    public String getNickname(Object[] os) {
        return this.dataWatcher.getString(new Object[]{21});
    }

    public void setNickname(Object[] os) {
        String name = (String) os[0];
        this.dataWatcher.updateObject(new Object[]{21, name});
    }

    public float getCrouchScale(Object[] os) {
        return 0.5F;
    }

    @Override
    public void setChildScale(Object[] os) {
        boolean flag = (Boolean) os[0];
        Entity2[] catalogHandle = EntityCache.instance.snapshot();
        if(flag) {
            float crouchScale = this.getCrouchScale(new Object[0]);
            this.setScale(new Object[]{crouchScale});
            if(catalogHandle != null) {
                return;
            }
        }

        this.setScale(new Object[]{1.0F});
    }

    public boolean isJumping(Object[] os) {
        return this.jumping;
    }

    public void setWalking(Object[] os) {
        boolean idle = (Boolean) os[0];
        this.setFlag(new Object[]{2, idle});
    }

    public void setJumping(Object[] os) {
        this.jumping = (Boolean) os[0];
    }

    @Override
    public boolean canBeLeashed(Object[] os) {
        return !this.isSpecial(new Object[0]) && super.canBeLeashed(new Object[0]);
    }

    protected void reactToDistance(Object[] os) {
        if((Float) os[0] > 6.0F && this.isAngry(new Object[0])) {
            this.setAngry(new Object[]{false});
        }

    }

    public boolean isSleeping(Object[] os) {
        return this.hasFlag(new Object[]{8});
    }

    public int getPhase(Object[] os) {
        return this.dataWatcher.getInt(new Object[]{22});
    }

    private int phaseOf(Object[] os) {
        ItemStack stack = (ItemStack) os[0];
        if(stack == null) {
            return 0;
        } else {
            Material item = stack.getItem(new Object[0]);
            return item == Items2.ironArmor?1:(item == Items2.goldArmor?2:(item == Items2.diamondArmor?3:0));
        }
    }

    public boolean isAngry(Object[] os) {
        return this.hasFlag(new Object[]{32});
    }

    public boolean isScared(Object[] os) {
        return this.hasFlag(new Object[]{64});
    }

    public boolean isHungry(Object[] os) {
        return this.hasFlag(new Object[]{16});
    }

    public boolean isChargingUp(Object[] os) {
        return this.chargingUp;
    }

    public void setPhaseFromItem(Object[] os) {
        ItemStack stack = (ItemStack) os[0];
        this.dataWatcher.updateObject(new Object[]{22, Integer.valueOf(this.phaseOf(new Object[]{stack}))});
        this.invalidateLabel(new Object[0]);
    }

    public void setHungry(Object[] os) {
        boolean hungry = (Boolean) os[0];
        this.setFlag(new Object[]{16, hungry});
    }

    public void setSleeping(Object[] os) {
        boolean sleeping = (Boolean) os[0];
        this.setFlag(new Object[]{8, sleeping});
    }

    public void setChargingUp(Object[] os) {
        this.chargingUp = (Boolean) os[0];
    }

    public void setAlert(Object[] os) {
        boolean alert = (Boolean) os[0];
        this.setFlag(new Object[]{4, alert});
    }

    public int getExperience(Object[] os) {
        return this.experience;
    }

    public void setExperience(Object[] os) {
        this.experience = (Integer) os[0];
    }

    public int addExperience(Object[] os) {
        int value = (Integer) os[0];
        int experience = MathUtil.clamp(new Object[]{this.getExperience(new Object[0]) + value, 0, this.getMaxExperience(new Object[0])});
        this.setExperience(new Object[]{experience});
        return experience;
    }

    @Override
    public boolean attackEntityFrom(Object[] os) {
        DamageSource source = (DamageSource) os[0];
        float amount = (Float) os[1];
        Entity2 entity = source.getEntity(new Object[0]);
        return this.riddenByEntity != null && this.riddenByEntity.equals(entity)?false:super.attackEntityFrom(new Object[]{source, amount});
    }

    @Override
    public int getTotalArmorValue(Object[] os) {
        return evasionBonusTable[this.getPhase(new Object[0])];
    }

    @Override
    public boolean isPushable(Object[] os) {
        return this.riddenByEntity == null;
    }

    public boolean addMarker(Object[] os) {
        GridPos pos = new GridPos(MathUtil.floor(new Object[]{this.posX}), 0, MathUtil.floor(new Object[]{this.posZ}));
        this.world.getChunkAt(new Object[]{pos});
        return true;
    }

    public void wakeUp(Object[] os) {
        if(!this.world.isRemote && this.isSleeping(new Object[0])) {
            Material item = Material.fromBlock(Blocks.chest);
            this.dropItem(new Object[]{item, 1});
            this.setSleeping(new Object[]{false});
        }
    }

    private void playCry(Object[] os) {
        this.startStun(new Object[0]);
        if(!this.isSilent(new Object[0])) {
            World2 world = this.world;
            String sound = decodeString(31611, 22055);
            float vol = 1.0F;
            float pitch = 1.0F + (this.rand.nextFloat() - this.rand.nextFloat()) * 0.2F;
            world.playSound(new Object[]{this, sound, vol, pitch});
        }

    }

    @Override
    public void fall(Object[] os) {
        float fallDistance = (Float) os[0];
        float factor = (Float) os[1];
        if(fallDistance > 1.0F) {
            this.playSound(new Object[]{decodeString(31608, 1210), 0.4F, 1.0F});
        }

        int damage = MathUtil.ceil(new Object[]{(fallDistance * 0.5F - 3.0F) * factor});
        if(damage > 0) {
            this.attackEntityFrom(new Object[]{DamageSource.fall, (float)damage});
            if(this.riddenByEntity != null) {
                this.riddenByEntity.attackEntityFrom(new Object[]{DamageSource.fall, (float)damage});
            }

            World2 world = this.world;
            GridPos pos = new GridPos(this.posX, this.posY - 0.2D - this.prevYaw, this.posZ);
            Block iblockstate = world.getBlockState(new Object[]{pos}).getBlock(new Object[0]);
            if(iblockstate.getRule(new Object[0]) != Rule.air && !this.isSilent(new Object[0])) {
                Block.SoundType soundtype = iblockstate.stepSound;
                this.world.playSound(new Object[]{this, soundtype.getStepSound(new Object[0]), soundtype.getVolume(new Object[0]) * 0.5F, soundtype.getPitch(new Object[0]) * 0.75F});
            }
        }
    }

    private int getDefaultFlags(Object[] os) {
        int form = this.getForm(new Object[0]);
        return this.isSleeping(new Object[0]) && (form == 1 || form == 2)?16 + 1:2;
    }

    private void rebuildMoves(Object[] os) {
        Entity2[] catalogHandle = EntityCache.instance.snapshot();
        LabelledKey oldSet = this.moveSet;
        this.moveSet = new LabelledKey(decodeString(31606, -30499), this.getDefaultFlags(new Object[0]));
        this.moveSet.setName(new Object[]{this.getName(new Object[0])});
        if(oldSet != null) {
            oldSet.removeListener(new Object[]{this});
            int j = Math.min(oldSet.getSize(new Object[0]), this.moveSet.getSize(new Object[0]));
            int i = 0;

            do {
                if(i >= j) {
                    break;
                }

                ItemStack stack = oldSet.getStack(new Object[]{i});
                if(catalogHandle == null) {
                    return;
                }

                if(stack != null) {
                    this.moveSet.setStack(new Object[]{i, stack.copy(new Object[0])});
                }

                ++i;
            } while(catalogHandle != null);
        }

        this.moveSet.addListener(new Object[]{this});
        this.syncMoveSlots(new Object[0]);
    }

    private void syncMoveSlots(Object[] os) {
        this.saddle = this.moveSet.getStack(new Object[]{0});
        if(!this.world.isRemote) {
            boolean alert = this.moveSet.getStack(new Object[]{0}) != null;
            this.setAlert(new Object[]{alert});
            if(this.isWild(new Object[0])) {
                ItemStack stack = this.moveSet.getStack(new Object[]{1});
                this.setPhaseFromItem(new Object[]{stack});
            }

        }
    }

    @Override
    public void onInventoryChanged(Object[] os) {
        Inventory3 inventory = (Inventory3) os[0];
        Entity2[] catalogHandle = EntityCache.instance.snapshot();
        int last = this.getPhase(new Object[0]);
        boolean wasAlert = this.isAlert(new Object[0]);
        this.syncMoveSlots(new Object[0]);
        if(this.ticksExisted > 20) {
            phaseSounds: {
                if(last == 0 && last != this.getPhase(new Object[0])) {
                    this.playSound(new Object[]{decodeString(31605, 25934), 0.5F, 1.0F});
                    if(catalogHandle != null) {
                        break phaseSounds;
                    }
                }

                if(last != this.getPhase(new Object[0])) {
                    this.playSound(new Object[]{decodeString(31609, 12341), 0.5F, 1.0F});
                }
            }

            if(!wasAlert && this.isAlert(new Object[0])) {
                this.playSound(new Object[]{decodeString(31512, 3009), 0.5F, 1.0F});
            }

        }
    }

    @Override
    public boolean canSpawnHere(Object[] os) {
        this.addMarker(new Object[0]);
        return super.canSpawnHere(new Object[0]);
    }

    protected CreatureEntity findNearestCreature(Object[] os) {
        Entity2 source = (Entity2) os[0];
        double range = (Double) os[1];
        Entity2[] catalogHandle = EntityCache.instance.snapshot();
        double minDistance = Double.MAX_VALUE;
        Entity2 target = null;
        Iterator iterator = this.world.getEntitiesWithin(new Object[]{source, source.getBoundingBox(new Object[0]).expand(new Object[]{range, range, range}), targetFilter}).iterator();
        Entity2 result;

        while(true) {
            if(iterator.hasNext()) {
                Entity2 entity = (Entity2)iterator.next();
                result = entity;
                if(catalogHandle == null) {
                    break;
                }

                double dist = entity.getDistanceSq(new Object[]{source.posX, source.posY, source.posZ});
                if(dist < minDistance) {
                    target = entity;
                    minDistance = dist;
                }

                if(catalogHandle != null) {
                    continue;
                }
            }

            result = target;
            break;
        }

        return (CreatureEntity)result;
    }

    public double getBaseSpeed(Object[] os) {
        return this.getAttributeInstance(new Object[]{speedAttribute}).ratio(new Object[0]);
    }

    @Override
    protected String getDeathSound(Object[] os) {
        this.startStun(new Object[0]);
        int form = this.getForm(new Object[0]);
        return form == 3?decodeString(31495, -14390):(form == 4?decodeString(31511, -27696):(form != 1 && form != 2?decodeString(31524, 32164):decodeString(31540, 8316)));
    }

    @Override
    protected Material getDropItem(Object[] os) {
        boolean rare = this.rand.nextInt(4) == 0;
        int form = this.getForm(new Object[0]);
        return form == 4?Items2.bone:(form == 3?(rare?null:Items2.rottenFlesh):Items2.leather);
    }

    @Override
    protected String getHurtSound(Object[] os) {
        this.startStun(new Object[0]);
        if(this.rand.nextInt(3) == 0) {
            this.startRest(new Object[0]);
        }

        int form = this.getForm(new Object[0]);
        return form == 3?decodeString(31505, 14180):(form == 4?decodeString(31490, 13839):(form != 1 && form != 2?decodeString(31508, -8102):decodeString(31596, 14944)));
    }

    public boolean isAlert(Object[] os) {
        return this.hasFlag(new Object[]{4});
    }

    @Override
    protected String getLivingSound(Object[] os) {
        this.startStun(new Object[0]);
        if(this.rand.nextInt(10) == 0 && !this.isMovementBlocked(new Object[0])) {
            this.startRest(new Object[0]);
        }

        int form = this.getForm(new Object[0]);
        return form == 3?decodeString(31603, 24526):(form == 4?decodeString(31586, -23236):(form != 1 && form != 2?decodeString(31515, -2194):decodeString(31598, 22877)));
    }

    protected String getStatusMessage(Object[] os) {
        this.startStun(new Object[0]);
        this.startRest(new Object[0]);
        int form = this.getForm(new Object[0]);
        return form != 3 && form != 4?(form != 1 && form != 2?decodeString(31518, -25662):decodeString(31599, 12340)):null;
    }

    @Override
    protected void playStepSound(Object[] os) {
        GridPos pos = (GridPos) os[0];
        Block state = (Block) os[1];
        Entity2[] catalogHandle = EntityCache.instance.snapshot();
        Block.SoundType soundtype = state.stepSound;
        if(this.world.getBlockState(new Object[]{pos.up(new Object[0])}).getBlock(new Object[0]) == Blocks.snowLayer) {
            soundtype = Blocks.snowLayer.stepSound;
        }

        if(!state.getRule(new Object[0]).isLiquid(new Object[0])) {
            int form = this.getForm(new Object[0]);
            if(this.riddenByEntity != null && form != 1 && form != 2) {
                ++this.hitStreak;
                if(this.hitStreak > 5 && this.hitStreak % 3 == 0) {
                    this.playSound(new Object[]{decodeString(31549, -20106), soundtype.getVolume(new Object[0]) * 0.15F, soundtype.getPitch(new Object[0])});
                    if(form != 0 || this.rand.nextInt(10) != 0) {
                        return;
                    }

                    this.playSound(new Object[]{decodeString(31541, 7784), soundtype.getVolume(new Object[0]) * 0.6F, soundtype.getPitch(new Object[0])});
                    if(catalogHandle != null) {
                        return;
                    }
                }

                if(this.hitStreak > 5) {
                    return;
                }

                this.playSound(new Object[]{decodeString(31536, 29632), soundtype.getVolume(new Object[0]) * 0.15F, soundtype.getPitch(new Object[0])});
                if(catalogHandle != null) {
                    return;
                }
            }

            if(soundtype == Block.woodSound) {
                this.playSound(new Object[]{decodeString(31587, -11062), soundtype.getVolume(new Object[0]) * 0.15F, soundtype.getPitch(new Object[0])});
                if(catalogHandle != null) {
                    return;
                }
            }

            this.playSound(new Object[]{decodeString(31519, 5966), soundtype.getVolume(new Object[0]) * 0.15F, soundtype.getPitch(new Object[0])});
        }
    }

    @Override
    protected void registerAttributes(Object[] os) {
        super.registerAttributes(new Object[0]);
        this.getAttributeMap(new Object[0]).registerAttribute(new Object[]{speedAttribute});
        this.getAttributeInstance(new Object[]{FeatureFlags.maxHealth}).reset(new Object[]{53.0D});
        this.getAttributeInstance(new Object[]{FeatureFlags.movementSpeed}).reset(new Object[]{0.22499999403953552D});
    }

    public int getMaxGroupSize(Object[] os) {
        return 6;
    }

    public int getMaxExperience(Object[] os) {
        return 100;
    }

    @Override
    public float getEyeHeight(Object[] os) {
        return 0.8F;
    }

    @Override
    public int getTalkInterval(Object[] os) {
        return 400;
    }

    public boolean isAvailable(Object[] os) {
        return this.getForm(new Object[0]) == 0 || this.getPhase(new Object[0]) > 0;
    }

    private void invalidateLabel(Object[] os) {
        this.cachedLabel = null;
    }

    public boolean hasLabel(Object[] os) {
        return this.labelReady;
    }

    private void rebuildLabel(Object[] os) {
        this.cachedLabel = decodeString(31503, -26529);
        this.labelParts[0] = null;
        this.labelParts[1] = null;
        Entity2[] catalogHandle = EntityCache.instance.snapshot();
        this.labelParts[2] = null;
        int form = this.getForm(new Object[0]);
        int tier = this.getTier(new Object[0]);
        buildParts: {
            if(form == 0) {
                int i = tier & 255;
                int j = (tier & decodeInt(25514, 3166791018997715141L)) >> 8;
                if(i >= labelHeads.length) {
                    this.labelReady = false;
                    return;
                }

                this.labelParts[0] = labelHeads[i];
                this.cachedLabel += labelTails[i];
                if(j >= labelModifiers.length) {
                    this.labelReady = false;
                    return;
                }

                this.labelParts[1] = labelModifiers[j];
                this.cachedLabel += modifierSuffixes[j];
                if(catalogHandle != null) {
                    break buildParts;
                }
            }

            this.labelParts[0] = "";
            this.cachedLabel = this.cachedLabel + "" + form + "";
        }

        int phase = this.getPhase(new Object[0]);
        if(phase >= tagPrefixes.length) {
            this.labelReady = false;
            if(catalogHandle != null) {
                return;
            }
        }

        this.labelParts[2] = tagPrefixes[phase];
        this.cachedLabel += tagSuffixes[phase];
        this.labelReady = true;
    }

    public String getLabel(Object[] os) {
        if(this.cachedLabel == null) {
            this.rebuildLabel(new Object[0]);
        }

        return this.cachedLabel;
    }

    public String[] getLabelParts(Object[] os) {
        if(this.cachedLabel == null) {
            this.rebuildLabel(new Object[0]);
        }

        return this.labelParts;
    }

    public void interactWith(Object[] os) {
        Player2 player = (Player2) os[0];
        if(!this.world.isRemote && (this.riddenByEntity == null || this.riddenByEntity == player) && this.isAwake(new Object[0])) {
            this.moveSet.setName(new Object[]{this.getName(new Object[0])});
            player.openHorseScreen(new Object[]{this, this.moveSet});
        }
    }

    @Override
    public boolean interact(Object[] os) {
        Player2 player = (Player2) os[0];
        Entity2[] catalogHandle = EntityCache.instance.snapshot();
        ItemStack stack = player.inventory.getCurrentItem(new Object[0]);
        if(stack != null && stack.getItem(new Object[0]) == Items2.spawnEgg) {
            return super.interact(new Object[]{player});
        }

        if(!this.isAwake(new Object[0]) && this.isSpecial(new Object[0])) {
            return false;
        }

        if(this.isAwake(new Object[0]) && this.isIdle(new Object[0]) && player.isSneaking(new Object[0])) {
            this.interactWith(new Object[]{player});
            return true;
        }

        if(this.isReady(new Object[0]) && this.riddenByEntity != null) {
            return super.interact(new Object[]{player});
        }

        if(stack != null) {
            boolean used = false;
            if(this.isWild(new Object[0])) {
                int phase = -1;
                findPhase: {
                    if(stack.getItem(new Object[0]) == Items2.ironArmor) {
                        phase = 1;
                        if(catalogHandle != null) {
                            break findPhase;
                        }
                    }

                    if(stack.getItem(new Object[0]) == Items2.goldArmor) {
                        phase = 2;
                        if(catalogHandle != null) {
                            break findPhase;
                        }
                    }

                    if(stack.getItem(new Object[0]) == Items2.diamondArmor) {
                        phase = 3;
                    }
                }

                if(phase >= 0) {
                    if(!this.isAwake(new Object[0])) {
                        this.sayStatus(new Object[0]);
                        return true;
                    }

                    this.interactWith(new Object[]{player});
                    return true;
                }
            }

            if(!used && !this.isSpecial(new Object[0])) {
                float healAmount = 0.0F;
                int stunDuration = 0;
                int xp = 0;
                feed: {
                    if(stack.getItem(new Object[0]) == Items2.wheat) {
                        healAmount = 2.0F;
                        stunDuration = 20;
                        xp = 3;
                        if(catalogHandle != null) {
                            break feed;
                        }
                    }

                    if(stack.getItem(new Object[0]) == Items2.sugar) {
                        healAmount = 1.0F;
                        stunDuration = 30;
                        xp = 3;
                        if(catalogHandle != null) {
                            break feed;
                        }
                    }

                    Material item = stack.getItem(new Object[0]);
                    if(Block.fromItem(new Object[]{item}) == Blocks.hayBlock) {
                        healAmount = 20.0F;
                        stunDuration = 180;
                        if(catalogHandle != null) {
                            break feed;
                        }
                    }

                    if(stack.getItem(new Object[0]) == Items2.bread) {
                        healAmount = 3.0F;
                        stunDuration = 60;
                        xp = 3;
                        if(catalogHandle != null) {
                            break feed;
                        }
                    }

                    if(stack.getItem(new Object[0]) == Items2.goldenCarrot) {
                        healAmount = 4.0F;
                        stunDuration = 60;
                        xp = 5;
                        if(!this.isAwake(new Object[0]) || this.getGrowingAge(new Object[0]) != 0) {
                            break feed;
                        }

                        used = true;
                        this.setInLove(new Object[]{player});
                        if(catalogHandle != null) {
                            break feed;
                        }
                    }

                    if(stack.getItem(new Object[0]) == Items2.goldenApple) {
                        healAmount = 10.0F;
                        stunDuration = 240;
                        xp = 10;
                        if(this.isAwake(new Object[0]) && this.getGrowingAge(new Object[0]) == 0) {
                            used = true;
                            this.setInLove(new Object[]{player});
                        }
                    }
                }

                if(this.getHealth(new Object[0]) < this.getMaxHealth(new Object[0]) && healAmount > 0.0F) {
                    this.heal(new Object[]{healAmount});
                    used = true;
                }

                if(!this.isIdle(new Object[0]) && stunDuration > 0) {
                    this.addGrowth(new Object[]{stunDuration});
                    used = true;
                }

                if(xp > 0 && (used || !this.isAwake(new Object[0])) && xp < this.getMaxExperience(new Object[0])) {
                    used = true;
                    this.addExperience(new Object[]{xp});
                }

                if(used) {
                    this.playCry(new Object[0]);
                }
            }

            if(!this.isAwake(new Object[0]) && !used) {
                if(stack != null && stack.onItemUseOnEntity(new Object[]{player, this})) {
                    return true;
                }

                this.sayStatus(new Object[0]);
                return true;
            }

            if(!used && this.isPlayerOwned(new Object[0]) && !this.isSleeping(new Object[0])) {
                Material held = stack.getItem(new Object[0]);
                Material item = Material.fromBlock(Blocks.chest);
                if(held == item) {
                    this.setSleeping(new Object[]{true});
                    this.playSound(new Object[]{decodeString(31597, 25239), 1.0F, (this.rand.nextFloat() - this.rand.nextFloat()) * 0.2F + 1.0F});
                    used = true;
                    this.rebuildMoves(new Object[0]);
                }
            }

            if(!used && this.isReady(new Object[0]) && !this.isAlert(new Object[0]) && stack.getItem(new Object[0]) == Items2.saddle) {
                this.interactWith(new Object[]{player});
                return true;
            }

            if(used) {
                if(!player.abilities.creativeMode && --stack.count == 0) {
                    player.inventory.setStack(new Object[]{player.inventory.currentItem, (ItemStack)null});
                }

                return true;
            }
        }

        if(this.isReady(new Object[0]) && this.riddenByEntity == null) {
            if(stack != null && stack.onItemUseOnEntity(new Object[]{player, this})) {
                return true;
            }

            this.transferTo(new Object[]{player});
            return true;
        }

        return super.interact(new Object[]{player});
    }

    private void transferTo(Object[] os) {
        Player2 newOwner = (Player2) os[0];
        newOwner.yaw = this.yaw;
        newOwner.pitch = this.pitch;
        this.setAngry(new Object[]{false});
        this.setScared(new Object[]{false});
        if(!this.world.isRemote) {
            newOwner.setRidingEntity(new Object[]{this});
        }

    }

    public boolean isWild(Object[] os) {
        return this.getForm(new Object[0]) == 0;
    }

    public boolean isPlayerOwned(Object[] os) {
        int form = this.getForm(new Object[0]);
        return form == 2 || form == 1;
    }

    @Override
    protected boolean isMovementBlocked(Object[] os) {
        return this.riddenByEntity != null && this.isAlert(new Object[0])?true:(this.isAngry(new Object[0]) || this.isScared(new Object[0]));
    }

    public boolean isSpecial(Object[] os) {
        int form = this.getForm(new Object[0]);
        return form == 3 || form == 4;
    }

    public boolean isUnusual(Object[] os) {
        return this.isSpecial(new Object[0]) || this.getForm(new Object[0]) == 2;
    }

    public boolean isBreedingItem(Object[] os) {
        ItemStack stack = (ItemStack) os[0];
        return false;
    }

    private void startBounce(Object[] os) {
        this.bounceTicks = 1;
    }

    @Override
    public void onDeath(Object[] os) {
        DamageSource source = (DamageSource) os[0];
        super.onDeath(new Object[]{source});
        if(!this.world.isRemote) {
            this.updateNearby(new Object[0]);
        }

    }

    @Override
    public void onLivingUpdate(Object[] os) {
        if(this.rand.nextInt(200) == 0) {
            this.startBounce(new Object[0]);
        }

        super.onLivingUpdate(new Object[0]);
        if(!this.world.isRemote) {
            if(this.rand.nextInt(900) == 0 && this.deathTime == 0) {
                this.heal(new Object[]{1.0F});
            }

            if(!this.isAngry(new Object[0]) && this.riddenByEntity == null && this.rand.nextInt(300) == 0) {
                World2 world = this.world;
                GridPos pos = new GridPos(MathUtil.floor(new Object[]{this.posX}), MathUtil.floor(new Object[]{this.posY}) - 1, MathUtil.floor(new Object[]{Double.valueOf(this.posZ)}));
                if(world.getBlockState(new Object[]{pos}).getBlock(new Object[0]) == Blocks.grass) {
                    this.setAngry(new Object[]{true});
                }
            }

            if(this.isAngry(new Object[0]) && ++this.idleTicks > 50) {
                this.idleTicks = 0;
                this.setAngry(new Object[]{false});
            }

            if(this.isHungry(new Object[0]) && !this.isIdle(new Object[0]) && !this.isAngry(new Object[0])) {
                CreatureEntity target = this.findNearestCreature(new Object[]{this, 16.0D});
                if(target != null && this.getDistanceSqTo(new Object[]{target}) > 4.0D) {
                    this.navigator.findPathTo(new Object[]{target});
                }
            }
        }

    }

    @Override
    public void onUpdate(Object[] os) {
        Entity2[] catalogHandle = EntityCache.instance.snapshot();
        super.onUpdate(new Object[0]);
        if(this.world.isRemote && this.dataWatcher.hasChanges(new Object[0])) {
            this.dataWatcher.clearChanges(new Object[0]);
            this.invalidateLabel(new Object[0]);
        }

        if(this.stunTicks > 0 && ++this.stunTicks > 30) {
            this.stunTicks = 0;
            this.setFlag(new Object[]{128, false});
        }

        if(!this.world.isRemote && this.restTicks > 0 && ++this.restTicks > 20) {
            this.restTicks = 0;
            this.setScared(new Object[]{false});
        }

        if(this.bounceTicks > 0 && ++this.bounceTicks > 8) {
            this.bounceTicks = 0;
        }

        if(this.alertTicks > 0) {
            ++this.alertTicks;
            if(this.alertTicks > 300) {
                this.alertTicks = 0;
            }
        }

        this.prevSquashProgress = this.squashProgress;
        squash: {
            if(this.isAngry(new Object[0])) {
                this.squashProgress += (1.0F - this.squashProgress) * 0.4F + 0.05F;
                if(!(this.squashProgress > 1.0F)) {
                    break squash;
                }

                this.squashProgress = 1.0F;
                if(catalogHandle != null) {
                    break squash;
                }
            }

            this.squashProgress += (0.0F - this.squashProgress) * 0.4F - 0.05F;
            if(this.squashProgress < 0.0F) {
                this.squashProgress = 0.0F;
            }
        }

        this.prevStretchProgress = this.stretchProgress;
        stretch: {
            if(this.isScared(new Object[0])) {
                this.squashProgress = this.prevSquashProgress = 0.0F;
                this.stretchProgress += (1.0F - this.stretchProgress) * 0.4F + 0.05F;
                if(!(this.stretchProgress > 1.0F)) {
                    break stretch;
                }

                this.stretchProgress = 1.0F;
                if(catalogHandle != null) {
                    break stretch;
                }
            }

            this.dashBoosted = false;
            this.stretchProgress += (0.8F * this.stretchProgress * this.stretchProgress * this.stretchProgress - this.stretchProgress) * 0.6F - 0.05F;
            if(this.stretchProgress < 0.0F) {
                this.stretchProgress = 0.0F;
            }
        }

        this.prevBobProgress = this.bobProgress;
        if(this.hasFlag(new Object[]{128})) {
            this.bobProgress += (1.0F - this.bobProgress) * 0.7F + 0.05F;
            if(!(this.bobProgress > 1.0F)) {
                return;
            }

            this.bobProgress = 1.0F;
            if(catalogHandle != null) {
                return;
            }
        }

        this.bobProgress += (0.0F - this.bobProgress) * 0.7F - 0.05F;
        if(this.bobProgress < 0.0F) {
            this.bobProgress = 0.0F;
        }

    }

    private void startStun(Object[] os) {
        if(!this.world.isRemote) {
            this.stunTicks = 1;
            this.setFlag(new Object[]{128, true});
        }

    }

    private boolean canBreed(Object[] os) {
        return this.riddenByEntity == null && this.ridingEntity == null && this.isAwake(new Object[0]) && this.isIdle(new Object[0]) && !this.isUnusual(new Object[0]) && this.getHealth(new Object[0]) >= this.getMaxHealth(new Object[0]) && this.isInLove(new Object[0]);
    }

    public void setAngryFlag(Object[] os) {
        boolean angry = (Boolean) os[0];
        this.setFlag(new Object[]{32, angry});
    }

    public void setAngry(Object[] os) {
        boolean angry = (Boolean) os[0];
        this.setAngryFlag(new Object[]{angry});
    }

    public void setScared(Object[] os) {
        boolean scared = (Boolean) os[0];
        if(scared) {
            this.setAngry(new Object[]{false});
        }

        this.setFlag(new Object[]{64, scared});
    }

    private void startRest(Object[] os) {
        if(!this.world.isRemote) {
            this.restTicks = 1;
            this.setScared(new Object[]{true});
        }

    }

    public void sayStatus(Object[] os) {
        this.startRest(new Object[0]);
        String message = this.getStatusMessage(new Object[0]);
        if(message != null) {
            this.playSound(new Object[]{message, this.getEyeHeight(new Object[0]), this.getSoundPitch(new Object[0])});
        }

    }

    public void updateNearby(Object[] os) {
        this.applyToNearby(new Object[]{this, this.moveSet});
        this.wakeUp(new Object[0]);
    }

    private void applyToNearby(Object[] os) {
        Entity2 source = (Entity2) os[0];
        LabelledKey item = (LabelledKey) os[1];
        Entity2[] catalogHandle = EntityCache.instance.snapshot();
        if(item != null && !this.world.isRemote) {
            int i = 0;

            do {
                if(i >= item.getSize(new Object[0])) {
                    return;
                }

                ItemStack stack = item.getStack(new Object[]{i});
                if(stack != null) {
                    this.dropStack(new Object[]{stack, 0.0F});
                }

                ++i;
            } while(catalogHandle != null);

        }
    }

    public boolean onInteract(Object[] os) {
        String id = ((Player2) os[0]).getUniqueId(new Object[0]).toString();
        this.setNickname(new Object[]{id});
        this.setWalking(new Object[]{true});
        return true;
    }

    @Override
    public void moveWithHeading(Object[] os) {
        float strafe = (Float) os[0];
        float forward = (Float) os[1];
        Entity2[] catalogHandle = EntityCache.instance.snapshot();
        if(this.riddenByEntity != null && this.riddenByEntity instanceof LivingEntity && this.isAlert(new Object[0])) {
            this.prevYaw = this.yaw = this.riddenByEntity.yaw;
            this.pitch = this.riddenByEntity.pitch * 0.5F;
            this.setRotation(new Object[]{this.yaw, this.pitch});
            this.headYaw = this.bodyYaw = this.yaw;
            strafe = ((LivingEntity)this.riddenByEntity).moveStrafing * 0.5F;
            forward = ((LivingEntity)this.riddenByEntity).moveForward;
            if(forward <= 0.0F) {
                forward *= 0.25F;
                this.hitStreak = 0;
            }

            if(this.onGround && this.dashCharge == 0.0F && this.isScared(new Object[0]) && !this.dashBoosted) {
                strafe = 0.0F;
                forward = 0.0F;
            }

            if(this.dashCharge > 0.0F && !this.isJumping(new Object[0]) && this.onGround) {
                this.motionY = this.getBaseSpeed(new Object[0]) * (double)this.dashCharge;
                if(this.hasEffect(new Object[]{Attribute.JUMP})) {
                    this.motionY += (this.getEffect(new Object[]{Attribute.JUMP}).getAmplifier(new Object[0]) + 1) * 0.1F;
                }

                this.setJumping(new Object[]{true});
                this.isAirBorne = true;
                if(forward > 0.0F) {
                    float yaw = this.yaw * 3.1415927F / 180.0F;
                    float pawYaw = MathUtil.sin(new Object[]{yaw});
                    yaw = this.yaw * 3.1415927F / 180.0F;
                    float yawCos = MathUtil.cos(new Object[]{yaw});
                    this.motionX += (double)(-0.4F * pawYaw * this.dashCharge);
                    this.motionZ += (double)(0.4F * yawCos * this.dashCharge);
                    this.playSound(new Object[]{decodeString(31534, 17466), 0.4F, 1.0F});
                }

                this.dashCharge = 0.0F;
            }

            this.stepHeight = 1.0F;
            this.jumpMovementFactor = this.getAIMoveSpeed(new Object[0]) * 0.1F;
            if(!this.world.isRemote) {
                this.setAIMoveSpeed(new Object[]{(float)this.getAttributeInstance(new Object[]{FeatureFlags.movementSpeed}).ratio(new Object[0])});
                super.moveWithHeading(new Object[]{strafe, forward});
            }

            if(this.onGround) {
                this.dashCharge = 0.0F;
                this.setJumping(new Object[]{false});
            }

            this.prevLandMovementFactor = this.landMovementFactor;
            double dx = this.posX - this.prevPosX;
            double speed = this.posZ - this.prevPosZ;
            float tick = MathUtil.sqrt(new Object[]{dx * dx + speed * speed}) * 4.0F;
            if(tick > 1.0F) {
                tick = 1.0F;
            }

            this.landMovementFactor += (tick - this.landMovementFactor) * 0.4F;
            this.limbSwing += this.landMovementFactor;
            if(catalogHandle != null) {
                return;
            }
        }

        this.stepHeight = 0.5F;
        this.jumpMovementFactor = 0.02F;
        super.moveWithHeading(new Object[]{strafe, forward});
    }

    @Override
    public void writeEntityToNBT(Object[] os) {
        CompoundTag tag = (CompoundTag) os[0];
        super.writeEntityToNBT(new Object[]{tag});
        Entity2[] catalogHandle = EntityCache.instance.snapshot();
        tag.setBoolean(new Object[]{decodeString(31506, -22691), this.isAngry(new Object[0])});
        tag.setBoolean(new Object[]{decodeString(31545, 5643), this.isSleeping(new Object[0])});
        tag.setBoolean(new Object[]{decodeString(31516, -24654), this.isChargingUp(new Object[0])});
        tag.setBoolean(new Object[]{decodeString(31588, -1620), this.isHungry(new Object[0])});
        tag.setInteger(new Object[]{decodeString(31502, -10589), this.getForm(new Object[0])});
        tag.setInteger(new Object[]{decodeString(31537, -5162), this.getTier(new Object[0])});
        tag.setInteger(new Object[]{decodeString(31507, -1863), this.getExperience(new Object[0])});
        tag.setBoolean(new Object[]{decodeString(31514, 21348), this.isAwake(new Object[0])});
        tag.setString(new Object[]{decodeString(31600, -8400), this.getNickname(new Object[0])});
        ItemStack phaseStack;
        writeSlots: {
            if(this.isSleeping(new Object[0])) {
                NBTTagList list = new NBTTagList();
                int i = 2;

                while(i < this.moveSet.getSize(new Object[0])) {
                    ItemStack stack = this.moveSet.getStack(new Object[]{i});
                    phaseStack = stack;
                    if(catalogHandle == null) {
                        break writeSlots;
                    }

                    if(phaseStack != null) {
                        CompoundTag compound = new CompoundTag();
                        compound.setByte(new Object[]{decodeString(31601, -3245), (int)(byte)i});
                        stack.writeToTag(new Object[]{compound});
                        list.appendTag(new Object[]{compound});
                    }

                    ++i;
                    if(catalogHandle == null) {
                        break;
                    }
                }

                tag.setTag(new Object[]{decodeString(31488, -5418), list});
            }

            phaseStack = this.moveSet.getStack(new Object[]{1});
        }

        if(phaseStack != null) {
            tag.setTag(new Object[]{decodeString(31589, 26523), this.moveSet.getStack(new Object[]{1}).writeToTag(new Object[]{new CompoundTag()})});
        }

        if(this.moveSet.getStack(new Object[]{0}) != null) {
            tag.setTag(new Object[]{decodeString(31504, 19665), this.moveSet.getStack(new Object[]{0}).writeToTag(new Object[]{new CompoundTag()})});
        }

    }

    @Override
    public void readEntityFromNBT(Object[] os) {
        CompoundTag tag = (CompoundTag) os[0];
        Entity2[] catalogHandle = EntityCache.instance.snapshot();
        super.readEntityFromNBT(new Object[]{tag});
        this.setAngry(new Object[]{tag.getBoolean(new Object[]{decodeString(31492, 24800)})});
        this.setHungry(new Object[]{tag.getBoolean(new Object[]{decodeString(31497, -17182)})});
        this.setSleeping(new Object[]{tag.getBoolean(new Object[]{decodeString(31604, -5588)})});
        this.setChargingUp(new Object[]{tag.getBoolean(new Object[]{decodeString(31584, -4080)})});
        this.setForm(new Object[]{tag.getInteger(new Object[]{decodeString(31602, 23875)})});
        this.setTier(new Object[]{tag.getInteger(new Object[]{decodeString(31548, 9105)})});
        this.setExperience(new Object[]{tag.getInteger(new Object[]{decodeString(31593, 16137)})});
        this.setWalking(new Object[]{tag.getBoolean(new Object[]{decodeString(31500, 25163)})});
        String nickname = "";
        if(tag.hasKey(new Object[]{decodeString(31607, 25013), 8})) {
            nickname = tag.getString(new Object[]{decodeString(31607, 25013)});
            if(catalogHandle == null) {
                String storedName = tag.getString(new Object[]{decodeString(31595, 24029)});
                nickname = UuidConverter.convert(new Object[]{storedName});
            }
        } else {
            String storedName = tag.getString(new Object[]{decodeString(31595, 24029)});
            nickname = UuidConverter.convert(new Object[]{storedName});
        }

        if(nickname.length() > 0) {
            this.setNickname(new Object[]{nickname});
        }

        AttributeMap attributes = this.getAttributeMap(new Object[0]);
        Catalog iattributeinstance = attributes.getAttribute(new Object[]{decodeString(31547, 31843)});
        if(iattributeinstance != null) {
            Catalog speed = this.getAttributeInstance(new Object[]{FeatureFlags.movementSpeed});
            double regular = iattributeinstance.measure(new Object[0]) * 0.25D;
            speed.reset(new Object[]{regular});
        }

        int hasPhaseTag;
        readSlots: {
            if(this.isSleeping(new Object[0])) {
                NBTTagList nbttaglist = tag.getTagList(new Object[]{decodeString(31513, -4489), 10});
                this.rebuildMoves(new Object[0]);
                int i = 0;

                do {
                    if(i >= nbttaglist.tagCount(new Object[0])) {
                        break;
                    }

                    CompoundTag compound = nbttaglist.getCompoundTagAt(new Object[]{i});
                    int slot = compound.getByte(new Object[]{decodeString(31501, -5207)}) & 255;
                    hasPhaseTag = slot;
                    if(catalogHandle == null) {
                        break readSlots;
                    }

                    if(hasPhaseTag >= 2 && slot < this.moveSet.getSize(new Object[0])) {
                        this.moveSet.setStack(new Object[]{slot, ItemStack.loadFrom(new Object[]{compound})});
                    }

                    ++i;
                } while(catalogHandle != null);
            }

            hasPhaseTag = tag.hasKey(new Object[]{decodeString(31533, -6866), 10}) ? 1 : 0;
        }

        if(hasPhaseTag != 0) {
            CompoundTag slotTag = tag.getCompoundTag(new Object[]{decodeString(31533, -6866)});
            ItemStack stack = ItemStack.loadFrom(new Object[]{slotTag});
            if(stack != null) {
                Material item = stack.getItem(new Object[0]);
                if(isTerminalState(new Object[]{item})) {
                    this.moveSet.setStack(new Object[]{1, stack});
                }
            }
        }

        if(tag.hasKey(new Object[]{decodeString(31498, -21540), 10})) {
            CompoundTag saddleTag = tag.getCompoundTag(new Object[]{decodeString(31498, -21540)});
            ItemStack stn = ItemStack.loadFrom(new Object[]{saddleTag});
            if(stn != null && stn.getItem(new Object[0]) == Items2.saddle) {
                this.moveSet.setStack(new Object[]{0, stn});
            }

            if(catalogHandle != null) {
                this.syncMoveSlots(new Object[0]);
                return;
            }
        }

        if(tag.getBoolean(new Object[]{decodeString(31517, -2999)})) {
            this.moveSet.setStack(new Object[]{0, new ItemStack(Items2.saddle)});
        }

        this.syncMoveSlots(new Object[0]);
    }

    @Override
    public boolean canMateWith(Object[] os) {
        LivingEntity2 mate = (LivingEntity2) os[0];
        if(mate == this) {
            return false;
        } else if(mate.getClass() != this.getClass()) {
            return false;
        } else {
            CreatureEntity other = (CreatureEntity)mate;
            if(!this.canBreed(new Object[0]) || !other.canBreed(new Object[0])) {
                return false;
            }

            int form = this.getForm(new Object[0]);
            int otherForm = other.getForm(new Object[0]);
            return form == otherForm || form == 0 && otherForm == 1 || form == 1 && otherForm == 0;
        }
    }

    @Override
    public Path createChild(Object[] os) {
        Path mate = (Path) os[0];
        CreatureEntity other = (CreatureEntity)mate;
        Entity2[] catalogHandle = EntityCache.instance.snapshot();
        CreatureEntity child = new CreatureEntity(this.world);
        int form = this.getForm(new Object[0]);
        int otherForm = other.getForm(new Object[0]);
        int childForm = 0;
        pickForm: {
            if(form == otherForm) {
                childForm = form;
                if(catalogHandle != null) {
                    break pickForm;
                }
            }

            if(form == 0 && otherForm == 1 || form == 1 && otherForm == 0) {
                childForm = 2;
            }
        }

        if(childForm == 0) {
            int chance = this.rand.nextInt(9);
            int tier;
            pickBase: {
                if(chance < 4) {
                    tier = this.getTier(new Object[0]) & 255;
                    if(catalogHandle != null) {
                        break pickBase;
                    }
                }

                if(chance < 8) {
                    tier = other.getTier(new Object[0]) & 255;
                    if(catalogHandle == null) {
                        tier = this.rand.nextInt(7);
                    }
                } else {
                    tier = this.rand.nextInt(7);
                }
            }

            chance = this.rand.nextInt(5);
            pickModifier: {
                if(chance < 2) {
                    tier |= this.getTier(new Object[0]) & decodeInt(3992, 4272651412914928886L);
                    if(catalogHandle != null) {
                        break pickModifier;
                    }
                }

                if(chance < 4) {
                    tier |= other.getTier(new Object[0]) & decodeInt(3992, 4272651412914928886L);
                    if(catalogHandle == null) {
                        tier |= this.rand.nextInt(5) << 8 & decodeInt(3992, 4272651412914928886L);
                    }
                } else {
                    tier |= this.rand.nextInt(5) << 8 & decodeInt(3992, 4272651412914928886L);
                }
            }

            child.setTier(new Object[]{tier});
        }

        child.setForm(new Object[]{childForm});
        double health = this.getAttributeInstance(new Object[]{FeatureFlags.maxHealth}).measure(new Object[0]) + mate.getAttributeInstance(new Object[]{FeatureFlags.maxHealth}).measure(new Object[0]) + (double)this.rollRandomHealth(new Object[0]);
        child.getAttributeInstance(new Object[]{FeatureFlags.maxHealth}).reset(new Object[]{health / 3.0D});
        double jump = this.getAttributeInstance(new Object[]{speedAttribute}).measure(new Object[0]) + mate.getAttributeInstance(new Object[]{speedAttribute}).measure(new Object[0]) + this.rollRandomAttack(new Object[0]);
        child.getAttributeInstance(new Object[]{speedAttribute}).reset(new Object[]{jump / 3.0D});
        double movement = this.getAttributeInstance(new Object[]{FeatureFlags.movementSpeed}).measure(new Object[0]) + mate.getAttributeInstance(new Object[]{FeatureFlags.movementSpeed}).measure(new Object[0]) + this.rollRandomSpecial(new Object[0]);
        child.getAttributeInstance(new Object[]{FeatureFlags.movementSpeed}).reset(new Object[]{movement / 3.0D});
        return child;
    }

    @Override
    public Filter2 onInitialSpawn(Object[] os) {
        Difficulty difficulty = (Difficulty) os[0];
        Filter2 livingdata = (Filter2) os[1];
        Filter2 data = super.onInitialSpawn(new Object[]{difficulty, livingdata});
        Entity2[] catalogHandle = EntityCache.instance.snapshot();
        int tier = 0;
        int formType;
        pickState: {
            if(data instanceof StatePair) {
                formType = ((StatePair)data).speciesId;
                tier = ((StatePair)data).moveIndex & 255 | this.rand.nextInt(5) << 8;
                if(catalogHandle != null) {
                    break pickState;
                }
            }

            rollState: {
                if(this.rand.nextInt(10) == 0) {
                    formType = 1;
                    if(catalogHandle != null) {
                        break rollState;
                    }
                }

                int head = this.rand.nextInt(7);
                int modifier = this.rand.nextInt(5);
                formType = 0;
                tier = head | modifier << 8;
            }

            data = new StatePair(formType, tier);
        }

        this.setForm(new Object[]{formType});
        this.setTier(new Object[]{tier});
        if(this.rand.nextInt(5) == 0) {
            this.setGrowingAge(new Object[]{-24000});
        }

        applyStats: {
            if(formType != 4 && formType != 3) {
                this.getAttributeInstance(new Object[]{FeatureFlags.maxHealth}).reset(new Object[]{(double)this.rollRandomHealth(new Object[0])});
                if(formType == 0) {
                    this.getAttributeInstance(new Object[]{FeatureFlags.movementSpeed}).reset(new Object[]{this.rollRandomSpecial(new Object[0])});
                    if(catalogHandle != null) {
                        break applyStats;
                    }
                }

                this.getAttributeInstance(new Object[]{FeatureFlags.movementSpeed}).reset(new Object[]{0.17499999701976776D});
                if(catalogHandle != null) {
                    break applyStats;
                }
            }

            this.getAttributeInstance(new Object[]{FeatureFlags.maxHealth}).reset(new Object[]{15.0D});
            this.getAttributeInstance(new Object[]{FeatureFlags.movementSpeed}).reset(new Object[]{0.20000000298023224D});
        }

        if(formType != 2 && formType != 1) {
            this.getAttributeInstance(new Object[]{speedAttribute}).reset(new Object[]{this.rollRandomAttack(new Object[0])});
            if(catalogHandle == null) {
                this.getAttributeInstance(new Object[]{speedAttribute}).reset(new Object[]{0.5D});
            }
        } else {
            this.getAttributeInstance(new Object[]{speedAttribute}).reset(new Object[]{0.5D});
        }

        this.setHealth(new Object[]{this.getMaxHealth(new Object[0])});
        return data;
    }

    public float getSquashScale(Object[] os) {
        float delta = (Float) os[0];
        return this.prevSquashProgress + (this.squashProgress - this.prevSquashProgress) * delta;
    }

    public float getStretchScale(Object[] os) {
        float delta = (Float) os[0];
        return this.prevStretchProgress + (this.stretchProgress - this.prevStretchProgress) * delta;
    }

    public float getBobScale(Object[] os) {
        float delta = (Float) os[0];
        return this.prevBobProgress + (this.bobProgress - this.prevBobProgress) * delta;
    }

    public void setDashCharge(Object[] os) {
        int charge = (Integer) os[0];
        Entity2[] catalogHandle = EntityCache.instance.snapshot();
        if(this.isAlert(new Object[0])) {
            if(charge < 0) {
                charge = 0;
                if(catalogHandle == null) {
                    this.dashBoosted = true;
                    this.startRest(new Object[0]);
                }
            } else {
                this.dashBoosted = true;
                this.startRest(new Object[0]);
            }

            if(charge >= 90) {
                this.dashCharge = 1.0F;
                if(catalogHandle != null) {
                    return;
                }
            }

            this.dashCharge = 0.4F + 0.4F * (float)charge / 90.0F;
        }

    }


    protected void spawnParticles(Object[] os) {
        boolean hearts = (Boolean) os[0];
        Entity2[] catalogHandle = EntityCache.instance.snapshot();
        ParticleType type = hearts?ParticleType.HEART:ParticleType.SMOKE_NORMAL;
        int i = 0;

        while(i < 7) {
            double d0 = this.rand.nextGaussian() * 0.02D;
            double d1 = this.rand.nextGaussian() * 0.02D;
            double d2 = this.rand.nextGaussian() * 0.02D;
            World2 world = this.world;
            double x = this.posX + (double)(this.rand.nextFloat() * this.width * 2.0F) - (double)this.width;
            double y = this.posY + 0.5D + (double)(this.rand.nextFloat() * this.height);
            double z = this.posZ + (double)(this.rand.nextFloat() * this.width * 2.0F) - (double)this.width;
            world.spawnParticle(new Object[]{type, x, y, z, d0, d1, d2, new int[0]});
            ++i;
            if(catalogHandle == null) {
                break;
            }
        }
    }

    @Override
    public void handleStatus(Object[] os) {
        int id = (Integer) os[0];
        Entity2[] catalogHandle = EntityCache.instance.snapshot();
        if(id == 7) {
            this.spawnParticles(new Object[]{true});
            if(catalogHandle != null) {
                return;
            }
        }

        if(id == 6) {
            this.spawnParticles(new Object[]{false});
            if(catalogHandle != null) {
                return;
            }
        }

        super.handleStatus(new Object[]{id});
    }

    @Override
    public void updateRiderPosition(Object[] os) {
        super.updateRiderPosition(new Object[0]);
        if(this.prevStretchProgress > 0.0F) {
            float yaw = this.bodyYaw * 3.1415927F / 180.0F;
            float rotateX = MathUtil.sin(new Object[]{yaw});
            yaw = this.bodyYaw * 3.1415927F / 180.0F;
            float rotateZ = MathUtil.cos(new Object[]{yaw});
            float dashDistance = 0.7F * this.prevStretchProgress;
            float dashHeight = 0.15F * this.prevStretchProgress;
            Entity2 rider = this.riddenByEntity;
            double x = this.posX + dashDistance * rotateX;
            double y = this.posY + this.getMountedOffset(new Object[0]) + this.riddenByEntity.getYOffset(new Object[0]) + dashHeight;
            double z = this.posZ - dashDistance * rotateZ;
            rider.setPosition(new Object[]{x, y, z});
            if(this.riddenByEntity instanceof LivingEntity) {
                ((LivingEntity)this.riddenByEntity).bodyYaw = this.bodyYaw;
            }
        }

    }

    private float rollRandomHealth(Object[] os) {
        return 15.0F + (float)this.rand.nextInt(8) + (float)this.rand.nextInt(9);
    }

    private double rollRandomAttack(Object[] os) {
        return 0.4000000059604645D + this.rand.nextDouble() * 0.2D + this.rand.nextDouble() * 0.2D + this.rand.nextDouble() * 0.2D;
    }

    private double rollRandomSpecial(Object[] os) {
        return (0.44999998807907104D + this.rand.nextDouble() * 0.3D + this.rand.nextDouble() * 0.3D + this.rand.nextDouble() * 0.3D) * 0.25D;
    }

    public static boolean isTerminalState(Object[] os) {
        Material material = (Material) os[0];
        return material == Items2.ironArmor || material == Items2.goldArmor || material == Items2.diamondArmor;
    }

    @Override
    public boolean canBeSteered(Object[] os) {
        return false;
    }

    public float getRidingHeight(Object[] os) {
        return this.height;
    }

    @Override
    public boolean replaceItemInSlot(Object[] os) {
        int slotIndex = (Integer) os[0];
        ItemStack stack = (ItemStack) os[1];
        if(slotIndex == 499 && this.isPlayerOwned(new Object[0])) {
            if(stack == null && this.isSleeping(new Object[0])) {
                this.setSleeping(new Object[]{false});
                this.rebuildMoves(new Object[0]);
                return true;
            }

            if(stack != null) {
                Material item = stack.getItem(new Object[0]);
                Material item1 = Material.fromBlock(Blocks.chest);
                if(item == item1 && !this.isSleeping(new Object[0])) {
                    this.setSleeping(new Object[]{true});
                    this.rebuildMoves(new Object[0]);
                    return true;
                }
            }
        }

        int slot = slotIndex - 400;
        if(slot >= 0 && slot < 2 && slot < this.moveSet.getSize(new Object[0])) {
            if(slot == 0 && stack != null && stack.getItem(new Object[0]) != Items2.saddle) {
                return false;
            }

            if(slot == 1) {
                if(stack != null) {
                    Material slotItem = stack.getItem(new Object[0]);
                    if(!isTerminalState(new Object[]{slotItem})) {
                        return false;
                    }
                }

                if(!this.isWild(new Object[0])) {
                    return false;
                }
            }

            this.moveSet.setStack(new Object[]{slot, stack});
            this.syncMoveSlots(new Object[0]);
            return true;
        } else {
            slot = slotIndex - 500 + 2;
            if(slot >= 2 && slot < this.moveSet.getSize(new Object[0])) {
                this.moveSet.setStack(new Object[]{slot, stack});
                return true;
            } else {
                return false;
            }
        }
    }

    private static String decodeString(int id, int key) {
        int index = (id ^ 0x7b22) & 0xffff;
        if (encodedStrings[index] == null || encodedStrings[index].isEmpty()) return "";
        if (decodedStringCache[index] == null) {
            char[] chars = encodedStrings[index].toCharArray();
            int salt;
            switch (chars[0] & 0xff) {
                case 0:
                    salt = 137;
                    break;
                case 1:
                    salt = 142;
                    break;
                case 2:
                    salt = 102;
                    break;
                case 3:
                    salt = 236;
                    break;
                case 4:
                    salt = 152;
                    break;
                case 5:
                    salt = 220;
                    break;
                case 6:
                    salt = 252;
                    break;
                case 7:
                    salt = 40;
                    break;
                case 8:
                    salt = 118;
                    break;
                case 9:
                    salt = 63;
                    break;
                case 10:
                    salt = 135;
                    break;
                case 11:
                    salt = 145;
                    break;
                case 12:
                    salt = 7;
                    break;
                case 13:
                    salt = 58;
                    break;
                case 14:
                    salt = 126;
                    break;
                case 15:
                    salt = 225;
                    break;
                case 16:
                    salt = 248;
                    break;
                case 17:
                    salt = 62;
                    break;
                case 18:
                    salt = 228;
                    break;
                case 19:
                    salt = 218;
                    break;
                case 20:
                    salt = 217;
                    break;
                case 21:
                    salt = 87;
                    break;
                case 22:
                    salt = 183;
                    break;
                case 23:
                    salt = 83;
                    break;
                case 24:
                    salt = 82;
                    break;
                case 25:
                    salt = 21;
                    break;
                case 26:
                    salt = 192;
                    break;
                case 27:
                    salt = 186;
                    break;
                case 28:
                    salt = 91;
                    break;
                case 29:
                    salt = 51;
                    break;
                case 30:
                    salt = 243;
                    break;
                case 31:
                    salt = 249;
                    break;
                case 32:
                    salt = 61;
                    break;
                case 33:
                    salt = 111;
                    break;
                case 34:
                    salt = 50;
                    break;
                case 35:
                    salt = 157;
                    break;
                case 36:
                    salt = 240;
                    break;
                case 37:
                    salt = 160;
                    break;
                case 38:
                    salt = 39;
                    break;
                case 39:
                    salt = 78;
                    break;
                case 40:
                    salt = 114;
                    break;
                case 41:
                    salt = 187;
                    break;
                case 42:
                    salt = 4;
                    break;
                case 43:
                    salt = 253;
                    break;
                case 44:
                    salt = 184;
                    break;
                case 45:
                    salt = 163;
                    break;
                case 46:
                    salt = 234;
                    break;
                case 47:
                    salt = 110;
                    break;
                case 48:
                    salt = 56;
                    break;
                case 49:
                    salt = 155;
                    break;
                case 50:
                    salt = 214;
                    break;
                case 51:
                    salt = 124;
                    break;
                case 52:
                    salt = 95;
                    break;
                case 53:
                    salt = 237;
                    break;
                case 54:
                    salt = 20;
                    break;
                case 55:
                    salt = 74;
                    break;
                case 56:
                    salt = 65;
                    break;
                case 57:
                    salt = 109;
                    break;
                case 58:
                    salt = 230;
                    break;
                case 59:
                    salt = 173;
                    break;
                case 60:
                    salt = 153;
                    break;
                case 61:
                    salt = 204;
                    break;
                case 62:
                    salt = 14;
                    break;
                case 63:
                    salt = 89;
                    break;
                case 64:
                    salt = 48;
                    break;
                case 65:
                    salt = 72;
                    break;
                case 66:
                    salt = 75;
                    break;
                case 67:
                    salt = 215;
                    break;
                case 68:
                    salt = 132;
                    break;
                case 69:
                    salt = 105;
                    break;
                case 70:
                    salt = 125;
                    break;
                case 71:
                    salt = 123;
                    break;
                case 72:
                    salt = 231;
                    break;
                case 73:
                    salt = 49;
                    break;
                case 74:
                    salt = 203;
                    break;
                case 75:
                    salt = 148;
                    break;
                case 76:
                    salt = 96;
                    break;
                case 77:
                    salt = 42;
                    break;
                case 78:
                    salt = 169;
                    break;
                case 79:
                    salt = 168;
                    break;
                case 80:
                    salt = 222;
                    break;
                case 81:
                    salt = 99;
                    break;
                case 82:
                    salt = 251;
                    break;
                case 83:
                    salt = 25;
                    break;
                case 84:
                    salt = 129;
                    break;
                case 85:
                    salt = 189;
                    break;
                case 86:
                    salt = 140;
                    break;
                case 87:
                    salt = 38;
                    break;
                case 88:
                    salt = 161;
                    break;
                case 89:
                    salt = 205;
                    break;
                case 90:
                    salt = 159;
                    break;
                case 91:
                    salt = 188;
                    break;
                case 92:
                    salt = 11;
                    break;
                case 93:
                    salt = 13;
                    break;
                case 94:
                    salt = 6;
                    break;
                case 95:
                    salt = 43;
                    break;
                case 96:
                    salt = 175;
                    break;
                case 97:
                    salt = 196;
                    break;
                case 98:
                    salt = 37;
                    break;
                case 99:
                    salt = 250;
                    break;
                case 100:
                    salt = 195;
                    break;
                case 101:
                    salt = 134;
                    break;
                case 102:
                    salt = 52;
                    break;
                case 103:
                    salt = 238;
                    break;
                case 104:
                    salt = 202;
                    break;
                case 105:
                    salt = 3;
                    break;
                case 106:
                    salt = 71;
                    break;
                case 107:
                    salt = 77;
                    break;
                case 108:
                    salt = 208;
                    break;
                case 109:
                    salt = 59;
                    break;
                case 110:
                    salt = 44;
                    break;
                case 111:
                    salt = 26;
                    break;
                case 112:
                    salt = 80;
                    break;
                case 113:
                    salt = 104;
                    break;
                case 114:
                    salt = 254;
                    break;
                case 115:
                    salt = 46;
                    break;
                case 116:
                    salt = 27;
                    break;
                case 117:
                    salt = 139;
                    break;
                case 118:
                    salt = 151;
                    break;
                case 119:
                    salt = 158;
                    break;
                case 120:
                    salt = 70;
                    break;
                case 121:
                    salt = 210;
                    break;
                case 122:
                    salt = 103;
                    break;
                case 123:
                    salt = 146;
                    break;
                case 124:
                    salt = 122;
                    break;
                case 125:
                    salt = 116;
                    break;
                case 126:
                    salt = 133;
                    break;
                case 127:
                    salt = 120;
                    break;
                case 128:
                    salt = 19;
                    break;
                case 129:
                    salt = 191;
                    break;
                case 130:
                    salt = 64;
                    break;
                case 131:
                    salt = 12;
                    break;
                case 132:
                    salt = 121;
                    break;
                case 133:
                    salt = 16;
                    break;
                case 134:
                    salt = 108;
                    break;
                case 135:
                    salt = 143;
                    break;
                case 136:
                    salt = 2;
                    break;
                case 137:
                    salt = 138;
                    break;
                case 138:
                    salt = 181;
                    break;
                case 139:
                    salt = 23;
                    break;
                case 140:
                    salt = 206;
                    break;
                case 141:
                    salt = 127;
                    break;
                case 142:
                    salt = 34;
                    break;
                case 143:
                    salt = 24;
                    break;
                case 144:
                    salt = 81;
                    break;
                case 145:
                    salt = 15;
                    break;
                case 146:
                    salt = 33;
                    break;
                case 147:
                    salt = 247;
                    break;
                case 148:
                    salt = 69;
                    break;
                case 149:
                    salt = 101;
                    break;
                case 150:
                    salt = 224;
                    break;
                case 151:
                    salt = 209;
                    break;
                case 152:
                    salt = 245;
                    break;
                case 153:
                    salt = 147;
                    break;
                case 154:
                    salt = 88;
                    break;
                case 155:
                    salt = 115;
                    break;
                case 156:
                    salt = 18;
                    break;
                case 157:
                    salt = 112;
                    break;
                case 158:
                    salt = 55;
                    break;
                case 159:
                    salt = 219;
                    break;
                case 160:
                    salt = 144;
                    break;
                case 161:
                    salt = 176;
                    break;
                case 162:
                    salt = 213;
                    break;
                case 163:
                    salt = 200;
                    break;
                case 164:
                    salt = 221;
                    break;
                case 165:
                    salt = 0;
                    break;
                case 166:
                    salt = 180;
                    break;
                case 167:
                    salt = 17;
                    break;
                case 168:
                    salt = 107;
                    break;
                case 169:
                    salt = 207;
                    break;
                case 170:
                    salt = 136;
                    break;
                case 171:
                    salt = 92;
                    break;
                case 172:
                    salt = 1;
                    break;
                case 173:
                    salt = 177;
                    break;
                case 174:
                    salt = 223;
                    break;
                case 175:
                    salt = 235;
                    break;
                case 176:
                    salt = 242;
                    break;
                case 177:
                    salt = 201;
                    break;
                case 178:
                    salt = 100;
                    break;
                case 179:
                    salt = 227;
                    break;
                case 180:
                    salt = 53;
                    break;
                case 181:
                    salt = 128;
                    break;
                case 182:
                    salt = 190;
                    break;
                case 183:
                    salt = 229;
                    break;
                case 184:
                    salt = 162;
                    break;
                case 185:
                    salt = 117;
                    break;
                case 186:
                    salt = 170;
                    break;
                case 187:
                    salt = 166;
                    break;
                case 188:
                    salt = 165;
                    break;
                case 189:
                    salt = 22;
                    break;
                case 190:
                    salt = 167;
                    break;
                case 191:
                    salt = 197;
                    break;
                case 192:
                    salt = 246;
                    break;
                case 193:
                    salt = 211;
                    break;
                case 194:
                    salt = 31;
                    break;
                case 195:
                    salt = 76;
                    break;
                case 196:
                    salt = 172;
                    break;
                case 197:
                    salt = 73;
                    break;
                case 198:
                    salt = 130;
                    break;
                case 199:
                    salt = 233;
                    break;
                case 200:
                    salt = 232;
                    break;
                case 201:
                    salt = 239;
                    break;
                case 202:
                    salt = 94;
                    break;
                case 203:
                    salt = 244;
                    break;
                case 204:
                    salt = 66;
                    break;
                case 205:
                    salt = 29;
                    break;
                case 206:
                    salt = 193;
                    break;
                case 207:
                    salt = 198;
                    break;
                case 208:
                    salt = 35;
                    break;
                case 209:
                    salt = 97;
                    break;
                case 210:
                    salt = 106;
                    break;
                case 211:
                    salt = 79;
                    break;
                case 212:
                    salt = 68;
                    break;
                case 213:
                    salt = 10;
                    break;
                case 214:
                    salt = 154;
                    break;
                case 215:
                    salt = 8;
                    break;
                case 216:
                    salt = 182;
                    break;
                case 217:
                    salt = 45;
                    break;
                case 218:
                    salt = 179;
                    break;
                case 219:
                    salt = 90;
                    break;
                case 220:
                    salt = 41;
                    break;
                case 221:
                    salt = 178;
                    break;
                case 222:
                    salt = 9;
                    break;
                case 223:
                    salt = 226;
                    break;
                case 224:
                    salt = 150;
                    break;
                case 225:
                    salt = 174;
                    break;
                case 226:
                    salt = 119;
                    break;
                case 227:
                    salt = 85;
                    break;
                case 228:
                    salt = 32;
                    break;
                case 229:
                    salt = 30;
                    break;
                case 230:
                    salt = 84;
                    break;
                case 231:
                    salt = 54;
                    break;
                case 232:
                    salt = 86;
                    break;
                case 233:
                    salt = 28;
                    break;
                case 234:
                    salt = 216;
                    break;
                case 235:
                    salt = 185;
                    break;
                case 236:
                    salt = 47;
                    break;
                case 237:
                    salt = 93;
                    break;
                case 238:
                    salt = 113;
                    break;
                case 239:
                    salt = 141;
                    break;
                case 240:
                    salt = 171;
                    break;
                case 241:
                    salt = 241;
                    break;
                case 242:
                    salt = 199;
                    break;
                case 243:
                    salt = 164;
                    break;
                case 244:
                    salt = 98;
                    break;
                case 245:
                    salt = 194;
                    break;
                case 246:
                    salt = 5;
                    break;
                case 247:
                    salt = 60;
                    break;
                case 248:
                    salt = 255;
                    break;
                case 249:
                    salt = 57;
                    break;
                case 250:
                    salt = 36;
                    break;
                case 251:
                    salt = 131;
                    break;
                case 252:
                    salt = 212;
                    break;
                case 253:
                    salt = 156;
                    break;
                case 254:
                    salt = 149;
                    break;
                default:
                    salt = 67;
                    break;
            }
            int base = salt;
            int lowKey = (key & 0xff) - base;
            if (lowKey < 0) {
                lowKey += 256;
            }
            int highKey = ((key & 0xffff) >>> 8) - base;
            if (highKey < 0) {
                highKey += 256;
            }
            for (int i = 0; i < chars.length; i++) {
                int parity = i % 2;
                int position = i;
                char c = chars[position];
                if (parity == 0) {
                    chars[position] = (char) (c ^ lowKey);
                    lowKey = ((lowKey >>> 3 | lowKey << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[position] = (char) (c ^ highKey);
                    highKey = ((highKey >>> 3 | highKey << 5) ^ chars[i]) & 0xff;
                }
            }
            decodedStringCache[index] = new String(chars).intern();
        }
        return decodedStringCache[index];
    }

    private static int decodeInt(int id, long key) {
        int index = id ^ (int) (key & 0x7fffL) ^ 0x736f;
        if (decodedIntCache[index] == null) {
            decodedIntCache[index] = (int) (encodedLongs[index] ^ key);
        }
        return decodedIntCache[index];
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static final String[] decodedStringCache;
    private static final long[] encodedLongs;
    private static final String[] encodedStrings;
    private static final Integer[] decodedIntCache;


    public static class StatePair implements Filter2 {

        public int speciesId;
        public int moveIndex;


        public StatePair(int speciesId, int moveIndex) {
            this.speciesId = speciesId;
            this.moveIndex = moveIndex;
        }
    }

}
