package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The screen of the servers to join: the saved servers (a line "name TAB host:port" each in servers.txt in the game
 * folder) in the list RowListContainer, each with its status pinged by ServerPinger; the buttons join, edit or
 * delete the selected one, or add one.
 */
public class ServerSelectScreen extends ScreenBuilder {
	private static final Logger LOGGER = LogManager.getLogger();
	/** The pinged status of each address, shared so that reopening the screen doesn't ping again. */
	static final Map<String, String> STATUS = new ConcurrentHashMap<>();
	private List<String[]> servers = new ArrayList<>();
	/** The server being joined, until it logs in or ends. */
	private NetworkConnection joining;
	private String message = "";
	/** The rows: the saved servers, then the ones found on the local network. */
	private RowListContainer list;

	public ServerSelectScreen(Screen2 parent) {
		super(parent, "Servers");
	}

	@Override
	public void initGui(Object... args) {
		super.initGui(args);
		this.servers = loadServers(this.game.gameDir);
		this.list = new RowListContainer(this, this.game, this.width, this.height, 32, this.height - 70, 36);
		this.list.rebuildRows(new Object[]{new Table(this.servers)});
		this.list.rebuildEntries(new Object[]{new ArrayList<Catalog.Item>()});
		for (String[] server : this.servers) {
			if (STATUS.putIfAbsent(server[1], "pinging...") == null) {
				Thread thread = new Thread(() -> STATUS.put(server[1], pingStatus(server[1])), "Server ping");
				thread.setDaemon(true);
				thread.start();
			}
		}
		this.buttons.add(new Button(202, this.width / 2 - 154, this.height - 64, 70, 20, "Join"));
		this.buttons.add(new Button(203, this.width / 2 - 74, this.height - 64, 70, 20, "Edit"));
		this.buttons.add(new Button(204, this.width / 2 + 4, this.height - 64, 70, 20, "Delete"));
		this.buttons.add(new Button(201, this.width / 2 + 84, this.height - 64, 70, 20, "Add server"));
		this.updateButtons();
	}

	/** Join, edit and delete act on the selected saved server. */
	private void updateButtons() {
		boolean selected = this.selected() >= 0;
		for (Button button : this.buttons) {
			if (button.id >= 202 && button.id <= 204) {
				button.enabled = selected;
			}
		}
	}

	/** The selected saved server's index, or -1. */
	private int selected() {
		int index = this.list.getSelectedIndex(new Object[0]);
		return index >= 0 && index < this.servers.size() ? index : -1;
	}

	/** {index, twice}: selects a row of the list; a second click on it joins. */
	void select(Object... args) {
		this.list.setSelectedIndex(new Object[]{args[0]});
		this.updateButtons();
		if ((Boolean) args[1] && this.selected() >= 0 && this.joining == null) {
			this.join(this.servers.get(this.selected())[1]);
		}
	}

	@Override
	protected void actionPerformed(Object... args) throws IOException {
		Button button = (Button) args[0];
		if (button.id == 201) {
			this.game.displayScreen(new Object[]{new AddServerScreen(this)});
		} else if (button.id == 203) {
			this.game.displayScreen(new Object[]{new AddServerScreen(this, this.selected())});
		} else if (button.id == 202 && this.joining == null) {
			this.join(this.servers.get(this.selected())[1]);
		} else if (button.id == 204) {
			this.servers.remove(this.selected());
			saveServers(this.game.gameDir, this.servers);
			this.buttons.clear();
			this.initGui();
		} else if (button.id == 200) {
			super.actionPerformed(args);
		}
	}

	@Override
	protected void mouseClicked(Object... args) throws IOException {
		super.mouseClicked(args);
		this.list.tryClickAt(new Object[]{args[0], args[1], args[2]});
	}

	@Override
	public void drawScreen(Object... args) {
		super.drawScreen(args);
		this.list.drawRows(new Object[]{args[0], args[1]});
		this.drawCenteredString(new Object[]{this.fontRenderer, this.message, this.width / 2, this.height - 80, 0xFFFFFF});
	}

	/** {address}: connects to the server and logs in; the world is entered once it says so (updateScreen). */
	void join(Object... args) {
		String address = (String) args[0];
		int colon = address.lastIndexOf(':');
		this.joining = new NetworkConnection(new ClientConnection(this.game));
		this.message = "Connecting...";
		try {
			this.joining.connect(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1)), this.game.getSession().getName());
		} catch (Exception e) {
			this.message = "Can't connect: " + e;
			this.joining = null;
		}
	}

	/** The server being joined: its world once logged in, or why it ended (before the world came, too). */
	@Override
	public void updateScreen(Object... args) {
		super.updateScreen(args);
		if (this.joining != null && this.joining.getDisconnectReason() != null) {
			this.message = "Disconnected: " + this.joining.getDisconnectReason();
			if (this.game.connection == this.joining.getClient()) {
				this.game.connection = null;
				this.game.playerController = null;
			}
			this.joining = null;
		} else if (this.joining != null && this.joining.isPlaying() && this.game.connection != this.joining.getClient()) {
			this.message = "Joining...";
			this.game.joinServer(this.joining.getClient());
		}
	}

	/** {address}: the server's description, players and round trip, or why it can't be reached. */
	static String pingStatus(Object... args) {
		String address = (String) args[0];
		try {
			int colon = address.lastIndexOf(':');
			ServerPinger pinger = new ServerPinger();
			JsonModel status = pinger.ping(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1)));
			return status.getDescription().getUnformattedText() + " " + status.getPlayers().getOnline() + "/"
					+ status.getPlayers().getMax() + " " + pinger.getPing() + " ms";
		} catch (IOException | RuntimeException e) {
			return "can't reach";
		}
	}

	/** {gameDir}: the saved servers, each {name, address}. */
	static List<String[]> loadServers(Object... args) {
		File file = new File((File) args[0], "servers.txt");
		List<String[]> servers = new ArrayList<>();
		try {
			if (file.exists()) {
				for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
					String[] parts = line.split("\t", 2);
					if (parts.length == 2) {
						servers.add(parts);
					}
				}
			}
		} catch (IOException e) {
			LOGGER.error("Couldn't read " + file, e);
		}
		return servers;
	}

	/** {gameDir, servers}: writes the saved servers. */
	static void saveServers(Object... args) {
		File file = new File((File) args[0], "servers.txt");
		List<String> lines = new ArrayList<>();
		for (String[] server : (List<String[]>) args[1]) {
			lines.add(server[0] + "\t" + server[1]);
		}
		try {
			Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
		} catch (IOException e) {
			LOGGER.error("Couldn't write " + file, e);
		}
	}
}
