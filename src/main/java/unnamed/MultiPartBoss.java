package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

public class MultiPartBoss extends Animal implements TextSource, ValueSupplier, SurfaceEntity {
    public double targetX;
    public double targetY;
    public double targetZ;
    public double[][] posHistory = new double[64][3];
    public int historyIndex = -1;
    public ThreatRule[] parts;
    public ThreatRule torsoPart;
    public ThreatRule headPart;
    public ThreatRule leftWingPart;
    public ThreatRule rightWingPart;
    public ThreatRule leftFinPart;
    public ThreatRule tailPart;
    public ThreatRule tailTipPart;
    public float prevFlapPhase;
    public float flapPhase;
    public boolean needsNewTarget;
    public boolean isCharging;
    private Entity2 targetEntity;
    public int ticksSinceSpawn;
    public Boat nearestCrystal;
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    // Unpacks the two blocks of length-prefixed string chunks used by decryptString.
    static {
        String[] strings = new String[11];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char chunkLength = '\u0004';
        int offset = -1;
        int key = 86;
        boolean secondBlock = false;
        while (true) {
            if (offset + 1 + chunkLength > packedLength) {
                break; // the data is used up
            }
            offset++;
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            int j = 0;
            do {
                int mask;
                switch (j % 7) {
                    case 0:
                        mask = 121;
                        break;
                    case 1:
                        mask = 60;
                        break;
                    case 2:
                        mask = 81;
                        break;
                    case 3:
                        mask = 109;
                        break;
                    case 4:
                        mask = 99;
                        break;
                    case 5:
                        mask = 96;
                        break;
                    default:
                        mask = 84;
                        break;
                }
                chars[j] = (char) (chars[j] ^ (key ^ mask));
                j++;
            } while (j < chars.length);
            strings[count++] = new String(chars).intern();
            if ((offset += chunkLength) < packedLength) {
                chunkLength = packed.charAt(offset);
                continue;
            }
            if (secondBlock) {
                break;
            }
            packed = "";
            packedLength = "".length();
            chunkLength = '\u0004';
            offset = -1;
            key = 88;
            secondBlock = true;
        }
        encodedStrings = strings;
        decodedStrings = new String[11];
    }

    public MultiPartBoss(World2 worldIn) {
        super(worldIn);
        // Control-flow guard; several branches in this class depend on whether it is null.
        String[] guard = ScaleSettings.getStrings();
        parts = new ThreatRule[]{torsoPart = new ThreatRule(this, decryptString(7073, 8717), 6.0F, 6.0F),
                headPart = new ThreatRule(this, decryptString(7075, 5866), 8.0F, 8.0F),
                leftWingPart = new ThreatRule(this, decryptString(7076, -2069), 4.0F, 4.0F),
                rightWingPart = new ThreatRule(this, decryptString(7082, 3310), 4.0F, 4.0F),
                leftFinPart = new ThreatRule(this, decryptString(7082, 3310), 4.0F, 4.0F),
                tailPart = new ThreatRule(this, decryptString(7081, -22541), 4.0F, 4.0F),
                tailTipPart = new ThreatRule(this, decryptString(7083, 5735), 4.0F, 4.0F)};
        float maxHealth = getMaxHealth(new Object[0]);
        setHealth(new Object[]{maxHealth});
        setSize(new Object[]{16.0F, 8.0F});
        noClip = true;
        immuneToFire = true;
        targetY = 100.0;
        ignoreFrustumCheck = true;
        if (guard != null) {
            Entity2.setFlag(!Entity2.isFlagSet());
        }
    }

    @Override
    protected void registerAttributes(Object[] args) {
        super.registerAttributes(new Object[0]);
        getAttributeInstance(new Object[]{FeatureFlags.maxHealth}).reset(new Object[]{200.0});
    }

    @Override
    protected void entityInit(Object[] args) {
        super.entityInit(new Object[0]);
    }

    public double[] getSegmentPosition(Object[] args) {
        int offset = (Integer) args[0];
        float partialTicks = (Float) args[1];
        if (getHealth(new Object[0]) <= 0.0F) {
            partialTicks = 0.0F;
        }
        float blend = 1.0F - partialTicks;
        int current = historyIndex - offset * 1 & 0x3f;
        int previous = historyIndex - offset * 1 - 1 & 0x3f;
        double[] result = new double[3];
        double yaw = posHistory[current][0];
        double yawDelta = posHistory[previous][0] - yaw;
        result[0] = yaw + MathHelper2.wrapDegreesDouble(new Object[]{yawDelta}) * blend;
        double y = posHistory[current][1];
        result[1] = y + (posHistory[previous][1] - y) * blend;
        result[2] = posHistory[current][2] + (posHistory[previous][2] - posHistory[current][2]) * blend;
        return result;
    }

