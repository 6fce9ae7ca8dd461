package unnamed;

import java.util.UUID;

// A change to an attribute: an amount applied by an operation (0 add, 1 add a share of the base, 2 multiply).
public class AttributeModifier {
	private final UUID uuid;
	private final double amount;
	private final int operation;
	/**
	 * Empty unless a named constructor set it.
	 */
	private String name = "";
	/**
	 * Written with its entity's attributes unless setSaved(false) is called.
	 */
	private boolean saved = true;
	/**
	 * Static, so setMarker changes the value for every caller of getMarker and getCurrentKey.
	 */
	private static String marker = "";

	public AttributeModifier(UUID uuid, double amount, int operation) {
		this.uuid = uuid;
		this.amount = amount;
		this.operation = operation;
	}

	// a named modifier; its name only describes it
	public AttributeModifier(UUID uuid, String name, double amount, int operation) {
		this(uuid, amount, operation);
		this.name = name;
	}

	// a named modifier with an id of its own
	public AttributeModifier(String name, double amount, int operation) {
		// A random id, so modifiers made this way get their own ids instead of the fixed ones
		// Attribute uses.
		this(UUID.randomUUID(), amount, operation);
		this.name = name;
	}

	public UUID getUuid() {
		return this.uuid;
	}

	public UUID getId(Object... args) {
		return this.uuid;
	}

	public String getName(Object... args) {
		return this.name;
	}

	// whether the modifier is written with its entity's attributes
	public boolean isSaved(Object... args) {
		return this.saved;
	}

	public AttributeModifier setSaved(Object... args) {
		// Returns this so the call can chain onto a constructor.
		this.saved = ((Boolean) args[0]).booleanValue();
		return this;
	}

	// Guards for the attribute classes: a non-null key keeps their loops running through.
	public static String getMarker() {
		return marker;
	}

	public static void setMarker(String value) {
		marker = value;
	}

	public static String getCurrentKey() {
		return marker;
	}

	public double getAmount(Object... args) {
		return this.amount;
	}

	public int getOperation(Object... args) {
		return this.operation;
	}
}
