package unnamed;

// An item frame: hung on the face of a block (the frame item, ShootEntityItem); a stack it holds names it (ItemStack.getExtra).
public class Vehicle extends Enderman {
	public Vehicle(World2 world, GridPos pos, Direction facing) {
		super(world, pos);
		this.setLeashHolder(new Object[]{facing});
	}
}