    @Override
    public void onLivingUpdate(Object[] args) {
        String[] guard = ScaleSettings.getStrings();
        if (world.isRemote) {
            float angle = flapPhase * 3.1415927F * 2.0F;
            float flapCos = MathHelper2.cos(new Object[]{angle});
            float prevAngle = prevFlapPhase * 3.1415927F * 2.0F;
            if (MathHelper2.cos(new Object[]{prevAngle}) <= -0.3F && flapCos >= -0.3F && !isSilent(new Object[0])) {
                String sound = decryptString(7077, -12679);
                float pitch = 0.8F + rand.nextFloat() * 0.3F;
                world.playSound(new Object[]{posX, posY, posZ, sound, 5.0F, pitch, false});
            }
        }
        prevFlapPhase = flapPhase;
        if (getHealth(new Object[0]) <= 0.0F) {
            float offsetX = (rand.nextFloat() - 0.5F) * 8.0F;
            float offsetY = (rand.nextFloat() - 0.5F) * 4.0F;
            float offsetZ = (rand.nextFloat() - 0.5F) * 8.0F;
            world.spawnParticle(new Object[]{ParticleType.EXPLOSION_LARGE, posX + offsetX, posY + 2.0 + offsetY,
                    posZ + offsetZ, 0.0, 0.0, 0.0, new int[0]});
            if (guard == null) {
                return;
            }
        }
        updateCrystalHealing(new Object[0]);
        double horizontalSpeedSq = motionX * motionX + motionZ * motionZ;
        float flapSpeed = 0.2F / (MathHelper2.sqrt(new Object[]{horizontalSpeedSq}) * 10.0F + 1.0F)
                * (float) Math.pow(2.0, motionY);
        if (isCharging) {
            flapPhase += flapSpeed * 0.5F;
            if (guard != null) {
                flapPhase += flapSpeed;
            }
        } else {
            flapPhase += flapSpeed;
        }
        yaw = MathHelper2.wrapDegrees(new Object[]{yaw});
        if (isAIDisabled(new Object[0])) {
            flapPhase = 0.5F;
            if (guard == null) {
                return;
            }
        }
        history: {
            if (historyIndex < 0) {
                for (int i = 0; i < posHistory.length; i++) {
                    posHistory[i][0] = yaw;
                    posHistory[i][1] = posY;
                    if (guard != null) {
                        break history;
                    }
                }
            }
            if (++historyIndex == posHistory.length) {
                historyIndex = 0;
            }
            posHistory[historyIndex][0] = yaw;
            posHistory[historyIndex][1] = posY;
        }
        movement: {
            if (world.isRemote) {
                if (newPosRotationIncrements <= 0) {
                    break movement;
                }
                double newX = posX + (newPosX - posX) / newPosRotationIncrements;
                double newY = posY + (newPosY - posY) / newPosRotationIncrements;
                double newZ = posZ + (newPosZ - posZ) / newPosRotationIncrements;
                double yawDelta = newRotationYaw - yaw;
                double wrappedYaw = MathHelper2.wrapDegreesDouble(new Object[]{yawDelta});
                yaw = (float) (yaw + wrappedYaw / newPosRotationIncrements);
                pitch = (float) (pitch + (newRotationPitch - pitch) / newPosRotationIncrements);
                newPosRotationIncrements--;
                setPosition(new Object[]{newX, newY, newZ});
                setRotation(new Object[]{yaw, pitch});
                if (guard == null) {
                    break movement;
                }
            }
            double dx = targetX - posX;
            double dy = targetY - posY;
            double dz = targetZ - posZ;
            double distanceSq = dx * dx + dy * dy + dz * dz;
            if (targetEntity != null) {
                targetX = targetEntity.posX;
                targetZ = targetEntity.posZ;
                double toTargetX = targetX - posX;
                double toTargetZ = targetZ - posZ;
                double heightOffset = 0.4000000059604645 + Math.sqrt(toTargetX * toTargetX + toTargetZ * toTargetZ) / 80.0 - 1.0;
                if (heightOffset > 10.0) {
                    heightOffset = 10.0;
                }
                targetY = targetEntity.getEntityBoundingBox(new Object[0]).minY + heightOffset;
                if (guard != null) {
                    targetX += rand.nextGaussian() * 2.0;
                    targetZ += rand.nextGaussian() * 2.0;
                }
            } else {
                targetX += rand.nextGaussian() * 2.0;
                targetZ += rand.nextGaussian() * 2.0;
            }
            if (needsNewTarget || distanceSq < 100.0 || distanceSq > 22500.0 || isCollidedHorizontally || isCollidedVertically) {
                pickNewTarget(new Object[0]);
            }
            double climb = dy / MathHelper2.sqrt(new Object[]{dx * dx + dz * dz});
            float maxClimb = 0.6F;
            double clampedClimb = MathHelper2.clamp(new Object[]{climb, (double) -maxClimb, (double) maxClimb});
            motionY += clampedClimb * 0.10000000149011612;
            yaw = MathHelper2.wrapDegrees(new Object[]{yaw});
            double yawToTarget = 180.0 - MathHelper2.atan2(new Object[]{dx, dz}) * 180.0 / 3.141592653589793 - yaw;
            double yawError = MathHelper2.wrapDegreesDouble(new Object[]{yawToTarget});
            if (yawError > 50.0) {
                yawError = 50.0;
            }
            if (yawError < -50.0) {
                yawError = -50.0;
            }
            Vec32 toTarget = new Vec32(targetX - posX, targetY - posY, targetZ - posZ).normalize(new Object[0]);
            float yawRadians = yaw * 3.1415927F / 180.0F;
            double headingZ = -MathHelper2.cos(new Object[]{yawRadians});
            float headingYaw = yaw * 3.1415927F / 180.0F;
            Vec32 heading = new Vec32(MathHelper2.sin(new Object[]{headingYaw}), motionY, headingZ).normalize(new Object[0]);
            float alignment = ((float) heading.dotProduct(new Object[]{toTarget}) + 0.5F) / 1.5F;
            if (alignment < 0.0F) {
                alignment = 0.0F;
            }
            randomYawVelocity *= 0.8F;
            double speedSq = motionX * motionX + motionZ * motionZ;
            float speedFactor = MathHelper2.sqrt(new Object[]{speedSq}) * 1.0F + 1.0F;
            double speed = Math.sqrt(motionX * motionX + motionZ * motionZ) * 1.0 + 1.0;
            if (speed > 40.0) {
                speed = 40.0;
            }
            randomYawVelocity = (float) (randomYawVelocity + yawError * (0.699999988079071 / speed / speedFactor));
            yaw += randomYawVelocity * 0.1F;
            float thrustScale = (float) (2.0 / (speed + 1.0));
            moveFlying(new Object[]{0.0F, -1.0F, 0.06F * (alignment * thrustScale + (1.0F - thrustScale))});
            chargeMove: {
                if (isCharging) {
                    moveEntity(new Object[]{motionX * 0.800000011920929, motionY * 0.800000011920929,
                            motionZ * 0.800000011920929});
                    if (guard == null) {
                        break chargeMove;
                    }
                }
                moveEntity(new Object[]{motionX, motionY, motionZ});
            }
            float drag = 0.8F + 0.15F
                    * (((float) new Vec32(motionX, motionY, motionZ).normalize(new Object[0]).dotProduct(new Object[]{heading}) + 1.0F) / 2.0F);
            motionX *= (double) drag;
            motionZ *= (double) drag;
            motionY *= 0.9100000262260437;
        }
        bodyYaw = yaw;
        torsoPart.width = torsoPart.height = 3.0F;
        leftWingPart.width = leftWingPart.height = 2.0F;
        rightWingPart.width = rightWingPart.height = 2.0F;
        leftFinPart.width = leftFinPart.height = 2.0F;
        headPart.height = 3.0F;
        headPart.width = 5.0F;
        tailPart.height = 2.0F;
        tailPart.width = 4.0F;
        tailTipPart.height = 3.0F;
        tailTipPart.width = 4.0F;
        double segmentY = getSegmentPosition(new Object[]{5, 1.0F})[1];
        float bodyPitch = (float) (segmentY - getSegmentPosition(new Object[]{10, 1.0F})[1]) * 10.0F / 180.0F * 3.1415927F;
        float pitchCos = MathHelper2.cos(new Object[]{bodyPitch});
        float negPitchSin = -MathHelper2.sin(new Object[]{bodyPitch});
        float yawRadians = yaw * 3.1415927F / 180.0F;
        float yawSin = MathHelper2.sin(new Object[]{yawRadians});
        float yawCos = MathHelper2.cos(new Object[]{yawRadians});
        headPart.onUpdate(new Object[0]);
        headPart.setLocationAndAngles(new Object[]{posX + yawSin * 0.5F, posY, posZ - yawCos * 0.5F, 0.0F, 0.0F});
        tailPart.onUpdate(new Object[0]);
        tailPart.setLocationAndAngles(new Object[]{posX + yawCos * 4.5F, posY + 2.0, posZ + yawSin * 4.5F, 0.0F, 0.0F});
        tailTipPart.onUpdate(new Object[0]);
        tailTipPart.setLocationAndAngles(new Object[]{posX - yawCos * 4.5F, posY + 2.0, posZ - yawSin * 4.5F, 0.0F, 0.0F});
        if (!world.isRemote && hurtTime == 0) {
            List tailHits = world.getEntitiesWithinAABBExcludingEntity(new Object[]{this,
                    tailPart.getEntityBoundingBox(new Object[0]).expand(new Object[]{4.0, 2.0, 4.0})
                            .offset(new Object[]{0.0, -2.0, 0.0})});
            applyKnockbackToEntities(new Object[]{tailHits});
            List tailTipHits = world.getEntitiesWithinAABBExcludingEntity(new Object[]{this,
                    tailTipPart.getEntityBoundingBox(new Object[0]).expand(new Object[]{4.0, 2.0, 4.0})
                            .offset(new Object[]{0.0, -2.0, 0.0})});
            applyKnockbackToEntities(new Object[]{tailTipHits});
            List torsoHits = world.getEntitiesWithinAABBExcludingEntity(new Object[]{this,
                    torsoPart.getEntityBoundingBox(new Object[0]).expand(new Object[]{1.0, 1.0, 1.0})});
            attackCollidingEntities(new Object[]{torsoHits});
        }
        double[] midSegment = getSegmentPosition(new Object[]{5, 1.0F});
        double[] frontSegment = getSegmentPosition(new Object[]{0, 1.0F});
        float turnAngle = yaw * 3.1415927F / 180.0F - randomYawVelocity * 0.01F;
        float turnSin = MathHelper2.sin(new Object[]{turnAngle});
        float turnAngleCos = yaw * 3.1415927F / 180.0F - randomYawVelocity * 0.01F;
        float turnCos = MathHelper2.cos(new Object[]{turnAngleCos});
        torsoPart.onUpdate(new Object[0]);
        torsoPart.setLocationAndAngles(new Object[]{posX + turnSin * 5.5F * pitchCos,
                posY + (frontSegment[1] - midSegment[1]) * 1.0 + negPitchSin * 5.5F,
                posZ - turnCos * 5.5F * pitchCos, 0.0F, 0.0F});
        boolean remote = false;
        if (guard == null) {
            for (int i = 0; i < 3; i++) {
                ThreatRule part = null;
                if (i == 0) {
                    part = leftWingPart;
                }
                if (i == 1) {
                    part = rightWingPart;
                }
                if (i == 2) {
                    part = leftFinPart;
                }
                double[] segment = getSegmentPosition(new Object[]{12 + i * 2, 1.0F});
                float baseYaw = yaw * 3.1415927F / 180.0F;
                double yawOffset = segment[0] - midSegment[0];
                float partYaw = baseYaw + toFloat(new Object[]{yawOffset}) * 3.1415927F / 180.0F * 1.0F;
                float partSin = MathHelper2.sin(new Object[]{partYaw});
                float partCos = MathHelper2.cos(new Object[]{partYaw});
                float spacing = 1.5F;
                float distance = (i + 1) * 2.0F;
                part.onUpdate(new Object[0]);
                part.setLocationAndAngles(new Object[]{posX - (yawSin * spacing + partSin * distance) * pitchCos,
                        posY + (segment[1] - midSegment[1]) * 1.0 - (distance + spacing) * negPitchSin + 1.5,
                        posZ + (yawCos * spacing + partCos * distance) * pitchCos, 0.0F, 0.0F});
            }
            remote = world.isRemote;
        }
        if (!remote) {
            AxisAlignedBox torsoBox = torsoPart.getEntityBoundingBox(new Object[0]);
            boolean torsoBlocked = checkBlockCollisions(new Object[]{torsoBox});
            AxisAlignedBox headBox = headPart.getEntityBoundingBox(new Object[0]);
            isCharging = torsoBlocked | checkBlockCollisions(new Object[]{headBox});
        }
    }

