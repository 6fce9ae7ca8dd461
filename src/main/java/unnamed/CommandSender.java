package unnamed;

// Whoever runs a command: a player, a command block, the server itself. The commands read where it stands and in
// which world, ask whether it may run them, answer it and count what they changed.
public interface CommandSender {
	String getName(Object... args);

	Component toComponent(Object[] args);

	// {component}
	void sendMessage(Object[] args);

	// {permission level, command name}
	boolean hasPermission(Object[] args);

	GridPos getPosition(Object... args);

	Vec32 getPositionVector(Object[] args);

	World2 getWorld(Object[] args);

	Entity2 getEntity(Object[] args);

	// whether the command's answers are shown to it
	boolean canUse(Object[] args);

	// {stat, count}: what the last command changed
	void onBlockEdit(Object[] args);
}
