package unnamed;

// Something that opens a container screen: its gui id, title and the menu it makes for a player.
public interface ScreenProvider {
	String getGuiId(Object[] args);

	Component getTitle(Object[] args);

	Container3 createMenu(Object[] args);
}
