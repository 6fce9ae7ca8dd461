/*
 * Presents a world-info object that reads everything live from a wrapped WorldInfo and drops every
 * write. The constructor seeds the superclass with the delegate's current values. Each overridden
 * getter then asks the delegate again on every call, so reads track the delegate rather than that
 * snapshot. Each setter only casts its first argument to the expected type and keeps nothing, so
 * callers see the delegate's state unchanged afterwards.
 */
package unnamed;

// Getters forward to the wrapped element; setters only check the argument type and ignore the value.
public class DelegatingAccessor extends WorldInfo {

    /**
     * Source of every value read; nothing in this class writes to it.
     */
    private final WorldInfo delegate;

    public DelegatingAccessor(WorldInfo delegate) {
        // These values are copied once at construction, so later changes to the delegate reach
        // callers only through the overridden getters below.
        super(delegate.getSeed(), delegate.getGameMode(), delegate.hasStructures(), delegate.isHardcore(), delegate.getBiomeType(), delegate.getWorldName());
        this.delegate = delegate;
    }

    /**
     * The caller's arguments are discarded, and the delegate is always asked with an empty array.
     */
    @Override
    public CompoundTag toTag(Object[] args) {
        return delegate.toTag(new Object[0]);
    }

    /**
     * Needs at least one argument: an empty array throws ArrayIndexOutOfBoundsException, and a
     * non-CompoundTag first element throws ClassCastException before the delegate is reached.
     */
    public CompoundTag copyTagWith(Object[] args) {
        CompoundTag tag = (CompoundTag)args[0];
        return delegate.toTag(new Object[]{tag});
    }

    /**
     * Every getter below follows the same pattern: it ignores its own arguments and forwards an
     * empty array to the same-named delegate method.
     */
    @Override
    public long getSeed(Object[] args) {
        return delegate.getSeed(new Object[0]);
    }

    @Override
    public int getSpawnX(Object[] args) {
        return delegate.getSpawnX(new Object[0]);
    }

    @Override
    public int getSpawnY(Object[] args) {
        return delegate.getSpawnY(new Object[0]);
    }

    @Override
    public int getSpawnZ(Object[] args) {
        return delegate.getSpawnZ(new Object[0]);
    }

    @Override
    public long getTotalTime(Object[] args) {
        return delegate.getTotalTime(new Object[0]);
    }

    @Override
    public long getWorldTime(Object[] args) {
        return delegate.getWorldTime(new Object[0]);
    }

    @Override
    public long getTimestamp(Object[] args) {
        return delegate.getTimestamp(new Object[0]);
    }

    @Override
    public CompoundTag getPlayerTag(Object[] args) {
        return delegate.getPlayerTag(new Object[0]);
    }

    @Override
    public String getWorldName(Object[] args) {
        return delegate.getWorldName(new Object[0]);
    }

    @Override
    public int getDataVersion(Object[] args) {
        return delegate.getDataVersion(new Object[0]);
    }

    @Override
    public long getLastPlayed(Object[] args) {
        return delegate.getLastPlayed(new Object[0]);
    }

    @Override
    public boolean isThundering(Object[] args) {
        return delegate.isThundering(new Object[0]);
    }

    @Override
    public int getThunderTime(Object[] args) {
        return delegate.getThunderTime(new Object[0]);
    }

    @Override
    public boolean isRaining(Object[] args) {
        return delegate.isRaining(new Object[0]);
    }

    @Override
    public int getRainTime(Object[] args) {
        return delegate.getRainTime(new Object[0]);
    }

    @Override
    public GameModes.GameMode getGameMode(Object[] args) {
        return delegate.getGameMode(new Object[0]);
    }

    /**
     * Casting args[0] with (int) unboxes an Integer, so a null first element throws
     * NullPointerException and a Long throws ClassCastException, even though the value itself is
     * never stored.
     */
    public void setSpawnX(Object[] args) {
        int witherInvulnerableTime = (int)args[0];
    }

    public void setSpawnY(Object[] args) {
        int arrowCount = (int)args[0];
    }

    public void setSpawnZ(Object[] args) {
        int absorption = (int)args[0];
    }

    /**
     * The (long) cast requires a Long; an Integer such as 5 fails with ClassCastException rather
     * than being widened.
     */
    public void setTotalTime(Object[] args) {
        long lastPlayed = (long)args[0];
    }

    @Override
    public void setWorldTime(Object[] args) {
        long sizeOnDisk = (long)args[0];
    }

    /**
     * A GridPos argument passes the cast, but the spawn seen through getSpawnX/Y/Z stays the
     * delegate's.
     */
    @Override
    public void setSpawn(Object[] args) {
        GridPos spawnPos = (GridPos)args[0];
    }

    @Override
    public void setWorldName(Object[] args) {
        String levelName = (String)args[0];
    }

    public void setDataVersion(Object[] args) {
        int dataVersion = (int)args[0];
    }

    public void setThundering(Object[] args) {
        boolean allowCommands = (boolean)args[0];
    }

    public void setThunderTime(Object[] args) {
        int gameType = (int)args[0];
    }

    public void setRaining(Object[] args) {
        boolean spawnBonusChest = (boolean)args[0];
    }

    public void setRainTime(Object[] args) {
        int version = (int)args[0];
    }

    @Override
    public boolean hasStructures(Object[] args) {
        return delegate.hasStructures(new Object[0]);
    }

    @Override
    public boolean isHardcore(Object[] args) {
        return delegate.isHardcore(new Object[0]);
    }

    @Override
    public BiomeType getBiomeType(Object[] args) {
        return delegate.getBiomeType(new Object[0]);
    }

    /**
     * After this call, getBiomeType still returns the delegate's biome type, not the one passed
     * here.
     */
    public void setBiomeType(Object[] args) {
        BiomeType generatorName = (BiomeType)args[0];
    }

    @Override
    public boolean areCommandsAllowed(Object[] args) {
        return delegate.areCommandsAllowed(new Object[0]);
    }

    @Override
    public void setCommandsAllowed(Object[] args) {
        boolean enableWeather = (boolean)args[0];
    }

    @Override
    public boolean isInitialized(Object[] args) {
        return delegate.isInitialized(new Object[0]);
    }

    public void setInitialized(Object[] args) {
        boolean hardcore = (boolean)args[0];
    }

    @Override
    public GameRules getGameRules(Object[] args) {
        return delegate.getGameRules(new Object[0]);
    }

    @Override
    public Difficulty getDifficulty(Object[] args) {
        return delegate.getDifficulty(new Object[0]);
    }

    /**
     * Difficulty read back through getDifficulty still comes from the delegate, so this call
     * cannot change what callers observe.
     */
    @Override
    public void setDifficulty(Object[] args) {
        Difficulty allowCommandsProperty = ((Difficulty)args[0]);
    }

    @Override
    public boolean isDifficultyLocked(Object[] args) {
        return delegate.isDifficultyLocked(new Object[0]);
    }

    public void setDifficultyLocked(Object[] args) {
        boolean isRaining = (boolean)args[0];
    }
}
