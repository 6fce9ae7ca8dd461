package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// A mob's goals by priority (lower runs first); goals whose control bits overlap do not run together.
public class GoalSelector {
	private final List<Entry> entries = new ArrayList<Entry>();

	public void addGoal(Object[] args) {
		// args: priority, goal. Adding the same goal twice gives it two entries.
		this.entries.add(new Entry(((Integer) args[0]).intValue(), (Goal2) args[1]));
	}

	public void removeGoal(Object[] args) {
		Goal2 goal = (Goal2) args[0];
		Iterator<Entry> iterator = this.entries.iterator();
		while (iterator.hasNext()) {
			Entry entry = iterator.next();
			// Every entry of the goal is removed, and a running one is stopped first.
			if (entry.goal == goal) {
				if (entry.running) {
					goal.stop(new Object[0]);
				}
				iterator.remove();
			}
		}
	}

	// stops the goals that may not go on, starts those that may, then ticks the running ones
	public void tick(Object[] args) {
		// Entries are visited in the order they were added, not by priority. A goal started
		// earlier in this pass already blocks those checked after it.
		for (Entry entry : this.entries) {
			if (entry.running) {
				if (!this.canRunBeside(entry) || !entry.goal.canContinueToUse(new Object[0])) {
					entry.running = false;
					entry.goal.stop(new Object[0]);
				}
			} else if (this.canRunBeside(entry) && entry.goal.canUse(new Object[0])) {
				entry.running = true;
				entry.goal.start(new Object[0]);
			}
		}
		// Ticking comes in a second pass, so only goals still running after every start and stop
		// are ticked.
		for (Entry entry : this.entries) {
			if (entry.running) {
				entry.goal.tick(new Object[0]);
			}
		}
	}

	// a goal may not run beside a running goal of the same or a higher priority that uses its controls,
	// nor beside a lower one that uses them and may not be interrupted
	private boolean canRunBeside(Entry entry) {
		// The goal's control bits, read through getPriority.
		int bits = entry.goal.getPriority(new Object[0]);
		for (Entry other : this.entries) {
			if (other == entry || !other.running || (other.goal.getPriority(new Object[0]) & bits) == 0) {
				continue;
			}
			// A lower number is a higher priority, and an equal priority also blocks.
			if (other.priority <= entry.priority || !other.goal.isInterruptable(new Object[0])) {
				return false;
			}
		}
		return true;
	}

	private static class Entry {
		final int priority;
		final Goal2 goal;
		boolean running;

		Entry(int priority, Goal2 goal) {
			this.priority = priority;
			this.goal = goal;
		}
	}
}
