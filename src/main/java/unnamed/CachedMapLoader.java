package unnamed;

import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.Map;

public abstract class CachedMapLoader implements MapSource {

	/**
	 * Descriptors by state, in insertion order.
	 */
	protected Map<OptionSource, Descriptor> entries = Maps.newLinkedHashMap();
	private static boolean flag;
	private static final String emptyMarker;
	static {
		if (isEnabled()) {
		} else {
			setFlag(true);
		}
		String decoded;
		char[] chars = "".toCharArray();
		int length = chars.length;
		int index = 0;
		// the first character is decoded before the length is checked
		for (;;) {
			char key = (index % 7 != 0 ? (index % 7 != 1 ? (index % 7 != 2 ? (index % 7 != 3 ? (index % 7 != 4 ? (index % 7 != 5 ? '\u001E' : '*') : '9') : 'Z') : '\'')
					: '$') : '\u0015');
			chars[index] = (char) (chars[index] ^ ('R' ^ key));
			index++;
			if (length <= index) {
				decoded = new String(chars).intern();
				break;
			}
		}
		emptyMarker = decoded;
	}

	
	/**
	 * Builds a string from a map of options to their values.
	 * 
	 * @param object arguments, the first being the map
	 * @return string representation of the map
	 */
	public String mapToString(Object[] object) {
		Map map = (Map) object[0];
		StringBuilder builder = new StringBuilder();
		boolean enabled = isEnabled();
		Iterator iterator = map.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry entry = (Map.Entry) iterator.next();
			if (!enabled) {
				break;
			}
			if (builder.length() != 0) {
				builder.append("");
			}
			Options key = (Options) entry.getKey();
			Comparable value = (Comparable) entry.getValue();
			builder.append(key.getName(new Object[0]));
			builder.append("");
			builder.append(key.valueToString(new Object[]{value}));
		}

		if (builder.length() == 0) {
			builder.append(emptyMarker);
		}

		String result = builder.toString();
		if (Entity2.isHidden()) {
			setFlag(!enabled);
		}

		return result;
	}

	/**
	 * Stores a {@link Descriptor} for each possible state of the given {@link Block}.
	 * 
	 * @param aobject arguments, the first being the block
	 * @return the stored entries
	 */
	@Override
	public Map asMap(
		Object[] aobject) {
		Block block = (Block) aobject[0];
		boolean enabled = isEnabled();

		Iterator iterator = block.getBlockState(new Object[0]).getValidStates(new Object[0]).iterator();
		while (iterator.hasNext()) {
			OptionSource state = (OptionSource) iterator.next();
			if (!enabled) {
				return this.entries;
			}
			this.entries.put(state, createEntry(new Object[]{state}));
			if (!enabled) {
				break;
			}
		}

		return this.entries;
	}

	protected abstract Descriptor createEntry(
		Object[] args);

	public static void setFlag(boolean value) {
		flag = value;
	}

	public static boolean getFlag() {
		return flag;
	}

	public static boolean isEnabled() {
		return !getFlag();
	}

}
