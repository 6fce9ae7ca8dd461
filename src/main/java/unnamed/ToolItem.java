package unnamed;

// An item made of a tool material; the crafting slot's award asks which.
public class ToolItem extends Material {
	private final Material.ToolMaterial toolMaterial;

	public ToolItem(Material.ToolMaterial toolMaterial) {
		// Kept as given, null included.
		this.toolMaterial = toolMaterial;
	}

	public Material.ToolMaterial getToolMaterial(Object[] args) {
		return this.toolMaterial;
	}
}
