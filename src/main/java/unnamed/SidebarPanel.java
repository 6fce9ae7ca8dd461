package unnamed;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

/** One module's box in a ScrollableEntryList: its name (a left click on it turns the module on or off) and a slider for each number setting. */
public final class SidebarPanel {
	private static final int HEADER = 16;
	private final ScrollableEntryList owner;
	private final Module module;
	private final List<BaseModule> children = new ArrayList<>();
	private float width;
	private int originX;
	private int originY;

	public SidebarPanel(ScrollableEntryList owner, Module module) {
		this.owner = owner;
		this.module = module;
		// Only number settings get a slider; other settings add nothing to the height.
		for (Element<?> setting : module.getSettings()) {
			if (setting instanceof RangedNumberSetting) {
				this.children.add(new ValueSlider(this, (RangedNumberSetting) setting));
			}
		}
	}

	public void setWidth(float width) {
		this.width = width;
	}

	public float getWidth(Object... args) {
		return this.width;
	}

	public void setOriginX(int x) {
		this.originX = x;
	}

	public void setOriginY(int y) {
		this.originY = y;
	}

	public int getHeight() {
		// The height is the header plus each slider's own height; for example, two sliders of 20
		// give 16 + 40 = 56.
		int height = HEADER;
		for (BaseModule child : this.children) {
			height += child.getPriority(new Object[0]);
		}
		return height;
	}

	public int getOriginX() {
		return this.originX;
	}

	public int getOriginY() {
		return this.originY;
	}

	public ScrollableEntryList getOwner(Object... args) {
		return this.owner;
	}

	public Module getModule() {
		return this.module;
	}

	public void draw(int mouseX, int mouseY, float delta) {
		// A background setting that is not a Color fills with 0.
		Canvas.fillRect(new Object[]{this.originX, this.originY, (double) this.width, this.getHeight(), ColorScheme.background.getValue() instanceof Color ? ((Color) ColorScheme.background.getValue()).getRGB() : 0});
		// -1 is opaque white in ARGB.
		int color = this.module.isEnabled() ? ColorScheme.ACCENT.getRGB() : -1;
		GameContext.getInstance(new Object[0]).fontRenderer.drawStringWithShadow(new Object[]{this.module.getName(), (float) (this.originX + 3), (float) (this.originY + 4), color});
		int y = this.originY + HEADER;
		for (BaseModule child : this.children) {
			// Each slider is placed just before it is drawn, stacked under the header in the order
			// of the settings.
			child.setScale(new Object[]{(double) this.originX});
			child.setHeight(new Object[]{(double) y});
			child.onStop(new Object[]{mouseX, mouseY});
			y += child.getPriority(new Object[0]);
		}
	}

	public void handleClick(int x, int y, int button) {
		// Only a left click on the header row toggles; the right edge counts as inside, the bottom
		// edge does not.
		if (button == 0 && x >= this.originX && x <= this.originX + this.width && y >= this.originY && y < this.originY + HEADER) {
			this.module.toggle();
		}
		// Every click also goes to each slider, even a click that toggled the module.
		for (BaseModule child : this.children) {
			child.onEnable(new Object[]{x, y, button});
		}
	}

	public void handleDrag(int x, int y, int button) {
		for (BaseModule child : this.children) {
			child.onDisable(new Object[]{x, y, button});
		}
	}

	public void disposeChildren() {
		for (BaseModule child : this.children) {
			child.onTick();
		}
	}

	public List<BaseModule> getChildren() {
		return this.children;
	}
}
