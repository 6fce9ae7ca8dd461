package unnamed;

// The guard ItemStorage's constructor tests: null lets it return after its work.
public class StringFlags {
	public static String getFlag() {
		return null;
	}
}
