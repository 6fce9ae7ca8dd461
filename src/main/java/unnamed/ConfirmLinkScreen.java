package unnamed;

import java.io.IOException;

/** Asks yes or no about a link to open (or another thing, such as a world to remove), and answers the screen that asked through confirmClicked. */
public class ConfirmLinkScreen extends Screen2 {
	private final GuiHandler parent;
	private final String link;
	private final int id;
	private boolean showWarning = true;

	/**
	 * The warning line is shown until disableWarning is called.
	 */
	public ConfirmLinkScreen(GuiHandler parent, String link, int id, boolean trusted) {
		this.parent = parent;
		this.link = link;
		this.id = id;
	}

	public void disableWarning(Object... args) {
		this.showWarning = false;
	}

	@Override
	public void initGui(Object... args) {
		// Two 150-wide buttons either side of the centre, 10 apart.
		this.buttons.add(new Button(0, this.width / 2 - 155, this.height / 6 + 96, 150, 20, "Yes"));
		this.buttons.add(new Button(1, this.width / 2 + 5, this.height / 6 + 96, 150, 20, "No"));
	}

	@Override
	protected void actionPerformed(Object... args) throws IOException {
		// Only button 0 ("Yes") answers true. The id is passed back so the parent can tell which
		// question was answered.
		this.parent.confirmClicked(new Object[]{((Button) args[0]).id == 0, this.id});
	}

	@Override
	public void drawScreen(Object... args) {
		this.drawDefaultBackground();
		this.drawCenteredString(new Object[]{this.fontRenderer, "Sure?", this.width / 2, 70, 0xFFFFFF});
		this.drawCenteredString(new Object[]{this.fontRenderer, this.link, this.width / 2, 90, 0xFFFFFF});
		if (this.showWarning) {
			this.drawCenteredString(new Object[]{this.fontRenderer, "Only if you trust where it leads.", this.width / 2, 110, 0xFFCCCCCC});
		}
		super.drawScreen(args);
	}
}
