package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

// One player's statistics and achievements: counts, progress kept for some (the biomes explored), and those changed since last sent.
public class PlayerStats {
	private final Map<Statistic, Integer> values = new HashMap<Statistic, Integer>();
	private final Map<Statistic, Object> progress = new HashMap<Statistic, Object>();
	private final Set<Statistic> dirty = new HashSet<Statistic>();

	// {player, stat, amount}: adds to the count
	public void addObjective(Object[] args) {
		Statistic stat = (Statistic) args[1];
		int amount = ((Integer) args[2]).intValue();
		// A count not yet set counts as 0, so 3 plus 2 gives 5; a sum past Integer.MAX_VALUE
		// wraps.
		this.set(stat, this.getValue(stat) + amount);
	}

	// {player, stat, value}: sets the count
	public void removeObjective(Object[] args) {
		this.set((Statistic) args[1], ((Integer) args[2]).intValue());
	}

	private void set(Statistic stat, int value) {
		// Every set marks the statistic changed, even when the value is the same.
		this.values.put(stat, Integer.valueOf(value));
		this.dirty.add(stat);
	}

	public int getValue(Statistic stat) {
		Integer value = this.values.get(stat);
		return value == null ? 0 : value.intValue();
	}

	// {stat}: whether it was earned (counted at least once)
	public boolean containsKey(Object[] args) {
		// A count of 0 or below counts as not earned.
		return this.getValue((Statistic) args[0]) > 0;
	}

	// {stat}: whether it may be earned now; statistics here have no prerequisite
	public boolean hasMarker(Object[] args) {
		// True for any non-null statistic.
		return args[0] != null;
	}

	// {stat}: the progress kept for it, or null
	public Object get(Object[] args) {
		return this.progress.get((Statistic) args[0]);
	}

	// {stat, progress}: keeps the progress and returns it
	public Object put(Object[] args) {
		this.progress.put((Statistic) args[0], args[1]);
		return args[1];
	}

	public boolean isDirty(Object[] args) {
		return !this.dirty.isEmpty();
	}

	// {player}: sends the changed counts to the player
	public void sendDirtyTo(Object[] args) {
		ServerPlayerEntity player = (ServerPlayerEntity) args[0];
		Map<SoundEvent, Integer> changed = new HashMap<SoundEvent, Integer>();
		for (Statistic stat : this.dirty) {
			changed.put(stat, Integer.valueOf(this.getValue(stat)));
		}
		// Once gathered, the changes count as sent; the set is empty whatever the send does.
		this.dirty.clear();
		player.connection.send(new Object[] { new KeyIntMapCodec(changed) });
	}
}
