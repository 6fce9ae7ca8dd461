package unnamed;

// A chat component naming a player (or a selector for one) and an objective, whose score it stands for once known.
public class TextComponent extends Component {
	private final String name;
	private final String objective;
	/**
	 * Empty until setInsertion gives the score.
	 */
	private String value = "";

	public TextComponent(String name, String objective) {
		this.name = name;
		this.objective = objective;
	}

	// the player's name or selector
	@Override
	public String getText(Object... args) {
		return this.name;
	}

	// the objective's name
	public String getFormat(Object... args) {
		return this.objective;
	}

	// the score, once known
	public String getInsertion(Object... args) {
		return this.value;
	}

	// {score}
	public void setInsertion(Object... args) {
		// args[0] must be a String.
		this.value = (String) args[0];
	}
}
