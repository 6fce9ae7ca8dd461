package unnamed;

// A block that keeps a block entity beside its state (a chest, a furnace); a piston does not move one.
public interface BlockPistonExtension {
}
