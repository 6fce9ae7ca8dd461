/*
 * Keeps a shared cache, keyed by entity id, of entities that give off a level from 0 to 15, and
 * reports how strongly those levels reach a grid position. updateAll runs at most once per 50 ms:
 * it rebuilds the cache from the world's entity list through refreshEntries, then updates each
 * entry. removeEntity and tickAll remove and release entries, and clearCache only empties the map.
 * computeDanger turns the cached entries into a distance-weighted level, and applyBoost folds a
 * level into the low byte of a packed int for getPriority and getPriorityForPos. Each method that
 * touches the map holds its lock.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MobSpawnTracker {
    /**
     * Ids are boxed through SmallIntPool, so one id maps to at most one entry. Every access
     * synchronizes on this map.
     */
    private static Map<Integer, MobEntry> spawnCache = new HashMap<>();
    /**
     * Starts at 0, so the first updateAll call always sweeps.
     */
    private static long lastSweepTime = 0L;
    private static final double maxRange = 7.5D;
    /**
     * Square of maxRange. Squared distances are compared against it, so the square root is only
     * taken for entries within range.
     */
    private static final double maxRangeSq = 56.25D;
    private static final long sweepIntervalMs = 50L;

    public static void updateEntity(Object[] args) {
        Entity2 entity = (Entity2)args[0];
        Level3 level = (Level3)args[1];
    }

    public static void removeEntity(Object[] args) {
        Entity2 entity = (Entity2)args[0];
        Level3 level = (Level3)args[1];
        synchronized(spawnCache) {
            // An entry leaves the cache and is released in the same step, under the same lock.
            MobEntry entry = (MobEntry)spawnCache.remove(SmallIntPool.valueOf(new Object[]{Integer.valueOf(entity.getId(new Object[0]))}));
            if(entry != null) {
                entry.release(new Object[]{level});
            }

        }
    }

    public static void updateAll(Object[] args) {
        Level3 level = (Level3)args[0];
        long now = System.currentTimeMillis();
        // With a 50 ms interval, calls at 1000 and 1030 ms sweep only once; the next sweep needs a
        // call at 1050 ms or later.
        if(now >= lastSweepTime + sweepIntervalMs) {
            lastSweepTime = now;
            synchronized(spawnCache) {
                // The refresh runs first, so entries added in this sweep get updated now and
                // dropped entries do not.
                refreshEntries(new Object[]{level});
                if(spawnCache.size() > 0) {
                    Iterator iterator = spawnCache.values().iterator();

                    while(iterator.hasNext()) {
                        MobEntry entry = (MobEntry)iterator.next();
                        entry.update(new Object[]{level});
                    }
                }

            }
        }
    }

    // Adds entries for entities that give off a level and drops those that no longer do.
    private static void refreshEntries(Object[] args) {
        Level3 level = (Level3)args[0];
        World2 world = level.getWorld(new Object[0]);
        // Without a world, no entry is added or removed.
        if(world != null) {
            Iterator iterator = world.getEntities(new Object[0]).iterator();

            while(iterator.hasNext()) {
                Entity2 entity = (Entity2)iterator.next();
                if(getThreat(new Object[]{entity}) > 0) {
                    Integer key = SmallIntPool.valueOf(new Object[]{entity.getId(new Object[0])});
                    // An entity that is already cached keeps its existing entry.
                    if(spawnCache.get(key) == null) {
                        MobEntry entry = new MobEntry(entity);
                        spawnCache.put(key, entry);
                    }
                } else {
                    // When an entity's threat drops to 0, its entry is removed and released in the
                    // same way removeEntity does it.
                    Integer key = SmallIntPool.valueOf(new Object[]{entity.getId(new Object[0])});
                    MobEntry entry = (MobEntry)spawnCache.remove(key);
                    if(entry != null) {
                        entry.release(new Object[]{level});
                    }
                }
            }

        }
    }

    /**
     * Same boost as getPriority, but driven by the distance-weighted danger at the position
     * instead of one entity's integer threat.
     */
    public static int getPriorityForPos(Object[] args) {
        GridPos pos = (GridPos)args[0];
        int value = ((Integer)args[1]).intValue();
        double danger = computeDanger(new Object[]{pos});
        return applyBoost(new Object[]{danger, value});
    }

    public static int getPriority(Object[] args) {
        Entity2 entity = (Entity2)args[0];
        int value = ((Integer)args[1]).intValue();
        double threat = getThreat(new Object[]{entity});
        return applyBoost(new Object[]{threat, value});
    }

    // Replaces the low byte of the packed value with the scaled level when that is higher.
    public static int applyBoost(Object[] args) {
        double level = ((Double)args[0]).doubleValue();
        int value = ((Integer)args[1]).intValue();
        if(level > 0.0D) {
            // A level of 15 scales to 240, which still fits the low byte. For example, level 9.0
            // gives 144, and a value of 0x1220 (low byte 32) becomes 0x1290.
            int scaled = (int)(level * 16.0D);
            // If the low byte is already at or above the scaled level, it is kept, so the boost
            // never lowers a value.
            if(scaled > (value & 255)) {
                value = value & -256 | scaled;
            }
        }

        return value;
    }

    // Strongest level reaching the position, fading linearly to zero at maxRange.
    public static double computeDanger(Object[] args) {
        GridPos pos = (GridPos)args[0];
        double best = 0.0D;
        synchronized(spawnCache) {
            Iterator iterator = spawnCache.values().iterator();

            while(iterator.hasNext()) {
                MobEntry entry = (MobEntry)iterator.next();
                int level = entry.getLevel(new Object[0]);
                if(level > 0) {
                    double x = entry.getX(new Object[0]);
                    double y = entry.getY(new Object[0]);
                    double z = entry.getZ(new Object[0]);
                    double dx = (double)pos.getX(new Object[0]) - x;
                    double dy = (double)pos.getY(new Object[0]) - y;
                    double dz = (double)pos.getZ(new Object[0]) - z;
                    double distSq = dx * dx + dy * dy + dz * dz;
                    // Unless full range is enabled, a weakened entry loses 2 levels (clamped to
                    // 0–15) and its squared distance is doubled. This shrinks its reach to about
                    // 7.5/√2 ≈ 5.3 blocks.
                    if(entry.isWeakened(new Object[0]) && !Config2.isFullRangeEnabled(new Object[0])) {
                        level = Config2.clampInt(new Object[]{level - 2, 0, 15});
                        distSq *= 2.0D;
                    }

                    if(distSq <= maxRangeSq) {
                        // Example: level 15 at distance 3 gives 1 − 3/7.5 = 0.6, weighted 9.0.
                        // When weakened, it becomes level 13 at √18 ≈ 4.24, giving about 0.43 × 13
                        // ≈ 5.6.
                        double falloff = 1.0D - Math.sqrt(distSq) / 7.5D;
                        double weighted = falloff * (double)level;
                        // Only the single strongest entry counts; contributions from several
                        // entries are not added together.
                        if(weighted > best) {
                            best = weighted;
                        }
                    }
                }
            }

        }

        return Config2.clampDouble(new Object[]{best, 0.0D, 15.0D});
    }

    public static int getBlockValue(Object[] args) {
        ItemStack stack = (ItemStack)args[0];
        if(stack == null) {
            return 0;
        } else {
            Material material = stack.getItem(new Object[0]);
            if(material instanceof BakedModel) {
                Block block = ((BakedModel)material).getBlock(new Object[0]);
                if(block != null) {
                    return block.getLightValue(new Object[0]);
                }
            }

            // Items with no block fall back to fixed levels: 10 for the bright pair, 8 for the
            // three glow items, half the dim block's level for its item, and 0 for anything else.
            return material == Items2.LIGHT_SOURCE_ITEM?Blocks.LIGHT_SOURCE.getLightValue(new Object[0]):(material != Items2.BRIGHT_ITEM && material != Items2.BRIGHT_MATERIAL?(material == Items2.GLOW_ITEM?8:(material == Items2.GLOW_MATERIAL?8:(material == Items2.GLOW_BLOCK_ITEM?8:(material == Items2.DIM_SOURCE_ITEM?Blocks.DIM_SOURCE.getLightValue(new Object[0]) / 2:0)))):10);
        }
    }

    public static int getThreat(Object[] args) {
        Entity2 entity = (Entity2)args[0];
        // The checks run in order and the first match wins, so a burning entity scores 15 whatever
        // its type.
        if(entity == Config2.getClient(new Object[0]).getRenderViewEntity(new Object[0]) && !Config2.isPlayerLightEnabled(new Object[0])) {
            return 0;
        } else if(entity instanceof Player2 && ((Player2)entity).isSpectator(new Object[0])) {
            return 0;
        } else if(entity.isBurning(new Object[0])) {
            return 15;
        } else if(entity instanceof HostileMob2) {
            return 15;
        } else if(entity instanceof BossMob) {
            return 15;
        } else if(entity instanceof LivingEntity4) {
            LivingEntity4 living = (LivingEntity4)entity;
            return living.isBright(new Object[0])?15:10;
        } else if(entity instanceof Cactus) {
            Cactus cactus = (Cactus)entity;
            return cactus.scale > 0.6D?13:8;
        } else if(entity instanceof Projectile && ((Projectile)entity).getIntensity(new Object[]{0.0F}) > 0.001D) {
            return 15;
        } else if(entity instanceof Entity) {
            Entity equipped = (Entity)entity;
            ItemStack held = equipped.getHeldItem(new Object[0]);
            int heldValue = getBlockValue(new Object[]{held});
            // Gives the brighter of the held stack and the stack in equipment slot 4; an empty
            // slot counts as 0.
            ItemStack worn = equipped.getEquipmentInSlot(new Object[]{4});
            return Math.max(heldValue, getBlockValue(new Object[]{worn}));
        } else if(entity instanceof ItemEntity) {
            ItemEntity item = (ItemEntity)entity;
            ItemStack stack = getBlockAt(new Object[]{item});
            return getBlockValue(new Object[]{stack});
        } else {
            return 0;
        }
    }

    public static ItemStack getBlockAt(Object[] args) {
        ItemEntity item = (ItemEntity)args[0];
        return item.getDataWatcher(new Object[0]).getStack(new Object[]{10});
    }

    public static void tickAll(Object[] args) {
        Level3 level = (Level3)args[0];
        synchronized(spawnCache) {
            Iterator iterator = spawnCache.values().iterator();

            while(iterator.hasNext()) {
                MobEntry entry = (MobEntry)iterator.next();
                // Removing through the iterator empties the map while each entry is released,
                // without a concurrent-modification error.
                iterator.remove();
                entry.release(new Object[]{level});
            }

        }
    }

    public static void clearCache(Object[] args) {
        synchronized(spawnCache) {
            // Unlike tickAll, this drops entries without releasing them.
            spawnCache.clear();
        }
    }

    public static int getSize(Object[] args) {
        synchronized(spawnCache) {
            return spawnCache.size();
        }
    }
}
