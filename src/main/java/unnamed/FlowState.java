package unnamed;

// Guard read by the palette codec's loops; they run over every entry when it is not null.
public class FlowState {
	public static String token() {
		return "";
	}
}
