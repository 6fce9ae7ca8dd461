/*
 * Tracks one attribute's base value together with modifiers indexed three ways: by operation (0, 1
 * or 2), by name and by unique id. Adding or removing a modifier, or changing the base, marks the
 * cached result dirty and reports the change to the owning AttributeMap. Reading the value through
 * ratio recomputes it only when dirty: operation-0 amounts are summed onto the base, each
 * operation-1 amount adds that sum times the amount, and each operation-2 amount scales the
 * running total by one plus the amount. The result then goes through the attribute's getScale, and
 * modifiers of the same operation held in the owner's catalogs for settings reached through copy()
 * are included.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class ModifiableAttribute implements Catalog
{
    /**
     * Message of the IllegalArgumentException that skipEntry throws for a duplicate id; built once
     * in the static initializer.
     */
    private static final String errorMessage;
    /**
     * Receives onAttributeChanged on every markDirty and supplies the catalogs for related
     * settings in collectModifiers.
     */
    private final AttributeMap owner;
    private final Setting attribute;
    /**
     * Keys 0, 1 and 2 map to their own sets, created in the constructor so that skipEntry and
     * flush look them up without creating them.
     */
    private final Map<Integer, Set<AttributeModifier>> modifiersByOperation;
    /**
     * Holds only non-empty sets, because flush drops a name's entry once its last modifier goes.
     */
    private final Map<String, Set<AttributeModifier>> modifiersByName;
    /**
     * At most one modifier per id, since skipEntry rejects a second one.
     */
    private final Map<UUID, AttributeModifier> modifiersById;
    private double baseValue;
    private boolean dirty;
    /**
     * Valid only while dirty is false; ratio refreshes it.
     */
    private double cachedValue;
    
    /**
     * The base starts at the setting's weight and dirty starts true, so the first ratio call
     * computes the value instead of returning the default 0.0.
     */
    public ModifiableAttribute(final AttributeMap attributeMap, final Setting rangedAttribute) {
        final String marker = AttributeModifier.getMarker();
        this.modifiersByOperation = Maps.newHashMap();
        this.modifiersByName = Maps.newHashMap();
        this.modifiersById = Maps.newHashMap();
        this.dirty = true;
        this.owner = attributeMap;
        this.attribute = rangedAttribute;
        this.baseValue = rangedAttribute.getWeight(new Object[0]);
        for (int i = 0; i < 3; ++i) {
            this.modifiersByOperation.put(i, Sets.<AttributeModifier>newHashSet());
            if (marker == null) {
                break;
            }
        }
        if (!Entity2.getState()) {
            AttributeModifier.setMarker("");
        }
    }
    
    @Override
    public Setting find(final Object[] objects) {
        return this.attribute;
    }
    
    @Override
    public double measure(final Object[] objects) {
        return this.baseValue;
    }
    
    /**
     * objects[0] must be a boxed Double. Setting the current base again, e.g. 4.0 when it is
     * already 4.0, returns before markDirty, so the owner gets no notification.
     */
    @Override
    public void reset(final Object[] objects) {
        final double value = (double)objects[0];
        if (value == this.measure(new Object[0])) {
            return;
        }
        this.baseValue = value;
        this.markDirty(new Object[0]);
    }
    
    /**
     * Returns the stored set itself, so changes made through it bypass markDirty; an operation
     * outside 0 to 2 yields null.
     */
    @Override
    public Collection listAll(final Object[] objects) {
        final int i = (int)objects[0];
        return this.modifiersByOperation.get(i);
    }
    
    /**
     * Builds a new set holding the modifiers of all three operations, so changes to the result
     * leave the attribute's own indexes untouched.
     */
    @Override
    public Collection enumerate(final Object[] objects) {
        final String marker = AttributeModifier.getMarker();
        final Set set = Sets.newHashSet();
        for (int i = 0; i < 3; ++i) {
            if (marker == null) {
                return set;
            }
            set.addAll(this.listAll(new Object[] { i }));
        }
        return set;
    }
    
    @Override
    public AttributeModifier openPage(final Object[] objects) {
        final UUID uuid = (UUID)objects[0];
        return this.modifiersById.get(uuid);
    }
    
    /**
     * Matches by id only, so another modifier object sharing the id also counts as present.
     */
    @Override
    public boolean isActive(final Object[] objects) {
        final AttributeModifier modifier = (AttributeModifier)objects[0];
        return this.modifiersById.get(modifier.getId(new Object[0])) != null;
    }
    
    /**
     * Adds a modifier to the operation, name and id indexes, then marks the value dirty. A
     * modifier whose id is already held raises IllegalArgumentException before any index changes.
     * The operation must be 0, 1 or 2, since other values find no set.
     */
    @Override
    public void skipEntry(final Object[] objects) {
        AttributeModifier modifier = (AttributeModifier)objects[0];
        final String marker = AttributeModifier.getMarker();
        final UUID uuid = modifier.getId(new Object[0]);
        if (this.openPage(new Object[] { uuid }) != null) {
            throw new IllegalArgumentException(ModifiableAttribute.errorMessage);
        }
        Set<AttributeModifier> set = this.modifiersByName.get(modifier.getName(new Object[0]));
        if (set == null) {
            set = Sets.<AttributeModifier>newHashSet();
            this.modifiersByName.put(modifier.getName(new Object[0]), set);
        }
        this.modifiersByOperation.get(modifier.getOperation(new Object[0])).add(modifier);
        set.add(modifier);
        this.modifiersById.put(modifier.getId(new Object[0]), modifier);
        // Runs after all three indexes are updated, so an owner that reads the value inside
        // onAttributeChanged already sees the new modifier.
        this.markDirty(new Object[0]);
        if (marker != null) {
            return;
        }
        Entity2.setState(!Entity2.getState());
    }
    
    /**
     * Sets the flag before notifying, so a read of ratio triggered by the owner recomputes instead
     * of returning the old cache.
     */
    protected void markDirty(final Object[] objects) {
        this.dirty = true;
        this.owner.onAttributeChanged(new Object[] { this });
    }
    
    /**
     * Removes a modifier from every index, matching by equality in the sets and by id in the id
     * map. Removing a modifier that is not present changes no index, yet the value is still marked
     * dirty and the owner notified.
     */
    @Override
    public void flush(final Object[] objects) {
        final AttributeModifier modifier = (AttributeModifier)objects[0];
        final String marker = AttributeModifier.getMarker();
        Set<AttributeModifier> set = null;
        for (int i = 0; i < 3; ++i) {
            set = this.modifiersByOperation.get(i);
            if (marker == null) {
                break;
            }
            set.remove(modifier);
        }
        if (marker != null) {
            set = this.modifiersByName.get(modifier.getName(new Object[0]));
        }
        if (set != null) {
            set.remove(modifier);
            // Dropping the emptied name set keeps modifiersByName free of empty entries.
            if (set.isEmpty()) {
                this.modifiersByName.remove(modifier.getName(new Object[0]));
            }
        }
        this.modifiersById.remove(modifier.getId(new Object[0]));
        this.markDirty(new Object[0]);
    }
    
    /**
     * Removes every modifier one at a time through flush, so each removal updates all indexes and
     * notifies the owner.
     */
    @Override
    public void start(final Object[] objects) {
        final String marker = AttributeModifier.getMarker();
        final Collection<AttributeModifier> modifiers = this.enumerate(new Object[0]);
        if (modifiers != null) {
            // Iterates over a separate list so flush can change the indexes while the loop runs.
            for (final AttributeModifier modifier : Lists.newArrayList(modifiers)) {
                this.flush(new Object[] { modifier });
                if (marker == null) {
                    break;
                }
            }
        }
    }
    
    /**
     * Returns the cached value, recomputing it first when a change since the last read has set
     * dirty.
     */
    @Override
    public double ratio(final Object[] objects) {
        if (this.dirty) {
            this.cachedValue = this.computeValue(new Object[0]);
            this.dirty = false;
        }
        return this.cachedValue;
    }
    
    /**
     * Worked example: base 10 with operation-0 amounts 2 and 3 gives 15; two operation-1 amounts
     * of 0.5 each add 15 × 0.5 twice, giving 30; one operation-2 amount of 0.2 gives 30 × 1.2 =
     * 36, which is then passed to getScale.
     */
    private double computeValue(final Object[] objects) {
        double base = this.measure(new Object[0]);
        final String marker = AttributeModifier.getMarker();
        double total = base;
        // operation 0: added to the base value
        Iterator iterator = this.collectModifiers(new Object[] { 0 }).iterator();
        while (iterator.hasNext()) {
            total = base + ((AttributeModifier)iterator.next()).getAmount(new Object[0]);
            if (marker == null) {
                break;
            }
            base = total;
        }
        // operation 1: adds multiples of the summed base value
        iterator = this.collectModifiers(new Object[] { 1 }).iterator();
        while (true) {
            if (!iterator.hasNext()) {
                iterator = this.collectModifiers(new Object[] { 2 }).iterator();
                break;
            }
            // Multiplies by base, the sum after operation 0, not by the running total, so
            // operation-1 amounts add up rather than compound.
            total += base * ((AttributeModifier)iterator.next()).getAmount(new Object[0]);
            if (marker == null) {
                break;
            }
        }
        // operation 2: multiplies the running total
        while (iterator.hasNext()) {
            // Each amount here multiplies a total that already includes earlier multipliers, so
            // two amounts of 0.5 give a factor of 2.25.
            final double scaled = total * (1.0 + ((AttributeModifier)iterator.next()).getAmount(new Object[0]));
            if (marker == null) {
                return scaled;
            }
            total = scaled;
        }
        return this.attribute.getScale(new Object[] { total });
    }
    
    /**
     * Returns a fresh set of this attribute's modifiers for the given operation, plus those of the
     * same operation in the owner's catalog for each setting along the copy() chain, starting at
     * attribute.copy() and stopping when copy() returns null. Because the result is a set, a
     * modifier present at several levels counts once.
     */
    private Collection collectModifiers(final Object[] objects) {
        final int operation = (int)objects[0];
        final String marker = AttributeModifier.getMarker();
        final Set<AttributeModifier> modifiers = (Set<AttributeModifier>)Sets.newHashSet((Iterable<? extends AttributeModifier>)this.listAll(new Object[] { operation }));
        Setting setting = this.attribute.copy(new Object[0]);
        while (setting != null) {
            final Catalog catalog = this.owner.getCatalog(new Object[] { setting });
            if (catalog != null) {
                modifiers.addAll((Collection<? extends AttributeModifier>)catalog.listAll(new Object[] { operation }));
            }
            setting = setting.copy(new Object[0]);
            if (marker == null) {
                break;
            }
        }
        return modifiers;
    }
    
    static {
        // decodes errorMessage
        final char[] chars = "".toCharArray();
        int i = 0;
        while (i < chars.length) {
            final int mask;
            switch (i % 7) {
                case 0: {
                    mask = 86;
                    break;
                }
                case 1: {
                    mask = 85;
                    break;
                }
                case 2: {
                    mask = 22;
                    break;
                }
                case 3: {
                    mask = 101;
                    break;
                }
                case 4: {
                    mask = 37;
                    break;
                }
                case 5: {
                    mask = 55;
                    break;
                }
                default: {
                    mask = 40;
                    break;
                }
            }
            // Each character is XORed with 127 combined with a mask that repeats every seven
            // positions.
            chars[i] = (char)(chars[i] ^ (127 ^ mask));
            ++i;
        }
        errorMessage = new String(chars).intern();
    }
}
