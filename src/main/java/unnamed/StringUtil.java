package unnamed;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

// The kinds of entity by name and network id: making them from saved data, and the kill statistic of each.
public class StringUtil {
	// entities that a statistic counts the kills of, by name
	public static final Map<String, Entry> REGISTRY = new HashMap<String, Entry>();
	private static final Map<String, Class<? extends Entity2>> CLASS_BY_NAME = new HashMap<String, Class<? extends Entity2>>();
	private static final Map<Class<? extends Entity2>, String> NAME_BY_CLASS = new HashMap<Class<? extends Entity2>, String>();
	private static final Map<Class<? extends Entity2>, Integer> ID_BY_CLASS = new HashMap<Class<? extends Entity2>, Integer>();

	public static void register(Class<? extends Entity2> type, String name, int id) {
		CLASS_BY_NAME.put(name, type);
		NAME_BY_CLASS.put(type, name);
		ID_BY_CLASS.put(type, Integer.valueOf(id));
	}

	// {entity}: the name its kind is registered under, or null
	public static String getName(Object[] args) {
		return NAME_BY_CLASS.get(args[0].getClass());
	}

	// {name}: whether a kind of entity is registered under the name
	public static boolean isValidName(Object[] args) {
		return CLASS_BY_NAME.containsKey((String) args[0]);
	}

	// {entity, name}: whether the entity's kind is registered under the name
	public static boolean matchesName(Object[] args) {
		return ((String) args[1]).equals(getName(new Object[]{args[0]}));
	}

	// {entity}: the network id of its kind; the files register none (the kinds' names are hidden), so a kind first
	// sent takes the next number
	public static int packAngle(Object[] args) {
		Class<? extends Entity2> type = ((Entity2) args[0]).getClass();
		if (!ID_BY_CLASS.containsKey(type)) {
			ID_BY_CLASS.put(type, Integer.valueOf(ID_BY_CLASS.size() + 1));
		}
		return ID_BY_CLASS.get(type).intValue();
	}

	// {world, id}: a new entity of the kind with that network id, or null
	public static Entity2 createById(Object[] args) {
		for (Map.Entry<Class<? extends Entity2>, Integer> kind : ID_BY_CLASS.entrySet()) {
			if (kind.getValue().intValue() == ((Integer) args[1]).intValue()) {
				try {
					return kind.getKey().getConstructor(World2.class).newInstance(args[0]);
				} catch (ReflectiveOperationException e) {
					return null;
				}
			}
		}
		return null;
	}

	// {tag, world}: a new entity of the kind the tag names, made with the world and read from the tag; null for an unknown kind
	public static Entity2 loadEntity(Object[] args) {
		CompoundTag tag = (CompoundTag) args[0];
		World2 world = (World2) args[1];
		Class<? extends Entity2> type = CLASS_BY_NAME.get(tag.getString("id"));
		if (type == null) {
			return null;
		}
		try {
			Constructor<? extends Entity2> constructor = type.getConstructor(World2.class);
			Entity2 entity = constructor.newInstance(world);
			entity.readFromNBT(new Object[]{tag});
			return entity;
		} catch (ReflectiveOperationException e) {
			return null;
		}
	}

	public static class Entry {
		public final String name;
		public final Statistic soundEvent;

		public Entry(String name, Statistic killStat) {
			this.name = name;
			this.soundEvent = killStat;
		}
	}
}
