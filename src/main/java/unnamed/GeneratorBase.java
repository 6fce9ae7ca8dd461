package unnamed;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

// A structure started in one chunk: its pieces and the box around them all.
public class GeneratorBase {
	protected final List<StructurePieces.Piece> pieces = new LinkedList<StructurePieces.Piece>();
	protected int chunkX;
	protected int chunkZ;
	public int[] box;

	public GeneratorBase() {
	}

	public GeneratorBase(int chunkX, int chunkZ) {
		this.chunkX = chunkX;
		this.chunkZ = chunkZ;
	}

	// Sets the box around all the pieces.
	public void finish(Object[] args) {
		this.box = null;
		for (StructurePieces.Piece piece : this.pieces) {
			int[] b = piece.box;
			// Boxes are min x, y, z then max x, y, z. The first box is cloned so that widening
			// never alters that piece. With no pieces, box stays null.
			this.box = this.box == null ? b.clone() : new int[]{Math.min(box[0], b[0]), Math.min(box[1], b[1]), Math.min(box[2], b[2]),
					Math.max(box[3], b[3]), Math.max(box[4], b[4]), Math.max(box[5], b[5])};
		}
	}

	// Moves the structure down to a random height under the sea level less args[2] (args: the world, the random, the margin).
	public void generate(Object[] args) {
		World2 world = (World2) args[0];
		Random random = (Random) args[1];
		int limit = world.getSeaLevel() - (Integer) args[2];
		// Requires finish to have run with at least one piece. Starting top at the structure's
		// height would put its bottom at y = 1.
		int top = this.box[4] - this.box[1] + 1;
		if (top < limit) {
			// nextInt needs a positive bound, which the check above ensures. For example, height
			// 10, sea level 63 and margin 10 give a top of 10 to 52.
			top += random.nextInt(limit - top);
		}
		int dy = top - this.box[4];
		this.box[1] += dy;
		this.box[4] += dy;
		for (StructurePieces.Piece piece : this.pieces) {
			// Each piece moves by the same dy as the box, so the box still encloses them.
			piece.offset(0, dy, 0);
		}
	}
}
