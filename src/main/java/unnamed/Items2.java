package unnamed;

// Registered items other code compares against.
public class Items2 {
	public static final Material NUMBERED_ITEM = Material.fromName("numbered_map");
}
