package unnamed;

// The enchanting table's block entity (EnchantingTableBlock): a right click opens its EnchantmentContainer; a
// renamed table's name is its screen's title.
public class EnchantingTableEntity extends BlockEntity implements ScreenProvider {
	private String customName;

	public void setCustomName(Object[] args) {
		this.customName = (String) args[0];
	}

	@Override
	public String getGuiId(Object[] args) {
		return ContainerView.ENCHANT;
	}

	@Override
	public Component getTitle(Object[] args) {
		// "Enchant" is the title while no name is set, or after setting null.
		return new NamedInfo(this.customName != null ? this.customName : "Enchant");
	}

	@Override
	public Container3 createMenu(Object[] args) {
		// Each call makes a new container tied to this table's position.
		return new EnchantmentContainer((PlayerInventory) args[0], this.world, new GridPos(this.pos));
	}
}
