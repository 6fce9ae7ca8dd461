/*
 * Builds a biome that copies a base biome's appearance, climate and spawn lists and forwards
 * terrain, trees, variants, weights and classification to it, while standing slightly higher. The
 * spawn lists are copied into new lists, so adding to or removing from them here leaves the base's
 * lists unchanged.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Random;

public class WrappedBiome extends Biome2 {
    protected Biome2 delegate;

    public WrappedBiome(int id, Biome2 base) {
        super(id);
        this.delegate = base;
        this.setColor(new Object[]{base.color, true});
        this.biomeName = base.biomeName + "";
        this.topBlock = base.topBlock;
        this.fillerBlock = base.fillerBlock;
        this.fillerBlockData = base.fillerBlockData;
        this.minHeight = base.minHeight;
        this.maxHeight = base.maxHeight;
        this.temperature = base.temperature;
        this.rainfall = base.rainfall;
        this.baseColor = base.baseColor;
        this.snowEnabled = base.snowEnabled;
        this.rainEnabled = base.rainEnabled;
        this.creatureSpawns = Lists.newArrayList(base.creatureSpawns);
        this.monsterSpawns = Lists.newArrayList(base.monsterSpawns);
        this.waterSpawns = Lists.newArrayList(base.waterSpawns);
        this.ambientSpawns = Lists.newArrayList(base.ambientSpawns);
        this.temperature = base.temperature;
        this.rainfall = base.rainfall;
        // These final assignments set the height range above the base, min +0.1 and max +0.2, so a
        // base of 0.1 to 0.3 becomes 0.2 to 0.5.
        this.minHeight = base.minHeight + 0.1F;
        this.maxHeight = base.maxHeight + 0.2F;
    }

    @Override
    public void populate(Object[] args) {
        World2 world = (World2)args[0];
        Random random = (Random)args[1];
        GridPos pos = (GridPos)args[2];
        // The base biome's decorator runs, but it is given this wrapper, not the delegate, as the
        // biome argument.
        this.delegate.decorator.initialize(new Object[]{world, random, this, pos});
    }

    @Override
    public void generateTerrain(Object[] args) {
        World2 world = (World2)args[0];
        Random random = (Random)args[1];
        ChunkAccess chunk = (ChunkAccess)args[2];
        int blockX = (Integer)args[3];
        int blockZ = (Integer)args[4];
        double depth = (Double)args[5];
        // The six arguments are unpacked and repacked in the same order, which checks their types
        // before the delegate sees them.
        this.delegate.generateTerrain(new Object[]{world, random, chunk, blockX, blockZ, depth});
    }

    @Override
    public float getDepth(Object[] args) {
        // This and each later override return exactly what the delegate reports, so the wrapper
        // matches its base in these queries.
        return this.delegate.getDepth(new Object[0]);
    }

    @Override
    public AbstractTreeFeature createSource(Object[] args) {
        Random random = (Random)args[0];
        return this.delegate.createSource(new Object[]{random});
    }

    @Override
    public int getWeight(Object[] args) {
        GridPos pos = (GridPos)args[0];
        return this.delegate.getWeight(new Object[]{pos});
    }

    @Override
    public int pickVariant(Object[] args) {
        GridPos pos = (GridPos)args[0];
        return this.delegate.pickVariant(new Object[]{pos});
    }

    @Override
    public Class getBiomeClass(Object[] args) {
        // The wrapper reports the same class value as its base rather than its own.
        return this.delegate.getBiomeClass(new Object[0]);
    }

    @Override
    public boolean isCompatible(Object[] args) {
        Biome2 other = (Biome2)args[0];
        return this.delegate.isCompatible(new Object[]{other});
    }

    @Override
    public Biome2.Density getProvider(Object[] args) {
        return this.delegate.getProvider(new Object[0]);
    }
}
