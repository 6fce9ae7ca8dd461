package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** A map's data as the client keeps it: its scale, its marks and the colours of its 128x128 cells. */
public class SpawnHandler extends CacheEntry {
	public byte mode;
	public final Map<String, PaletteEntry> palette = new LinkedHashMap<>();
	public final byte[] data = new byte[128 * 128];
}
