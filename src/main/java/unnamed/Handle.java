package unnamed;

// The side that handles a packet when it arrives.
public interface Handle extends Callbacks {
}
