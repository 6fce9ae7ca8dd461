package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.lwjgl.input.Mouse;

// The shader packs in the packs folder (folders and zips), after "none"; a click on one selects it.
public class SettingsList extends ListPanel {
	private final VideoSettingsScreen screen;
	private final List<String> packs = new ArrayList<>();
	private int scrollUpId = -1;
	private int scrollDownId = -1;

	public SettingsList(VideoSettingsScreen screen, int width, int height, int top, int bottom, int rowHeight) {
		super(screen.game, width, height, top, bottom, rowHeight);
		this.screen = screen;
		this.refresh();
	}

	// scrollUpId, scrollDownId: the ids of the buttons that scroll the list
	public void configure(Object[] args) {
		this.scrollUpId = (Integer) args[0];
		this.scrollDownId = (Integer) args[1];
	}

	// reads the packs folder again
	public void refresh(Object... args) {
		this.packs.clear();
		// The empty name stands for "none", is always first, and is drawn as the off text.
		this.packs.add("");
		// list gives null when the folder is missing or cannot be read; then only "none" is
		// listed.
		String[] names = ColorHelper.packsDir.list((dir, name) -> new File(dir, name).isDirectory() || name.toLowerCase().endsWith(".zip"));
		if (names != null) {
			// The sort ignores case, so "b.zip" comes before "C".
			Arrays.sort(names, String.CASE_INSENSITIVE_ORDER);
			this.packs.addAll(Arrays.asList(names));
		}
		// Scrolling by 0 clamps the offset again after the list has shrunk.
		this.scrollBy(0);
	}

	// button: scrolls when it is one of the list's scroll buttons
	public void handleButton(Object[] args) {
		Button button = (Button) args[0];
		if (button.id == this.scrollUpId) {
			// A scroll button moves two thirds of a row; for example, a rowHeight of 36 moves 24.
			this.scrollBy(-this.rowHeight * 2 / 3);
		} else if (button.id == this.scrollDownId) {
			this.scrollBy(this.rowHeight * 2 / 3);
		}
	}

	// the mouse event the screen is handling: the wheel scrolls, a left click selects
	public void update(Object[] args) {
		int wheel = Mouse.getEventDWheel();
		if (wheel != 0) {
			// Each wheel event moves half a row, whatever its amount; a positive amount scrolls
			// up.
			this.scrollBy(wheel > 0 ? -this.rowHeight / 2 : this.rowHeight / 2);
		}
		if (Mouse.getEventButtonState() && Mouse.getEventButton() == 0) {
			// Display pixels become screen units; for example, x 854 on an 854-wide display with a
			// 427-wide screen gives 427.
			int mouseX = Mouse.getEventX() * this.screen.width / this.game.displayWidth;
			// Mouse y grows upward, so it is flipped; with a 480-high display and a 240-high
			// screen, event y 0 gives 239.
			int mouseY = this.screen.height - Mouse.getEventY() * this.screen.height / this.game.displayHeight - 1;
			this.tryClickAt(new Object[]{mouseX, mouseY, 0});
		}
	}

	private void scrollBy(int amount) {
		// The largest offset is the rows' height less the visible height (less 4), never below 0;
		// for example, 10 rows of 20 in a 150 gap give 200 - 146 = 54.
		int max = Math.max(0, this.packs.size() * this.rowHeight - (this.bottom - this.top - 4));
		this.scrollOffset = Math.max(0, Math.min(max, this.scrollOffset + amount));
	}

	// mouseX, mouseY, partialTicks: the rows between top and bottom
	public void draw(Object[] args) {
		int mouseX = (Integer) args[0];
		int mouseY = (Integer) args[1];
		int rowX = this.left + this.width / 2 - this.getRowWidth(new Object[0]) / 2 + 2;
		for (int i = 0; i < this.packs.size(); i++) {
			// The first row starts 4 below top.
			int rowY = this.top + 4 - (int) this.scrollOffset + i * this.rowHeight;
			// Only rows lying wholly between top and bottom are drawn; a row that is partly
			// visible is skipped.
			if (rowY >= this.top && rowY + this.rowHeight <= this.bottom) {
				this.rows.drawHighlight(new Object[]{i, rowX, rowY, this.getRowWidth(new Object[0]) - 4, this.rowHeight, mouseX, mouseY, this.packs.get(i).equals(ColorHelper.packName)});
			}
		}
	}

	@Override
	public int getRowWidth(Object[] args) {
		// Rows are at most 220 wide and always 10 narrower than the list.
		return Math.min(220, this.width - 10);
	}

	@Override
	public int getRowCount(Object[] args) {
		return this.packs.size();
	}

	@Override
	public SlotHandler getHandler(Object[] args) {
		return this.rows;
	}

	// each row: a pack's name, framed when it is the pack in use
	private final SlotHandler rows = new SlotHandler() {
		// index, x, y, width, height, mouseX, mouseY, selected
		@Override
		public void drawHighlight(Object[] args) {
			int index = (Integer) args[0];
			int x = (Integer) args[1];
			int y = (Integer) args[2];
			int width = (Integer) args[3];
			int height = (Integer) args[4];
			if ((Boolean) args[7]) {
				ListPanel.drawSelectionFrame(new Object[]{x, y, width, height});
			}
			String name = SettingsList.this.packs.get(index);
			SettingsList.this.screen.drawButtonText(new Object[]{name.isEmpty() ? Text.getOffText() : name, x + width / 2, y + 1, 0xFFFFFF});
		}

		@Override
		public void draw(Object[] args) {
		}

		// index, ...: selects the pack and lets the screen enable its buttons
		@Override
		public boolean handleClick(Object[] args) {
			// The pack is chosen before its options are loaded and the buttons updated, since both
			// read packName.
			ColorHelper.packName = SettingsList.this.packs.get((Integer) args[0]);
			ColorHelper.loadPackOptions();
			SettingsList.this.screen.updateButtons(new Object[0]);
			return true;
		}

		@Override
		public void drawEntry(Object[] args) {
		}
	};
}
