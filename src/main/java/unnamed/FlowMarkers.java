package unnamed;

/** The markers Log4jBridgeLogger's guard reads: present, so a message goes to its own level only. */
public class FlowMarkers {
	/**
	 * Starts as an empty array; update may replace it with any array, null included.
	 */
	private static FlowMarker[] markers = new FlowMarker[0];

	public static FlowMarker[] current() {
		return markers;
	}

	public static void update(FlowMarker[] value) {
		markers = value;
	}
}
