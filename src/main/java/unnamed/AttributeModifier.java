package unnamed;

import java.util.UUID;

// A change to an attribute: an amount applied by an operation (0 add, 1 add a share of the base, 2 multiply).
public class AttributeModifier {
	private final UUID uuid;
	private final double amount;
	private final int operation;

	public AttributeModifier(UUID uuid, double amount, int operation) {
		this.uuid = uuid;
		this.amount = amount;
		this.operation = operation;
	}

	public UUID getUuid() {
		return this.uuid;
	}

	public double getAmount() {
		return this.amount;
	}

	public int getOperation() {
		return this.operation;
	}
}
