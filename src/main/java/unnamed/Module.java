package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A client module: name, description and category from its @ModuleInfo, its settings, a key that toggles it.
 * While it is enabled its @EventHandler listeners are on the client's event bus; each toggle shows a notification.
 */
public abstract class Module {
	private final ModuleInfo info = this.getClass().getAnnotation(ModuleInfo.class);
	private final List<Element<?>> settings = new ArrayList<>();
	private boolean enabled;
	private int key;
	private String suffix = "";

	public String getName(Object... args) {
		return this.info == null ? "" : this.info.name();
	}

	public String getDescription(Object... args) {
		return this.info == null ? "" : this.info.description();
	}

	public String getVersion(Object... args) {
		return "";
	}

	public Module getCategoryInfo(Object... args) {
		return this;
	}

	public Category getCategory(Object... args) {
		return this.info == null ? null : this.info.category();
	}

	public int getCount(Object... args) {
		return this.settings.size();
	}

	public List<Element<?>> getSettings(Object... args) {
		return this.settings;
	}

	/** {Element[] settings} */
	protected void addSettings(Object[] args) {
		// args[0] must be an Element array. Settings are appended, so calling twice keeps both
		// sets.
		this.settings.addAll(Arrays.asList((Element<?>[]) args[0]));
	}

	public String getSuffix(Object... args) {
		return this.suffix;
	}

	public void setSuffix(Object[] args) {
		this.suffix = (String) args[0];
	}

	public int getKey(Object... args) {
		return this.key;
	}

	public void setKey(Object... args) {
		this.key = (Integer) args[0];
	}

	public boolean isEnabled(Object... args) {
		return this.enabled;
	}

	public boolean isActive(Object... args) {
		return this.enabled;
	}

	/** The module's key was pressed. */
	public void handleKey(Object... args) {
		this.toggle();
	}

	public void toggle(Object... args) {
		// The state changes before saving, so the save and the toast both see the new state.
		this.setEnabled(!this.enabled);
		ServiceLocator.getInstance().saveModules();
		// The toast shows success when the module is now enabled and error when it is now
		// disabled.
		new NotificationToast(this.getName(), 2000.0, this.enabled ? ToastType.SUCCESS : ToastType.ERROR).submit();
	}

	/** {enabled}: puts the listeners on the bus or takes them off. */
	public void setEnabled(Object... args) {
		boolean enabled = (Boolean) args[0];
		// Setting the same state again does nothing, so the listeners are never registered twice.
		if (enabled == this.enabled) {
			return;
		}
		this.enabled = enabled;
		if (enabled) {
			this.onEnable(new Object[0]);
		} else {
			this.onDisable(new Object[0]);
		}
	}

	/**
	 * A subclass that overrides this or onDisable must call super, or its listeners stay on or off
	 * the bus.
	 */
	protected void onEnable(Object[] args) {
		ServiceLocator.getInstance().getEventBus().register(this);
	}

	protected void onDisable(Object[] args) {
		ServiceLocator.getInstance().getEventBus().unregister(this);
	}
}
