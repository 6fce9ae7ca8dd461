/*
 * Immutable holder of a damage source, a slot, sizes, a label and a range, with lookups through
 * the source's entity.
 */
package unnamed;

public class PassiveSpawnEntry {
    private final DamageSource category;
    private final int slot;
    private final float width;
    private final float depth;
    private final String label;
    private final float range;

    /**
     * Parameter order differs from field order: range comes third and width comes last.
     */
    public PassiveSpawnEntry(DamageSource category, int slot, float range, float depth, String label, float width) {
        this.category = category;
        this.slot = slot;
        this.width = width;
        this.depth = depth;
        this.label = label;
        this.range = range;
    }

    public DamageSource getCategory(Object[] args) {
        return this.category;
    }

    public float getWidth(Object[] args) {
        return this.width;
    }

    public boolean isPassive(Object[] args) {
        // False when the source has no entity, since instanceof fails on null.
        return this.category.getEntity(new Object[0]) instanceof Entity;
    }

    public String getLabel(Object[] args) {
        return this.label;
    }

    public Component getItemDrop(Object[] args) {
        // Null when the source has no entity, otherwise that entity's display name.
        return (this.getCategory(new Object[0]).getEntity(new Object[0]) == null) ? null : this.getCategory(new Object[0]).getEntity(new Object[0]).getDisplayName(new Object[0]);
    }

    public float getRange(Object[] args) {
        // OUT_OF_WORLD ignores the stored range and returns Float.MAX_VALUE.
        if (this.category == DamageSource.OUT_OF_WORLD)
            return Float.MAX_VALUE;

        return this.range;
    }
}
