package unnamed;

/** A block that SpawnUtil does not take from the hotbar to build with (no block of the files is one). */
public interface UnbuildableBlock {
}
