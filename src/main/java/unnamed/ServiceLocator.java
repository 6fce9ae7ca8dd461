package unnamed;

import best.azura.eventbus.core.EventBus;

import java.util.ArrayList;
import java.util.List;

/** The client's own services: its event bus, the registry of its components and the widgets placed on the screen. */
public class ServiceLocator {
	private static final ServiceLocator INSTANCE = new ServiceLocator();
	private final Registry registry = new Registry();
	private final EventBus eventBus = new EventBus();
	private final NameList permissions = new NameList();

	public static ServiceLocator getInstance(Object... args) {
		return INSTANCE;
	}

	public NameList getPermissions(Object... args) {
		return this.permissions;
	}

	public Registry getRegistry(Object... args) {
		return this.registry;
	}

	public EventBus getEventBus(Object... args) {
		return this.eventBus;
	}

	/** The game folder's "mods" folder, which ModFileLoader reads. */
	public java.io.File getModsDir(Object... args) {
		return new java.io.File(GameContext.getInstance().gameDir, "mods");
	}

	public Registry getWidgetManager(Object... args) {
		return this.registry;
	}

	/** Holds every registered component; widgets are the components that are GuiWidgets. */
	public static class Registry {
		private final List<Object> components = new ArrayList<>();

		public void register(Object... args) {
			this.components.add(args[0]);
		}

		public Object getComponent(Object... args) {
			Class<?> type = (Class<?>) args[0];
			for (Object component : this.components) {
				if (type.isInstance(component)) {
					return component;
				}
			}
			return null;
		}

		public List<GuiWidget> getWidgets(Object... args) {
			List<GuiWidget> widgets = new ArrayList<>();
			for (Object component : this.components) {
				if (component instanceof GuiWidget) {
					widgets.add((GuiWidget) component);
				}
			}
			return widgets;
		}
	}
}
