/*
 * Builds a ChunkRenderDispatcher from an untyped argument array.
 */
package unnamed;

public interface Factory
{
    ChunkRenderDispatcher create(final Object[] args);
}
