/*
 * Lazily caches the OptionSource and the BlockEntity at one position of a World2. It also builds
 * Guava predicates that test the cached shape. The shape is fetched again on each call until a
 * fetch returns non-null. The block entity is fetched at most once, even when that fetch returns
 * null.
 */
package unnamed;

import com.google.common.base.Predicate;

public class ShapeCache
{
    private final World2 factory;
    private final GridPos bounds;
    private final boolean eager;
    private OptionSource cachedShape;
    private BlockEntity cachedPath;
    private boolean resolved;

    public ShapeCache(World2 factory, GridPos bounds, boolean eager) {
        this.factory = factory;
        this.bounds = bounds;
        this.eager = eager;
    }

    /**
     * Unless eager is set, a position that is not loaded yields null with no fetch. Any null
     * result is retried on the next call, and a non-null shape is kept from then on.
     */
    public OptionSource getShape(Object[] args) {
        if (this.cachedShape == null) {
            if (this.eager) {
                this.cachedShape = this.factory.getOptionSource(new Object[]{this.bounds});
            } else if (this.factory.isLoaded(new Object[]{this.bounds})) {
                this.cachedShape = this.factory.getOptionSource(new Object[]{this.bounds});
            }
        }

        return this.cachedShape;
    }

    public BlockEntity getPath(Object[] args) {
        // The resolved flag stops a null block entity from being fetched again on every call.
        if (this.cachedPath == null && !this.resolved) {
            this.cachedPath = this.factory.getBlockEntity(new Object[]{this.bounds});
            this.resolved = true;
        }

        return this.cachedPath;
    }

    public GridPos getBounds(Object[] args) {
        return this.bounds;
    }

    /**
     * args[0] is a predicate on the shape. The returned predicate is false for a null ShapeCache
     * and otherwise tests getShape, which may fetch the shape as a side effect.
     */
    public static Predicate shapeMatcher(Object[] args) {
        final Predicate Predicate = (Predicate) args[0];
        return new Predicate<ShapeCache>() {
            public boolean matches(Object[] args) {
                ShapeCache T = (ShapeCache) args[0];
                return T != null && Predicate.apply(T.getShape(new Object[0]));
            }

            @Override
            public boolean apply(ShapeCache input) {
                ShapeCache T = input;
                return this.matches(new Object[]{T});
            }
        };
    }
}
