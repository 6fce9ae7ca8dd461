package unnamed;

import org.lwjgl.input.Keyboard;

/** The game's settings, kept in the options file under their constants' names: read at the start, written by save. */
public class Container {
	public boolean useVbo = true;
	// no sign-in service is asked here: the game plays offline
	public boolean onlineMode;
	public boolean useFramebuffer = true;
	public int maxScale;
	public int renderDistance = 8;
	public boolean fancyGraphics = true;
	public boolean hideGui;
	public boolean debugEnabled;
	public boolean showDebugInfo = true;
	public int thirdPersonView;
	public Context.ChatVisibility chatVisibility = Context.ChatVisibility.FULL;
	public float chatOpacity = 1.0F;
	public float chatScale = 1.0F;
	public float chatWidth = 1.0F;
	public float chatHeightFocused = 1.0F;
	public float chatHeightUnfocused = 0.44366196F;
	public KeyInput advancedTooltips = new KeyInput(Keyboard.KEY_TAB);
	// the play keys (Ticket: label, key code, category; the mouse buttons are -100 + button); their labels are left empty
	public Ticket keyBindForward = new Ticket("", Keyboard.KEY_W, "");
	public Ticket keyBindBack = new Ticket("", Keyboard.KEY_S, "");
	public Ticket keyBindLeft = new Ticket("", Keyboard.KEY_A, "");
	public Ticket keyBindRight = new Ticket("", Keyboard.KEY_D, "");
	public Ticket keyBindJump = new Ticket("", Keyboard.KEY_SPACE, "");
	public Ticket keyBindSneak = new Ticket("", Keyboard.KEY_LSHIFT, "");
	public Ticket keyBindAttack = new Ticket("", -100, "");
	public Ticket keyBindUseItem = new Ticket("", -99, "");
	public Ticket keyBindPickBlock = new Ticket("", -98, "");
	public Ticket keyBindChat = new Ticket("", Keyboard.KEY_T, "");
	public Ticket keyBindCommand = new Ticket("", Keyboard.KEY_SLASH, "");
	// the container keys: open the inventory, drop the stack under the mouse, move it to a hotbar slot
	public Ticket keyBindInventory = new Ticket("", Keyboard.KEY_I, "");
	public Ticket keyBindDrop = new Ticket("", Keyboard.KEY_X, "");
	public Ticket[] hotbarKeys = {new Ticket("", Keyboard.KEY_1, ""), new Ticket("", Keyboard.KEY_2, ""), new Ticket("", Keyboard.KEY_3, ""), new Ticket("", Keyboard.KEY_4, ""), new Ticket("", Keyboard.KEY_5, ""), new Ticket("", Keyboard.KEY_6, ""), new Ticket("", Keyboard.KEY_7, ""), new Ticket("", Keyboard.KEY_8, ""), new Ticket("", Keyboard.KEY_9, "")};
	// touch input: a click picks a stack up and the next puts it down (off: the mouse drags)
	public boolean touchscreen;
	// the selected resource packs' file names, the lowest first, kept as one line split by '/'
	public final java.util.List<String> resourcePacks = new java.util.ArrayList<String>();
	private final OptionsManager options;

	/**
	 * Each setting is looked up under its constant's name, so renaming a constant drops its saved
	 * value and leaves the field's default.
	 */
	public Container(OptionsManager options) {
		this.options = options;
		for (Setting setting : Setting.values()) {
			OptionEntry entry = options.getEntry(setting.name());
			if (entry != null) {
				try {
					// The parsed value goes through setValue, so a stored value is rounded and
					// clamped on load: 20 for render distance becomes 16.
					this.setValue(setting, Float.parseFloat(entry.getValue()));
				} catch (NumberFormatException e) {
					// a value that is not a number keeps the default
				}
			}
		}
		OptionEntry packs = options.getEntry("packsInUse");
		// The empty check matters because "".split("/") gives one empty name, which would add a
		// pack called "".
		if (packs != null && !packs.getValue().isEmpty()) {
			// Order is kept as written, lowest first: "a/b" gives ["a", "b"].
			this.resourcePacks.addAll(java.util.Arrays.asList(packs.getValue().split("/")));
		}
	}

	/**
	 * Choices that are on or off read as 1 or 0. The default branch serves CHAT_HEIGHT_UNFOCUSED,
	 * so a new constant without its own case reads that field.
	 */
	public float getValue(Setting setting) {
		switch (setting) {
			case RENDER_DISTANCE:
				return this.renderDistance;
			case GUI_SCALE:
				return this.maxScale;
			case FANCY_GRAPHICS:
				return this.fancyGraphics ? 1.0F : 0.0F;
			case USE_VBO:
				return this.useVbo ? 1.0F : 0.0F;
			case CHAT_OPACITY:
				return this.chatOpacity;
			case CHAT_SCALE:
				return this.chatScale;
			case CHAT_WIDTH:
				return this.chatWidth;
			case CHAT_HEIGHT_FOCUSED:
				return this.chatHeightFocused;
			default:
				return this.chatHeightUnfocused;
		}
	}

