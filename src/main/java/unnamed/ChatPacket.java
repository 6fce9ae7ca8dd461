/*
 * Chat message packet holding one text of at most 100 characters. It is read from or written to a
 * PacketBuffer passed as the first argument, and dispatch or reset hands it to a PacketHandler's
 * handleChat.
 */
package unnamed;

import java.io.IOException;

public class ChatPacket implements Streamable<PacketHandler> {

	private String text;

	public ChatPacket() {

	}

	public ChatPacket(String text) {

		// Longer text is cut to its first 100 characters, the same limit readFrom passes to
		// readString.
		if (text.length() > 100) {
			text = text.substring(0, 100);
		}

		this.text = text;
	}

	@Override
	public void readFrom(Object... args) throws IOException {
		PacketBuffer buf = (PacketBuffer) args[0];

		this.text = buf.readString(100);
	}

	@Override
	public void writeTo(Object... args) throws IOException {
		PacketBuffer target = (PacketBuffer) args[0];
		String value = this.text;
		target.writeString(value);
	}

	public void dispatch(Object... args) {
		PacketHandler handler = (PacketHandler) args[0];
		handler.handleChat(this);
	}

	public String getText(Object... args) {
		return this.text;
	}

	@Override
	public void reset(Object... args) {
		PacketHandler handler = (PacketHandler) args[0];
		dispatch(handler);
	}

}
