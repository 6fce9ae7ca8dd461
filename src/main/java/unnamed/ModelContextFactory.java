/*
 * Builds a ChunkRenderDispatcher from four positional arguments, cast in order to World2, Level3,
 * GridPos and Integer.
 */
package unnamed;

public class ModelContextFactory implements Factory {
    @Override
    public ChunkRenderDispatcher create(Object[] args) {
        return new ChunkRenderDispatcher((World2) args[0], (Level3) args[1], (GridPos) args[2], (Integer) args[3]);
    }
}
