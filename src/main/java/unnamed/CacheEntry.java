package unnamed;

/** Data a world keeps by an id (its saved data), as a storage holds it. */
public abstract class CacheEntry {
}
