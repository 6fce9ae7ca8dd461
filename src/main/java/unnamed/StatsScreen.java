package unnamed;

import java.io.IOException;
import java.util.Map;

/** The player's counted statistics, one line each (name and count), with a button back to the screen it came from. */
public class StatsScreen extends Screen2 {
	private final Screen2 parent;
	private final NodeCounterMap stats;

	public StatsScreen(Screen2 parent, NodeCounterMap stats) {
		this.parent = parent;
		this.stats = stats;
	}

	@Override
	public void initGui(Object... args) {
		this.buttons.add(new Button(0, this.width / 2 - 100, this.height - 28, "Back"));
	}

	@Override
	protected void actionPerformed(Object... args) throws IOException {
		if (((Button) args[0]).id == 0) {
			this.game.displayScreen(new Object[]{this.parent});
		}
	}

	@Override
	public void drawScreen(Object... args) {
		this.drawDefaultBackground();
		int y = 20;
		for (Map.Entry<SoundEvent, CounterEntry> entry : this.stats.counters.entrySet()) {
			if (y < this.height - 40) {
				this.drawCenteredString(this.fontRenderer, entry.getKey().name + ": " + entry.getValue().getValue(new Object[0]), this.width / 2, y, 0xFFFFFF);
				y += 10;
			}
		}
		super.drawScreen(args);
	}
}
