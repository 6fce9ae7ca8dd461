package unnamed;

import java.io.IOException;
import java.util.List;

/** The screen of the saved worlds: one button per world in the game's saves folder opens it; another leads to a new world. */
public class SinglePlayerScreen extends ScreenBuilder {
	private static final int PER_PAGE = 6;
	private List<WorldInfo> worlds;
	private int page;

	public SinglePlayerScreen(Screen2 parent, Container settings) {
		super(parent, I18n.format("selectWorld.title", new Object[0]));
	}

	@Override
	public void initGui(Object... args) {
		super.initGui();
		this.worlds = this.game.getSaveLoader().getSaveList();
		int pages = Math.max(1, (this.worlds.size() + PER_PAGE - 1) / PER_PAGE);
		this.page = Math.min(this.page, pages - 1);
		for (int i = this.page * PER_PAGE; i < Math.min(this.worlds.size(), (this.page + 1) * PER_PAGE); i++) {
			WorldInfo info = this.worlds.get(i);
			this.buttons.add(new Button(1000 + i, this.width / 2 - 100, 40 + (i % PER_PAGE) * 24, info.getWorldName() + " (" + info.getFolderName() + ")"));
		}
		this.buttons.add(new Button(201, this.width / 2 - 100, this.height - 64, I18n.format("selectWorld.create", new Object[0])));
		Button previous = new Button(202, this.width / 2 - 154, this.height - 64, 50, 20, "<");
		Button next = new Button(203, this.width / 2 + 104, this.height - 64, 50, 20, ">");
		previous.enabled = this.page > 0;
		next.enabled = this.page < pages - 1;
		this.buttons.add(previous);
		this.buttons.add(next);
	}

	@Override
	protected void actionPerformed(Object... args) throws IOException {
		Button button = (Button) args[0];
		if (button.id >= 1000) {
			WorldInfo info = this.worlds.get(button.id - 1000);
			this.game.launchWorld(new Object[]{info.getFolderName(), info.getWorldName(), null});
		} else if (button.id == 201) {
			this.game.displayScreen(new Object[]{new CreateWorldScreen(this)});
		} else if (button.id == 202 || button.id == 203) {
			this.page += button.id == 202 ? -1 : 1;
			this.buttons.clear();
			this.initGui();
		} else {
			super.actionPerformed(args);
		}
	}
}
