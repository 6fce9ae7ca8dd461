package unnamed;

/** A chat component that holds plain text: the same thing as NamedInfo, under the name that other callers use. */
public class ColorComponent extends NamedInfo {
	/**
	 * The text is passed unchanged to NamedInfo.
	 */
	public ColorComponent(String text) {
		super(text);
	}
}