	/**
	 * The value is clamped before it is stored, and whole-number fields take the clamped value
	 * truncated. For the on or off choices, any non-zero value means on. As in getValue, a
	 * constant without its own case writes chatHeightUnfocused.
	 */
	public void setValue(Setting setting, float value) {
		value = setting.clamp(value);
		switch (setting) {
			case RENDER_DISTANCE:
				this.renderDistance = (int) value;
				break;
			case GUI_SCALE:
				this.maxScale = (int) value;
				break;
			case FANCY_GRAPHICS:
				this.fancyGraphics = value != 0.0F;
				break;
			case USE_VBO:
				this.useVbo = value != 0.0F;
				break;
			case CHAT_OPACITY:
				this.chatOpacity = value;
				break;
			case CHAT_SCALE:
				this.chatScale = value;
				break;
			case CHAT_WIDTH:
				this.chatWidth = value;
				break;
			case CHAT_HEIGHT_FOCUSED:
				this.chatHeightFocused = value;
				break;
			default:
				this.chatHeightUnfocused = value;
		}
	}

	/** Moves a setting that is a choice on to its next value, from the last back to the first. */
	public void cycle(Setting setting) {
		// Render distance at 16 goes to 17, which is above the maximum, so it wraps to 2.
		// Interface size goes from 3 to 0. A slider with step 0 gets the same value back, so it
		// does not move.
		float next = this.getValue(setting) + setting.step;
		this.setValue(setting, next > setting.valueMax ? setting.valueMin : next);
	}

	public String getDisplayString(Setting setting) {
		String name = setting.getKey() + ": ";
		float value = this.getValue(setting);
		if (!setting.isSlider()) {
			// A choice whose maximum is 1 shows yes or no. Any other choice shows its whole
			// number, for example interface size 0 to 3.
			return name + (setting.valueMax == 1.0F ? (value != 0.0F ? "yes" : "no") : String.valueOf((int) value));
		}
		// Sliders that step by whole numbers show the number. The others show a percentage,
		// truncated: 0.44366196 shows as 44%.
		return name + (setting.step >= 1.0F ? String.valueOf((int) value) : (int) (value * 100.0F) + "%");
	}

	/** Writes every setting into the options file. */
	public void save() {
		for (Setting setting : Setting.values()) {
			// Every value is written as a float, including the whole-number and on or off ones,
			// matching how the constructor parses them back.
			this.options.put(setting.name(), this.getValue(setting));
		}
		// An empty pack list is written as "", which the constructor skips when reading it back.
		this.options.put("packsInUse", String.join("/", this.resourcePacks));
		this.options.flush();
	}

	/** The settings that the options screen shows: a label, a slider or a choice, each between its bounds. */
	public enum Setting {
		RENDER_DISTANCE("View distance", true, 2.0F, 16.0F, 1.0F),
		GUI_SCALE("Interface size", false, 0.0F, 3.0F, 1.0F),
		FANCY_GRAPHICS("Detailed look", false, 0.0F, 1.0F, 1.0F),
		USE_VBO("Vertex buffers", false, 0.0F, 1.0F, 1.0F),
		CHAT_OPACITY("Chat shade", true, 0.0F, 1.0F, 0.0F),
		CHAT_SCALE("Chat size", true, 0.0F, 1.0F, 0.0F),
		CHAT_WIDTH("Chat width", true, 0.0F, 1.0F, 0.0F),
		CHAT_HEIGHT_FOCUSED("Chat height open", true, 0.0F, 1.0F, 0.0F),
		CHAT_HEIGHT_UNFOCUSED("Chat height closed", true, 0.0F, 1.0F, 0.0F);

		private final String key;
		private final boolean slider;
		private final float valueMin;
		/**
		 * This one is not final because setValue(Object...) changes it. Enum state is shared, so
		 * the change applies to every Container.
		 */
		private float valueMax;
		private final float step;

		Setting(String key, boolean slider, float valueMin, float valueMax, float step) {
			this.key = key;
			this.slider = slider;
			this.valueMin = valueMin;
			this.valueMax = valueMax;
			this.step = step;
		}

		/** The label shown, and the base of its tooltip lines. */
		public String getKey(Object... args) {
			return this.key;
		}

		public boolean isSlider(Object... args) {
			return this.slider;
		}

		/** Sets the highest value the setting may take. */
		public void setValue(Object... args) {
			// args[0] must be a Float. From then on, clamp and the progress maths use the new
			// maximum.
			this.valueMax = (Float) args[0];
		}

		public float clamp(float value) {
			// A step of 0 means the value is continuous. Otherwise it is rounded to the nearest
			// step: 7.6 with step 1 gives 8.
			if (this.step > 0.0F) {
				value = this.step * Math.round(value / this.step);
			}
			// Bounds are applied after rounding, so the result always lies within [valueMin,
			// valueMax].
			return Math.max(this.valueMin, Math.min(this.valueMax, value));
		}

		public float toProgress(float value) {
			// Render distance 9 gives (9 - 2) / (16 - 2) = 0.5.
			return (this.clamp(value) - this.valueMin) / (this.valueMax - this.valueMin);
		}

		public float fromProgress(float progress) {
			// The progress is held to [0, 1] first. 0.5 for render distance gives 2 + 14 * 0.5 =
			// 9.
			return this.clamp(this.valueMin + (this.valueMax - this.valueMin) * Math.max(0.0F, Math.min(1.0F, progress)));
		}
	}
}
