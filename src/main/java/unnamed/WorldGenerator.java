/*
 * Starts a structure in a chunk with one initial room, lets it place further rooms into the piece
 * list, then finalizes and generates.
 */
package unnamed;

import java.util.Random;

public class WorldGenerator extends GeneratorBase {

	public WorldGenerator() {
	}

	public WorldGenerator(World2 world, Random random, int chunkX, int chunkZ) {
		super(chunkX, chunkZ);
		// The room's origin is 2 blocks into the chunk: chunkX 3 gives block X 50.
		StructurePieces.Room room = new StructurePieces.Room(0, random, (chunkX << 4) + 2, (chunkZ << 4) + 2);
		pieces.add(room);
		room.placeRooms(new Object[]{room, pieces, random});
		// finish runs after every room is placed, so it sees the complete piece list before
		// generate.
		finish(new Object[0]);
		generate(new Object[]{world, random, 10});
	}
}
