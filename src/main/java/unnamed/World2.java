package unnamed;

// The world an item is used in; items here pass it on without reading it.
public class World2 {
}
