package unnamed;

// Something an item stack can be carried by (held in a frame or ridden along).
public class Vehicle {
}
