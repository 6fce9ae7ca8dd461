package unnamed;

import java.io.IOException;

// Tells a player that a fight began or ended.
public class CombatEvent implements Streamable<Callbacks> {
	private Event event;

	/**
	 * For readFrom to fill.
	 */
	public CombatEvent() {
	}

	public CombatEvent(Object combatTracker, Event event) {
		// The tracker is not kept.
		this.event = event;
	}

	@Override
	public void readFrom(Object... args) throws IOException {
		// The wire carries the ordinal, so the constants' order is the format. An unknown number
		// throws ArrayIndexOutOfBoundsException.
		this.event = Event.values()[((PacketBuffer) args[0]).readVarInt()];
	}

	@Override
	public void writeTo(Object... args) throws IOException {
		((PacketBuffer) args[0]).writeVarInt(this.event.ordinal());
	}

	@Override
	public void reset(Object... args) {
		((Callbacks) args[0]).onReceive(new Object[]{this});
	}

	public Event getEvent(Object... args) {
		return this.event;
	}

	public enum Event {
		ENTER_COMBAT,
		END_COMBAT,
		ENTITY_DIED;
	}
}
