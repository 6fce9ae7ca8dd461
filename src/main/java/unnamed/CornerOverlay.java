package unnamed;

/** A small indicator drawn at a corner of the screen; its alpha pulses with the ticks. */
public class CornerOverlay extends Environment {
	private final GameContext game;
	private float alpha = 1.0F;
	private float step = -0.05F;

	public CornerOverlay(GameContext game) {
		this.game = game;
	}

	public void tick(Object... args) {
		this.alpha += this.step;
		// Clamped back into 0.2..1.0 and the step reversed, so starting at 1.0 the alpha falls for
		// about 16 ticks, then rises again.
		if (this.alpha <= 0.2F || this.alpha >= 1.0F) {
			this.alpha = Math.max(0.2F, Math.min(1.0F, this.alpha));
			this.step = -this.step;
		}
	}

	/** Draws the indicator centred on args[0], args[1]. */
	public void render(Object... args) {
		int x = ((Integer) args[0]).intValue();
		int y = ((Integer) args[1]).intValue();
		// Alpha is scaled to 0..255 in the top byte over a fixed colour; alpha 0.5 gives 127 <<
		// 24.
		int color = (int) (this.alpha * 255.0F) << 24 | 0xFF4040;
		this.drawRect(new Object[]{x - 4, y - 4, x + 4, y + 4, color});
	}
}