    private void updateCrystalHealing(Object[] args) {
        String[] guard = ScaleSettings.getStrings();
        healing: {
            if (nearestCrystal != null) {
                if (nearestCrystal.isDead) {
                    if (!world.isRemote) {
                        DamageSource source = DamageSource.setExplosionSource(new Object[]{null});
                        matches(new Object[]{torsoPart, source, 10.0F});
                    }
                    nearestCrystal = null;
                    if (guard == null) {
                        break healing;
                    }
                }
                if (ticksExisted % 10 == 0 && getHealth(new Object[0]) < getMaxHealth(new Object[0])) {
                    float health = getHealth(new Object[0]) + 1.0F;
                    setHealth(new Object[]{health});
                }
            }
        }
        if (rand.nextInt(10) == 0) {
            float range = 32.0F;
            List list = world.getEntitiesOfClass(new Object[]{Boat.class,
                    getEntityBoundingBox(new Object[0]).expand(new Object[]{(double) range, (double) range, (double) range})});
            Boat closest = null;
            double closestDistance = Double.MAX_VALUE;
            for (Boat crystal : (List<Boat>) list) {
                double distance = crystal.getDistanceSqToEntity(new Object[]{this});
                if (guard != null) {
                    return;
                }
                if (distance < closestDistance) {
                    closestDistance = distance;
                    closest = crystal;
                }
                if (guard != null) {
                    break;
                }
            }
            nearestCrystal = closest;
        }
    }

