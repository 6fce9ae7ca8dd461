package unnamed;

import java.util.Random;

// The parts of an underground structure that WorldGenerator starts: each piece is a box of blocks (x, y, z to x2, y2, z2).
public class StructurePieces {

	public static class Piece {
		public final int depth;
		public int[] box;

		public Piece(int depth) {
			this.depth = depth;
		}

		public void offset(int dx, int dy, int dz) {
			this.box = new int[]{box[0] + dx, box[1] + dy, box[2] + dz, box[3] + dx, box[4] + dy, box[5] + dz};
		}
	}

	// The first room of the structure, at y 50, of a random size.
	public static class Room extends Piece {
		public Room(int depth, Random random, int x, int z) {
			super(depth);
			this.box = new int[]{x, 50, z, x + 7 + random.nextInt(6), 54 + random.nextInt(6), z + 7 + random.nextInt(6)};
		}

		// Adds the pieces that lead away from the room (args: the first piece, the list, the random); no such piece is held yet.
		public void placeRooms(Object[] args) {
		}
	}
}
