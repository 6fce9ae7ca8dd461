/*
 * A block entity that owns a BlockController bound to its own position and world, and saves and
 * loads the controller's data together with its own tag data. The controller reports the block's
 * position and centre, flags the entity as changed when its command is set, asks the world to
 * update the block, and writes the position as three ints. getUpdateData packs a full save into a
 * BlockDataPacket.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

public class TrackedEntity extends BlockEntity {


    private final BlockController controller = new BlockController(){

        @Override
        public GridPos getPosition(Object[] os) {
            // Builds a new GridPos on each call, so callers never receive the entity's own pos
            // object.
            return new GridPos(TrackedEntity.this.pos);
        }

        @Override
        public Vec32 getPositionVector(Object[] os) {
            // Adds 0.5 on each axis to point at the block's centre; a block at (4, 10, -2) gives
            // (4.5, 10.5, -1.5).
            return new Vec32((double)TrackedEntity.this.pos.getX(new Object[0]) + 0.5, (double)TrackedEntity.this.pos.getY(new Object[0]) + 0.5, (double)TrackedEntity.this.pos.getZ(new Object[0]) + 0.5);
        }

        @Override
        public World2 getWorld(Object[] os) {
            return TrackedEntity.this.getWorld(new Object[0]);
        }

        @Override
        public void setCommand(Object[] os) {
			String command = (String) os[0];
			super.setCommand(new Object[]{command});
            // Flags the entity as modified whenever its command changes.
            TrackedEntity.this.setChanged(new Object[0]);
        }

        @Override
        public void update(Object[] os) {
            World2 world = TrackedEntity.this.getWorld(new Object[0]);
            GridPos pos = new GridPos(TrackedEntity.this.pos);
            world.updateBlock(new Object[]{pos});
        }

        @Override
        public int getTypeId(Object[] os) {
            return 0;
        }

        @Override
        public void writeData(Object[] os) {
			ByteBuf buf = (ByteBuf) os[0];
            // Writes x, y and z in that order as 4-byte ints.
            buf.writeInt(TrackedEntity.this.pos.getX(new Object[0]));
            buf.writeInt(TrackedEntity.this.pos.getY(new Object[0]));
            buf.writeInt(TrackedEntity.this.pos.getZ(new Object[0]));
        }

        @Override
        public Entity2 getEntity(Object[] os) {
            return null;
        }
    };

    @Override
    public void save(Object[] os) {
		CompoundTag tag = (CompoundTag) os[0];
		// Superclass data goes into the tag first and the controller's fields follow; read keeps
		// the same order.
		super.save(new Object[]{tag});
		controller.writeToTag(new Object[]{tag});
    }

    @Override
    public void read(Object[] os) {
		CompoundTag tag = (CompoundTag) os[0];
		super.read(new Object[]{tag});
		controller.readFromTag(new Object[]{tag});
    }

    @Override
    public Streamable getUpdateData(Object[] os) {
        CompoundTag nbttagcompound = new CompoundTag();
		save(new Object[]{nbttagcompound});
        // The packet carries the position, the type value 2 and the full tag produced by save.
        return new BlockDataPacket(this.pos, 2, nbttagcompound);
    }


    public boolean canSpawn(Object[] os) {
        return true;
    }


    public BlockController getController(Object[] os) {
        return controller;
    }

    public BlockEvents getTrackerInfo(Object[] os) {
        return controller.getBlockEvents(new Object[0]);
    }
}
