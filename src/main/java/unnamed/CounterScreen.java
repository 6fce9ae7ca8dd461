/*
 * Non-pausing screen with no buttons that shows a centered label and sends a LatencyPacket through
 * its listener on every twentieth updateScreen call while it is open.
 */
package unnamed;

import java.io.IOException;

public class CounterScreen extends Screen2 {
	
	private Callback3 listener;
	private int frameCount;
	
	public CounterScreen(Callback3 listener) {
		this.listener = listener;
	}
	
	@Override
	public void initGui(Object[] untranslated) {
		this.buttons.clear();
	}
	
	@Override
	public boolean pausesGame(Object[] untranslated) {
		return false;
	}
	
	@Override
	public void drawScreen(Object[] untranslated) {
		int mouseX = (int)untranslated[0];
		int mouseY = (int)untranslated[1];
		float f = (float)untranslated[2];
		this.drawDefaultBackground(new Object[] {0});
		// The label sits 50 pixels above the vertical center, and its color is the low 32 bits of
		// the XOR of the two long literals in labelCode.
		drawCenteredString(new Object[] {fontRenderer, Environment.format(new Object[] {labelText, new Object[0]}), width / 2, height / 2 - 50, (int) labelCode, });
		super.drawScreen(new Object[] {mouseX, mouseY, f});
	}
	
	/**
	 * Reads the arguments but acts on none of them, so no key press does anything on this screen.
	 */
	@Override
	protected void keyTyped(Object[] untranslated) throws IOException {
		int typedChar = (int)untranslated[0];
		int keyCode = (int)untranslated[1];
	}
	
	@Override
	public void updateScreen(Object[] untranslated) {
		frameCount++;
		// frameCount starts at 0, so packets go out at counts 20, 40, 60 and so on.
		if (frameCount % 20 == 0) {
			listener.send(new LatencyPacket());
		}
	}
	
	private static final String labelText = "";
	private static final long labelCode = 0xeb4d0069c3966484L ^ 0x1ca054d1c3699b7bL;
	
}
