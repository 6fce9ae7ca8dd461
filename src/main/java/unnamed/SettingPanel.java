package unnamed;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

/**
 * A module's settings in a box at (x, y): a row for each on/off setting (HudBorderRenderer with its ToggleWidget) and a
 * slider for each number setting (GraphRenderer). It is its own frame and padding for the rows' layout.
 */
public final class SettingPanel implements Context3 {
	static final int ROW = 14;
	private final Module module;
	private final List<EventHandler2> rows = new ArrayList<>();
	private int x;
	private int y;
	private final int width = 130;

	public SettingPanel(Module module, int x, int y) {
		this.module = module;
		this.x = x;
		this.y = y;
		int row = 0;
		for (Element<?> setting : module.getSettings()) {
			// A boolean setting whose value is null fails this test and gets no row widget.
			if (setting.getValue() instanceof Boolean) {
				this.rows.add(new HudBorderRenderer(new Button2((Element<Boolean>) setting), this));
			} else if (setting instanceof RangedNumberSetting) {
				// the slider keeps its x in its first place and its bar's width in its third (GraphRenderer's constructor)
				this.rows.add(GraphRenderer.createBuilder(new Object[0]).setSource(new Object[]{new ChartModel(this, (RangedNumberSetting<?>) setting)})
						.setWidth(new Object[]{4}).setHeight(new Object[]{row * ROW}).setLeft(new Object[]{this.width - 8}).setTop(new Object[]{4}).build(new Object[0]));
			}
			// Every setting advances the row, even one given no widget, so each slider's place
			// matches its setting's index and the box height counts every setting.
			row++;
		}
	}

	public Module getModule() {
		return this.module;
	}

	public List<EventHandler2> getRows() {
		return this.rows;
	}

	public void draw(int mouseX, int mouseY, float partialTicks) {
		// The box is filled before the rows are drawn, so the rows paint over it; the panel colour
		// must hold a Color or the cast throws.
		Canvas.fillRect(new Object[]{this.x, this.y, this.width, this.getHeight(), ((Color) ColorScheme.panel.getValue()).getRGB()});
		for (EventHandler2 row : this.rows) {
			row.onTick(new Object[]{mouseX, mouseY, partialTicks});
		}
	}

	public void mouseClicked(int mouseX, int mouseY, int button) {
		// Every row gets every click and decides for itself whether it was hit.
		for (EventHandler2 row : this.rows) {
			row.onEnable(new Object[]{mouseX, mouseY, button});
		}
	}

	public void mouseReleased(int mouseX, int mouseY, int button) {
		for (EventHandler2 row : this.rows) {
			row.onDisable(new Object[]{mouseX, mouseY, button});
		}
	}

	// the box (HudBorderRenderer) and the rows' frame and padding (ToggleWidget, GraphRenderer)
	public SettingPanel getContext(Object... args) {
		return this;
	}

	public SettingPanel getFrame(Object... args) {
		return this;
	}

	public SettingPanel getPadding(Object... args) {
		return this;
	}

	public int getX(Object... args) {
		return this.x;
	}

	public int getY(Object... args) {
		return this.y;
	}

	public int getWidth(Object... args) {
		return this.width;
	}

	public int getHeight(Object... args) {
		// There is one ROW per setting plus 4 of padding; for example, 3 settings give 3 * 14 + 4
		// = 46.
		return this.module.getSettings().size() * ROW + 4;
	}

	public int getLeft(Object... args) {
		return this.x;
	}

	public int getTop(Object... args) {
		return this.y;
	}

	public int getTopOffset(Object... args) {
		return this.y;
	}

	public int getSpacing(Object... args) {
		return 2;
	}

	public int getLeftInset(Object... args) {
		return this.x;
	}

	public int getTopInset(Object... args) {
		return this.y;
	}

	public int getHeaderOffset(Object... args) {
		return this.y;
	}

	public int getLabelOffset(Object... args) {
		return 0;
	}
}
