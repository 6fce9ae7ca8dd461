package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// The server's commands: each command class registered under the name it gives, a typed line run by the command
// it names, and the commands' answers and refusals sent back to whoever typed it.
public class CommandManager implements EventHandler3 {
	/**
	 * Keeps registration order, including a command whose names a later one took over.
	 */
	private final List<Spec> commands = new ArrayList<Spec>();
	private final Map<String, Spec> byName = new HashMap<String, Spec>();

	public CommandManager() {
		this.register(new FillCommand());
		this.register(new LocateCommand());
		this.register(new CommandSource());
		ValueParser.setListener(new Object[]{this});
	}

	// {command}: kept under its name and its other names; a hidden (empty) name is no name to type
	public void register(Object... args) {
		Spec command = (Spec) args[0];
		this.commands.add(command);
		List<String> names = new ArrayList<String>();
		names.add(command.getName(new Object[0]));
		names.addAll(command.getChildren(new Object[0]));
		for (String name : names) {
			if (!name.isEmpty()) {
				// A name registered again now maps to the later command.
				this.byName.put(name, command);
			}
		}
	}

	public List<Spec> getCommands(Object... args) {
		return this.commands;
	}

	// {sender, line}: runs the command the line names; 1 when it ran, 0 when it was unknown or refused
	public int executeCommand(Object... args) {
		CommandSender sender = (CommandSender) args[0];
		// Trimmed, and the leading slash is optional.
		String line = ((String) args[1]).trim();
		if (line.startsWith("/")) {
			line = line.substring(1);
		}
		// Double spaces give empty words ("tp  a" gives "tp", "", "a"). An empty line looks up "",
		// which is never registered, so it is unknown.
		String[] words = line.split(" ");
		Spec command = this.byName.get(words[0]);
		if (command == null) {
			sender.sendMessage(new Object[]{error(new ColorComponent("Unknown command: " + words[0]))});
			return 0;
		}
		return this.execute(sender, command, Arrays.copyOfRange(words, 1, words.length));
	}

	// {sender, line, looked-at block or null}: what may follow the line's last word; a first word is a command's
	// name, the words after it are completed by the command's own rules (createRules)
	public List<String> getCompletions(Object... args) {
		CommandSender sender = (CommandSender) args[0];
		String line = (String) args[1];
		List<String> completions = new ArrayList<String>();
		if (!line.startsWith("/")) {
			return completions;
		}
		// The -1 limit keeps a trailing empty word, so "/fill " completes the first argument.
		String[] words = line.substring(1).split(" ", -1);
		if (words.length == 1) {
			for (String name : this.byName.keySet()) {
				// Only commands the sender may use are offered, in no fixed order.
				if (name.startsWith(words[0]) && this.byName.get(name).matchesRule(new Object[]{sender})) {
					completions.add("/" + name);
				}
			}
			return completions;
		}
		Spec command = this.byName.get(words[0]);
		if (command != null && command.matchesRule(new Object[]{sender})) {
			List<?> rules = command.createRules(new Object[]{sender, Arrays.copyOfRange(words, 1, words.length), args[2]});
			if (rules != null) {
				for (Object rule : rules) {
					completions.add(String.valueOf(rule));
				}
			}
		}
		return completions;
	}

	// {sender, command, arguments}: runs the command if the sender may; a refusal is sent back to the sender
	public int execute(Object... args) {
		CommandSender sender = (CommandSender) args[0];
		Spec command = (Spec) args[1];
		String[] arguments = (String[]) args[2];
		if (!command.matchesRule(new Object[]{sender})) {
			sender.sendMessage(new Object[]{error(new ColorComponent("You may not use this command"))});
			return 0;
		}
		try {
			command.execute(new Object[]{sender, arguments});
			return 1;
		} catch (CommandException e) {
			// A refusal is built from the exception's message key and its values.
			sender.sendMessage(new Object[]{error(new Message(e.getMessage(), e.getArgs()))});
			return 0;
		} catch (RuntimeException e) {
			// a command that fails in its own code is answered, and the server goes on
			sender.sendMessage(new Object[]{error(new ColorComponent("The command failed: " + e))});
			return 0;
		}
	}

	// {sender, command, flags, message key, values}: a command's answer, shown to the sender when it shows answers
	@Override
	public void handle(Object... vargs) {
		CommandSender sender = (CommandSender) vargs[0];
		if (sender.canUse(new Object[0])) {
			sender.sendMessage(new Object[]{new Message((String) vargs[3], (Object[]) vargs[4])});
		}
	}

	private static Component error(Component component) {
		// This changes the given component's own style.
		component.getStyle().setColor(ChatColor.RED);
		return component;
	}
}
