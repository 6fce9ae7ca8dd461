package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The line that VoxelLineIterator's main walks: three cells thick, from one end to the other. */
class VoxelLineIteratorTest {
	@Test
	void walksTheThickLineFromEndToEnd() {
		// The line runs from (10, 20, 30) to (30, 40, 20). The longest axis spans 20 cells, so 21
		// steps of 3 by 3 cells give 189.
		VoxelLineIterator line = new VoxelLineIterator(new GridPos(10, 20, 30), new GridPos(30, 40, 20), 1, 1);
		List<String> cells = new ArrayList<>();
		while (line.hasNext()) {
			cells.add(String.valueOf(line.nextVoxel(new Object[0])));
		}

		assertEquals(189, cells.size());
		assertEquals("MutableBlockPos{x=9, y=20, z=31}", cells.get(0));
		// Cell 94 is step 10, centre cell (10 * 9 + 4): the line's midpoint, (20, 30, 25).
		assertEquals("MutableBlockPos{x=20, y=30, z=25}", cells.get(94));
		assertEquals("MutableBlockPos{x=31, y=40, z=19}", cells.get(188));
	}
}
