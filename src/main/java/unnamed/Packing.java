package unnamed;

public class Packing {
	// one int for a block id and its 4-bit metadata
	public static int pack(int id, int metadata) {
		// Only the low 4 bits of metadata are kept. Id 1 with metadata 2 packs to 16 | 2 = 18.
		return id << 4 | metadata & 15;
	}
}
