package unnamed;

// Something placed into the world while a chunk is populated: ores, plants, trees, lakes.
public abstract class Feature {
	/**
	 * Fixed at construction; it decides the flag passed with every block this feature sets.
	 */
	private final boolean notify;

	/**
	 * The no-argument form never notifies neighbours.
	 */
	public Feature() {
		this(false);
	}

	public Feature(boolean notify) {
		this.notify = notify;
	}

	// Obfuscation guards: the values under which the features do their work.
	public static int token() {
		return 0;
	}

	public static int nextFlag() {
		return 1;
	}

	public static int getFlag() {
		return 1;
	}

	public static int controlState() {
		return 1;
	}

	public static int getGuardMode() {
		return 0;
	}

	public static int getSharedFlag() {
		return 0;
	}

	public static int controlFlag() {
		return 0;
	}

	public static int currentFlag() {
		return 0;
	}

	public static int getCheckMode() {
		return 0;
	}

	public static int getGuardFlag() {
		return 1;
	}

	public static int getGenerateMode() {
		return 1;
	}

	public static int mode() {
		return 1;
	}

	public static void recordFlag(int flag) {
	}

	// args: world, random, position; whether anything was placed. The features that name it place do their work there.
	public boolean generate(Object... args) {
		// generate only forwards to place, so a subclass that overrides place alone still works
		// through generate.
		return this.place(args);
	}

	public boolean place(Object[] args) {
		// By default nothing is placed and false is returned.
		return false;
	}

	// Resets per-placement state before a generate; nothing by default.
	public void prepare(Object[] args) {
	}

	// args: world, position, state; notifies neighbours only when the feature was made to
	protected void setBlockAndNotify(Object[] args) {
		World2 world = (World2) args[0];
		// The world gets position, state, then a flag: 3 when notify was set, 2 otherwise.
		world.setBlockState(new Object[]{args[1], args[2], this.notify ? 3 : 2});
	}

	// setBlockAndNotify under the other names the features call it by
	protected void setBlock(Object... args) {
		this.setBlockAndNotify(args);
	}

	protected void placeBlock(Object[] args) {
		this.setBlockAndNotify(args);
	}

	protected void setLevelOne(Object[] args) {
		this.setBlockAndNotify(args);
	}
}
