package unnamed;

/** The second side of Drawable2; the files call no member of it. */
public interface Renderable {
}
