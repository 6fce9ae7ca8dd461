/*
 * Holds an owner and builds a RenderCache for it, with a null direction and 0, on the first
 * getRenderer call. setOwner drops the built cache, so the next call rebuilds it for the new
 * owner.
 */
package unnamed;

public class LazyRenderCache {

    private ChunkRenderDispatcher owner;
    private Level3.RenderCache cachedRenderer;

    public ChunkRenderDispatcher getOwner(Object[] args) {
        return this.owner;
    }

    public void setOwner(Object[] args) {
        this.owner = ((ChunkRenderDispatcher) args[0]);
        this.cachedRenderer = null;
    }

    public Level3.RenderCache getRenderer(Object[] args) {
        if (this.cachedRenderer == null) {
            this.cachedRenderer = new Level3.RenderCache(this.owner, (Direction) null, 0);
        }
        return this.cachedRenderer;
    }

}
