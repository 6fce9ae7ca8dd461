package unnamed;

import java.util.UUID;

// An attribute modifier that a mob applies to itself (the name HostileMob uses).
public class StatModifier extends AttributeModifier {
	public StatModifier(UUID uuid, String name, double amount, int operation) {
		super(uuid, name, amount, operation);
	}

	@Override
	public StatModifier setSaved(Object... args) {
		super.setSaved(args);
		return this;
	}
}
