package unnamed;

// The guard FurnaceOutputSlot's experience loop tests: null lets it run.
public class FlowCodes {
	public static int[] table() {
		// Always null; returning an array would change that loop.
		return null;
	}
}
