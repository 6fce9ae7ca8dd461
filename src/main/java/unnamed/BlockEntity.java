package unnamed;

import java.util.HashMap;
import java.util.Map;

// Extra data and behaviour kept for one block position (a chest's contents, a sign's text).
public abstract class BlockEntity {
	// the kinds saved chunks can hold, by the id written in their tag
	private static final Map<String, Class<? extends BlockEntity>> KINDS = new HashMap<String, Class<? extends BlockEntity>>();
	private static final Map<Class<? extends BlockEntity>, String> IDS = new HashMap<Class<? extends BlockEntity>, String>();
	protected BlockPos pos;
	// the world it was set in (World2.setTileEntity)
	protected World2 world;

	static {
		// Each id and class go in both maps; registering one class under two ids leaves save
		// writing the later id.
		register("chest", LootChest.class);
		register("board", InteractiveBlockEntity.class);
		register("spawner", PlantBlockEntity.class);
		register("far_gate", SmokeBlockEntity.class);
		register("script_block", TrackedEntity.class);
	}

	private static void register(String id, Class<? extends BlockEntity> kind) {
		KINDS.put(id, kind);
		IDS.put(kind, id);
	}

	public World2 getWorld(Object... args) {
		return this.world;
	}

	public BlockPos getPos(Object... args) {
		return this.pos;
	}

	// args: {tag}; writes the kind and position
	public void save(Object[] args) {
		CompoundTag tag = (CompoundTag) args[0];
		String id = IDS.get(this.getClass());
		if (id == null) {
			// Every subclass that is saved must be registered above, or saving it fails here.
			throw new IllegalStateException(this.getClass() + " has no block entity id");
		}
		tag.putString("id", id);
		tag.putInt("x", this.pos.getX());
		tag.putInt("y", this.pos.getY());
		tag.putInt("z", this.pos.getZ());
	}

	// the chunk the block entity stands in is saved whole: nothing more to mark
	public void setChanged(Object... args) {
	}

	// args: {tag}; reads the position back
	public void read(Object[] args) {
		CompoundTag tag = (CompoundTag) args[0];
		// Reads the x, y and z that save wrote.
		this.pos = new BlockPos(tag.getInt("x"), tag.getInt("y"), tag.getInt("z"));
	}

	// args: {tag}; the block entity the tag describes, or null for an unknown kind
	public static BlockEntity load(Object[] args) {
		CompoundTag tag = (CompoundTag) args[0];
		// A missing or unregistered id gives null, so the block entity is dropped rather than
		// loaded.
		Class<? extends BlockEntity> kind = KINDS.get(tag.getString("id"));
		if (kind == null) {
			return null;
		}
		try {
			// Needs a no-argument constructor the caller can reach; without one the reflective
			// failure turns into null.
			BlockEntity blockEntity = kind.newInstance();
			// The same args, so read sees the tag.
			blockEntity.read(args);
			return blockEntity;
		} catch (ReflectiveOperationException e) {
			return null;
		}
	}

	// the packet telling watching players about this block entity; none when there is nothing to show
	public Packet getUpdatePacket(Object[] args) {
		return null;
	}

	public Streamable getUpdateData(Object[] args) {
		// Null unless a subclass gives an update packet.
		return this.getUpdatePacket(args);
	}

	// event id, parameter: a block event for the block entity; whether it took place.
	public boolean receiveEvent(Object[] args) {
		return false;
	}

	// the block entity is taken off its block before it is set again; nothing here holds on to the old place
	public void invalidate(Object[] args) {
	}
}
