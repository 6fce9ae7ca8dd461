package unnamed;

import java.util.List;
import java.util.Random;

public class BreedGoal extends Goal2
{
    private LivingEntity2 mob;

    World2 level;

    private LivingEntity2 target;

    /**
     * Ticks related to the Ai
     */
    int ticks;

    /**
     * Movement speed
     */
    double speed;

    /**
     * Game rule checked before dropping experience
     */
    private static final String tag;

    static
    {
        // Decode the key when the class loads
        char[] chars = "".toCharArray();
        int i = 0;
        while (i < chars.length)
        {
            int mask;
            switch (i % 7)
            {
                case 0:
                    mask = 14;
                    break;
                case 1:
                    mask = 72;
                    break;
                case 2:
                    mask = 58;
                    break;
                case 3:
                    mask = 77;
                    break;
                case 4:
                    mask = 24;
                    break;
                case 5:
                    mask = 121;
                    break;
                default:
                    mask = 100;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (14 ^ mask));
            i++;
        }
        tag = new String(chars).intern();
    }

    public BreedGoal(final LivingEntity2 mob, double speed)
    {
        this.mob = mob;
        level = mob.world;
        this.speed = speed;
        setPriority(new Object[]{3});
    }

    /**
     * Whether a livingEntity can use the Ai
     */
    @Override
    public boolean canUse(final Object[] args)
    {
        // If an entity isn't in love at all
        if (!mob.isInLove(new Object[]{}))
        {
            return false;
        }
        else
        {
            // Acquire the nearest mate
            target = findNearestMate(new Object[]{});

            // return if the target isn't missing
            return target != null;
        }
    }

    /**
     * Returns whether the mob can continue using this Ai
     */
    @Override
    public boolean canContinueToUse(Object[] args)
    {
        return target.isAlive(new Object[]{}) && target.isInLove(new Object[]{}) && ticks < 60;
    }

    /**
     * Stop an Ai
     */
    @Override
    public void stop(Object[] args)
    {
        // Reset the current target to nothing
        // Reset the ticks to nothing
        target = null;
        ticks = 0;
    }

    /**
     * Tick an Ai
     */
    @Override
    public void tick(Object[] args)
    {
        // Set the aiming head controller
        mob.getLookController(new Object[]{}).setTarget(new Object[]{target, 10.0f, mob.getLookSpeed(new Object[]{})});

        // Set the mover controller
        mob.getNavigation(new Object[]{}).moveTo(new Object[]{target, speed});
        ++ticks;

        // Check if ticks are higher or equal to 60
        if (ticks >= 60 && mob.distanceSqrTo(new Object[]{target}) < 9.0D)
        {
            // Breed the entity
            breed(new Object[]{});
        }
    }

    /**
     * Finds the nearest mate
     */
    private LivingEntity2 findNearestMate(Object[] args)
    {
        final int state = Goal2.checkFlag();
        float distance = 8.0f;
        double newDistance = Double.MAX_VALUE;
        LivingEntity2 entity = null;

        // Loops through the list of world's entities by the class
        for(final LivingEntity2 entity2 : (List<LivingEntity2>) level.getEntitiesOfClass(new Object[]{mob.getClass(), mob.getBoundingBox(new Object[]{}).inflate(new Object[]{(double) distance, (double) distance, (double) distance})}))
        {
            if (state == 0)
            {
                return mob;
            }

            // If the entity can mate with another
            if (mob.canMateWith(new Object[]{entity2}) && mob.distanceSqrTo(new Object[]{entity2}) < newDistance)
            {
                // Remember the closest mate so far
                entity = entity2;
                newDistance = mob.distanceSqrTo(new Object[]{entity2});
            }
        }
        return entity;
    }

    /**
     * Breed an Ai
     */
    private void breed(Object[] args)
    {
        final int state = Goal2.checkFlag();

        // Create a child of a specific class
        final Path child = mob.createChild(new Object[]{target});

        // Stop if no child was created
        if (child == null)
        {
            return;
        }

        // Retrieve the player that caused a baby to be bred
        Player2 player = mob.getLoveCause(new Object[]{});

        // if that player is not valid
        if (player == null && target.getLoveCause(new Object[]{}) != null)
        {
            // Select a separate player
            player = target.getLoveCause(new Object[]{});
        }

        // Check if player isn't equal to null
        if (player != null)
        {
            player.playSound(SoundEvents.BREED);

            // Check if mob is a cow
            if (mob instanceof CowEntity)
            {
                player.playSound(SoundRegistry.BREED_PLAYER);
            }
        }

        // Set the different ages for the entities and child
        mob.setAge(new Object[]{6000});
        target.setAge(new Object[]{6000});
        mob.resetInLove(new Object[]{});
        target.resetInLove(new Object[]{});
        child.setAge(new Object[]{-24000});

        // Apply the same position to the child as the mob
        child.setLocationAndAngles(new Object[]{mob.posX, mob.posY, mob.posZ, 0.0f, 0.0f});
        level.addFreshEntity(new Object[]{child});

        // Retrieve the random
        final Random random = mob.getRandom(new Object[]{});

        // Send particles around the child
        for (int i = 0; i < 7; ++i)
        {
            final double d = random.nextGaussian() * 0.02D;
            final double d2 = random.nextGaussian() * 0.02D;
            final double d3 = random.nextGaussian() * 0.02D;
            final double d4 = random.nextDouble() * mob.width * 2.0D - mob.width;
            final double d5 = 0.5D + random.nextDouble() * mob.height;
            final double d6 = random.nextDouble() * mob.width * 2.0D - mob.width;

            level.addParticle(new Object[]{ParticleType.HEART, mob.posX + d4, mob.posY + d5, mob.posZ + d6, d, d2, d3, new int[]{}});

            if (state == 0)
            {
                return;
            }
        }

        // Drop experience if the game rule allows it
        if (this.level.getGameRules(new Object[]{}).getBoolean(new Object[]{tag}))
        {
            this.level.addFreshEntity(new Object[]{new ExperienceOrb(this.level, this.mob.posX, this.mob.posY, this.mob.posZ, random.nextInt(7) + 1)});
        }
    }
}
