package unnamed;

/** The client's own state: the name it shows (set by the set-name command; empty until then). */
public final class Client1 {
	private String watermark = "";

	public String getWatermark(Object... args) {
		return this.watermark;
	}

	public void setWatermark(Object... args) {
		this.watermark = (String) args[0];
	}
}
