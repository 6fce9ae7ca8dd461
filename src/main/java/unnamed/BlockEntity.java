package unnamed;

// Extra data and behaviour kept for one block position (a chest's contents, a sign's text).
public abstract class BlockEntity {
}
