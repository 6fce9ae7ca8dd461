package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A team for the clients' scoreboard: mode 0 creates it, 1 removes it, 2 updates its prefix, suffix and colour,
 * 3 adds the named players to it, 4 takes them out.
 */
public class DisplayNamePacket implements Streamable<Callbacks> {
	private String name;
	private String prefix = "";
	private String suffix = "";
	/**
	 * -1 stands for no colour; apply turns it into a null colour.
	 */
	private int color = -1;
	private final List<String> players = new ArrayList<>();
	private int mode;

	public DisplayNamePacket() {
	}

	public DisplayNamePacket(DisplayName team, int mode) {
		// Only modes 0 and 2 take prefix, suffix and colour; other modes keep the empty defaults.
		this.name = team.getRegisteredName();
		this.mode = mode;
		if (mode == 0 || mode == 2) {
			this.prefix = team.getPrefix();
			this.suffix = team.getSuffix();
			this.color = team.getScore() == null ? -1 : team.getScore().getValue();
		}
	}

	public DisplayNamePacket(DisplayName team, Collection<String> players, int mode) {
		this(team, mode);
		this.players.addAll(players);
	}

	@Override
	public void readFrom(Object... args) throws IOException {
		PacketBuffer buffer = (PacketBuffer) args[0];
		// Length limits: team name 16, prefix and suffix 32, each player name 40.
		this.name = buffer.readString(16);
		this.mode = buffer.readByte();
		// These three fields are on the wire only in modes 0 and 2; writeTo tests the same modes.
		if (this.mode == 0 || this.mode == 2) {
			this.prefix = buffer.readString(32);
			this.suffix = buffer.readString(32);
			// Read as a signed byte, so -1 comes back as -1.
			this.color = buffer.readByte();
		}
		// The player count and list follow in every mode, 0 when there are none.
		for (int i = buffer.readVarInt(); i > 0; i--) {
			this.players.add(buffer.readString(40));
		}
	}

	@Override
	public void writeTo(Object... args) throws IOException {
		PacketBuffer buffer = (PacketBuffer) args[0];
		buffer.writeString(this.name);
		buffer.writeByte(this.mode);
		if (this.mode == 0 || this.mode == 2) {
			buffer.writeString(this.prefix);
			buffer.writeString(this.suffix);
			buffer.writeByte(this.color);
		}
		buffer.writeVarInt(this.players.size());
		for (String player : this.players) {
			buffer.writeString(player);
		}
	}

	@Override
	public void reset(Object... args) {
		((Callbacks) args[0]).onReceive(new Object[]{this});
	}

	public void apply(Object... args) {
		Scoreboard scoreboard = (Scoreboard) args[0];
		DisplayName team = scoreboard.getDisplayName(this.name);
		if (this.mode == 0 || this.mode == 2) {
			// the colour's formatting code is not sent: the client's team has its index alone
			team = new DisplayName(this.name, this.prefix, this.suffix, this.color < 0 ? null : new Colours(this.color, null));
			if (this.mode == 0) {
				scoreboard.onTeamRemoved(new Object[]{team});
			} else {
				scoreboard.onTeamAdded(new Object[]{team});
			}
		} else if (this.mode == 1 && team != null) {
			scoreboard.onTeamUpdated(new Object[]{team});
		}
		for (String player : this.players) {
			// Modes 0 and 3 go by team name; mode 4 acts only when the team is known.
			if (this.mode == 0 || this.mode == 3) {
				scoreboard.tryAddToTeam(new Object[]{player, this.name});
			} else if (this.mode == 4 && team != null) {
				scoreboard.onTeamChanged(new Object[]{player, team});
			}
		}
	}
}
