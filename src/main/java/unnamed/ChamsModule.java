package unnamed;

import java.awt.Color;

/** While on, each player is drawn in one colour through walls and another where seen (EntityRenderer). */
@ModuleInfo(name = "Tinted players", description = "Shows players through walls", category = Category.RENDER)
public final class ChamsModule extends Module {
	private final Element<Color> hidden = new Element<>("hidden colour", Color.RED);
	private final Element<Color> seen = new Element<>("seen colour", Color.GREEN);
	/**
	 * Defaults to 255, fully opaque.
	 */
	private final RangedNumberSetting<Integer> alpha = new RangedNumberSetting<>("alpha", 255, 30, 255, 25);
	private final Element<Boolean> lit = new Element<>("lit", Boolean.FALSE);
	private final Element<Boolean> textured = new Element<>("textured", Boolean.FALSE);

	public ChamsModule() {
		// The settings are registered in this order.
		this.addSettings(new Object[]{new Element[]{this.hidden, this.seen, this.alpha, this.lit, this.textured}});
	}

	public Color getOccludedColor(Object[] args) {
		return (Color) this.hidden.getValue(new Object[0]);
	}

	public Color getVisibleColor(Object[] args) {
		return (Color) this.seen.getValue(new Object[0]);
	}

	public int getAlpha(Object[] args) {
		// Read as a Number, whatever boxed type the setting holds.
		return ((Number) this.alpha.getValue(new Object[0])).intValue();
	}

	public boolean isLightingEnabled(Object[] args) {
		// Unboxed; the FALSE default keeps this from being null unless it is set to null.
		return (Boolean) this.lit.getValue(new Object[0]);
	}

	public boolean isTextured(Object[] args) {
		return (Boolean) this.textured.getValue(new Object[0]);
	}
}
