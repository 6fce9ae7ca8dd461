package unnamed;

import java.util.Set;

// A tool: breaks its own blocks at its tier's speed, the others at the hand's.
public class ToolRule extends Material {
	private final Set<Block> effectiveBlocks;
	protected float efficiency;

	protected ToolRule(float attackDamage, Material.Tier tier, Set<Block> effectiveBlocks) {
		this.effectiveBlocks = effectiveBlocks;
		// Tools never stack; their durability is the tier's maximum uses.
		this.maxStackSize = 1;
		this.setMaxDamage(tier.getMaxUses());
		this.efficiency = tier.getEfficiency();
	}

	// {stack, block}: how fast the tool breaks the block
	@Override
	public float getDestroySpeed(Object[] args) {
		// Membership goes by Set.contains; any other block breaks at hand speed 1.0.
		return this.effectiveBlocks.contains(args[1]) ? this.efficiency : 1.0F;
	}
}
