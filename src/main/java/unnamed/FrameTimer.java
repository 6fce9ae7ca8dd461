package unnamed;

/** Counts the frames drawn, and how many were drawn in the last whole second. */
public class FrameTimer {
	private int frames;
	private int framesPerSecond;
	private long secondStart = GameContext.getSystemTime();

	public void update(Object... args) {
		this.frames++;
		long now = GameContext.getSystemTime();
		if (now - this.secondStart >= 1000L) {
			this.framesPerSecond = this.frames;
			this.frames = 0;
			this.secondStart = now;
		}
	}
}
