package unnamed;

// Data a mob passes on to the next one spawned in its group.
public interface Filter2 {
}
