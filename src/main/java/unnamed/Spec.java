package unnamed;

import java.util.List;

// A command: its name, usage, what it does with its arguments, who may run it and what it completes.
public interface Spec extends Comparable {
	String getName(Object[] args);

	// {sender}
	String getUsage(Object[] args);

	// {sender, arguments}
	void execute(Object[] args) throws CommandException;

	// other names it answers to
	List getChildren(Object[] args);

	// {sender}: whether the sender may run it
	boolean matchesRule(Object[] args);

	// {sender, arguments, block looked at}: completions of the last argument
	List createRules(Object[] args);

	// {arguments, index}: whether that argument names a player
	boolean matchesArgs(Object[] args);
}
