package unnamed;

/** What holds a spectator menu page: the menu it belongs to. */
public interface ListOwner {
}
