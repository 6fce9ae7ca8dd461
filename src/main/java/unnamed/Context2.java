package unnamed;

// Base of every handler that packets are dispatched to.
public interface Context2 {
}
