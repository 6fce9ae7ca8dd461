package unnamed;

import java.util.ArrayDeque;
import java.util.Deque;

/** The named sections of a frame: push opens a section inside the current one, pop closes it. */
public class Profiler {
	private final Deque<String> sections = new ArrayDeque<>();

	public void push(Object... args) {
		String parent = this.sections.peek();
		// Each section holds its full dotted path: "render" then "sky" gives "render.sky".
		this.sections.push(parent == null ? (String) args[0] : parent + "." + args[0]);
	}

	public void pop(Object... args) {
		// Popping with no open section throws NoSuchElementException.
		this.sections.pop();
	}

	// The guard the blocks' code tests: an empty array, under which every branch runs as written.
	public static class TreeType {
		private static final int[] FLAGS = new int[0];

		public static int[] flags() {
			return FLAGS;
		}

		public static int[] values() {
			return FLAGS;
		}

		public static int[] getTypeFlags() {
			return FLAGS;
		}
	}

	/** Closes the current section and opens the next one beside it. */
	public void mark(Object... args) {
		// Needs an open section, or pop throws.
		this.pop();
		this.push(args[0]);
	}
}
