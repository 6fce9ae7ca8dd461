package unnamed;

/** A screen that a confirm screen answers. */
public interface GuiHandler {
	void confirmClicked(Object[] args);
}