    private void applyKnockbackToEntities(Object[] args) {
        List entities = (List) args[0];
        double centerX = (headPart.getEntityBoundingBox(new Object[0]).minX + headPart.getEntityBoundingBox(new Object[0]).maxX) / 2.0;
        String[] guard = ScaleSettings.getStrings();
        double centerZ = (headPart.getEntityBoundingBox(new Object[0]).minZ + headPart.getEntityBoundingBox(new Object[0]).maxZ) / 2.0;
        for (Entity2 entity : (List<Entity2>) entities) {
            if (entity instanceof Player2) {
                double dx = entity.posX - centerX;
                double dz = entity.posZ - centerZ;
                double distanceSq = dx * dx + dz * dz;
                entity.addVelocity(new Object[]{dx / distanceSq * 4.0, 0.20000000298023224, dz / distanceSq * 4.0});
            }
            if (guard != null) {
                break;
            }
        }
    }

    private void attackCollidingEntities(Object[] args) {
        List entities = (List) args[0];
        String[] guard = ScaleSettings.getStrings();
        int i = 0;
        while (i < entities.size()) {
            Entity2 entity = (Entity2) entities.get(i);
            if (entity instanceof Player2) {
                DamageSource source = DamageSource.causeMobDamage(new Object[]{this});
                entity.attackEntityFrom(new Object[]{source, 10.0F});
                applyHitEffects(new Object[]{this, entity});
            }
            i++;
            if (guard != null) {
                break;
            }
        }
    }

    private void pickNewTarget(Object[] args) {
        String[] guard = ScaleSettings.getStrings();
        needsNewTarget = false;
        List players = Lists.newArrayList(world.playerEntities);
        Iterator iterator = players.iterator();
        int choice;
        while (true) {
            if (iterator.hasNext()) {
                choice = ((Player2) iterator.next()).isSpectator(new Object[0]) ? 1 : 0;
                if (guard != null) {
                    break;
                }
                if (choice != 0) {
                    iterator.remove();
                }
                continue;
            }
            choice = rand.nextInt(2);
            break;
        }
        if (choice == 0 && !players.isEmpty()) {
            targetEntity = (Entity2) players.get(rand.nextInt(players.size()));
            if (guard == null) {
                return;
            }
        }
        while (true) {
            targetX = 0.0;
            targetY = 70.0F + rand.nextFloat() * 50.0F;
            targetZ = 0.0;
            targetX += (double) (rand.nextFloat() * 120.0F - 60.0F);
            targetZ += (double) (rand.nextFloat() * 120.0F - 60.0F);
            double dx = posX - targetX;
            double dy = posY - targetY;
            double dz = posZ - targetZ;
            if (dx * dx + dy * dy + dz * dz > 100.0 && guard == null || guard != null) {
                targetEntity = null;
                break;
            }
        }
    }

    private float toFloat(Object[] args) {
        double value = (Double) args[0];
        return (float) MathHelper2.wrapDegreesDouble(new Object[]{value});
    }

