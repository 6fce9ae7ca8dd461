package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Keyboard;

/**
 * The resource packs in the game's packs folder (folders and zips): those not in use on the left, those in use on the
 * right, the highest first; a click moves a pack across. Back keeps the packs in use in the options and reloads.
 */
public class PackScreen extends Screen2 {
	private final Screen2 parent;
	private final List<Option> available = new ArrayList<Option>();
	private final List<Option> selected = new ArrayList<Option>();
	private PackList availableList;
	private PackList selectedList;
	private boolean changed;

	public PackScreen(Screen2 parent) {
		this.parent = parent;
	}

	@Override
	public void initGui(Object... args) {
		// initGui runs again when the window is resized. The lists are filled only while both are
		// empty, so moves not yet saved are kept and no pack is added twice.
		if (this.available.isEmpty() && this.selected.isEmpty()) {
			List<String> inUse = this.game.settings.resourcePacks;
			for (ResourcePack pack : this.game.getResourceManager().listPacks()) {
				if (!inUse.contains(pack.getName(null))) {
					this.available.add(new Option(this, pack));
				}
			}
			// The settings hold the packs in use lowest first, so walking them from the end puts
			// the highest at the top of selected. For example, settings [a, b] give selected [b,
			// a]. A name with no pack on disk adds nothing.
			for (int i = inUse.size() - 1; i >= 0; i--) {
				for (ResourcePack pack : this.game.getResourceManager().listPacks()) {
					if (pack.getName(null).equals(inUse.get(i))) {
						this.selected.add(new Option(this, pack));
					}
				}
			}
		}
		// The list widgets are made anew on every init so they take the current size, but they
		// share the same Option lists.
		this.availableList = new PackList(this.available, "Available");
		// Two 200-wide lists with an 8-pixel gap, centred: the left one spans width/2-204 to
		// width/2-4, the right one width/2+4 to width/2+204.
		this.availableList.left = this.width / 2 - 204;
		this.selectedList = new PackList(this.selected, "Selected");
		this.selectedList.left = this.width / 2 + 4;
		for (PackList list : new PackList[]{this.availableList, this.selectedList}) {
			list.right = list.left + list.width;
		}
		this.buttons.add(new Button(1, this.width / 2 - 100, this.height - 48, 200, 20, "Back"));
	}

	/** Moves a pack from one list to the other; a pack put in use goes on top. */
	public void move(Object... args) {
		Option option = (Option) args[0];
		if (this.available.remove(option)) {
			this.selected.add(0, option);
		} else if (this.selected.remove(option)) {
			this.available.add(option);
		}
		this.changed = true;
	}

	@Override
	protected void mouseClicked(Object... args) throws IOException {
		super.mouseClicked(args);
		// The selected list gets the click only when the available list did not take it. Otherwise
		// a pack just moved right could be moved straight back by the same click.
		if (!this.availableList.tryClickAt(args)) {
			this.selectedList.tryClickAt(args);
		}
	}

	@Override
	protected void actionPerformed(Object... args) throws IOException {
		if (((Button) args[0]).id == 1) {
			this.close();
		}
	}

	@Override
	protected void keyTyped(Object... args) throws IOException {
		if ((Integer) args[1] == Keyboard.KEY_ESCAPE) {
			this.close();
		}
	}

	// keeps the packs in use, the lowest first, and reads the resources again when they changed
	private void close() {
		// With no move, leaving skips both the save and the reload.
		if (this.changed) {
			List<String> inUse = this.game.settings.resourcePacks;
			inUse.clear();
			// selected is highest first, so writing it from the end keeps the settings lowest
			// first, the order initGui reads them in.
			for (int i = this.selected.size() - 1; i >= 0; i--) {
				inUse.add(this.selected.get(i).getPack().getName(null));
			}
			this.game.settings.save();
			this.game.reload();
		}
		this.game.displayScreen(new Object[]{this.parent});
	}

	@Override
	public void drawScreen(Object... args) {
		this.drawDefaultBackground();
		this.availableList.draw(args);
		this.selectedList.draw(args);
		super.drawScreen(args);
	}

	/** One of the two lists, with its title above the rows. */
	private class PackList extends TitledList {
		private final String title;

		PackList(List<Option> items, String title) {
			super(PackScreen.this.game, 200, PackScreen.this.height, items);
			this.title = title;
		}

		@Override
		protected String getTitle(Object[] args) {
			return this.title;
		}

		// mouseX, mouseY, partialTicks: the title and the rows between top and bottom
		void draw(Object[] args) {
			// Rows are centred in the list and start 2 pixels in. y goes up by the scroll offset.
			int x = this.left + this.width / 2 - this.getRowWidth(new Object[0]) / 2 + 2;
			int y = this.top + 4 - (int) this.scrollOffset;
			this.drawIconAt(new Object[]{this.left, y, null});
			for (int i = 0; i < this.getRowCount(new Object[0]); i++) {
				int rowY = y + this.headerHeight + i * this.rowHeight;
				// Only rows lying wholly between top and bottom are drawn. A row partly scrolled
				// out is skipped, not clipped.
				if (rowY >= this.top && rowY + this.rowHeight <= this.bottom) {
					this.getItem(new Object[]{i}).drawHighlight(new Object[]{i, x, rowY, this.getRowWidth(new Object[0]) - 4, this.rowHeight, args[0], args[1], false});
				}
			}
		}
	}
}
