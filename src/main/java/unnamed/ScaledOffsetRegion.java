/*
 * An Attribute subtype whose offset grows linearly with a scale level and turns negative for the
 * weakness attribute.
 */
package unnamed;

public class ScaledOffsetRegion extends Attribute
{
    protected ScaledOffsetRegion (int index, ResourceLocation location, boolean register, int ignored)
    {
        super (index, location, register, ignored);
    }

    @Override
    public double getOffset (Object[] os)
    {
        int scale = (Integer) os[0];
        AttributeModifier location = (AttributeModifier) os[1];
        // Level 2 gives -0.5 × 3 = -1.5 for the weakness id, and 1.3 × 3 = 3.9 for any other id.
        return id == Attribute.WEAKNESS.id
               ? -0.5F * ((scale) + 1)
               : 1.3 * ((scale) + 1);
    }
}