    // Returns true when the box touches blocks the boss cannot pass; other solid blocks are removed
    // when the game rule allows it.
    private boolean checkBlockCollisions(Object[] args) {
        AxisAlignedBox box = (AxisAlignedBox) args[0];
        String[] guard = ScaleSettings.getStrings();
        int minX = MathHelper2.floor(new Object[]{box.minX});
        int minY = MathHelper2.floor(new Object[]{box.minY});
        int minZ = MathHelper2.floor(new Object[]{box.minZ});
        int maxX = MathHelper2.floor(new Object[]{box.maxX});
        int maxY = MathHelper2.floor(new Object[]{box.maxY});
        int maxZ = MathHelper2.floor(new Object[]{box.maxZ});
        boolean blocked = false;
        boolean destroyed = false;
        int particleCheck;
        if (guard != null) {
            particleCheck = minX <= maxX ? minY : 0;
        } else {
            for (int x = minX; x <= maxX; x++) {
                for (int y = minY; y <= maxY; y++) {
                    for (int z = minZ; z <= maxZ; z++) {
                        GridPos pos = new GridPos(x, y, z);
                        Block block = world.getBlockState(new Object[]{pos}).getBlock(new Object[0]);
                        if (block.getMaterial(new Object[0]) != Rule.air) {
                            if (block != Blocks.barrier && block != Blocks.obsidian && block != Blocks.endStone
                                    && block != Blocks.bedrock && block != Blocks.commandBlock) {
                                if (world.getGameRules(new Object[0]).getBoolean(new Object[]{decryptString(7078, 15362)})) {
                                    destroyed = world.setBlockToAir(new Object[]{pos}) || destroyed;
                                } else {
                                    blocked = true;
                                }
                            } else {
                                blocked = true;
                            }
                        }
                    }
                }
            }
            particleCheck = destroyed ? 1 : 0;
        }
        if (particleCheck != 0) {
            double particleX = box.minX + (box.maxX - box.minX) * rand.nextFloat();
            double particleY = box.minY + (box.maxY - box.minY) * rand.nextFloat();
            double particleZ = box.minZ + (box.maxZ - box.minZ) * rand.nextFloat();
            world.spawnParticle(new Object[]{ParticleType.EXPLOSION_LARGE, particleX, particleY, particleZ,
                    0.0, 0.0, 0.0, new int[0]});
        }
        return blocked;
    }

    @Override
    public boolean matches(Object[] args) {
        ThreatRule part = (ThreatRule) args[0];
        DamageSource source = (DamageSource) args[1];
        float amount = (Float) args[2];
        if (part != torsoPart) {
            amount = amount / 4.0F + 1.0F;
        }
        float yawRadians = yaw * 3.1415927F / 180.0F;
        float yawSin = MathHelper2.sin(new Object[]{yawRadians});
        float yawCos = MathHelper2.cos(new Object[]{yawRadians});
        targetX = posX + yawSin * 5.0F + (rand.nextFloat() - 0.5F) * 2.0F;
        targetY = posY + rand.nextFloat() * 3.0F + 1.0;
        targetZ = posZ - yawCos * 5.0F + (rand.nextFloat() - 0.5F) * 2.0F;
        targetEntity = null;
        if (source.getEntity(new Object[0]) instanceof Player || source.isExplosion(new Object[0])) {
            attackEntityFromSuper(new Object[]{source, amount});
        }
        return true;
    }

    @Override
    public boolean attackEntityFrom(Object[] args) {
        DamageSource source = (DamageSource) args[0];
        float amount = (Float) args[1];
        if (source instanceof EntityDamageSource && ((EntityDamageSource) source).isThornsDamage(new Object[0])) {
            attackEntityFromSuper(new Object[]{source, amount});
        }
        return false;
    }

    protected boolean attackEntityFromSuper(Object[] args) {
        DamageSource source = (DamageSource) args[0];
        float amount = (Float) args[1];
        return super.attackEntityFrom(new Object[]{source, amount});
    }

    @Override
    public void attackDefault(Object[] args) {
        setDead(new Object[0]);
    }

    protected void updateFightPhase(Object[] args) {
        String[] guard = ScaleSettings.getStrings();
        ticksSinceSpawn++;
        if (ticksSinceSpawn >= 180 && ticksSinceSpawn <= 200) {
            float offsetX = (rand.nextFloat() - 0.5F) * 8.0F;
            float offsetY = (rand.nextFloat() - 0.5F) * 4.0F;
            float offsetZ = (rand.nextFloat() - 0.5F) * 8.0F;
            world.spawnParticle(new Object[]{ParticleType.EXPLOSION_HUGE, posX + offsetX, posY + 2.0 + offsetY,
                    posZ + offsetZ, 0.0, 0.0, 0.0, new int[0]});
        }
        boolean dropLoot = world.getGameRules(new Object[0]).getBoolean(new Object[]{decryptString(7079, -16361)});
        deathTick: {
            if (!world.isRemote) {
                if (ticksSinceSpawn > 150 && ticksSinceSpawn % 5 == 0 && dropLoot) {
                    int remaining = 1000;
                    while (remaining > 0) {
                        int split = ExperienceOrb.getXPSplit(new Object[]{remaining});
                        remaining -= split;
                        world.spawnEntityInWorld(new Object[]{new ExperienceOrb(world, posX, posY, posZ, split)});
                        if (guard != null) {
                            break deathTick;
                        }
                    }
                }
                if (ticksSinceSpawn == 1) {
                    world.playBroadcastSound(new Object[]{1018, new GridPos(this), 0});
                }
            }
            moveEntity(new Object[]{0.0, 0.10000000149011612, 0.0});
            bodyYaw = yaw += 20.0F;
        }
        if (ticksSinceSpawn == 200 && !world.isRemote) {
            portal: {
                if (dropLoot) {
                    int remaining = 2000;
                    while (remaining > 0) {
                        int split = ExperienceOrb.getXPSplit(new Object[]{remaining});
                        remaining -= split;
                        world.spawnEntityInWorld(new Object[]{new ExperienceOrb(world, posX, posY, posZ, split)});
                        if (guard != null) {
                            break portal;
                        }
                    }
                }
                placeExitPortal(new Object[]{new GridPos(posX, 64.0, posZ)});
            }
            setDead(new Object[0]);
        }
    }

