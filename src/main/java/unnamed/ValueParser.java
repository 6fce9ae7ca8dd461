package unnamed;

import com.google.common.base.Functions;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.primitives.Doubles;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public abstract class ValueParser implements Spec {

	private static EventHandler3 listener;
	private static String currentKey;
	private static final String[] stringTable, stringCache;
	private static final long[] longTable;
	private static final Integer[] intCache;
	// the horizontal bounds of a coordinate are hidden and decode to a minimum above the maximum, which would refuse
	// every coordinate: plain bounds of our own
	private static final int COORDINATE_MIN = -30000000, COORDINATE_MAX = 30000000;

	// Decodes the encoded string table and number table used by decodeString and decodeInt, stopping where their data ends.
	static {
		try {
			final String[] strings = new String[22];
			int count = 0;
			String data = "";
			int length = data.length();
			setCurrentKey(null);
			char chunk = 'A';
			int pos = -1;
			int key = 105;
			boolean secondPart = false;
			while (pos + 1 + chunk <= length) {
				pos++;
				final char[] chars = data.substring(pos, pos + chunk).toCharArray();
				int j = 0;
				do {
					final int mask;
					switch (j % 7) {
						case 0:
							mask = 85;
							break;
						case 1:
							mask = 55;
							break;
						case 2:
							mask = 55;
							break;
						case 3:
							mask = 33;
							break;
						case 4:
							mask = 64;
							break;
						case 5:
							mask = 53;
							break;
						default:
							mask = 110;
							break;
					}
					chars[j] = (char) (chars[j] ^ (key ^ mask));
					j++;
				} while (j < chars.length);
				strings[count++] = new String(chars).intern();
				if ((pos += chunk) < length) {
					chunk = data.charAt(pos);
					continue;
				}
				if (secondPart) {
					break;
				}
				data = "";
				length = data.length();
				chunk = '\u0005';
				pos = -1;
				key = 44;
				secondPart = true;
			}
			stringTable = strings;
			stringCache = new String[22];
			final long longKey = 8028042688787286389L;
			final long[] longs = new long[5];
			int longCount = 0;
			String longData = "";
			int longLength = longData.length();
			int offset = 0;
			boolean secondLongPart = false;
			while (offset + 8 <= longLength) {
				final int start = offset;
				offset += 8;
				final byte[] bytes = longData.substring(start, offset).getBytes("");
				longs[longCount++] = ((bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48
						| (bytes[2] & 0xffL) << 40 | (bytes[3] & 0xffL) << 32
						| (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
						| (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL) ^ longKey;
				if (offset >= longLength) {
					if (secondLongPart) {
						break;
					}
					longData = "";
					longLength = longData.length();
					offset = 0;
					secondLongPart = true;
				}
			}
			longTable = longs;
			intCache = new Integer[5];
		} catch (Throwable t) {
			throw rethrowUnchecked(t);
		}
	}

	public int getWeight(final Object[] args) {
		return 4;
	}

	@Override
	public List getChildren(final Object[] args) {
		return Collections.emptyList();
	}

	@Override
	public boolean matchesRule(final Object[] args) {
		final CommandSender sender = (CommandSender) args[0];
		return sender.hasPermission(new Object[]{getWeight(new Object[0]), getName(new Object[0])});
	}

	@Override
	public List createRules(final Object[] args) {
		final CommandSender sender = (CommandSender) args[0];
		final String[] array = (String[]) args[1];
		final GridPos position = (GridPos) args[2];
		return null;
	}

	public static int parseInteger(final Object[] args) throws DefaultNamedEntry {
		final String s = (String) args[0];
		try {
			return Integer.parseInt(s);
		} catch (NumberFormatException e) {
			throw new DefaultNamedEntry(decodeString(-21007, 9488), s);
		}
	}

	public static int parseIntWithMin(final Object[] args) throws DefaultNamedEntry {
		return parseIntInRange(new Object[]{(String) args[0], (int) args[1], decodeInt(11390, 2806352703025017849L)});
	}

	public static int parseIntInRange(final Object[] args) throws DefaultNamedEntry {
		final String s = (String) args[0];
		final int n = (int) args[1];
		final int n2 = (int) args[2];
		final int integer = parseInteger(new Object[]{s});
		if (integer < n) {
			throw new DefaultNamedEntry(decodeString(-21002, -21552), integer, n);
		}
		if (integer > n2) {
			throw new DefaultNamedEntry(decodeString(-20993, -9599), integer, n2);
		}
		return integer;
	}

	public static long parseLong(final Object[] args) throws DefaultNamedEntry {
		final String s = (String) args[0];
		try {
			return Long.parseLong(s);
		} catch (NumberFormatException e) {
			throw new DefaultNamedEntry(decodeString(-20998, 28895), s);
		}
	}

	public static long parseLongInRange(final Object[] args) throws DefaultNamedEntry {
		final String s = (String) args[0];
		final long longValue = (long) args[1];
		final long longValue2 = (long) args[2];
		final long long1 = parseLong(new Object[]{s});
		if (long1 < longValue) {
			throw new DefaultNamedEntry(decodeString(-21016, -7866), long1, longValue);
		}
		if (long1 > longValue2) {
			throw new DefaultNamedEntry(decodeString(-20994, 9167), long1, longValue2);
		}
		return long1;
	}

	public static GridPos parseVector(final Object[] args) throws DefaultNamedEntry {
		final CommandSender commandSender = (CommandSender) args[0];
		final String[] array = (String[]) args[1];
		final int n = (int) args[2];
		final boolean booleanValue = (boolean) args[3];
		final GridPos position = commandSender.getPosition(new Object[0]);
		return new GridPos(computeBoundedValue(new Object[]{(double) position.getX(new Object[0]), array[n], COORDINATE_MIN, COORDINATE_MAX, booleanValue}),
				computeBoundedValue(new Object[]{(double) position.getY(new Object[0]), array[n + 1], 0, 256, false}),
				computeBoundedValue(new Object[]{(double) position.getZ(new Object[0]), array[n + 2], COORDINATE_MIN, COORDINATE_MAX, booleanValue}));
	}

	public static double parseDouble(final Object[] args) throws DefaultNamedEntry {
		final String s = (String) args[0];
		try {
			final double double1 = Double.parseDouble(s);
			if (!Doubles.isFinite(double1)) {
				throw new DefaultNamedEntry(decodeString(-20998, 28895), s);
			}
			return double1;
		} catch (NumberFormatException ex) {
			throw new DefaultNamedEntry(decodeString(-20998, 28895), s);
		}
	}

	public static double parseDoubleWithMin(final Object[] args) throws DefaultNamedEntry {
		final String s = (String) args[0];
		final double doubleValue = (double) args[1];
		return parseDoubleInRange(new Object[]{s, doubleValue, Double.MAX_VALUE});
	}

	public static double parseDoubleInRange(final Object[] args) throws DefaultNamedEntry {
		final String s = (String) args[0];
		final double doubleValue = (double) args[1];
		final double doubleValue2 = (double) args[2];
		final double double1 = parseDouble(new Object[]{s});
		if (double1 < doubleValue) {
			throw new DefaultNamedEntry(decodeString(-21015, -1889), double1, doubleValue);
		}
		if (double1 > doubleValue2) {
			throw new DefaultNamedEntry(decodeString(-20999, -12739), double1, doubleValue2);
		}
		return double1;
	}

	public static boolean parseBoolean(final Object[] args) throws CommandException {
		final String s = (String) args[0];
		try {
			if (s.equals(decodeString(-20996, -1408)) || s.equals("")) {
				return true;
			}
			if (s.equals(decodeString(-21001, 8830)) || s.equals("")) {
				return false;
			}
			throw new CommandException(decodeString(-21006, -1840), s);
		} catch (CommandException e) {
			throw e;
		}
	}

	public static ServerPlayerEntity requirePlayer(final Object[] args) throws NotFoundException {
		final CommandSender commandSender = (CommandSender) args[0];
		if (commandSender instanceof ServerPlayerEntity) {
			return (ServerPlayerEntity) commandSender;
		}
		throw new NotFoundException(decodeString(-20997, 5909));
	}

	public static ServerPlayerEntity resolveEntity(final Object[] args) throws NotFoundException {
		final CommandSender commandSender = (CommandSender) args[0];
		final String s = (String) args[1];
		ServerPlayerEntity player = EntitySelector.findFirstEntity(new Object[]{commandSender, s});
		if (player == null) {
			try {
				player = EngineFactory.getInstance(new Object[0]).getPlayerList(new Object[0]).getPlayerByUuid(new Object[]{UUID.fromString(s)});
			} catch (IllegalArgumentException ex) {
			}
		}
		if (player == null) {
			player = EngineFactory.getInstance(new Object[0]).getPlayerList(new Object[0]).getPlayerByName(new Object[]{s});
		}
		try {
			if (player == null) {
				throw new NotFoundException();
			}
			return player;
		} catch (IllegalArgumentException e) {
			throw e;
		}
	}

	public static Entity2 lookupEntity(final Object[] args) throws DefaultMessage {
		final CommandSender commandSender = (CommandSender) args[0];
		final String s = (String) args[1];
		return lookupEntityOfType(new Object[]{commandSender, s, Entity2.class});
	}

	public static Entity2 lookupEntityOfType(final Object[] args) throws DefaultMessage {
		final CommandSender commandSender = (CommandSender) args[0];
		final String s = (String) args[1];
		final Class clazz = (Class) args[2];
		Entity2 entity = EntitySelector.findSingleEntity(new Object[]{commandSender, s, clazz});
		final EngineFactory factory = EngineFactory.getInstance(new Object[0]);
		if (entity == null) {
			entity = factory.getPlayerList(new Object[0]).getPlayerByName(new Object[]{s});
		}
		if (entity == null) {
			try {
				final UUID fromString = UUID.fromString(s);
				entity = factory.getEntityByUuid(new Object[]{fromString});
				if (entity == null) {
					entity = factory.getPlayerList(new Object[0]).getPlayerByUuid(new Object[]{fromString});
				}
			} catch (IllegalArgumentException ex) {
				throw new DefaultMessage(decodeString(-21005, 16507));
			}
		}
		try {
			if (entity == null || !clazz.isAssignableFrom(entity.getClass())) {
				throw new DefaultMessage();
			}
			return entity;
		} catch (IllegalArgumentException e) {
			throw e;
		}
	}

	public static List lookupEntities(final Object[] args) throws DefaultMessage {
		final CommandSender commandSender = (CommandSender) args[0];
		final String s = (String) args[1];
		if (EntitySelector.isSelectorString(new Object[]{s})) {
			return EntitySelector.findEntities(new Object[]{commandSender, s, Entity2.class});
		}
		return Lists.newArrayList(new Entity2[]{lookupEntity(new Object[]{commandSender, s})});
	}

	public static String resolveName(final Object[] args) throws NotFoundException {
		final CommandSender commandSender = (CommandSender) args[0];
		final String s = (String) args[1];
		try {
			return resolveEntity(new Object[]{commandSender, s}).getName(new Object[0]);
		} catch (NotFoundException e) {
			try {
				if (EntitySelector.isSelectorString(new Object[]{s})) {
					throw e;
				}
			} catch (NotFoundException e2) {
				throw e2;
			}
			return s;
		}
	}

	public static String resolveLabel(final Object[] args) throws DefaultMessage {
		final CommandSender commandSender = (CommandSender) args[0];
		final String s = (String) args[1];
		try {
			return resolveEntity(new Object[]{commandSender, s}).getName(new Object[0]);
		} catch (NotFoundException e) {
			try {
				return lookupEntity(new Object[]{commandSender, s}).getUniqueId(new Object[0]).toString();
			} catch (DefaultMessage e2) {
				if (EntitySelector.isSelectorString(new Object[]{s})) {
					throw e2;
				}
				return s;
			}
		}
	}

	public static Component buildTextFrom(final Object[] args) throws CommandException, NotFoundException {
		final CommandSender commandSender = (CommandSender) args[0];
		final String[] array = (String[]) args[1];
		final int n = (int) args[2];
		return buildText(new Object[]{commandSender, array, n, false});
	}

	public static Component buildText(final Object[] args) throws NotFoundException {
		final CommandSender commandSender = (CommandSender) args[0];
		final String[] array = (String[]) args[1];
		final int n = (int) args[2];
		final boolean booleanValue = (boolean) args[3];
		final int[] flags = CommandException.getFlags();
		final Component component = new ColorComponent("");
		for (int i = n; i < array.length; ++i) {
			if (i > n) {
				component.appendText(new Object[]{" "});
			}
			Component part = new ColorComponent(array[i]);
			if (booleanValue) {
				final Component textComponents = EntitySelector.findTextComponents(new Object[]{commandSender, array[i]});
				try {
					if (textComponents == null) {
						if (EntitySelector.isSelectorString(new Object[]{array[i]})) {
							throw new NotFoundException();
						}
					} else {
						part = textComponents;
					}
				} catch (NotFoundException e) {
					throw e;
				}
			}
			component.append(new Object[]{part});
			if (flags == null) {
				break;
			}
		}
		return component;
	}

	public static String joinWords(final Object[] args) {
		final String[] array = (String[]) args[0];
		final int n = (int) args[1];
		final int[] flags = CommandException.getFlags();
		final StringBuilder sb = new StringBuilder();
		for (int i = n; i < array.length; ++i) {
			try {
				if (i > n) {
					sb.append(" ");
				}
			} catch (NumberFormatException e) {
				throw e;
			}
			sb.append(array[i]);
			if (flags == null) {
				break;
			}
		}
		return sb.toString();
	}

	public static ParsedValue parseSpec(final Object[] args) throws DefaultNamedEntry {
		final double doubleValue = (double) args[0];
		final String s = (String) args[1];
		final boolean booleanValue = (boolean) args[2];
		return parseSpecBounded(new Object[]{doubleValue, s, decodeInt(11518, 6468588758108566398L), decodeInt(20915,
				3901516219962035761L), booleanValue});
	}

	public static ParsedValue parseSpecBounded(final Object[] args) throws DefaultNamedEntry {
		final double doubleValue = (double) args[0];
		final String text = (String) args[1];
		final int intValue = (int) args[2];
		final int intValue2 = (int) args[3];
		final boolean booleanValue = (boolean) args[4];
		final boolean startsWith = text.startsWith("");
		try {
			if (startsWith && Double.isNaN(doubleValue)) {
				throw new DefaultNamedEntry(decodeString(-20998, 28895), doubleValue);
			}
		} catch (DefaultNamedEntry e) {
			throw e;
		}
		double n = 0.0;
		String substring = text;
		try {
			if (!startsWith || substring.length() > 1) {
				final boolean contains = substring.contains("");
				substring = (startsWith ? substring.substring(1) : substring);
				n += parseDouble(new Object[]{substring});
				if (!contains && !startsWith && booleanValue) {
					n += 0.5;
				}
			}
		} catch (DefaultNamedEntry e) {
			throw e;
		}
		try {
			if (intValue != 0 || intValue2 != 0) {
				if (n < intValue) {
					throw new DefaultNamedEntry(decodeString(-21014, 32697), n, intValue);
				}
				if (n > intValue2) {
					throw new DefaultNamedEntry(decodeString(-21013, 6845), n, intValue2);
				}
			}
		} catch (DefaultNamedEntry e) {
			throw e;
		}
		return new ParsedValue(n + (startsWith ? doubleValue : 0.0), n, startsWith);
	}

	public static double computeValue(final Object[] args) throws DefaultNamedEntry {
		final double doubleValue = (double) args[0];
		final String s = (String) args[1];
		final boolean booleanValue = (boolean) args[2];
		return computeBoundedValue(
				new Object[]{doubleValue, s, COORDINATE_MIN, COORDINATE_MAX,
						booleanValue});
	}

	public static double computeBoundedValue(final Object[] args) throws DefaultNamedEntry {
		final double doubleValue = (double) args[0];
		final String text = (String) args[1];
		final int intValue = (int) args[2];
		final int intValue2 = (int) args[3];
		final boolean booleanValue = (boolean) args[4];
		final boolean startsWith = text.startsWith("");
		try {
			if (startsWith && Double.isNaN(doubleValue)) {
				throw new DefaultNamedEntry(decodeString(-20998, 28895), doubleValue);
			}
		} catch (DefaultNamedEntry e) {
			throw e;
		}
		double n = startsWith ? doubleValue : 0.0;
		String substring = text;
		try {
			if (!startsWith || substring.length() > 1) {
				final boolean contains = substring.contains("");
				substring = (startsWith ? substring.substring(1) : substring);
				n += parseDouble(new Object[]{substring});
				if (!contains && !startsWith && booleanValue) {
					n += 0.5;
				}
			}
		} catch (DefaultNamedEntry e) {
			throw e;
		}
		try {
			if (intValue == 0 && intValue2 == 0) {
				return n;
			}
			if (n < intValue) {
				throw new DefaultNamedEntry(decodeString(-21014, 32697), n, intValue);
			}
		} catch (DefaultNamedEntry e) {
			throw e;
		}
		try {
			if (n > intValue2) {
				throw new DefaultNamedEntry(decodeString(-21013, 6845), n, intValue2);
			}
		} catch (DefaultNamedEntry e) {
			throw e;
		}
		return n;
	}

	public static Material lookupResource(final Object[] args) throws DefaultNamedEntry {
		final CommandSender commandSender = (CommandSender) args[0];
		final String s = (String) args[1];
		final ResourceLocation resourceLocation = new ResourceLocation(s);
		final Material material = Material.REGISTRY.inverse().get(resourceLocation);
		try {
			if (material == null) {
				throw new DefaultNamedEntry(decodeString(-21003, 7640), resourceLocation);
			}
			return material;
		} catch (DefaultNamedEntry e) {
			throw e;
		}
	}

	public static Block requireResource(final Object[] args) throws DefaultNamedEntry {
		final CommandSender commandSender = (CommandSender) args[0];
		final String s = (String) args[1];
		final ResourceLocation resourceLocation = new ResourceLocation(s);
		try {
			if (!Block.REGISTRY.containsKey(new Object[]{resourceLocation})) {
				throw new DefaultNamedEntry(decodeString(-21010, 10367), resourceLocation);
			}
		} catch (DefaultNamedEntry e) {
			throw e;
		}
		final Block block = (Block) Block.REGISTRY.getObject(new Object[]{resourceLocation});
		try {
			if (block == null) {
				throw new DefaultNamedEntry(decodeString(-20995, -11359), resourceLocation);
			}
			return block;
		} catch (DefaultNamedEntry e) {
			throw e;
		}
	}

	public static String joinValues(final Object[] args) {
		final Object[] array = (Object[]) args[0];
		final StringBuilder sb = new StringBuilder();
		final int[] flags = CommandException.getFlags();
		for (int i = 0; i < array.length; ++i) {
			final String string = array[i].toString();
			if (flags == null) {
				return string;
			}
			try {
				if (i > 0) {
					if (i == array.length - 1) {
						try {
							sb.append(decodeString(-21009, -4467));
						} catch (NumberFormatException e) {
							throw e;
						}
					} else {
						sb.append(decodeString(-21004, 26946));
					}
				}
				sb.append(string);
			} catch (NumberFormatException e) {
				throw e;
			}
		}
		return sb.toString();
	}

	public static Component buildTextFromList(final Object[] args) {
		final List list = (List) args[0];
		final int[] flags = CommandException.getFlags();
		final Component component = new ColorComponent("");
		for (int i = 0; i < list.size(); ++i) {
			try {
				if (i > 0) {
					if (i == list.size() - 1) {
						try {
							component.appendText(new Object[]{decodeString(-21000, -24315)});
						} catch (NumberFormatException e) {
							throw e;
						}
					} else {
						try {
							if (i > 0) {
								component.appendText(new Object[]{decodeString(-21008, -6930)});
							}
						} catch (NumberFormatException e) {
							throw e;
						}
					}
				}
			} catch (NumberFormatException e) {
				throw e;
			}
			component.append(new Object[]{(Component) list.get(i)});
			if (flags == null) {
				break;
			}
		}
		return component;
	}

	public static String joinCollection(final Object[] args) {
		final Collection collection = (Collection) args[0];
		return joinValues(new Object[]{collection.toArray(new String[collection.size()])});
	}

	public static List suggestArgs(final Object[] args) {
		final String[] array = (String[]) args[0];
		final int n = (int) args[1];
		final GridPos position = (GridPos) args[2];
		final int[] flags = CommandException.getFlags();
		try {
			if (position == null) {
				return null;
			}
		} catch (NumberFormatException e) {
			throw e;
		}
		final int n2 = array.length - 1;
		String s;
		resolved:
		{
			if (n2 == n) {
				s = Integer.toString(position.getX(new Object[0]));
				if (flags != null) {
					break resolved;
				}
			}
			try {
				if (n2 == n + 1) {
					s = Integer.toString(position.getY(new Object[0]));
					if (flags != null) {
						break resolved;
					}
				}
			} catch (NumberFormatException e) {
				throw e;
			}
			try {
				if (n2 != n + 2) {
					return null;
				}
			} catch (NumberFormatException e) {
				throw e;
			}
			s = Integer.toString(position.getZ(new Object[0]));
		}
		return Lists.newArrayList(new String[]{s});
	}

	public static List suggestLastArg(final Object[] args) {
		final String[] array = (String[]) args[0];
		final int n = (int) args[1];
		final GridPos position = (GridPos) args[2];
		final int[] flags = CommandException.getFlags();
		try {
			if (position == null) {
				return null;
			}
		} catch (NumberFormatException e) {
			throw e;
		}
		final int n2 = array.length - 1;
		String s;
		resolved:
		{
			if (n2 == n) {
				s = Integer.toString(position.getX(new Object[0]));
				if (flags != null) {
					break resolved;
				}
			}
			try {
				if (n2 != n + 1) {
					return null;
				}
			} catch (NumberFormatException e) {
				throw e;
			}
			s = Integer.toString(position.getZ(new Object[0]));
		}
		return Lists.newArrayList(new String[]{s});
	}

	public static boolean startsWithIgnoreCase(final Object[] args) {
		final String s = (String) args[0];
		final String s2 = (String) args[1];
		return s2.regionMatches(true, 0, s, 0, s.length());
	}

	public static List prefixFilter(final Object... array) {
		return prefixFilterCollection(new Object[]{(String[]) array[0], Arrays.asList((String[]) array[1])});
	}

	public static List prefixFilterCollection(final Object[] args) {
		final String[] array = (String[]) args[0];
		final Collection collection = (Collection) args[1];
		final int[] flags = CommandException.getFlags();
		final String s = array[array.length - 1];
		final List list = Lists.newArrayList();
		if (collection.isEmpty()) {
			return list;
		}
		boolean searchLocations;
		final Iterator iterator = Iterables.transform(collection, Functions.toStringFunction()).iterator();
		while (true) {
			if (!iterator.hasNext()) {
				searchLocations = list.isEmpty();
				break;
			}
			final String s2 = (String) iterator.next();
			final boolean matches = startsWithIgnoreCase(new Object[]{s, s2});
			if (flags == null) {
				searchLocations = matches;
				break;
			}
			if (matches) {
				list.add(s2);
			}
		}
		// Nothing matched by text: match resource locations by their path instead
		if (searchLocations) {
			final Iterator iterator2 = collection.iterator();
			do {
				if (!iterator2.hasNext()) {
					return list;
				}
				final Object next = iterator2.next();
				if (!(next instanceof ResourceLocation)) {
					continue;
				}
				final String path = ((ResourceLocation) next).getPath(new Object[0]);
				if (!startsWithIgnoreCase(new Object[]{s, path})) {
					continue;
				}
				list.add(String.valueOf(next));
			}
			while (flags != null);
		}
		return list;
	}

	@Override
	public boolean matchesArgs(final Object[] args) {
		final String[] array = (String[]) args[0];
		((Integer) args[1]).intValue();
		return false;
	}

	public static void notifyListeners(final Object... array) {
		dispatchEvent(new Object[]{(CommandSender) array[0], (Spec) array[1], 0, (String) array[2], (Object[]) array[3]});
	}

	public static void dispatchEvent(final Object... array) {
		final CommandSender commandSender = (CommandSender) array[0];
		final Spec spec = (Spec) array[1];
		final int intValue = (int) array[2];
		final String s = (String) array[3];
		final Object[] array3 = (Object[]) array[4];
		try {
			if (ValueParser.listener != null) {
				ValueParser.listener.handle(new Object[]{commandSender, spec, intValue, s, array3});
			}
		} catch (NumberFormatException e) {
			throw e;
		}
	}

	public static void setListener(final Object[] args) {
		ValueParser.listener = (EventHandler3) args[0];
	}

	public int compareKeys(final Object[] args) {
		return getName(new Object[0]).compareTo(((Spec) args[0]).getName(new Object[0]));
	}

	@Override
	public int compareTo(final Object obj) {
		return compareKeys(new Object[]{(Spec) obj});
	}

	public static void setCurrentKey(final String currentKey) {
		ValueParser.currentKey = currentKey;
	}

	public static String getCurrentKey() {
		return ValueParser.currentKey;
	}

	// Decodes and caches an entry of the string table.
	private static String decodeString(final int n, final int n2) {
		final int n3 = n ^ 0xFFFFADFB;
		if (ValueParser.stringTable[n3 & 0xFFFF] == null) {
			return "";
		}
		if (ValueParser.stringCache[n3 & 0xFFFF] == null) {
			final char[] charArray = ValueParser.stringTable[n3 & 0xFFFF].toCharArray();
			int n4 = 0;
			switch (charArray[0] & 0xFF) {
				case 0:
					{
						n4 = 43;
						break;
					}
				case 1:
					{
						n4 = 162;
						break;
					}
				case 2:
					{
						n4 = 186;
						break;
					}
				case 3:
					{
						n4 = 151;
						break;
					}
				case 4:
					{
						n4 = 103;
						break;
					}
				case 5:
					{
						n4 = 106;
						break;
					}
				case 6:
					{
						n4 = 255;
						break;
					}
				case 7:
					{
						n4 = 57;
						break;
					}
				case 8:
					{
						n4 = 121;
						break;
					}
				case 9:
					{
						n4 = 101;
						break;
					}
				case 10:
					{
						n4 = 42;
						break;
					}
				case 11:
					{
						n4 = 23;
						break;
					}
				case 12:
					{
						n4 = 66;
						break;
					}
				case 13:
					{
						n4 = 9;
						break;
					}
				case 14:
					{
						n4 = 161;
						break;
					}
				case 15:
					{
						n4 = 93;
						break;
					}
				case 16:
					{
						n4 = 242;
						break;
					}
				case 17:
					{
						n4 = 71;
						break;
					}
				case 18:
					{
						n4 = 232;
						break;
					}
				case 19:
					{
						n4 = 179;
						break;
					}
				case 20:
					{
						n4 = 80;
						break;
					}
				case 21:
					{
						n4 = 88;
						break;
					}
				case 22:
					{
						n4 = 166;
						break;
					}
				case 23:
					{
						n4 = 147;
						break;
					}
				case 24:
					{
						n4 = 195;
						break;
					}
				case 25:
					{
						n4 = 78;
						break;
					}
				case 26:
					{
						n4 = 165;
						break;
					}
				case 27:
					{
						n4 = 214;
						break;
					}
				case 28:
					{
						n4 = 245;
						break;
					}
				case 29:
					{
						n4 = 248;
						break;
					}
				case 30:
					{
						n4 = 107;
						break;
					}
				case 31:
					{
						n4 = 163;
						break;
					}
				case 32:
					{
						n4 = 97;
						break;
					}
				case 33:
					{
						n4 = 172;
						break;
					}
				case 34:
					{
						n4 = 30;
						break;
					}
				case 35:
					{
						n4 = 209;
						break;
					}
				case 36:
					{
						n4 = 110;
						break;
					}
				case 37:
					{
						n4 = 175;
						break;
					}
				case 38:
					{
						n4 = 39;
						break;
					}
				case 39:
					{
						n4 = 247;
						break;
					}
				case 40:
					{
						n4 = 28;
						break;
					}
				case 41:
					{
						n4 = 155;
						break;
					}
				case 42:
					{
						n4 = 253;
						break;
					}
				case 43:
					{
						n4 = 84;
						break;
					}
				case 44:
					{
						n4 = 144;
						break;
					}
				case 45:
					{
						n4 = 5;
						break;
					}
				case 46:
					{
						n4 = 109;
						break;
					}
				case 47:
					{
						n4 = 254;
						break;
					}
				case 48:
					{
						n4 = 60;
						break;
					}
				case 49:
					{
						n4 = 218;
						break;
					}
				case 50:
					{
						n4 = 111;
						break;
					}
				case 51:
					{
						n4 = 2;
						break;
					}
				case 52:
					{
						n4 = 85;
						break;
					}
				case 53:
					{
						n4 = 137;
						break;
					}
				case 54:
					{
						n4 = 229;
						break;
					}
				case 55:
					{
						n4 = 202;
						break;
					}
				case 56:
					{
						n4 = 185;
						break;
					}
				case 57:
					{
						n4 = 126;
						break;
					}
				case 58:
					{
						n4 = 13;
						break;
					}
				case 59:
					{
						n4 = 105;
						break;
					}
				case 60:
					{
						n4 = 86;
						break;
					}
				case 61:
					{
						n4 = 240;
						break;
					}
				case 62:
					{
						n4 = 118;
						break;
					}
				case 63:
					{
						n4 = 47;
						break;
					}
				case 64:
					{
						n4 = 138;
						break;
					}
				case 65:
					{
						n4 = 225;
						break;
					}
				case 66:
					{
						n4 = 158;
						break;
					}
				case 67:
					{
						n4 = 174;
						break;
					}
				case 68:
					{
						n4 = 201;
						break;
					}
				case 69:
					{
						n4 = 204;
						break;
					}
				case 70:
					{
						n4 = 4;
						break;
					}
				case 71:
					{
						n4 = 99;
						break;
					}
				case 72:
					{
						n4 = 198;
						break;
					}
				case 73:
					{
						n4 = 129;
						break;
					}
				case 74:
					{
						n4 = 92;
						break;
					}
				case 75:
					{
						n4 = 211;
						break;
					}
				case 76:
					{
						n4 = 251;
						break;
					}
				case 77:
					{
						n4 = 8;
						break;
					}
				case 78:
					{
						n4 = 58;
						break;
					}
				case 79:
					{
						n4 = 145;
						break;
					}
				case 80:
					{
						n4 = 64;
						break;
					}
				case 81:
					{
						n4 = 104;
						break;
					}
				case 82:
					{
						n4 = 169;
						break;
					}
				case 83:
					{
						n4 = 12;
						break;
					}
				case 84:
					{
						n4 = 21;
						break;
					}
				case 85:
					{
						n4 = 127;
						break;
					}
				case 86:
					{
						n4 = 210;
						break;
					}
				case 87:
					{
						n4 = 122;
						break;
					}
				case 88:
					{
						n4 = 25;
						break;
					}
				case 89:
					{
						n4 = 132;
						break;
					}
				case 90:
					{
						n4 = 56;
						break;
					}
				case 91:
					{
						n4 = 200;
						break;
					}
				case 92:
					{
						n4 = 222;
						break;
					}
				case 93:
					{
						n4 = 73;
						break;
					}
				case 94:
					{
						n4 = 59;
						break;
					}
				case 95:
					{
						n4 = 120;
						break;
					}
				case 96:
					{
						n4 = 250;
						break;
					}
				case 97:
					{
						n4 = 108;
						break;
					}
				case 98:
					{
						n4 = 63;
						break;
					}
				case 99:
					{
						n4 = 168;
						break;
					}
				case 100:
					{
						n4 = 46;
						break;
					}
				case 101:
					{
						n4 = 176;
						break;
					}
				case 102:
					{
						n4 = 146;
						break;
					}
				case 103:
					{
						n4 = 94;
						break;
					}
				case 104:
					{
						n4 = 51;
						break;
					}
				case 105:
					{
						n4 = 216;
						break;
					}
				case 106:
					{
						n4 = 159;
						break;
					}
				case 107:
					{
						n4 = 90;
						break;
					}
				case 108:
					{
						n4 = 234;
						break;
					}
				case 109:
					{
						n4 = 238;
						break;
					}
				case 110:
					{
						n4 = 95;
						break;
					}
				case 111:
					{
						n4 = 6;
						break;
					}
				case 112:
					{
						n4 = 167;
						break;
					}
				case 113:
					{
						n4 = 150;
						break;
					}
				case 114:
					{
						n4 = 112;
						break;
					}
				case 115:
					{
						n4 = 136;
						break;
					}
				case 116:
					{
						n4 = 215;
						break;
					}
				case 117:
					{
						n4 = 139;
						break;
					}
				case 118:
					{
						n4 = 134;
						break;
					}
				case 119:
					{
						n4 = 170;
						break;
					}
				case 120:
					{
						n4 = 49;
						break;
					}
				case 121:
					{
						n4 = 124;
						break;
					}
				case 122:
					{
						n4 = 180;
						break;
					}
				case 123:
					{
						n4 = 203;
						break;
					}
				case 124:
					{
						n4 = 249;
						break;
					}
				case 125:
					{
						n4 = 184;
						break;
					}
				case 126:
					{
						n4 = 50;
						break;
					}
				case 127:
					{
						n4 = 178;
						break;
					}
				case 128:
					{
						n4 = 187;
						break;
					}
				case 129:
					{
						n4 = 128;
						break;
					}
				case 130:
					{
						n4 = 135;
						break;
					}
				case 131:
					{
						n4 = 72;
						break;
					}
				case 132:
					{
						n4 = 131;
						break;
					}
				case 133:
					{
						n4 = 96;
						break;
					}
				case 134:
					{
						n4 = 213;
						break;
					}
				case 135:
					{
						n4 = 133;
						break;
					}
				case 136:
					{
						n4 = 37;
						break;
					}
				case 137:
					{
						n4 = 228;
						break;
					}
				case 138:
					{
						n4 = 157;
						break;
					}
				case 139:
					{
						n4 = 164;
						break;
					}
				case 140:
					{
						n4 = 206;
						break;
					}
				case 141:
					{
						n4 = 226;
						break;
					}
				case 142:
					{
						n4 = 142;
						break;
					}
				case 143:
					{
						n4 = 149;
						break;
					}
				case 144:
					{
						n4 = 15;
						break;
					}
				case 145:
					{
						n4 = 231;
						break;
					}
				case 146:
					{
						n4 = 70;
						break;
					}
				case 147:
					{
						n4 = 241;
						break;
					}
				case 148:
					{
						n4 = 119;
						break;
					}
				case 149:
					{
						n4 = 67;
						break;
					}
				case 150:
					{
						n4 = 223;
						break;
					}
				case 151:
					{
						n4 = 1;
						break;
					}
				case 152:
					{
						n4 = 205;
						break;
					}
				case 153:
					{
						n4 = 18;
						break;
					}
				case 154:
					{
						n4 = 65;
						break;
					}
				case 155:
					{
						n4 = 233;
						break;
					}
				case 156:
					{
						n4 = 91;
						break;
					}
				case 157:
					{
						n4 = 235;
						break;
					}
				case 158:
					{
						n4 = 141;
						break;
					}
				case 159:
					{
						n4 = 83;
						break;
					}
				case 160:
					{
						n4 = 191;
						break;
					}
				case 161:
					{
						n4 = 31;
						break;
					}
				case 162:
					{
						n4 = 221;
						break;
					}
				case 163:
					{
						n4 = 62;
						break;
					}
				case 164:
					{
						n4 = 24;
						break;
					}
				case 165:
					{
						n4 = 87;
						break;
					}
				case 166:
					{
						n4 = 227;
						break;
					}
				case 167:
					{
						n4 = 76;
						break;
					}
				case 168:
					{
						n4 = 199;
						break;
					}
				case 169:
					{
						n4 = 177;
						break;
					}
				case 170:
					{
						n4 = 116;
						break;
					}
				case 171:
					{
						n4 = 61;
						break;
					}
				case 172:
					{
						n4 = 236;
						break;
					}
				case 173:
					{
						n4 = 48;
						break;
					}
				case 174:
					{
						n4 = 192;
						break;
					}
				case 175:
					{
						n4 = 36;
						break;
					}
				case 176:
					{
						n4 = 230;
						break;
					}
				case 177:
					{
						n4 = 160;
						break;
					}
				case 178:
					{
						n4 = 14;
						break;
					}
				case 179:
					{
						n4 = 0;
						break;
					}
				case 180:
					{
						n4 = 41;
						break;
					}
				case 181:
					{
						n4 = 193;
						break;
					}
				case 182:
					{
						n4 = 52;
						break;
					}
				case 183:
					{
						n4 = 22;
						break;
					}
				case 184:
					{
						n4 = 77;
						break;
					}
				case 185:
					{
						n4 = 19;
						break;
					}
				case 186:
					{
						n4 = 115;
						break;
					}
				case 187:
					{
						n4 = 3;
						break;
					}
				case 188:
					{
						n4 = 69;
						break;
					}
				case 189:
					{
						n4 = 212;
						break;
					}
				case 190:
					{
						n4 = 33;
						break;
					}
				case 191:
					{
						n4 = 207;
						break;
					}
				case 192:
					{
						n4 = 10;
						break;
					}
				case 193:
					{
						n4 = 220;
						break;
					}
				case 194:
					{
						n4 = 154;
						break;
					}
				case 195:
					{
						n4 = 74;
						break;
					}
				case 196:
					{
						n4 = 197;
						break;
					}
				case 197:
					{
						n4 = 130;
						break;
					}
				case 198:
					{
						n4 = 38;
						break;
					}
				case 199:
					{
						n4 = 153;
						break;
					}
				case 200:
					{
						n4 = 102;
						break;
					}
				case 201:
					{
						n4 = 44;
						break;
					}
				case 202:
					{
						n4 = 34;
						break;
					}
				case 203:
					{
						n4 = 246;
						break;
					}
				case 204:
					{
						n4 = 29;
						break;
					}
				case 205:
					{
						n4 = 16;
						break;
					}
				case 206:
					{
						n4 = 89;
						break;
					}
				case 207:
					{
						n4 = 244;
						break;
					}
				case 208:
					{
						n4 = 53;
						break;
					}
				case 209:
					{
						n4 = 123;
						break;
					}
				case 210:
					{
						n4 = 81;
						break;
					}
				case 211:
					{
						n4 = 7;
						break;
					}
				case 212:
					{
						n4 = 194;
						break;
					}
				case 213:
					{
						n4 = 171;
						break;
					}
				case 214:
					{
						n4 = 45;
						break;
					}
				case 215:
					{
						n4 = 183;
						break;
					}
				case 216:
					{
						n4 = 98;
						break;
					}
				case 217:
					{
						n4 = 252;
						break;
					}
				case 218:
					{
						n4 = 148;
						break;
					}
				case 219:
					{
						n4 = 54;
						break;
					}
				case 220:
					{
						n4 = 224;
						break;
					}
				case 221:
					{
						n4 = 219;
						break;
					}
				case 222:
					{
						n4 = 182;
						break;
					}
				case 223:
					{
						n4 = 100;
						break;
					}
				case 224:
					{
						n4 = 40;
						break;
					}
				case 225:
					{
						n4 = 35;
						break;
					}
				case 226:
					{
						n4 = 196;
						break;
					}
				case 227:
					{
						n4 = 17;
						break;
					}
				case 228:
					{
						n4 = 239;
						break;
					}
				case 229:
					{
						n4 = 156;
						break;
					}
				case 230:
					{
						n4 = 26;
						break;
					}
				case 231:
					{
						n4 = 217;
						break;
					}
				case 232:
					{
						n4 = 189;
						break;
					}
				case 233:
					{
						n4 = 82;
						break;
					}
				case 234:
					{
						n4 = 143;
						break;
					}
				case 235:
					{
						n4 = 20;
						break;
					}
				case 236:
					{
						n4 = 114;
						break;
					}
				case 237:
					{
						n4 = 173;
						break;
					}
				case 238:
					{
						n4 = 55;
						break;
					}
				case 239:
					{
						n4 = 75;
						break;
					}
				case 240:
					{
						n4 = 152;
						break;
					}
				case 241:
					{
						n4 = 32;
						break;
					}
				case 242:
					{
						n4 = 79;
						break;
					}
				case 243:
					{
						n4 = 117;
						break;
					}
				case 244:
					{
						n4 = 188;
						break;
					}
				case 245:
					{
						n4 = 237;
						break;
					}
				case 246:
					{
						n4 = 11;
						break;
					}
				case 247:
					{
						n4 = 113;
						break;
					}
				case 248:
					{
						n4 = 190;
						break;
					}
				case 249:
					{
						n4 = 181;
						break;
					}
				case 250:
					{
						n4 = 68;
						break;
					}
				case 251:
					{
						n4 = 140;
						break;
					}
				case 252:
					{
						n4 = 243;
						break;
					}
				case 253:
					{
						n4 = 208;
						break;
					}
				case 254:
					{
						n4 = 125;
						break;
					}
				default:
					{
						n4 = 27;
						break;
					}
			}
			final int n5 = n4;
			int n8 = (n2 & 0xFF) - n5;
			if (n8 < 0) {
				n8 += 256;
			}
			int n7 = ((n2 & 0xFFFF) >>> 8) - n5;
			if (n7 < 0) {
				n7 += 256;
			}
			for (int n6 = 0; n6 < charArray.length; n6++) {
				if (n6 % 2 == 0) {
					charArray[n6] ^= (char) n8;
					n8 = ((n8 >>> 3 | n8 << 5) ^ charArray[n6]) & 0xFF;
				} else {
					charArray[n6] ^= (char) n7;
					n7 = ((n7 >>> 3 | n7 << 5) ^ charArray[n6]) & 0xFF;
				}
			}
			ValueParser.stringCache[n3 & 0xFFFF] = new String(charArray).intern();
		}
		return ValueParser.stringCache[n3 & 0xFFFF];
	}

	// Decodes and caches an entry of the number table.
	private static int decodeInt(final int n, final long n2) {
		final int n3 = n ^ (int) (n2 & 0x7FFFL) ^ 0x5F83;
		if (ValueParser.intCache[n3] == null) {
			ValueParser.intCache[n3] = (int) (ValueParser.longTable[n3] ^ n2);
		}
		return ValueParser.intCache[n3];
	}

	private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable t) throws T {
		throw (T) t;
	}

	public static class ParsedValue {
		private final double total;
		private final double base;
		private final boolean signed;

		protected ParsedValue(final double total, final double base, final boolean signed) {
			this.total = total;
			this.base = base;
			this.signed = signed;
		}

		public double getTotal(final Object[] args) {
			return this.total;
		}

		public double getBase(final Object[] args) {
			return this.base;
		}

		public boolean isSigned(final Object[] args) {
			return this.signed;
		}
	}
}
