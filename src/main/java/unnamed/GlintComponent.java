package unnamed;

import java.awt.Color;

/** While on, each chest is drawn in one colour through walls and another where seen (HeldItemRenderer2). */
@ModuleInfo(name = "Tinted chests", description = "Shows chests through walls", category = Category.RENDER)
public final class GlintComponent extends Module {
	private final Element<Color> hidden = new Element<>("hidden colour", Color.ORANGE);
	private final Element<Color> seen = new Element<>("seen colour", Color.YELLOW);
	private final RangedNumberSetting<Integer> alpha = new RangedNumberSetting<>("alpha", 255, 30, 255, 25);
	private final Element<Boolean> lit = new Element<>("lit", Boolean.FALSE);
	private final Element<Boolean> colorOnly = new Element<>("texture kept", Boolean.FALSE);

	public GlintComponent() {
		this.addSettings(new Object[]{new Element[]{this.hidden, this.seen, this.alpha, this.lit, this.colorOnly}});
	}

	public boolean isActive(Object[] args) {
		// Active exactly when the module is switched on.
		return this.isEnabled();
	}

	public Color getColor(Object[] args) {
		// The colour for chests behind walls. getHighlightColor gives the one for chests in view.
		return (Color) this.hidden.getValue(new Object[0]);
	}

	public Color getHighlightColor(Object[] args) {
		return (Color) this.seen.getValue(new Object[0]);
	}

	public int getAlpha(Object[] args) {
		// Read through Number, so the setting's numeric type comes out as an int.
		return ((Number) this.alpha.getValue(new Object[0])).intValue();
	}

	public boolean isLit(Object[] args) {
		// Unboxed, so the setting's value must not be null. It defaults to FALSE.
		return (Boolean) this.lit.getValue(new Object[0]);
	}

	public boolean isColorOnly(Object[] args) {
		return (Boolean) this.colorOnly.getValue(new Object[0]);
	}
}
