package unnamed;

// An entity hung on a block face: the block it hangs on, the face's direction and the stack it shows.
public interface ItemMeta {
	GridPos getGridPos(Object[] args);

	/**
	 * Together with getGridPos, this names the face the entity hangs on.
	 */
	Direction getFacing(Object[] args);

	ItemStack getItemStack(Object[] args);
}
