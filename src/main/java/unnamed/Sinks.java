package unnamed;

/** The spectator menu's entries that every page shares. */
public class Sinks {
	/** An empty place in a page: nothing to select, no name, drawn as nothing. */
	public static final Sink EMPTY = new Sink() {
		public void tick(Object[] args) {
		}

		public Component createView(Object[] args) {
			// The component has no text, so the place shows no name.
			return new ColorComponent("");
		}

		public void reset(Object[] args) {
		}

		public boolean hasPending(Object[] args) {
			return false;
		}
	};
}
