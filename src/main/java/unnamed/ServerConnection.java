package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

import io.netty.buffer.Unpooled;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The server's side of the game's own in-process connection to a player's client. A packet is written to a buffer
 * by its own code and read back into a new packet of its class on the other side, which handles it on its tick.
 */
public class ServerConnection implements Handler, PacketHandler, ClientHandler, NetHandler {
	private static final Logger LOGGER = LogManager.getLogger();
	public final ServerPlayerEntity player;
	private final ClientConnection client;
	private final Queue<Object> incoming = new ArrayDeque<>();

	public ServerConnection(ServerPlayerEntity player, ClientConnection client) {
		this.player = player;
		this.client = client;
		player.connection = this;
		client.server = this;
	}

	/** The packet written to a buffer and read back, as the other side of a connection gets it. */
	public static Object transfer(Object packet) {
		try {
			PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
			((Streamable<?>) packet).writeTo(buffer);
			Streamable<?> copy = (Streamable<?>) packet.getClass().getDeclaredConstructor().newInstance();
			copy.readFrom(buffer);
			return copy;
		} catch (Exception e) {
			throw new IllegalStateException("Packet " + packet.getClass().getSimpleName() + " could not be sent", e);
		}
	}

	@Override
	public void sendPacket(Object packet) {
		this.client.receive(transfer(packet instanceof Object[] ? ((Object[]) packet)[0] : packet));
	}

	/** Moves the player on its client. */
	@Override
	public void sendPositionAndRotation(Object... args) {
		this.sendPacket(new MovementUpdate.AbsoluteMovementUpdate((Double) args[0], (Double) args[1], (Double) args[2], (Float) args[4], (Float) args[3], this.player.onGround));
	}

	@Override
	public boolean isOpen(Object... args) {
		return true;
	}

	/** A packet from the client, handled on the server's next tick. */
	public void receive(Object packet) {
		this.incoming.add(packet);
	}

	/** Handles what the client sent. */
	public void tick() {
		for (Object packet; (packet = this.incoming.poll()) != null; ) {
			((Streamable<?>) packet).reset(this);
		}
	}

	// ---- what the client sends ----

	/** The client asks for its statistics: the counts changed since last sent go to it. */
	public void handleClientStatus(NetMessage message) {
		if (message.getAction() == NetMessage.Action.REQUEST_STATS) {
			this.player.getScoreboard(new Object[0]).sendDirtyTo(new Object[]{this.player});
		}
	}

	@Override
	public void handleChat(ChatPacket packet) {
		// a line that starts with "/" is a command, run by the server's command manager
		if (packet.getText().startsWith("/")) {
			this.player.server.getCommandManager().executeCommand(this.player, packet.getText());
			return;
		}
		this.player.server.getPlayerList().addTeamVisibility(new ColorComponent("<" + this.player.getName() + "> " + packet.getText()));
	}

	@Override
	public void handleTextNode(TextNode packet) {
		// the chat line's Tab: what may follow its last word goes back to the client
		java.util.List<String> completions = this.player.server.getCommandManager().getCompletions(this.player, packet.getText(), packet.getChild());
		this.sendPacket(new StringArraySetting(completions.toArray(new String[0])));
	}

	/** The player's position and look as its client moved it; the chunks it sees follow. */
	public void handleMovement(Object... args) {
		MovementUpdate packet = (MovementUpdate) args[0];
		ServerPlayerEntity player = this.player;
		if (packet.hasPosition(new Object[0])) {
			player.setPosition(packet.getPosX(new Object[0]), packet.getPosY(new Object[0]), packet.getPosZ(new Object[0]));
		}
		if (packet.hasRotation(new Object[0])) {
			player.setRotation(packet.getYaw(new Object[0]), packet.getPitch(new Object[0]));
		}
		player.onGround = packet.isOnGround(new Object[0]);
		player.syncStatus(new Object[0]);
		player.server.getPlayerList().sendPacketToOthers(player);
	}

	/** Digging: the server's interaction manager breaks the block. */
	public void handleDig(Object... args) {
		DigPacket packet = (DigPacket) args[0];
		PlayerInteractionManager manager = this.player.interactionManager;
		switch (packet.getAction()) {
			case START_DESTROY_BLOCK:
				manager.startDestroyBlock(new Object[]{packet.getPos(), packet.getFacing()});
				break;
			case STOP_DESTROY_BLOCK:
				manager.continueDestroyBlock(new Object[]{packet.getPos(), packet.getFacing()});
				break;
			case ABORT_DESTROY_BLOCK:
				manager.abortDestroyBlock(new Object[0]);
				break;
			default:
				break;
		}
		this.sendPacket(new ArmorRegionEntry(this.player.world, packet.getPos()));
	}

