package unnamed;

/** A container screen that lists the player's running effects at its left, the panel moved right while there are any. */
public abstract class InventoryEffectScreen extends SlotDragPanel {
	private boolean hasEffects;

	public InventoryEffectScreen(Container3 menu) {
		super(menu);
	}

	@Override
	public void initGui(Object... args) {
		super.initGui(new Object[0]);
		// Runs after super.initGui, so the offsetX set here is the one kept.
		this.updateEffects(new Object[0]);
	}

	// the panel sits right of the centre while an effect runs
	protected void updateEffects(Object[] args) {
		this.hasEffects = !this.game.player.getActivePotionEffects(new Object[0]).isEmpty();
		// Example with width 400 and slotWidth 176: with effects, 160 + (400 - 176 - 200) / 2 =
		// 172; without, (400 - 176) / 2 = 112.
		this.offsetX = this.hasEffects ? 160 + (this.width - this.slotWidth - 200) / 2 : (this.width - this.slotWidth) / 2;
	}

	@Override
	public void drawScreen(Object... args) {
		super.drawScreen(args);
		if (this.hasEffects) {
			int y = this.offsetY;
			for (Effect effect : this.game.player.getActivePotionEffects(new Object[0])) {
				// Each box is 120 wide and 32 high and ends 4 px left of the panel. The 33 px step
				// leaves a 1 px gap.
				drawRect(new Object[]{this.offsetX - 124, y, this.offsetX - 4, y + 32, 0xFF8B8B8B});
				// Amplifier 0 is shown as level 1.
				this.fontRenderer.drawStringInt(new Object[]{"#" + effect.getEffectId() + " " + (effect.getAmplifier() + 1), this.offsetX - 118, y + 6, 0xFFFFFF});
				// Ticks become seconds by integer division, so 59 ticks shows "2 s".
				this.fontRenderer.drawStringInt(new Object[]{effect.getDuration() / 20 + " s", this.offsetX - 118, y + 18, 0x7F7F7F});
				y += 33;
			}
		}
	}
}
