package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The saved worlds: a button for each opens it, the small one beside it removes it once a yes/no screen agrees, and another
 * makes a new world. Built with a title instead, it is the plain screen with a button back that the menu's other screens fill.
 */
public class ScreenBuilder extends Screen2 implements GuiHandler {
	private static final Logger LOGGER = LogManager.getLogger();
	private static final int PER_PAGE = 5;
	protected final Screen2 parent;
	protected final String title;
	private final boolean listsWorlds;
	private List<WorldInfo> worlds;
	private int page;

	public ScreenBuilder(Screen2 parent) {
		this.parent = parent;
		this.title = "Saved worlds";
		this.listsWorlds = true;
	}

	protected ScreenBuilder(Screen2 parent, String title) {
		this.parent = parent;
		this.title = title;
		this.listsWorlds = false;
	}

	public static ConfirmScreen createConfirmScreen(Object... args) {
		return new ConfirmScreen();
	}

	@Override
	public void initGui(Object... args) {
		// The Return button, id 200, comes first in both modes.
		this.buttons.add(new Button(200, this.width / 2 - 100, this.height - 40, "Return"));
		if (!this.listsWorlds) {
			return;
		}
		this.worlds = this.game.getSaveLoader().getSaveList();
		// There is at least one page, so an empty list still shows page 0. For example, 11 worlds
		// make 3 pages.
		int pages = Math.max(1, (this.worlds.size() + PER_PAGE - 1) / PER_PAGE);
		// The page is clamped after worlds are removed. For example, page 2 with 10 worlds left
		// becomes page 1.
		this.page = Math.min(this.page, pages - 1);
		for (int i = this.page * PER_PAGE; i < Math.min(this.worlds.size(), (this.page + 1) * PER_PAGE); i++) {
			WorldInfo info = this.worlds.get(i);
			int y = 30 + (i % PER_PAGE) * 24;
			// Ids are 1000 plus the index to open and 2000 plus the index to remove. They stay
			// apart only while there are fewer than 1000 worlds.
			this.buttons.add(new Button(1000 + i, this.width / 2 - 100, y, info.getWorldName() + " (" + info.getFolderName() + ")"));
			this.buttons.add(new Button(2000 + i, this.width / 2 + 104, y, 20, 20, "x"));
		}
		this.buttons.add(new Button(201, this.width / 2 - 100, this.height - 64, "New world"));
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
		if (button.id == 200) {
			this.game.displayScreen(new Object[]{this.parent});
		} else if (button.id >= 2000) {
			// The world's index goes along as the id and comes back as the second argument of
			// confirmClicked.
			ConfirmLinkScreen confirm = new ConfirmLinkScreen(this, this.worlds.get(button.id - 2000).getWorldName(), button.id - 2000, true);
			confirm.disableWarning();
			this.game.displayScreen(new Object[]{confirm});
		} else if (button.id >= 1000) {
			WorldInfo info = this.worlds.get(button.id - 1000);
			this.game.launchWorld(new Object[]{info.getFolderName(), info.getWorldName(), null});
		} else if (button.id == 201) {
			this.game.displayScreen(new Object[]{new CreateWorldScreen(this)});
		} else if (button.id == 202 || button.id == 203) {
			this.page += button.id == 202 ? -1 : 1;
			// Cleared before initGui rebuilds the buttons, or the old page's buttons would stay.
			this.buttons.clear();
			this.initGui();
		}
	}

	/** The yes/no screen's answer on removing the world at the given index: its folder goes. */
	@Override
	public void confirmClicked(Object[] args) {
		if ((Boolean) args[0]) {
			// The index points into the list read at initGui. Showing this screen again at the end
			// reads the list afresh.
			File folder = new File(this.game.getSaveLoader().getSavesDir(), this.worlds.get((Integer) args[1]).getFolderName());
			try {
				FileUtils.deleteDirectory(folder);
			} catch (IOException e) {
				// The failure is only logged, and the screen is shown again all the same.
				LOGGER.error("Couldn't remove " + folder, e);
			}
		}
		this.game.displayScreen(new Object[]{this});
	}

	@Override
	public void drawScreen(Object... args) {
		this.drawDefaultBackground();
		this.drawCenteredString(new Object[]{this.fontRenderer, this.title, this.width / 2, 15, 0xFFFFFF});
		// The background and title are drawn first so that the buttons sit on top.
		super.drawScreen(args);
	}
}
