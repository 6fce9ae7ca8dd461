package unnamed;

import java.io.IOException;

// The settings a client tells the server: language, view distance, chat, shown skin parts, main arm.
public class ClientSettings implements Streamable<Callbacks> {
	private String language;
	private int viewDistance;
	private int chatVisibility;
	private boolean chatColors;
	private int skinParts;
	private Arm mainArm = Arm.RIGHT;
	private boolean textFiltering;

	public ClientSettings() {
	}

	public ClientSettings(String language, int viewDistance, int chatVisibility, boolean chatColors, int skinParts, Arm mainArm, boolean textFiltering) {
		this.language = language;
		this.viewDistance = viewDistance;
		this.chatVisibility = chatVisibility;
		this.chatColors = chatColors;
		this.skinParts = skinParts;
		this.mainArm = mainArm;
		this.textFiltering = textFiltering;
	}

	@Override
	public void readFrom(Object... args) throws IOException {
		PacketBuffer buffer = (PacketBuffer) args[0];
		this.language = buffer.readString(7);
		this.viewDistance = buffer.readByte();
		this.chatVisibility = buffer.readVarInt();
		this.chatColors = buffer.readBoolean();
		this.skinParts = buffer.readUnsignedByte();
		this.mainArm = Arm.values()[buffer.readVarInt() & 1];
		this.textFiltering = buffer.readBoolean();
	}

	@Override
	public void writeTo(Object... args) throws IOException {
		PacketBuffer buffer = (PacketBuffer) args[0];
		buffer.writeString(this.language);
		buffer.writeByte(this.viewDistance);
		buffer.writeVarInt(this.chatVisibility);
		buffer.writeBoolean(this.chatColors);
		buffer.writeByte(this.skinParts);
		buffer.writeVarInt(this.mainArm.ordinal());
		buffer.writeBoolean(this.textFiltering);
	}

	@Override
	public void reset(Object... args) {
		((Callbacks) args[0]).onReceive(new Object[]{this});
	}

	public String getLanguage(Object[] args) {
		return this.language;
	}

	public int getViewDistance(Object... args) {
		return this.viewDistance;
	}

	public int getChatVisibility(Object... args) {
		return this.chatVisibility;
	}

	public boolean isChatColors(Object... args) {
		return this.chatColors;
	}

	public int getSkinParts(Object[] args) {
		return this.skinParts;
	}

	public Arm getMainArm(Object[] args) {
		return this.mainArm;
	}

	public boolean isTextFilteringEnabled(Object[] args) {
		return this.textFiltering;
	}
}
