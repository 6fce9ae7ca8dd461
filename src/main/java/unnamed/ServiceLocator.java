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
	private java.io.File modulesFile;
	private final Client1 client = new Client1();
	private final List<AbstractFeature> commands = List.of(new SetNameCommand());
	private final NotificationQueue toasts = new NotificationQueue(this.eventBus);
	// the HUD widgets, drawn on the HUD's event (no file holds a widget to add)
	private final EntityRegistry widgets = new EntityRegistry(this.eventBus);
	private final ComponentRegistry2 modules = ComponentRegistry2.builder(new Object[0]).reserve(new Object[]{AntiVoidModule.class}).reserve(new Object[]{AutoToolModule.class})
			.reserve(new Object[]{CriticalsModule.class}).reserve(new Object[]{FastPlaceModule.class}).reserve(new Object[]{SpeedModule.class})
			.reserve(new Object[]{TimeChangerModule.class}).reserve(new Object[]{GlintModule.class}).reserve(new Object[]{Combat.class}).reserve(new Object[]{OutlineModule.class})
			.reserve(new Object[]{ChamsModule.class}).reserve(new Object[]{NametagsModule.class}).reserve(new Object[]{RenderRegistry.class}).reserve(new Object[]{GlintComponent.class}).build(new Object[0]);

	private ServiceLocator() {
		this.modules.instantiateAll(new Object[0]);
		this.eventBus.register(this.modules);
		// the HUD, the chat and the player list ask the registry for these each frame
		this.registry.register(new HudFlashController());
		this.registry.register(new NameProtectModule());
		this.registry.register(new ChatModule());
		this.registry.register(new SidebarLayout());
		this.registry.register(this.modules.getComponent(new Object[]{GlintComponent.class}));
	}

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

	/** The module registry, made at the start with every module class. */
	public ComponentRegistry2 getModuleManager(Object... args) {
		return this.modules;
	}

	/** {file}: the enabled modules, their keys and settings as kept in the file (a module's settings by their place: their names are hidden). */
	public void loadModules(Object... args) {
		this.modulesFile = (java.io.File) args[0];
		java.util.Properties saved = new java.util.Properties();
		try (java.io.Reader reader = new java.io.FileReader(this.modulesFile)) {
			saved.load(reader);
		} catch (java.io.IOException e) {
			return;
		}
		for (Module module : this.modules.values(new Object[0])) {
			String name = module.getClass().getSimpleName();
			java.util.List<Element<?>> settings = module.getSettings();
			for (int i = 0; i < settings.size(); i++) {
				String text = saved.getProperty(name + "." + i);
				if (text != null) {
					settings.get(i).setValue(new Object[]{settings.get(i).fromString(new Object[]{text})});
				}
			}
			module.setKey(Integer.parseInt(saved.getProperty(name + ".key", "0")));
			module.setEnabled(Boolean.parseBoolean(saved.getProperty(name + ".enabled")));
		}
	}

	/** Writes the modules' state to the file loadModules read. */
	public void saveModules(Object... args) {
		if (this.modulesFile == null) {
			return;
		}
		java.util.Properties saved = new java.util.Properties();
		for (Module module : this.modules.values(new Object[0])) {
			String name = module.getClass().getSimpleName();
			saved.setProperty(name + ".enabled", String.valueOf(module.isEnabled()));
			saved.setProperty(name + ".key", String.valueOf(module.getKey()));
			java.util.List<Element<?>> settings = module.getSettings();
			for (int i = 0; i < settings.size(); i++) {
				saved.setProperty(name + "." + i, settings.get(i).asString());
			}
		}
		try (java.io.Writer writer = new java.io.FileWriter(this.modulesFile)) {
			saved.store(writer, null);
		} catch (java.io.IOException e) {
			throw new java.io.UncheckedIOException(e);
		}
	}

	public boolean hasModulesFile(Object... args) {
		return this.modulesFile != null;
	}

	public Client1 getClient(Object... args) {
		return this.client;
	}

	/** {message}: runs the client command whose name or other name is its first word (commands have no prefix: it is hidden); false when none is. */
	public boolean runCommand(Object... args) {
		String[] words = ((String) args[0]).trim().split(" +");
		for (AbstractFeature command : this.commands) {
			if (command.getName(new Object[0]).equalsIgnoreCase(words[0]) || java.util.Arrays.stream(command.getAliases(new Object[0])).anyMatch(words[0]::equalsIgnoreCase)) {
				command.execute(new Object[]{java.util.Arrays.copyOfRange(words, 1, words.length)});
				return true;
			}
		}
		return false;
	}

	public NotificationQueue getToastManager(Object... args) {
		return this.toasts;
	}

	public Registry getWidgetManager(Object... args) {
		return this.registry;
	}

	/** Holds every registered component; widgets are the components that are GuiWidgets. */
	public static class Registry extends ComponentRegistry {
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
