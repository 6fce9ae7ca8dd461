package unnamed;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.ComparisonChain;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EntitySelector {

	private static final Pattern selectorPattern;
	private static final Pattern argumentPattern;
	private static final Pattern keyValuePattern;
	private static final Set<String> limitKeys;

	private static final String[] strings;
	private static final String[] decodedCache;

	public static ServerPlayerEntity findFirstEntity(Object[] args) {
		CommandSender sender = (CommandSender) args[0];
		String selector = (String) args[1];
		return (ServerPlayerEntity) findSingleEntity(new Object[] {sender, selector, ServerPlayerEntity.class});
	}

	public static Entity findSingleEntity(Object[] args) {
		CommandSender sender = (CommandSender) args[0];
		String selector = (String) args[1];
		Class<? extends Entity> type = (Class<? extends Entity>) args[2];
		List<Entity> entities = findEntities(new Object[] {sender, selector, type});
		return entities.size() == 1 ? (Entity) entities.get(0) : null;
	}

	public static Component findTextComponents(Object[] args) {
		CommandSender sender = (CommandSender) args[0];
		String selector = (String) args[1];
		List<Entity> entities = findEntities(new Object[] {sender, selector, Entity.class});

		if (entities.isEmpty()) {
			return null;
		}

		List<Component> list = Lists.newArrayList();

		Component component;
		for (Iterator<Entity> iterator = entities.iterator(); iterator.hasNext(); list.add(component)) {
			Entity entity = iterator.next();
			component = entity.getDisplayName(new Object[0]);
		}

		return ValueParser.buildTextFromList(new Object[] {list});
	}

	public static List findEntities(Object[] args) {
		CommandSender sender = (CommandSender) args[0];
		String selector = (String) args[1];
		Class<? extends Entity> type = (Class<? extends Entity>) args[2];
		Matcher matcher = selectorPattern.matcher(selector);

		if (matcher.matches() && sender.hasPermission(new Object[] {1, ""})) {
			String rawArgs = matcher.group(2);
			Map argMap = parseArguments(new Object[] {rawArgs});
			if (!validateTeamName(new Object[] {sender, argMap})) {
				return Collections.emptyList();
			}

			String nameSelector = matcher.group(1);
			GridPos origin = sender.getPosition(new Object[0]);
			GridPos searchPos = createSearchVolume(new Object[] {argMap, origin});
			List<World2> worlds = getDefaultTargets(new Object[] {sender, argMap});
			List<Entity> result = Lists.newArrayList();

			Iterator<World2> iterator = worlds.iterator();
			while (iterator.hasNext()) {
				World2 world = iterator.next();
				if (world == null) continue;

				List<Predicate<Entity>> filters = Lists.newArrayList();
				filters.addAll(createNameFilters(new Object[] {argMap, nameSelector}));
				filters.addAll(createLevelFilters(new Object[] {argMap}));
				filters.addAll(createItemFilters(new Object[] {argMap}));
				filters.addAll(createTeamFilters(new Object[] {argMap}));
				filters.addAll(createScoreFilters(new Object[] {argMap}));
				filters.addAll(createTypeFilters(new Object[] {argMap}));
				filters.addAll(createDistanceFilters(new Object[] {argMap, searchPos}));
				filters.addAll(createRotationFilters(new Object[] {argMap}));

				List<Entity> found = collectEntities(new Object[] {argMap, type, filters, nameSelector, world, searchPos});
				result.addAll(found);
			}

			return sortAndLimit(new Object[] {result, argMap, sender, type, nameSelector, searchPos});
		} else {
			return Collections.emptyList();
		}
	}

	private static List<World2> getDefaultTargets(Object[] args) {
		CommandSender sender = (CommandSender) args[0];
		Map argMap = (Map) args[1];
		List<World2> result = Lists.newArrayList();

		if (containsPositionKey(new Object[] {argMap})) {
			result.add(sender.getWorld(new Object[0]));
		} else {
			result.addAll(EngineFactory.getInstance(new Object[0]).getWorlds(new Object[0]));
		}

		return result;
	}

	private static boolean validateTeamName(Object[] args) {
		CommandSender sender = (CommandSender) args[0];
		Map argMap = (Map) args[1];
		String rawValue = getStringArgument(new Object[] {argMap, decodeString(-30020, -13271)});
		String teamName = rawValue != null && rawValue.startsWith("") ? rawValue.substring(1) : rawValue;

		if (teamName != null && !StringUtil.isValidName(new Object[] {teamName})) {
			Message message = new Message(decodeString(-30022, -27992), teamName);
			Style chatStyle = message.getStyle(new Object[0]);
			ChatColor color = ChatColor.RED;
			chatStyle.setColor(color);
			sender.sendMessage(new Object[] {message});
			return false;
		}

		return true;
	}

	private static List<Predicate<Entity>> createNameFilters(Object[] args) {
		Map argMap = (Map) args[0];
		String selector = (String) args[1];
		List result = Lists.newArrayList();
		String nameValue = getStringArgument(new Object[] {argMap, decodeString(-30019, -15033)});
		boolean inverted = nameValue != null && nameValue.startsWith("");
		if (inverted) {
			nameValue = nameValue.substring(1);
		}

		boolean hasSelector = !selector.equals("");
		boolean autoPlayer = selector.equals("") && nameValue != null;

		if ((nameValue == null || !selector.equals("")) && !autoPlayer) {
			if (!hasSelector) {
				return result;
			}

			result.add(new Predicate<Entity>() {
				public boolean isPlayer(Object[] args2) {
					return (Entity) args2[0] instanceof PlayerEntity;
				}

				@Override
				public boolean apply(Entity entity) {
					return isPlayer(new Object[] {entity});
				}
			});
			return result;
		}

		final String nameFinal = nameValue;
		final boolean invertFlag = inverted;
		result.add(new Predicate<Entity>() {
			public boolean matchesName(Object[] args2) {
				Entity entity = (Entity) args2[0];
				String expected = nameFinal;
				return StringUtil.matchesName(new Object[] {entity, expected}) != invertFlag;
			}

			@Override
			public boolean apply(Entity entity) {
				return matchesName(new Object[] {entity});
			}
		});

		return result;
	}

	private static List<Predicate<Entity>> createLevelFilters(Object[] args) {
		Map argMap = (Map) args[0];
		List result = Lists.newArrayList();

		int min = getIntOrDefault(new Object[] {argMap, decodeString(-30030, 18060), -1});
		int max = getIntOrDefault(new Object[] {argMap, "", -1});

		if (min > -1 || max > -1) {
			result.add(new Predicate<Entity>() {
				public boolean inLevelRange(Object[] args3) {
					Entity entity = (Entity) args3[0];
					if (!(entity instanceof ServerPlayerEntity)) {
						return false;
					}

					ServerPlayerEntity player = (ServerPlayerEntity) entity;
					return (min <= -1 || player.experienceLevel >= min) && (max <= -1 || player.experienceLevel <= max);
				}

				@Override
				public boolean apply(Entity entity) {
					return inLevelRange(new Object[] {entity});
				}
			});
		}

		return result;
	}

	private static List<Predicate<Entity>> createItemFilters(Object[] args) {
		Map argMap = (Map) args[0];
		List result = Lists.newArrayList();
		int modeId = getIntOrDefault(new Object[] {argMap, "", GameModes.GameMode.NOT_SET.getId(new Object[0])});

		if (modeId != GameModes.GameMode.NOT_SET.getId(new Object[0])) {
			result.add(new Predicate<Entity>() {
				public boolean matchesGameMode(Object[] args2) {
					Entity entity = (Entity) args2[0];
					if (!(entity instanceof ServerPlayerEntity)) {
						return false;
					}

					ServerPlayerEntity player = (ServerPlayerEntity) entity;
					return player.interactionManager.getGameType(new Object[0]).getId(new Object[0]) == modeId;
				}

				@Override
				public boolean apply(Entity entity) {
					return matchesGameMode(new Object[] {entity});
				}
			});
		}

		return result;
	}

	private static List<Predicate<Entity>> createTeamFilters(Object[] args) {
		Map argMap = (Map) args[0];
		List result = Lists.newArrayList();
		String teamName = getStringArgument(new Object[] {argMap, decodeString(-30041, 32744)});
		boolean inverted = teamName != null && teamName.startsWith("");

		if (inverted) {
			teamName = teamName.substring(1);
		}

		if (teamName != null) {
			final String teamFinal = teamName;
			final boolean invertFlag = inverted;
			result.add(new Predicate<Entity>() {
				public boolean matchesTeam(Object[] args2) {
					Entity entity = (Entity) args2[0];
					if (!(entity instanceof LivingEntity)) {
						return false;
					}

					Team team = ((LivingEntity) entity).getTeam(new Object[0]);
					String value = team == null ? "" : team.getRegisteredName(new Object[0]);
					return value.equals(teamFinal) != invertFlag;
				}

				@Override
				public boolean apply(Entity entity) {
					return matchesTeam(new Object[] {entity});
				}
			});
		}

		return result;
	}

	private static List<Predicate<Entity>> createScoreFilters(Object[] args) {
		Map argMap = (Map) args[0];
		List result = Lists.newArrayList();
		Map scoreRequirements = extractScoreArguments(new Object[] {argMap});

		if (scoreRequirements != null && scoreRequirements.size() > 0) {
			final Map requirementsFinal = scoreRequirements;
			result.add(new Predicate<Entity>() {
				// Key suffix marking a requirement as a lower bound
				private static final String suffix;

				static {
					char[] chars = "".toCharArray();
					int position = 0;
					while (position < chars.length) {
						chars[position] = (char) (chars[position] ^ (44 ^ (position % 7 != 0 ? position % 7 != 1 ? position % 7 != 2 ? position % 7 != 3 ? position % 7 != 4 ? position % 7 != 5 ? 118 : 105 : 17 : 114 : 105 : 83 : 16)));
						position++;
					}
					suffix = new String(chars).intern();
				}

				public boolean matchesScores(Object[] args1) {
					Entity entity = (Entity) args1[0];
					Scoreboard catalog = EngineFactory.getInstance(new Object[0]).getWorld(
						new Object[] {0}
					).getScoreboard(new Object[0]);

					Iterator iterator = requirementsFinal.entrySet().iterator();
					while (iterator.hasNext()) {
						Map.Entry entry = (Map.Entry) iterator.next();
						String rawKey = (String) entry.getKey();
						boolean strict = false;

						if (rawKey.endsWith(suffix) && rawKey.length() > 4) {
							strict = true;
							rawKey = rawKey.substring(0, rawKey.length() - 4);
						}

						ScoreValue item = catalog.getEntry(new Object[] {rawKey});
						if (item == null) {
							return false;
						}

						String itemId = entity instanceof ServerPlayerEntity ? entity.getName(new Object[0]) : entity.getUniqueId(new Object[0]).toString();
						if (!catalog.hasEntry(new Object[] {itemId, item})) {
							return false;
						}

						int actual = catalog.getScore(new Object[] {itemId, item}).getPoints(new Object[0]);

						if (actual < ((Integer) entry.getValue()).intValue() && strict) {
							return false;
						}

						if (actual > ((Integer) entry.getValue()).intValue() && !strict) {
							return false;
						}
					}

					return true;
				}

				@Override
				public boolean apply(Entity entity) {
					return matchesScores(new Object[] {entity});
				}
			});
		}

		return result;
	}

	private static List<Predicate<Entity>> createTypeFilters(Object[] args) {
		Map argMap = (Map) args[0];
		List result = Lists.newArrayList();
		String typeName = getStringArgument(new Object[] {argMap, decodeString(-30024, -6086)});
		boolean inverted = typeName != null && typeName.startsWith("");

		if (inverted) {
			typeName = typeName.substring(1);
		}

		if (typeName != null) {
			final String typeFinal = typeName;
			final boolean invertFlag = inverted;
			result.add(new Predicate<Entity>() {
				public boolean matchesName(Object[] args2) {
					Entity entity = (Entity) args2[0];
					return entity.getName(new Object[0]).equals(typeFinal) != invertFlag;
				}

				@Override
				public boolean apply(Entity entity) {
					return matchesName(new Object[] {entity});
				}
			});
		}

		return result;
	}

	private static List<Predicate<Entity>> createDistanceFilters(Object[] args) {
		Map argMap = (Map) args[0];
		GridPos origin = (GridPos) args[1];
		List result = Lists.newArrayList();

		int minDistance = getIntOrDefault(new Object[] {argMap, decodeString(-30017, 14554), -1});
		int maxDistance = getIntOrDefault(new Object[] {argMap, "", -1});

		if (origin != null && (minDistance >= 0 || maxDistance >= 0)) {
			final int minSq = minDistance * minDistance;
			final int maxSq = maxDistance * maxDistance;

			result.add(new Predicate<Entity>() {
				public boolean withinDistance(Object[] args3) {
					Entity entity = (Entity) args3[0];
					int distanceSq = (int) entity.distanceSqToCoords(new Object[] {origin});
					return (minDistance < 0 || distanceSq >= minSq) && (maxDistance < 0 || distanceSq <= maxSq);
				}

				@Override
				public boolean apply(Entity entity) {
					return withinDistance(new Object[] {entity});
				}
			});
		}

		return result;
	}

	private static List<Predicate<Entity>> createRotationFilters(Object[] args) {
		Map argMap = (Map) args[0];
		List result = Lists.newArrayList();

		if (argMap.containsKey(decodeString(-30021, -11806)) || argMap.containsKey(decodeString(-30043, -28656))) {
			final int startYaw = normalizeAngle(new Object[] {getIntOrDefault(new Object[] {argMap, decodeString(-30018, 488), 0})});
			final int endYaw = normalizeAngle(new Object[] {getIntOrDefault(new Object[] {argMap, decodeString(-30038, -7335), 359})});

			result.add(new Predicate<Entity>() {
				public boolean inYawRange(Object[] args3) {
					Entity entity = (Entity) args3[0];
					int yawValue = normalizeAngle(new Object[] {(int) Math.floor(entity.yaw)});
					return startYaw > endYaw ? yawValue >= startYaw || yawValue <= endYaw : yawValue >= startYaw && yawValue <= endYaw;
				}

				@Override
				public boolean apply(Entity entity) {
					return inYawRange(new Object[] {entity});
				}
			});
		}

		if (argMap.containsKey(decodeString(-30037, -8401)) || argMap.containsKey(decodeString(-30042, 22013))) {
			final int startPitch = normalizeAngle(new Object[] {getIntOrDefault(new Object[] {argMap, decodeString(-30035, 3656), 0})});
			final int endPitch = normalizeAngle(new Object[] {getIntOrDefault(new Object[] {argMap, decodeString(-30048, -19530), 359})});

			result.add(new Predicate<Entity>() {
				public boolean inPitchRange(Object[] args3) {
					Entity entity = (Entity) args3[0];
					int pitchValue = normalizeAngle(new Object[] {(int) Math.floor(entity.pitch)});
					return startPitch > endPitch ? pitchValue >= startPitch || pitchValue <= endPitch : pitchValue >= startPitch && pitchValue <= endPitch;
				}

				@Override
				public boolean apply(Entity entity) {
					return inPitchRange(new Object[] {entity});
				}
			});
		}

		return result;
	}

	private static List collectEntities(Object[] args) {
		Map argMap = (Map) args[0];
		Class type = (Class) args[1];
		List filters = (List) args[2];
		String nameSelector = (String) args[3];
		World2 world = (World2) args[4];
		GridPos searchPos = (GridPos) args[5];
		List result = Lists.newArrayList();

		String rawName = getStringArgument(new Object[] {argMap, decodeString(-30020, -13271)});
		String name = rawName != null && rawName.startsWith("") ? rawName.substring(1) : rawName;

		boolean typeFilter = !nameSelector.equals("");
		boolean excludeFilter = nameSelector.equals("") && name != null;

		int dx = getIntOrDefault(new Object[] {argMap, decodeString(-30023, -25023), 0});
		int dy = getIntOrDefault(new Object[] {argMap, decodeString(-30036, 639), 0});
		int dz = getIntOrDefault(new Object[] {argMap, decodeString(-30032, 23486), 0});
		int radius = getIntOrDefault(new Object[] {argMap, "", -1});

		Predicate predicate = Predicates.and(filters);
		Predicate checkedPredicate = Predicates.and(Predicates2.VALID, predicate);

		if (searchPos != null) {
			// True when players are fewer than a sixteenth of the loaded entities
			boolean largeRegion = world.playerEntities.size() < world.getEntities(new Object[] {Entity2.class, null}).size() / 16;

			boolean searchAll = !argMap.containsKey(decodeString(-30023, -25023))
				&& !argMap.containsKey(decodeString(-30036, 639))
				&& !argMap.containsKey(decodeString(-30032, 23486));

			if (searchAll) {
				if (radius >= 0) {
					AABB cubeBox = new AABB(
						searchPos.getX(new Object[0]) - radius, searchPos.getY(new Object[0]) - radius, searchPos.getZ(new Object[0]) - radius,
						searchPos.getX(new Object[0]) + radius + 1, searchPos.getY(new Object[0]) + radius + 1, searchPos.getZ(new Object[0]) + radius + 1
					);

					if (typeFilter && largeRegion && !excludeFilter) {
						result.addAll(world.getPlayers(new Object[] {type, checkedPredicate}));
					} else {
						result.addAll(world.getEntitiesWithinAABB(type, cubeBox, checkedPredicate));
					}
				} else if (nameSelector.equals("")) {
					result.addAll(world.getPlayers(new Object[] {type, predicate}));
				} else if (!nameSelector.equals("") && (!nameSelector.equals("") || excludeFilter)) {
					result.addAll(world.getEntitiesWithinAABB(type, null, checkedPredicate));
				} else {
					result.addAll(world.getPlayers(new Object[] {type, checkedPredicate}));
				}
			} else {
				final AABB box = createBoundingBox(new Object[] {searchPos, dx, dy, dz});

				if (typeFilter && largeRegion && !excludeFilter) {
					Predicate boxPredicate = Predicates.and(checkedPredicate, new Predicate<Entity>() {
						public boolean insideBox(Object[] args2) {
							Entity entity = (Entity) args2[0];
							return entity.posX >= box.minX && entity.posY >= box.minY && entity.posZ >= box.minZ
								&& entity.posX < box.maxX && entity.posY < box.maxY && entity.posZ < box.maxZ;
						}

						@Override
						public boolean apply(Entity entity) {
							return insideBox(new Object[] {entity});
						}
					});
					result.addAll(world.getPlayers(new Object[] {type, boxPredicate}));
				} else {
					result.addAll(world.getEntitiesWithinAABB(type, box, checkedPredicate));
				}
			}
		} else if (nameSelector.equals("")) {
			result.addAll(world.getPlayers(new Object[] {type, predicate}));
		} else if (!nameSelector.equals("") && (!nameSelector.equals("") || excludeFilter)) {
			result.addAll(world.getEntitiesWithinAABB(type, null, checkedPredicate));
		} else {
			result.addAll(world.getPlayers(new Object[] {type, checkedPredicate}));
		}

		return result;
	}

	private static List sortAndLimit(Object[] args) {
		List results = (List) args[0];
		Map argMap = (Map) args[1];
		CommandSender sender = (CommandSender) args[2];
		Class type = (Class) args[3];
		String nameSelector = (String) args[4];
		GridPos origin = (GridPos) args[5];

		int defaultLimit = nameSelector.equals("") || nameSelector.equals("") ? 0 : 1;
		int limit = getIntOrDefault(new Object[] {argMap, "", defaultLimit});

		if (nameSelector.equals("") || nameSelector.equals("") || nameSelector.equals("")) {
			if (origin != null) {
				Collections.sort(results, new Comparator<Entity>() {
					public int compareDistance(Object[] args2) {
						Entity first = (Entity) args2[0];
						Entity second = (Entity) args2[1];
						return ComparisonChain.start().compare(first.distanceSqToCoords(new Object[] {origin}), second.distanceSqToCoords(new Object[] {origin})).result();
					}

					@Override
					public int compare(Entity first, Entity second) {
						return compareDistance(new Object[] {first, second});
					}
				});
			}
		} else if (nameSelector.equals("")) {
			Collections.shuffle(results);
		}

		Entity self = (Entity) sender.getEntity(new Object[0]);
		if (self != null
			&& type.isAssignableFrom(self.getClass())
			&& limit == 1
			&& results.contains(self)
			&& !"".equals(nameSelector)) {
			results = Lists.newArrayList(new Entity[] {self});
		}

		if (limit != 0) {
			if (limit < 0) {
				Collections.reverse(results);
			}

			results = results.subList(0, Math.min(Math.abs(limit), results.size()));
		}

		return results;
	}

	private static AABB createBoundingBox(Object[] args) {
		GridPos origin = (GridPos) args[0];
		int dxArg = (Integer) args[1];
		int dyArg = (Integer) args[2];
		int dzArg = (Integer) args[3];

		boolean negX = dxArg < 0;
		boolean negY = dyArg < 0;
		boolean negZ = dzArg < 0;

		int minX = origin.getX(new Object[0]) + (negX ? dxArg : 0);
		int minY = origin.getY(new Object[0]) + (negY ? dyArg : 0);
		int minZ = origin.getZ(new Object[0]) + (negZ ? dzArg : 0);
		int maxX = origin.getX(new Object[0]) + (negX ? 0 : dxArg) + 1;
		int maxY = origin.getY(new Object[0]) + (negY ? 0 : dyArg) + 1;
		int maxZ = origin.getZ(new Object[0]) + (negZ ? 0 : dzArg) + 1;

		return new AABB(minX, minY, minZ, maxX, maxY, maxZ);
	}

	public static int normalizeAngle(Object[] args) {
		int value = (Integer) args[0] % 360;

		if (value >= 160) {
			value -= 360;
		}

		if (value < 0) {
			value += 360;
		}

		return value;
	}

	private static GridPos createSearchVolume(Object[] args) {
		Map argMap = (Map) args[0];
		GridPos origin = (GridPos) args[1];
		int x = getIntOrDefault(new Object[] {argMap, "", origin.getX(new Object[0])});
		int y = getIntOrDefault(new Object[] {argMap, "", origin.getY(new Object[0])});
		int z = getIntOrDefault(new Object[] {argMap, "", origin.getZ(new Object[0])});
		return new GridPos(x, y, z);
	}

	private static boolean containsPositionKey(Object[] args) {
		Map argMap = (Map) args[0];
		Iterator iterator = limitKeys.iterator();

		boolean found;
		do {
			if (!iterator.hasNext()) {
				return false;
			}

			String key = (String) iterator.next();
			found = argMap.containsKey(key);
		} while (!found);

		return true;
	}

	private static int getIntOrDefault(Object[] args) {
		Map argMap = (Map) args[0];
		String key = (String) args[1];
		int defaultValue = (Integer) args[2];

		int value = defaultValue;
		if (argMap.containsKey(key)) {
			String rawValue = (String) argMap.get(key);
			value = MathHelper2.parseInt(new Object[] {rawValue, defaultValue});
		}

		return value;
	}

	private static String getStringArgument(Object[] args) {
		return (String) ((Map) args[0]).get((String) args[1]);
	}

	public static Map extractScoreArguments(Object[] args) {
		Map argMap = (Map) args[0];
		Map scores = Maps.newHashMap();
		Iterator iterator = argMap.keySet().iterator();

		while (iterator.hasNext()) {
			String key = (String) iterator.next();
			if (key.startsWith(decodeString(-30029, 30271))) {
				int prefixLength = decodeString(-30044, -22750).length();
				if (key.length() > prefixLength) {
					String scoreName = key.substring(prefixLength);
					String scoreValue = (String) argMap.get(key);
					scores.put(scoreName, MathHelper2.parseInt(new Object[] {scoreValue, 1}));
				}
			}
		}

		return scores;
	}

	public static boolean isNotSingleTarget(Object[] args) {
		String selector = (String) args[0];
		Matcher matcher = selectorPattern.matcher(selector);

		if (!matcher.matches()) {
			return false;
		}

		Map argMap = parseArguments(new Object[] {matcher.group(2)});
		String nameSelector = matcher.group(1);

		int defaultLimit = !"".equals(nameSelector) && !"".equals(nameSelector) ? 1 : 0;

		return getIntOrDefault(new Object[] {argMap, "", defaultLimit}) != 1;
	}

	public static boolean isSelectorString(Object[] args) {
		String selector = (String) args[0];
		return selectorPattern.matcher(selector).matches();
	}

	private static Map parseArguments(Object[] args) {
		String rawArgs = (String) args[0];
		Map result = Maps.newHashMap();

		if (rawArgs == null) {
			return result;
		}

		int lastEnd = -1;
		int index = 0;
		Matcher matcher = argumentPattern.matcher(rawArgs);

		while (matcher.find()) {
			String key = null;

			switch (index++) {
				case 0:
					key = "";
					break;
				case 1:
					key = "";
					break;
				case 2:
					key = "";
					break;
				case 3:
					key = "";
					break;
			}

			if (key != null && matcher.group(1).length() > 0) {
				result.put(key, matcher.group(1));
			}

			lastEnd = matcher.end();
		}

		if (lastEnd < rawArgs.length()) {
			matcher = keyValuePattern.matcher(lastEnd == -1 ? rawArgs : rawArgs.substring(lastEnd));

			while (matcher.find()) {
				result.put(matcher.group(1), matcher.group(2));
			}
		}

		return result;
	}

	// Decodes an entry of the string table on first use and caches it
	private static String decodeString(int digestSalt, int deriveSalt) {
		int index = (digestSalt ^ 0xffff8aaa) & 0xffff;
		if (strings[index] == null) {
			return "";
		}
		if (decodedCache[index] == null) {
			char[] chars = strings[index].toCharArray();
			int maskSeed;
			switch (chars[0] & 0xff) {
				case 0:
					maskSeed = 198;
					break;
				case 1:
					maskSeed = 11;
					break;
				case 2:
					maskSeed = 135;
					break;
				case 3:
					maskSeed = 232;
					break;
				case 4:
					maskSeed = 21;
					break;
				case 5:
					maskSeed = 53;
					break;
				case 6:
					maskSeed = 9;
					break;
				case 7:
					maskSeed = 223;
					break;
				case 8:
					maskSeed = 96;
					break;
				case 9:
					maskSeed = 59;
					break;
				case 10:
					maskSeed = 67;
					break;
				case 11:
					maskSeed = 89;
					break;
				case 12:
					maskSeed = 246;
					break;
				case 13:
					maskSeed = 64;
					break;
				case 14:
					maskSeed = 164;
					break;
				case 15:
					maskSeed = 60;
					break;
				case 16:
					maskSeed = 121;
					break;
				case 17:
					maskSeed = 132;
					break;
				case 18:
					maskSeed = 114;
					break;
				case 19:
					maskSeed = 22;
					break;
				case 20:
					maskSeed = 139;
					break;
				case 21:
					maskSeed = 33;
					break;
				case 22:
					maskSeed = 230;
					break;
				case 23:
					maskSeed = 186;
					break;
				case 24:
					maskSeed = 151;
					break;
				case 25:
					maskSeed = 240;
					break;
				case 26:
					maskSeed = 93;
					break;
				case 27:
					maskSeed = 245;
					break;
				case 28:
					maskSeed = 227;
					break;
				case 29:
					maskSeed = 188;
					break;
				case 30:
					maskSeed = 184;
					break;
				case 31:
					maskSeed = 34;
					break;
				case 32:
					maskSeed = 194;
					break;
				case 33:
					maskSeed = 239;
					break;
				case 34:
					maskSeed = 17;
					break;
				case 35:
					maskSeed = 107;
					break;
				case 36:
					maskSeed = 146;
					break;
				case 37:
					maskSeed = 128;
					break;
				case 38:
					maskSeed = 26;
					break;
				case 39:
					maskSeed = 187;
					break;
				case 40:
					maskSeed = 161;
					break;
				case 41:
					maskSeed = 226;
					break;
				case 42:
					maskSeed = 183;
					break;
				case 43:
					maskSeed = 13;
					break;
				case 44:
					maskSeed = 212;
					break;
				case 45:
					maskSeed = 206;
					break;
				case 46:
					maskSeed = 162;
					break;
				case 47:
					maskSeed = 36;
					break;
				case 48:
					maskSeed = 90;
					break;
				case 49:
					maskSeed = 47;
					break;
				case 50:
					maskSeed = 80;
					break;
				case 51:
					maskSeed = 180;
					break;
				case 52:
					maskSeed = 237;
					break;
				case 53:
					maskSeed = 219;
					break;
				case 54:
					maskSeed = 155;
					break;
				case 55:
					maskSeed = 99;
					break;
				case 56:
					maskSeed = 72;
					break;
				case 57:
					maskSeed = 43;
					break;
				case 58:
					maskSeed = 213;
					break;
				case 59:
					maskSeed = 207;
					break;
				case 60:
					maskSeed = 12;
					break;
				case 61:
					maskSeed = 113;
					break;
				case 62:
					maskSeed = 255;
					break;
				case 63:
					maskSeed = 203;
					break;
				case 64:
					maskSeed = 94;
					break;
				case 65:
					maskSeed = 179;
					break;
				case 66:
					maskSeed = 214;
					break;
				case 67:
					maskSeed = 205;
					break;
				case 68:
					maskSeed = 143;
					break;
				case 69:
					maskSeed = 82;
					break;
				case 70:
					maskSeed = 251;
					break;
				case 71:
					maskSeed = 204;
					break;
				case 72:
					maskSeed = 131;
					break;
				case 73:
					maskSeed = 20;
					break;
				case 74:
					maskSeed = 247;
					break;
				case 75:
					maskSeed = 158;
					break;
				case 76:
					maskSeed = 1;
					break;
				case 77:
					maskSeed = 14;
					break;
				case 78:
					maskSeed = 18;
					break;
				case 79:
					maskSeed = 31;
					break;
				case 80:
					maskSeed = 2;
					break;
				case 81:
					maskSeed = 160;
					break;
				case 82:
					maskSeed = 116;
					break;
				case 83:
					maskSeed = 173;
					break;
				case 84:
					maskSeed = 27;
					break;
				case 85:
					maskSeed = 250;
					break;
				case 86:
					maskSeed = 138;
					break;
				case 87:
					maskSeed = 70;
					break;
				case 88:
					maskSeed = 225;
					break;
				case 89:
					maskSeed = 216;
					break;
				case 90:
					maskSeed = 71;
					break;
				case 91:
					maskSeed = 170;
					break;
				case 92:
					maskSeed = 15;
					break;
				case 93:
					maskSeed = 110;
					break;
				case 94:
					maskSeed = 127;
					break;
				case 95:
					maskSeed = 100;
					break;
				case 96:
					maskSeed = 248;
					break;
				case 97:
					maskSeed = 55;
					break;
				case 98:
					maskSeed = 124;
					break;
				case 99:
					maskSeed = 68;
					break;
				case 100:
					maskSeed = 154;
					break;
				case 101:
					maskSeed = 145;
					break;
				case 102:
					maskSeed = 115;
					break;
				case 103:
					maskSeed = 117;
					break;
				case 104:
					maskSeed = 189;
					break;
				case 105:
					maskSeed = 168;
					break;
				case 106:
					maskSeed = 69;
					break;
				case 107:
					maskSeed = 52;
					break;
				case 108:
					maskSeed = 229;
					break;
				case 109:
					maskSeed = 86;
					break;
				case 110:
					maskSeed = 3;
					break;
				case 111:
					maskSeed = 252;
					break;
				case 112:
					maskSeed = 159;
					break;
				case 113:
					maskSeed = 211;
					break;
				case 114:
					maskSeed = 254;
					break;
				case 115:
					maskSeed = 37;
					break;
				case 116:
					maskSeed = 174;
					break;
				case 117:
					maskSeed = 106;
					break;
				case 118:
					maskSeed = 97;
					break;
				case 119:
					maskSeed = 104;
					break;
				case 120:
					maskSeed = 74;
					break;
				case 121:
					maskSeed = 122;
					break;
				case 122:
					maskSeed = 38;
					break;
				case 123:
					maskSeed = 30;
					break;
				case 124:
					maskSeed = 24;
					break;
				case 125:
					maskSeed = 35;
					break;
				case 126:
					maskSeed = 88;
					break;
				case 127:
					maskSeed = 0;
					break;
				case 128:
					maskSeed = 58;
					break;
				case 129:
					maskSeed = 243;
					break;
				case 130:
					maskSeed = 4;
					break;
				case 131:
					maskSeed = 46;
					break;
				case 132:
					maskSeed = 171;
					break;
				case 133:
					maskSeed = 126;
					break;
				case 134:
					maskSeed = 253;
					break;
				case 135:
					maskSeed = 156;
					break;
				case 136:
					maskSeed = 91;
					break;
				case 137:
					maskSeed = 95;
					break;
				case 138:
					maskSeed = 157;
					break;
				case 139:
					maskSeed = 220;
					break;
				case 140:
					maskSeed = 228;
					break;
				case 141:
					maskSeed = 10;
					break;
				case 142:
					maskSeed = 45;
					break;
				case 143:
					maskSeed = 44;
					break;
				case 144:
					maskSeed = 140;
					break;
				case 145:
					maskSeed = 196;
					break;
				case 146:
					maskSeed = 222;
					break;
				case 147:
					maskSeed = 236;
					break;
				case 148:
					maskSeed = 238;
					break;
				case 149:
					maskSeed = 63;
					break;
				case 150:
					maskSeed = 57;
					break;
				case 151:
					maskSeed = 101;
					break;
				case 152:
					maskSeed = 83;
					break;
				case 153:
					maskSeed = 98;
					break;
				case 154:
					maskSeed = 218;
					break;
				case 155:
					maskSeed = 65;
					break;
				case 156:
					maskSeed = 119;
					break;
				case 157:
					maskSeed = 195;
					break;
				case 158:
					maskSeed = 76;
					break;
				case 159:
					maskSeed = 81;
					break;
				case 160:
					maskSeed = 242;
					break;
				case 161:
					maskSeed = 165;
					break;
				case 162:
					maskSeed = 75;
					break;
				case 163:
					maskSeed = 54;
					break;
				case 164:
					maskSeed = 109;
					break;
				case 165:
					maskSeed = 23;
					break;
				case 166:
					maskSeed = 185;
					break;
				case 167:
					maskSeed = 221;
					break;
				case 168:
					maskSeed = 87;
					break;
				case 169:
					maskSeed = 56;
					break;
				case 170:
					maskSeed = 73;
					break;
				case 171:
					maskSeed = 231;
					break;
				case 172:
					maskSeed = 215;
					break;
				case 173:
					maskSeed = 210;
					break;
				case 174:
					maskSeed = 130;
					break;
				case 175:
					maskSeed = 62;
					break;
				case 176:
					maskSeed = 133;
					break;
				case 177:
					maskSeed = 92;
					break;
				case 178:
					maskSeed = 142;
					break;
				case 179:
					maskSeed = 103;
					break;
				case 180:
					maskSeed = 144;
					break;
				case 181:
					maskSeed = 193;
					break;
				case 182:
					maskSeed = 149;
					break;
				case 183:
					maskSeed = 175;
					break;
				case 184:
					maskSeed = 244;
					break;
				case 185:
					maskSeed = 111;
					break;
				case 186:
					maskSeed = 19;
					break;
				case 187:
					maskSeed = 8;
					break;
				case 188:
					maskSeed = 112;
					break;
				case 189:
					maskSeed = 141;
					break;
				case 190:
					maskSeed = 41;
					break;
				case 191:
					maskSeed = 118;
					break;
				case 192:
					maskSeed = 123;
					break;
				case 193:
					maskSeed = 241;
					break;
				case 194:
					maskSeed = 6;
					break;
				case 195:
					maskSeed = 152;
					break;
				case 196:
					maskSeed = 233;
					break;
				case 197:
					maskSeed = 235;
					break;
				case 198:
					maskSeed = 29;
					break;
				case 199:
					maskSeed = 105;
					break;
				case 200:
					maskSeed = 32;
					break;
				case 201:
					maskSeed = 224;
					break;
				case 202:
					maskSeed = 209;
					break;
				case 203:
					maskSeed = 181;
					break;
				case 204:
					maskSeed = 167;
					break;
				case 205:
					maskSeed = 137;
					break;
				case 206:
					maskSeed = 102;
					break;
				case 207:
					maskSeed = 178;
					break;
				case 208:
					maskSeed = 78;
					break;
				case 209:
					maskSeed = 169;
					break;
				case 210:
					maskSeed = 120;
					break;
				case 211:
					maskSeed = 85;
					break;
				case 212:
					maskSeed = 147;
					break;
				case 213:
					maskSeed = 148;
					break;
				case 214:
					maskSeed = 50;
					break;
				case 215:
					maskSeed = 190;
					break;
				case 216:
					maskSeed = 5;
					break;
				case 217:
					maskSeed = 192;
					break;
				case 218:
					maskSeed = 134;
					break;
				case 219:
					maskSeed = 77;
					break;
				case 220:
					maskSeed = 177;
					break;
				case 221:
					maskSeed = 7;
					break;
				case 222:
					maskSeed = 40;
					break;
				case 223:
					maskSeed = 84;
					break;
				case 224:
					maskSeed = 51;
					break;
				case 225:
					maskSeed = 39;
					break;
				case 226:
					maskSeed = 182;
					break;
				case 227:
					maskSeed = 108;
					break;
				case 228:
					maskSeed = 199;
					break;
				case 229:
					maskSeed = 61;
					break;
				case 230:
					maskSeed = 172;
					break;
				case 231:
					maskSeed = 163;
					break;
				case 232:
					maskSeed = 129;
					break;
				case 233:
					maskSeed = 28;
					break;
				case 234:
					maskSeed = 66;
					break;
				case 235:
					maskSeed = 153;
					break;
				case 236:
					maskSeed = 217;
					break;
				case 237:
					maskSeed = 176;
					break;
				case 238:
					maskSeed = 249;
					break;
				case 239:
					maskSeed = 197;
					break;
				case 240:
					maskSeed = 42;
					break;
				case 241:
					maskSeed = 200;
					break;
				case 242:
					maskSeed = 125;
					break;
				case 243:
					maskSeed = 150;
					break;
				case 244:
					maskSeed = 16;
					break;
				case 245:
					maskSeed = 49;
					break;
				case 246:
					maskSeed = 202;
					break;
				case 247:
					maskSeed = 166;
					break;
				case 248:
					maskSeed = 191;
					break;
				case 249:
					maskSeed = 48;
					break;
				case 250:
					maskSeed = 201;
					break;
				case 251:
					maskSeed = 208;
					break;
				case 252:
					maskSeed = 136;
					break;
				case 253:
					maskSeed = 25;
					break;
				case 254:
					maskSeed = 234;
					break;
				default:
					maskSeed = 79;
			}

			int keyMask = maskSeed;
			int state = (deriveSalt & 0xff) - keyMask;
			if (state < 0) {
				state += 256;
			}

			int otherState = ((deriveSalt & 0xffff) >>> 8) - keyMask;
			if (otherState < 0) {
				otherState += 256;
			}

			for (int i = 0; i < chars.length; ++i) {
				if (i % 2 == 0) {
					chars[i] = (char) (chars[i] ^ state);
					state = (state >>> 3 | state << 5) ^ chars[i];
					state &= 255;
				} else {
					chars[i] = (char) (chars[i] ^ otherState);
					otherState = (otherState >>> 3 | otherState << 5) ^ chars[i];
					otherState &= 255;
				}
			}

			decodedCache[index] = new String(chars).intern();
		}

		return decodedCache[index];
	}

	static {
		// Builds the encoded string table from two length-prefixed segments, each with its own xor seed
		String[] buffer = new String[27];
		int poolIndex = 0;

		String payload = "";
		int payloadLength = "".length();
		char sliceSize = '\u0002';
		int offset = -1;
		int maskSeed = 123;
		boolean lastSegment = false;

		// stops where the payload ends
		while (offset + 1 + sliceSize <= payloadLength) {
			offset++;
			char[] slot = payload.substring(offset, offset + sliceSize).toCharArray();
			int position = 0;
			do {
				slot[position] = (char) (slot[position] ^ (maskSeed ^ (position % 7 != 0 ? position % 7 != 1 ? position % 7 != 2 ? position % 7 != 3 ? position % 7 != 4 ? position % 7 != 5 ? 51 : 92 : 49 : 3 : 89 : 97 : 27)));
				++position;
			} while (position < slot.length);
			buffer[poolIndex++] = new String(slot).intern();

			offset += sliceSize;
			if (offset < payloadLength) {
				sliceSize = payload.charAt(offset);
				continue;
			}

			if (lastSegment) {
				break;
			}

			payload = "";
			payloadLength = "".length();
			sliceSize = '\u0006';
			offset = -1;
			maskSeed = 83;
			lastSegment = true;
		}

		strings = buffer;
		decodedCache = new String[27];

		selectorPattern = Pattern.compile(decodeString(-30047, -26877));
		argumentPattern = Pattern.compile(decodeString(-30040, -11375));
		keyValuePattern = Pattern.compile(decodeString(-30033, -20507));

		limitKeys = Sets.newHashSet(new String[] {
			"", "", "",
			decodeString(-30045, 5476),
			decodeString(-30034, 18301),
			decodeString(-30046, 30971),
			decodeString(-30039, 6501),
			""
		});
	}
}
