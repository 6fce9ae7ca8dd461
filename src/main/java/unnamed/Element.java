package unnamed;

// Guard read by the background writer's loops; they run their full course when it is null.
public class Element {
	public static Entity2[] snapshot() {
		return null;
	}
}
