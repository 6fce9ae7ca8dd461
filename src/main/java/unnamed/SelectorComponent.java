package unnamed;

// A chat component holding an entity selector, replaced by the names of the entities it selects.
public class SelectorComponent extends Component {
	private final String selector;

	public SelectorComponent(String selector) {
		this.selector = selector;
	}

	public String getSelector(Object... args) {
		return this.selector;
	}

	@Override
	public String getText(Object... args) {
		return this.selector;
	}
}
