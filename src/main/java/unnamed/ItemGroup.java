/*
 * Holds a model's quads: one general list, one list per Direction indexed by ordinal, two flags, a
 * shape sprite and a palette. The nested Builder starts with one empty list per Direction and
 * copies the flags and palette from a source model. Given a model and a sprite, it also copies the
 * model's shape and wraps each source quad in a RotatedQuad. build refuses to finish until a shape
 * is set.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class ItemGroup implements Bucket {
    protected final List<Quad> items;
    protected final List<List<Quad>> itemsByKind;
    protected final boolean sticky;
    protected final boolean muted;
    protected final TextureAtlasSprite shape;
    protected final Camera palette;

    public ItemGroup(List<Quad> items, List<List<Quad>> itemsByKind, boolean shadedBool, boolean lightBool, TextureAtlasSprite transformsIn, Camera particleTexture) {
        this.items = items;
        this.itemsByKind = itemsByKind;
        this.sticky = shadedBool;
        this.muted = lightBool;
        this.shape = transformsIn;
        this.palette = particleTexture;
    }

    @Override
    public List getQuads(Object[] args) {
        Direction side = (Direction) args[0];
        // Lookup is by ordinal, which matches the order in which the Builder created one list per
        // Direction.
        return this.itemsByKind.get(side.ordinal());
    }

    @Override
    public List getGeneralQuads(Object[] args) {
        return this.items;
    }

    @Override
    public boolean isSticky(Object[] args) {
        return this.sticky;
    }

    @Override
    public boolean isMuted(Object[] args) {
        return this.muted;
    }

    @Override
    public boolean isSideLit(Object[] args) {
        // Always false, whatever the flags hold.
        return false;
    }

    @Override
    public TextureAtlasSprite getShape(Object[] args) {
        return this.shape;
    }

    @Override
    public Camera getPalette(Object[] args) {
        return this.palette;
    }

    public static class Builder {
        private final List<Quad> items;
        private final List<List<Quad>> itemsByKind;
        private boolean sticky;
        private TextureAtlasSprite shape;
        private boolean muted;
        private Camera palette;
        private static final String errorMessage = "";

        public Builder(ResourcePattern model) {
            this(model.isSticky(new Object[]{}), model.isMuted(new Object[]{}), model.getPalette(new Object[]{}));
        }

        /**
         * Copies the model's shape and re-wraps its quads with newState, side lists first and then
         * the general list.
         */
        public Builder(Bucket model, TextureAtlasSprite newState) {
            this(model.isSticky(new Object[]{}), model.isMuted(new Object[]{}), model.getPalette(new Object[]{}));
            this.shape = model.getShape(new Object[]{});
            // When the Descriptor flag is false, only the first direction's quads are copied and
            // the general quads are skipped.
            boolean flag = Descriptor.getFlag();
            boolean stopped = false;
            for (Direction enumfacing : Direction.values()) {
                this.addKindItems(new Object[]{model, newState, enumfacing});
                if (!flag) {
                    stopped = true;
                    break;
                }
            }
            if (!stopped) {
                this.addAllItems(new Object[]{model, newState});
            }
            // The Descriptor flag is inverted only when Entity2 reports its flag; otherwise it is
            // left as it was.
            if (!Entity2.hasFlag()) {
                return;
            }
            Descriptor.setFlag(!flag);
        }

        private void addKindItems(Object[] args) {
            Bucket model = (Bucket) args[0];
            TextureAtlasSprite newState = (TextureAtlasSprite) args[1];
            Direction side = (Direction) args[2];
            // When the Descriptor state is set, only the first quad of this side is copied.
            boolean o = Descriptor.getState();
            for (Object element : model.getQuads(new Object[]{side})) {
                Quad bakedquad = (Quad) element;
                this.addKindItem(new Object[]{side, new RotatedQuad(bakedquad, newState)});
                if (o) {
                    break;
                }
            }
        }

        private void addAllItems(Object[] args) {
            Bucket model = (Bucket) args[0];
            TextureAtlasSprite newState = (TextureAtlasSprite) args[1];
            // Copies only the first general quad unless the Descriptor flag is true.
            boolean o = Descriptor.getFlag();
            for (Object element : model.getGeneralQuads(new Object[]{})) {
                Quad bakedquad = (Quad) element;
                this.addItem(new Object[]{new RotatedQuad(bakedquad, newState)});
                if (!o) {
                    break;
                }
            }
        }

        /**
         * When the Descriptor flag is false, this returns after creating the first side list, so
         * sticky, muted and palette keep their defaults of false, false and null.
         */
        private Builder(boolean shadedBool, boolean lightBool, Camera particleTexture) {
            boolean o = Descriptor.getFlag();
            this.items = Lists.newArrayList();
            this.itemsByKind = Lists.newArrayListWithCapacity(6);
            Direction[] k = Direction.values();
            for (Direction enumfacing : k) {
                this.itemsByKind.add(Lists.newArrayList());
                if (!o) {
                    return;
                }
            }
            this.sticky = shadedBool;
            this.muted = lightBool;
            this.palette = particleTexture;
        }

        public Builder addKindItem(Object[] args) {
            Direction facing = (Direction) args[0];
            Quad quad = (Quad) args[1];
            // Adds to the list chosen by the facing's ordinal.
            this.itemsByKind.get(facing.ordinal()).add(quad);
            return this;
        }

        public Builder addItem(Object[] args) {
            Quad quad = (Quad) args[0];
            this.items.add(quad);
            return this;
        }

        public Builder setShape(Object[] args) {
            this.shape = (TextureAtlasSprite) args[0];
            return this;
        }

        public Bucket build(Object[] args) {
            // The ResourcePattern constructor never sets a shape, so setShape must be called
            // before build on such a builder.
            if (this.shape == null) {
                throw new RuntimeException(errorMessage);
            } else {
                return new ItemGroup(this.items, this.itemsByKind, this.sticky, this.muted, this.shape, this.palette);
            }
        }
    }
}
