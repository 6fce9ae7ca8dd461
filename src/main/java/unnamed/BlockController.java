package unnamed;

// The command a command block or command-block cart holds: run through the server's command manager when it is
// triggered, keeping how many runs succeeded and the last answer it was given.
public abstract class BlockController implements CommandSender {
	private String command = "";
	private int successCount;
	private Component lastOutput;
	private final BlockEvents blockEvents = new BlockEvents();

	// told after the command or its output changed
	public abstract void update(Object[] args);

	// 0 for a block, 1 for a cart
	public abstract int getTypeId(Object[] args);

	// {buffer}: where the holder is, for the edit packet
	public abstract void writeData(Object[] args);

	public String getCommand(Object[] args) {
		return this.command;
	}

	// {command}
	public void setCommand(Object[] args) {
		this.command = (String) args[0];
		// A new command clears the success count, so a comparator reads 0 until the command runs
		// again.
		this.successCount = 0;
	}

	public Component getLastOutput(Object[] args) {
		return this.lastOutput;
	}

	// {component}
	public void setLastOutput(Object[] args) {
		this.lastOutput = (Component) args[0];
	}

	// the strength a comparator reads: the successes of the last run
	public int getOutputSignal(Object[] args) {
		return this.successCount;
	}

	public BlockEvents getBlockEvents(Object[] args) {
		return this.blockEvents;
	}

	// {tag}
	public void writeToTag(Object[] args) {
		CompoundTag tag = (CompoundTag) args[0];
		tag.putString("command", this.command);
		tag.putInt("successes", this.successCount);
	}

	// {tag}
	public void readFromTag(Object[] args) {
		CompoundTag tag = (CompoundTag) args[0];
		// Only the command and count come back from the tag; the last output is not saved, so it
		// is lost.
		this.command = tag.getString("command");
		this.successCount = tag.getInt("successes");
	}

	// {world}: runs the command on the server's side
	public void trigger(Object[] args) {
		World2 world = (World2) args[0];
		EngineFactory server = EngineFactory.getInstance();
		// On the client, or with no server running, nothing runs and the comparator signal falls
		// to 0.
		if (world.isRemote || server == null) {
			this.successCount = 0;
			return;
		}
		// Cleared first so that only output sent during this run, through sendMessage, stays; a
		// silent command leaves it null.
		this.lastOutput = null;
		this.successCount = server.getCommandManager().executeCommand(this, this.command);
		this.update(new Object[0]);
	}

	// {player}: the files hold no screen to edit a command in, so none opens
	public boolean tryOpenEditScreen(Object[] args) {
		return false;
	}

	@Override
	public String getName(Object... args) {
		return "command block";
	}

	@Override
	public Component toComponent(Object[] args) {
		return new ColorComponent(this.getName());
	}

	// {component}: kept as the last output
	@Override
	public void sendMessage(Object[] args) {
		this.lastOutput = (Component) args[0];
		this.update(new Object[0]);
	}

	// {level, command}: a command block runs the commands of level 2 and below
	@Override
	public boolean hasPermission(Object[] args) {
		// Levels 0, 1 and 2 pass; 3 and above are refused.
		return ((Integer) args[0]).intValue() <= 2;
	}

	@Override
	public boolean canUse(Object[] args) {
		return true;
	}

	// {stat, count}: a command block keeps no count of what its commands changed
	@Override
	public void onBlockEdit(Object[] args) {
	}
}
