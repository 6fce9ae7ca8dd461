package unnamed;

import com.mojang.authlib.GameProfile;

/** A head set on a block: its kind, the face it stands on, its turn in sixteenths, and the player it shows. */
public class SkullTileEntity extends BlockEntity {
	public int skullType;
	// the face it stands on (Direction index); 1 is on the top of the block below
	public int facing = 1;
	public int rotation;
	public GameProfile profile;

	/**
	 * The metadata is the facing, that is, the face index.
	 */
	public int getMetadata(Object[] args) {
		return this.facing;
	}

	/**
	 * The turn is in sixteenths; for example, 4 is a quarter turn.
	 */
	public int getRotation(Object[] args) {
		return this.rotation;
	}

	public int getSkullType(Object[] args) {
		return this.skullType;
	}

	public GameProfile getProfile(Object[] args) {
		return this.profile;
	}
}