    // Builds the round portal basin and the pillar with four torches in its centre.
    private void placeExitPortal(Object[] args) {
        GridPos center = (GridPos) args[0];
        String[] guard = ScaleSettings.getStrings();
        if (guard == null) {
            for (int y = -1; y <= 32; y++) {
                for (int x = -4; x <= 4; x++) {
                    for (int z = -4; z <= 4; z++) {
                        double distanceSq = x * x + z * z;
                        if (distanceSq <= 12.25) {
                            GridPos pos = center.add(new Object[]{x, y, z});
                            if (y < 0) {
                                if (distanceSq <= 6.25) {
                                    world.setBlockState(new Object[]{pos, Blocks.bedrock.getDefaultState(new Object[0])});
                                }
                            } else if (y > 0) {
                                world.setBlockState(new Object[]{pos, Blocks.air.getDefaultState(new Object[0])});
                            } else if (distanceSq > 6.25) {
                                world.setBlockState(new Object[]{pos, Blocks.bedrock.getDefaultState(new Object[0])});
                            } else {
                                world.setBlockState(new Object[]{pos, Blocks.endPortal.getDefaultState(new Object[0])});
                            }
                        }
                    }
                }
            }
            world.setBlockState(new Object[]{center, Blocks.bedrock.getDefaultState(new Object[0])});
            world.setBlockState(new Object[]{center.up(new Object[0]), Blocks.bedrock.getDefaultState(new Object[0])});
        }
        GridPos torchLevel = center.offsetUp(new Object[]{2});
        world.setBlockState(new Object[]{torchLevel, Blocks.bedrock.getDefaultState(new Object[0])});
        world.setBlockState(new Object[]{torchLevel.west(new Object[0]),
                Blocks.torch.getDefaultState(new Object[0]).withProperty(new Object[]{FireBlock.FACING, Direction.EAST})});
        world.setBlockState(new Object[]{torchLevel.east(new Object[0]),
                Blocks.torch.getDefaultState(new Object[0]).withProperty(new Object[]{FireBlock.FACING, Direction.WEST})});
        world.setBlockState(new Object[]{torchLevel.north(new Object[0]),
                Blocks.torch.getDefaultState(new Object[0]).withProperty(new Object[]{FireBlock.FACING, Direction.SOUTH})});
        world.setBlockState(new Object[]{torchLevel.south(new Object[0]),
                Blocks.torch.getDefaultState(new Object[0]).withProperty(new Object[]{FireBlock.FACING, Direction.NORTH})});
        world.setBlockState(new Object[]{center.offsetUp(new Object[]{3}), Blocks.bedrock.getDefaultState(new Object[0])});
        world.setBlockState(new Object[]{center.offsetUp(new Object[]{4}), Blocks.dragonEgg.getDefaultState(new Object[0])});
    }

    @Override
    protected void dropFewItems(Object[] args) {
    }

    @Override
    public Entity2[] getParts(Object[] args) {
        return parts;
    }

    @Override
    public boolean canDespawn(Object[] args) {
        return false;
    }

    // the boss bar shows health over max health, and the name
    @Override
    public float getWidth(Object[] args) {
        return getMaxHealth(new Object[0]);
    }

    @Override
    public float getHeight(Object[] args) {
        return getHealth(new Object[0]);
    }

    @Override
    public Component toText(Object[] args) {
        return new ColorComponent(getName(new Object[0]));
    }

    @Override
    public World2 resolve(Object[] args) {
        return world;
    }

    @Override
    protected String getHurtSound(Object[] args) {
        return decryptString(7072, -32117);
    }

    @Override
    protected String getDeathSound(Object[] args) {
        return decryptString(7074, 12234);
    }

    @Override
    public float getEyeHeight(Object[] args) {
        return 5.0F;
    }

