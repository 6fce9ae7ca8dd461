/*
 * Marker subtype of Iterable that declares no methods of its own.
 */
package unnamed;

public interface ChunkIterable<T> extends Iterable<T> {
}
