package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** An explosion as a player near it is told: centre, strength, the blocks it broke and the push the player got. */
public class Motion implements Streamable<Callbacks> {
	private double x;
	private double y;
	private double z;
	private float strength;
	private List<GridPos> blocks;
	private float pushX;
	private float pushY;
	private float pushZ;

	public Motion() {
	}

	public Motion(double x, double y, double z, float strength, List<GridPos> blocks, Vec32 push) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.strength = strength;
		// Copied, so later changes to the caller's list do not change the packet.
		this.blocks = new ArrayList<>(blocks);
		if (push != null) {
			// Without a push the three values stay 0, so the player is not moved.
			this.pushX = (float) push.x;
			this.pushY = (float) push.y;
			this.pushZ = (float) push.z;
		}
	}

	@Override
	public void readFrom(Object... args) throws IOException {
		PacketBuffer buffer = (PacketBuffer) args[0];
		// Reads in exactly the order writeTo writes; any change must be made on both sides.
		this.x = buffer.readFloat();
		this.y = buffer.readFloat();
		this.z = buffer.readFloat();
		this.strength = buffer.readFloat();
		// The count comes from the stream; a negative one makes the ArrayList constructor throw.
		int count = buffer.readInt();
		this.blocks = new ArrayList<>(count);
		for (int i = 0; i < count; i++) {
			this.blocks.add(buffer.readGridPos());
		}
		this.pushX = buffer.readFloat();
		this.pushY = buffer.readFloat();
		this.pushZ = buffer.readFloat();
	}

	@Override
	public void writeTo(Object... args) throws IOException {
		PacketBuffer buffer = (PacketBuffer) args[0];
		// Positions go as floats, so they lose precision far out: at 1,000,000 the nearest floats
		// are 0.0625 apart.
		buffer.writeFloat((float) this.x);
		buffer.writeFloat((float) this.y);
		buffer.writeFloat((float) this.z);
		buffer.writeFloat(this.strength);
		buffer.writeInt(this.blocks.size());
		for (GridPos pos : this.blocks) {
			buffer.writeGridPos(pos);
		}
		buffer.writeFloat(this.pushX);
		buffer.writeFloat(this.pushY);
		buffer.writeFloat(this.pushZ);
	}

	@Override
	public void reset(Object... args) {
		((ClientConnection) args[0]).handleExplosion(this);
	}

	/** On the client: the same blocks break, the blast's particles show, and the player is pushed. */
	public void apply(World2 world, Entity5 player) {
		new Explosion(world, null, this.x, this.y, this.z, this.strength, this.blocks).applyEffects(new Object[]{true});
		// The push is added to the player's motion, not set in its place.
		player.motionX += this.pushX;
		player.motionY += this.pushY;
		player.motionZ += this.pushZ;
	}
}
