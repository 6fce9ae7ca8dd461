package unnamed;

// Getters forward to the wrapped element; setters only check the argument type and ignore the value.
public class DelegatingAccessor extends Element {

    private final Element delegate;

    public DelegatingAccessor(Element delegate) {
        this.delegate = delegate;
    }

    @Override
    public CompoundTag copyTag(Object[] args) {
        return delegate.copyTag(new Object[0]);
    }

    @Override
    public CompoundTag copyTagWith(Object[] args) {
        CompoundTag tag = (CompoundTag)args[0];
        return delegate.copyTagWith(new Object[]{tag});
    }

    @Override
    public long getSeed(Object[] args) {
        return delegate.getSeed(new Object[0]);
    }

    @Override
    public int getWitherInvulnerableTime(Object[] args) {
        return delegate.getWitherInvulnerableTime(new Object[0]);
    }

    @Override
    public int getArrowCount(Object[] args) {
        return delegate.getArrowCount(new Object[0]);
    }

    @Override
    public int getAbsorption(Object[] args) {
        return delegate.getAbsorption(new Object[0]);
    }

    @Override
    public long getLastPlayed(Object[] args) {
        return delegate.getLastPlayed(new Object[0]);
    }

    @Override
    public long getSizeOnDisk(Object[] args) {
        return delegate.getSizeOnDisk(new Object[0]);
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
    public String getLevelName(Object[] args) {
        return delegate.getLevelName(new Object[0]);
    }

    @Override
    public int getDataVersion(Object[] args) {
        return delegate.getDataVersion(new Object[0]);
    }

    @Override
    public long getLastModified(Object[] args) {
        return delegate.getLastModified(new Object[0]);
    }

    @Override
    public boolean isAllowCommands(Object[] args) {
        return delegate.isAllowCommands(new Object[0]);
    }

    @Override
    public int getGameType(Object[] args) {
        return delegate.getGameType(new Object[0]);
    }

    @Override
    public boolean isSpawnBonusChest(Object[] args) {
        return delegate.isSpawnBonusChest(new Object[0]);
    }

    @Override
    public int getVersion(Object[] args) {
        return delegate.getVersion(new Object[0]);
    }

    @Override
    public GameModes.GameMode getGameMode(Object[] args) {
        return delegate.getGameMode(new Object[0]);
    }

    @Override
    public void setWitherInvulnerableTime(Object[] args) {
        int witherInvulnerableTime = (int)args[0];
    }

    @Override
    public void setArrowCount(Object[] args) {
        int arrowCount = (int)args[0];
    }

    @Override
    public void setAbsorption(Object[] args) {
        int absorption = (int)args[0];
    }

    @Override
    public void setLastPlayed(Object[] args) {
        long lastPlayed = (long)args[0];
    }

    @Override
    public void setSizeOnDisk(Object[] args) {
        long sizeOnDisk = (long)args[0];
    }

    @Override
    public void setSpawnPos(Object[] args) {
        GridPos spawnPos = (GridPos)args[0];
    }

    @Override
    public void setLevelName(Object[] args) {
        String levelName = (String)args[0];
    }

    @Override
    public void setDataVersion(Object[] args) {
        int dataVersion = (int)args[0];
    }

    @Override
    public void setAllowCommands(Object[] args) {
        boolean allowCommands = (boolean)args[0];
    }

    @Override
    public void setGameType(Object[] args) {
        int gameType = (int)args[0];
    }

    @Override
    public void setSpawnBonusChest(Object[] args) {
        boolean spawnBonusChest = (boolean)args[0];
    }

    @Override
    public void setVersion(Object[] args) {
        int version = (int)args[0];
    }

    @Override
    public boolean isFeaturesEnabled(Object[] args) {
        return delegate.isFeaturesEnabled(new Object[0]);
    }

    @Override
    public boolean isReadOnly(Object[] args) {
        return delegate.isReadOnly(new Object[0]);
    }

    @Override
    public BiomeType getBiomeType(Object[] args) {
        return delegate.getBiomeType(new Object[0]);
    }

    @Override
    public void setBiomeType(Object[] args) {
        BiomeType generatorName = (BiomeType)args[0];
    }

    @Override
    public boolean isEnableWeather(Object[] args) {
        return delegate.isEnableWeather(new Object[0]);
    }

    @Override
    public void setEnableWeather(Object[] args) {
        boolean enableWeather = (boolean)args[0];
    }

    @Override
    public boolean isHardcore(Object[] args) {
        return delegate.isHardcore(new Object[0]);
    }

    @Override
    public void setHardcore(Object[] args) {
        boolean hardcore = (boolean)args[0];
    }

    @Override
    public GameRules getGameRules(Object[] args) {
        return delegate.getGameRules(new Object[0]);
    }

    @Override
    public ValueSink getValueSink(Object[] args) {
        return delegate.getValueSink(new Object[0]);
    }

    @Override
    public void setValueSink(Object[] args) {
        ValueSink allowCommandsProperty = ((ValueSink)args[0]);
    }

    @Override
    public boolean isRaining(Object[] args) {
        return delegate.isRaining(new Object[0]);
    }

    @Override
    public void setRaining(Object[] args) {
        boolean isRaining = (boolean)args[0];
    }
}
