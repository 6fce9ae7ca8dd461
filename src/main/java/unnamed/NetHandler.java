package unnamed;

/** A connection's handler of the packets that arrive on it, either side. */
public interface NetHandler extends Context2 {
}