	/** Placing: the held item is used on the block face; the block and its neighbour are sent back. */
	@Override
	public void handle(Object... args) {
		if (!(args[0] instanceof OffsetElement)) {
			return;
		}
		OffsetElement packet = (OffsetElement) args[0];
		GridPos pos = packet.getOrigin();
		ItemStack stack = this.player.inventory.getCurrentItem();
		if (packet.getColor() == 255) {
			if (stack != null) {
				this.player.interactionManager.useItem(new Object[]{this.player, this.player.world, stack});
			}
			return;
		}
		Direction side = Direction.fromId(new Object[]{packet.getColor()});
		this.player.interactionManager.useItemOn(new Object[]{this.player, this.player.world, stack, pos, side, packet.getOffsetX(), packet.getOffsetY(), packet.getOffsetZ()});
		if (stack != null && stack.count == 0) {
			this.player.inventory.mainInventory[this.player.inventory.currentItem] = null;
		}
		this.sendPacket(new ArmorRegionEntry(this.player.world, pos));
		this.sendPacket(new ArmorRegionEntry(this.player.world, pos.offset(new Object[]{side})));
	}

	/** The hotbar slot the player holds. */
	@Override
	public void handleHeldItem(Object... args) {
		int slot = ((HeldItemPacket) args[0]).getSlot();
		if (slot >= 0 && slot < 9) {
			this.player.inventory.currentItem = slot;
		}
	}

	/** An attack on an entity, or its use. */
	@Override
	public void handleInteractEntity(Object... args) {
		InteractEntityPacket packet = (InteractEntityPacket) args[0];
		Entity2 target = packet.getEntity(this.player.world);
		if (target == null) {
			return;
		}
		if (packet.getAction() == InteractEntityPacket.InteractAction.ATTACK) {
			this.player.attack(target);
		} else {
			this.player.interactWithEntity(new Object[]{target});
		}
	}

	/** A click on a slot of the open container: the server does it too and sends back what changed. */
	@Override
	public void handleWindowClick(Object... args) {
		BlockPlacePacket packet = (BlockPlacePacket) args[0];
		// a click in the player's own inventory (window 0) means the client closed the screen that was open
		if (packet.getWindowId() == 0 && this.player.openContainer != this.player.playerContainer) {
			this.player.closeCurrentScreen(new Object[0]);
		}
		this.player.openContainer.clickSlot(new Object[]{packet.getSlotId(), packet.getButton(), packet.getMode(), this.player});
		this.player.openContainer.update(new Object[0]);
	}

	@Override
	public void handleGridPosition(Object... args) {
		// a container screen's button: window id, button
		GridPosition packet = (GridPosition) args[0];
		Container3 open = this.player.openContainer;
		if (open != null && open.windowId == packet.getColumn(new Object[0]) && open.onButtonClick(new Object[]{this.player, packet.getRow(new Object[0])})) {
			open.update(new Object[0]);
		}
	}

	@Override
	public void handleAbilities(Object... args) {
		// the client's flying, as far as the player's game mode allows it
		AbilitiesPacket packet = (AbilitiesPacket) args[0];
		this.player.abilities.flying = packet.isFlying(new Object[0]) && this.player.abilities.allowFlying;
	}

	@Override
	public void handleBlockPosPacket(Object... args) {
	}

	@Override
	public void handlePacket(Object... args) {
	}

	@Override
	public void handleIntPacket(Object... args) {
	}

	@Override
	public void handleSlotUpdate(Object... args) {
	}

	@Override
	public void handleUuidPacket(Object... args) {
	}

	@Override
	public void handleLatency(Object... args) {
	}

	/** A stack the creative inventory put into a slot (-1: dropped). */
	@Override
	public void handleSlot(Object... args) {
		SlotPacket packet = (SlotPacket) args[0];
		int slot = packet.getSlot(new Object[0]);
		if (slot >= 36 && slot < 45) {
			this.player.inventory.mainInventory[slot - 36] = packet.getItem(new Object[0]);
		}
	}

	@Override
	public void callbacks(Object[] args) {
	}
}
