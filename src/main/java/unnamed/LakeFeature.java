/*
 * Grows a two-by-two column of the inherited fill block upward from pos, with layers placed by
 * placeLayers near the top, short diagonal arms with walls on the upper half, and vines on air
 * beside the column. place reads its world, Random and base position from args, picks the height
 * with pickHeight and returns false if canPlace rejects it. The Random is drawn in a fixed order,
 * so reordering calls changes the result for a given seed.
 */
package unnamed;

import java.util.Random;

public class LakeFeature extends TreeFeatureBase {
	public LakeFeature(boolean bool, int i, int j, OptionSource go1, OptionSource go2) {
		super(bool, i, j, go1, go2);
	}

	@Override
	public boolean place(Object[] args) {
		World2 world = (World2) args[0];
		Random random = (Random) args[1];
		GridPos pos = (GridPos) args[2];
		int flag = Feature.nextFlag();
		int y = pickHeight(new Object[]{random});
		Object[] canArgs = new Object[]{world, random, pos, y};
		if (!canPlace(canArgs)) {
			return false;
		}
		GridPos top = pos.upBy(new Object[]{y});
		placeLayers(new Object[]{world, top, 2});
		// Arms start 2 to 5 below the top and step down 2 to 5 each time while still above the
		// middle; e.g. base y 64 and height 20 give a first arm at 78 to 81 and stop once y2 is at
		// or below 74.
		for (int y2 = pos.getY(new Object[0]) + y - 2 - random.nextInt(4); y2 > pos.getY(new Object[0]) + y / 2; y2 -= 2 + random.nextInt(4)) {
			// Random heading in radians, from 0 up to 2π, for this arm.
			float angle = random.nextFloat() * 3.1415927f * 2.0f;
			int x = pos.getX(new Object[0]) + (int) (0.5f + MathHelper2.sin(new Object[]{angle}) * 4.0f);
			int z = pos.getZ(new Object[0]) + (int) (0.5f + MathHelper2.cos(new Object[]{angle}) * 4.0f);
			if (flag == 0) {
				break;
			}
			// Each arm is five blocks stepping outward along the heading and rising by i / 2, so
			// its y values are y2-3, y2-3, y2-2, y2-2, y2-1.
			int i = 0;
			while (i < 5) {
				x = pos.getX(new Object[0]) + (int) (1.5f + MathHelper2.sin(new Object[]{angle}) * i);
				z = pos.getZ(new Object[0]) + (int) (1.5f + MathHelper2.cos(new Object[]{angle}) * i);
				GridPos go = new GridPos(x, y2 - 3 + i / 2, z);
				placeBlock(new Object[]{world, go, fill});
				++i;
			}
			// The wall column sits at the x and z of the last arm step and spans depth + 1 blocks
			// ending at y2; with depth 2, placeWall receives 3, 2, 1 from bottom to top.
			int depth = 1 + random.nextInt(2);
			i = y2 - depth;
			while (i <= y2) {
				int offset = i - y2;
				GridPos go2 = new GridPos(x, i, z);
				placeWall(new Object[]{world, go2, 1 - offset});
				++i;
			}
		}
		// The main column covers pos and its east, south-east and south neighbours; each cell is
		// filled only when isValidBlock accepts the block already there.
		for (int i = 0; i < y; ++i) {
			GridPos go3 = pos.upBy(new Object[]{i});
			Block b = world.getBlockState(new Object[]{go3}).getBlock(new Object[0]);
			boolean valid = isValidBlock(new Object[]{b});
			// With a zero flag only the first cell is tested, and its result is returned without
			// placing anything.
			if (flag == 0) {
				return valid;
			}
			if (valid) {
				placeBlock(new Object[]{world, go3, fill});
				// The bottom layer gets no vines; each higher fill tries one vine on each of two
				// outward faces.
				if (i > 0) {
					placeBlockWithChance(new Object[]{world, random, go3.west(new Object[0]), ConnectingBlock4.eastProperty});
					placeBlockWithChance(new Object[]{world, random, go3.north(new Object[0]), ConnectingBlock4.southProperty});
				}
			}
			// The three side cells stop one layer below the top, so only the pos column reaches
			// the full height.
			if (i >= y - 1) continue;
			GridPos east = go3.east(new Object[0]);
			b = world.getBlockState(new Object[]{east}).getBlock(new Object[0]);
			if (isValidBlock(new Object[]{b})) {
				placeBlock(new Object[]{world, east, fill});
				if (i > 0) {
					placeBlockWithChance(new Object[]{world, random, east.east(new Object[0]), ConnectingBlock4.westProperty});
					placeBlockWithChance(new Object[]{world, random, east.north(new Object[0]), ConnectingBlock4.southProperty});
				}
			}
			GridPos southEast = go3.south(new Object[0]).east(new Object[0]);
			b = world.getBlockState(new Object[]{southEast}).getBlock(new Object[0]);
			if (isValidBlock(new Object[]{b})) {
				placeBlock(new Object[]{world, southEast, fill});
				if (i > 0) {
					placeBlockWithChance(new Object[]{world, random, southEast.east(new Object[0]), ConnectingBlock4.westProperty});
					placeBlockWithChance(new Object[]{world, random, southEast.south(new Object[0]), ConnectingBlock4.northProperty});
				}
			}
			GridPos south = go3.south(new Object[0]);
			b = world.getBlockState(new Object[]{south}).getBlock(new Object[0]);
			if (!isValidBlock(new Object[]{b})) continue;
			placeBlock(new Object[]{world, south, fill});
			if (i <= 0) continue;
			placeBlockWithChance(new Object[]{world, random, south.west(new Object[0]), ConnectingBlock4.eastProperty});
			placeBlockWithChance(new Object[]{world, random, south.south(new Object[0]), ConnectingBlock4.northProperty});
		}
		return true;
	}

	/**
	 * Places a vine with the given side property set to true in two of three cases (nextInt(3) is
	 * 1 or 2), and only if pos is air; the property names the side facing back to the column, e.g.
	 * a vine west of it gets east.
	 */
	private void placeBlockWithChance(Object[] args) {
		World2 world = (World2) args[0];
		Random random = (Random) args[1];
		GridPos pos = (GridPos) args[2];
		BooleanProperty property = (BooleanProperty) args[3];
		if (random.nextInt(3) > 0 && world.isAir(new Object[]{pos})) {
			Object[] pro = new Object[]{property, true};
			OptionSource go = Blocks.vine.getDefaultState(new Object[0]).withProperty(pro);
			Object[] args2 = new Object[]{world, pos, go};
			placeBlock(args2);
		}
	}

	/**
	 * Calls placeSupport at the three heights from two below pos up to pos, passing y + 1 - i so
	 * the argument shrinks going up: with y 2 the values are 5, 4, 3. A nonzero controlFlag ends
	 * the loop after the first call.
	 */
	private void placeLayers(Object[] args) {
		World2 world = (World2) args[0];
		GridPos pos = (GridPos) args[1];
		int y = (Integer) args[2];
		int flag = Feature.controlFlag();
		int i = -2;
		while (i <= 0) {
			GridPos pos2 = pos.upBy(new Object[]{i});
			int offset = y + 1 - i;
			placeSupport(new Object[]{world, pos2, offset});
			++i;
			if (flag != 0) {
				break;
			}
		}
	}
}
