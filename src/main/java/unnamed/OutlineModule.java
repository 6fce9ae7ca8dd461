package unnamed;

import java.awt.Color;

/** While on, each other player is drawn with a coloured outline of its width (EntityRenderer). */
@ModuleInfo(name = "Outline", description = "Outlines other players", category = Category.RENDER)
public final class OutlineModule extends Module {
	private final RangedNumberSetting<Double> width = new RangedNumberSetting<>("width", 2.0D, 1.0D, 5.0D, 1.0D);
	private final Element<Color> color = new Element<>("colour", Color.WHITE);

	public OutlineModule() {
		// Registered in this order: width, then colour.
		this.addSettings(new Object[]{new Element[]{this.width, this.color}});
	}

	/**
	 * Despite its name, this returns the width setting.
	 */
	public Element<Double> getRadius(Object[] args) {
		return this.width;
	}

	public Element<Color> getColor(Object[] args) {
		return this.color;
	}
}