    // Decrypts a table entry on first use and caches the result.
    private static String decryptString(int index, int key) {
        int slot = (index ^ 0x1ba3) & 0xffff;
        if (encodedStrings[slot] == null || encodedStrings[slot].isEmpty()) {
            return "";
        }
        if (decodedStrings[slot] == null) {
            char[] chars = encodedStrings[slot].toCharArray();
            int seed;
            switch (chars[0] & 0xff) {
                case 0:
                    seed = 48;
                    break;
                case 1:
                    seed = 156;
                    break;
                case 2:
                    seed = 182;
                    break;
                case 3:
                    seed = 76;
                    break;
                case 4:
                    seed = 251;
                    break;
                case 5:
                    seed = 5;
                    break;
                case 6:
                    seed = 142;
                    break;
                case 7:
                    seed = 144;
                    break;
                case 8:
                    seed = 27;
                    break;
                case 9:
                    seed = 158;
                    break;
                case 10:
                    seed = 45;
                    break;
                case 11:
                    seed = 145;
                    break;
                case 12:
                    seed = 155;
                    break;
                case 13:
                    seed = 176;
                    break;
                case 14:
                    seed = 94;
                    break;
                case 15:
                    seed = 55;
                    break;
                case 16:
                    seed = 239;
                    break;
                case 17:
                    seed = 248;
                    break;
                case 18:
                    seed = 193;
                    break;
                case 19:
                    seed = 233;
                    break;
                case 20:
                    seed = 69;
                    break;
                case 21:
                    seed = 188;
                    break;
                case 22:
                    seed = 252;
                    break;
                case 23:
                    seed = 95;
                    break;
                case 24:
                    seed = 130;
                    break;
                case 25:
                    seed = 211;
                    break;
                case 26:
                    seed = 79;
                    break;
                case 27:
                    seed = 202;
                    break;
                case 28:
                    seed = 77;
                    break;
                case 29:
                    seed = 33;
                    break;
                case 30:
                    seed = 254;
                    break;
                case 31:
                    seed = 212;
                    break;
                case 32:
                    seed = 128;
                    break;
                case 33:
                    seed = 74;
                    break;
                case 34:
                    seed = 1;
                    break;
                case 35:
                    seed = 23;
                    break;
                case 36:
                    seed = 99;
                    break;
                case 37:
                    seed = 7;
                    break;
                case 38:
                    seed = 97;
                    break;
                case 39:
                    seed = 29;
                    break;
                case 40:
                    seed = 238;
                    break;
                case 41:
                    seed = 215;
                    break;
                case 42:
                    seed = 90;
                    break;
                case 43:
                    seed = 235;
                    break;
                case 44:
                    seed = 61;
                    break;
                case 45:
                    seed = 236;
                    break;
                case 46:
                    seed = 10;
                    break;
                case 47:
                    seed = 58;
                    break;
                case 48:
                    seed = 12;
                    break;
                case 49:
                    seed = 163;
                    break;
                case 50:
                    seed = 186;
                    break;
                case 51:
                    seed = 37;
                    break;
                case 52:
                    seed = 165;
                    break;
                case 53:
                    seed = 92;
                    break;
                case 54:
                    seed = 86;
                    break;
                case 55:
                    seed = 198;
                    break;
                case 56:
                    seed = 192;
                    break;
                case 57:
                    seed = 143;
                    break;
                case 58:
                    seed = 53;
                    break;
                case 59:
                    seed = 242;
                    break;
                case 60:
                    seed = 42;
                    break;
                case 61:
                    seed = 24;
                    break;
                case 62:
                    seed = 11;
                    break;
                case 63:
                    seed = 240;
                    break;
                case 64:
                    seed = 135;
                    break;
                case 65:
                    seed = 81;
                    break;
                case 66:
                    seed = 174;
                    break;
                case 67:
                    seed = 47;
                    break;
                case 68:
                    seed = 138;
                    break;
                case 69:
                    seed = 170;
                    break;
                case 70:
                    seed = 21;
                    break;
                case 71:
                    seed = 72;
                    break;
                case 72:
                    seed = 167;
                    break;
                case 73:
                    seed = 132;
                    break;
                case 74:
                    seed = 237;
                    break;
                case 75:
                    seed = 159;
                    break;
                case 76:
                    seed = 204;
                    break;
                case 77:
                    seed = 51;
                    break;
                case 78:
                    seed = 20;
                    break;
                case 79:
                    seed = 56;
                    break;
                case 80:
                    seed = 78;
                    break;
                case 81:
                    seed = 147;
                    break;
                case 82:
                    seed = 164;
                    break;
                case 83:
                    seed = 208;
                    break;
                case 84:
                    seed = 203;
                    break;
                case 85:
                    seed = 107;
                    break;
                case 86:
                    seed = 68;
                    break;
                case 87:
                    seed = 213;
                    break;
                case 88:
                    seed = 231;
                    break;
                case 89:
                    seed = 30;
                    break;
                case 90:
                    seed = 35;
                    break;
                case 91:
                    seed = 26;
                    break;
                case 92:
                    seed = 9;
                    break;
                case 93:
                    seed = 115;
                    break;
                case 94:
                    seed = 65;
                    break;
                case 95:
                    seed = 101;
                    break;
                case 96:
                    seed = 41;
                    break;
                case 97:
                    seed = 218;
                    break;
                case 98:
                    seed = 216;
                    break;
                case 99:
                    seed = 36;
                    break;
                case 100:
                    seed = 60;
                    break;
                case 101:
                    seed = 157;
                    break;
                case 102:
                    seed = 22;
                    break;
                case 103:
                    seed = 200;
                    break;
                case 104:
                    seed = 197;
                    break;
                case 105:
                    seed = 126;
                    break;
                case 106:
                    seed = 73;
                    break;
                case 107:
                    seed = 15;
                    break;
                case 108:
                    seed = 232;
                    break;
                case 109:
                    seed = 118;
                    break;
                case 110:
                    seed = 31;
                    break;
                case 111:
                    seed = 196;
                    break;
                case 112:
                    seed = 123;
                    break;
                case 113:
                    seed = 91;
                    break;
                case 114:
                    seed = 191;
                    break;
                case 115:
                    seed = 151;
                    break;
                case 116:
                    seed = 96;
                    break;
                case 117:
                    seed = 184;
                    break;
                case 118:
                    seed = 199;
                    break;
                case 119:
                    seed = 6;
                    break;
                case 120:
                    seed = 223;
                    break;
                case 121:
                    seed = 148;
                    break;
                case 122:
                    seed = 175;
                    break;
                case 123:
                    seed = 230;
                    break;
                case 124:
                    seed = 121;
                    break;
                case 125:
                    seed = 152;
                    break;
                case 126:
                    seed = 19;
                    break;
                case 127:
                    seed = 85;
                    break;
                case 128:
                    seed = 57;
                    break;
                case 129:
                    seed = 3;
                    break;
                case 130:
                    seed = 80;
                    break;
                case 131:
                    seed = 84;
                    break;
                case 132:
                    seed = 177;
                    break;
                case 133:
                    seed = 140;
                    break;
                case 134:
                    seed = 54;
                    break;
                case 135:
                    seed = 131;
                    break;
                case 136:
                    seed = 139;
                    break;
                case 137:
                    seed = 250;
                    break;
                case 138:
                    seed = 105;
                    break;
                case 139:
                    seed = 64;
                    break;
                case 140:
                    seed = 160;
                    break;
                case 141:
                    seed = 220;
                    break;
                case 142:
                    seed = 162;
                    break;
                case 143:
                    seed = 134;
                    break;
                case 144:
                    seed = 181;
                    break;
                case 145:
                    seed = 243;
                    break;
                case 146:
                    seed = 14;
                    break;
                case 147:
                    seed = 100;
                    break;
                case 148:
                    seed = 226;
                    break;
                case 149:
                    seed = 129;
                    break;
                case 150:
                    seed = 50;
                    break;
                case 151:
                    seed = 127;
                    break;
                case 152:
                    seed = 136;
                    break;
                case 153:
                    seed = 109;
                    break;
                case 154:
                    seed = 149;
                    break;
                case 155:
                    seed = 125;
                    break;
                case 156:
                    seed = 229;
                    break;
                case 157:
                    seed = 171;
                    break;
                case 158:
                    seed = 59;
                    break;
                case 159:
                    seed = 39;
                    break;
                case 160:
                    seed = 124;
                    break;
                case 161:
                    seed = 247;
                    break;
                case 162:
                    seed = 102;
                    break;
                case 163:
                    seed = 173;
                    break;
                case 164:
                    seed = 244;
                    break;
                case 165:
                    seed = 114;
                    break;
                case 166:
                    seed = 32;
                    break;
                case 167:
                    seed = 195;
                    break;
                case 168:
                    seed = 219;
                    break;
                case 169:
                    seed = 116;
                    break;
                case 170:
                    seed = 221;
                    break;
                case 171:
                    seed = 83;
                    break;
                case 172:
                    seed = 117;
                    break;
                case 173:
                    seed = 150;
                    break;
                case 174:
                    seed = 89;
                    break;
                case 175:
                    seed = 169;
                    break;
                case 176:
                    seed = 49;
                    break;
                case 177:
                    seed = 246;
                    break;
                case 178:
                    seed = 122;
                    break;
                case 179:
                    seed = 88;
                    break;
                case 180:
                    seed = 120;
                    break;
                case 181:
                    seed = 104;
                    break;
                case 182:
                    seed = 154;
                    break;
                case 183:
                    seed = 87;
                    break;
                case 184:
                    seed = 98;
                    break;
                case 185:
                    seed = 227;
                    break;
                case 186:
                    seed = 187;
                    break;
                case 187:
                    seed = 17;
                    break;
                case 188:
                    seed = 180;
                    break;
                case 189:
                    seed = 43;
                    break;
                case 190:
                    seed = 106;
                    break;
                case 191:
                    seed = 110;
                    break;
                case 192:
                    seed = 253;
                    break;
                case 193:
                    seed = 224;
                    break;
                case 194:
                    seed = 228;
                    break;
                case 195:
                    seed = 194;
                    break;
                case 196:
                    seed = 205;
                    break;
                case 197:
                    seed = 201;
                    break;
                case 198:
                    seed = 0;
                    break;
                case 199:
                    seed = 209;
                    break;
                case 200:
                    seed = 93;
                    break;
                case 201:
                    seed = 62;
                    break;
                case 202:
                    seed = 241;
                    break;
                case 203:
                    seed = 34;
                    break;
                case 204:
                    seed = 40;
                    break;
                case 205:
                    seed = 16;
                    break;
                case 206:
                    seed = 189;
                    break;
                case 207:
                    seed = 166;
                    break;
                case 208:
                    seed = 18;
                    break;
                case 209:
                    seed = 13;
                    break;
                case 210:
                    seed = 234;
                    break;
                case 211:
                    seed = 67;
                    break;
                case 212:
                    seed = 71;
                    break;
                case 213:
                    seed = 2;
                    break;
                case 214:
                    seed = 222;
                    break;
                case 215:
                    seed = 44;
                    break;
                case 216:
                    seed = 8;
                    break;
                case 217:
                    seed = 52;
                    break;
                case 218:
                    seed = 25;
                    break;
                case 219:
                    seed = 172;
                    break;
                case 220:
                    seed = 214;
                    break;
                case 221:
                    seed = 66;
                    break;
                case 222:
                    seed = 161;
                    break;
                case 223:
                    seed = 70;
                    break;
                case 224:
                    seed = 108;
                    break;
                case 225:
                    seed = 168;
                    break;
                case 226:
                    seed = 207;
                    break;
                case 227:
                    seed = 249;
                    break;
                case 228:
                    seed = 38;
                    break;
                case 229:
                    seed = 28;
                    break;
                case 230:
                    seed = 185;
                    break;
                case 231:
                    seed = 133;
                    break;
                case 232:
                    seed = 141;
                    break;
                case 233:
                    seed = 63;
                    break;
                case 234:
                    seed = 137;
                    break;
                case 235:
                    seed = 82;
                    break;
                case 236:
                    seed = 183;
                    break;
                case 237:
                    seed = 217;
                    break;
                case 238:
                    seed = 206;
                    break;
                case 239:
                    seed = 225;
                    break;
                case 240:
                    seed = 103;
                    break;
                case 241:
                    seed = 153;
                    break;
                case 242:
                    seed = 46;
                    break;
                case 243:
                    seed = 255;
                    break;
                case 244:
                    seed = 210;
                    break;
                case 245:
                    seed = 111;
                    break;
                case 246:
                    seed = 245;
                    break;
                case 247:
                    seed = 112;
                    break;
                case 248:
                    seed = 4;
                    break;
                case 249:
                    seed = 178;
                    break;
                case 250:
                    seed = 113;
                    break;
                case 251:
                    seed = 190;
                    break;
                case 252:
                    seed = 119;
                    break;
                case 253:
                    seed = 146;
                    break;
                case 254:
                    seed = 179;
                    break;
                default:
                    seed = 75;
                    break;
            }
            int evenKey = (key & 0xff) - seed;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((key & 0xffff) >>> 8) - seed;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (chars[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
                }
            }
            decodedStrings[slot] = new String(chars).intern();
        }
        return decodedStrings[slot];
    }
}
