/*
 * Tracks a square region's center and edge length and clamps every edge to plus or minus limit.
 * The edge length can move linearly between two values over a time span measured with
 * System.currentTimeMillis. The bound getters derive from the center and getSize, and the
 * containment and distance tests build on those bounds, so all of them see the size part-way
 * through an animation. Setters notify AnimationListeners over a copy of the list, and getSize
 * finishes an expired animation through jumpTo. A second group of methods exposes the same fields
 * under other names.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class SmoothAnimator
{
	private final List<AnimationListener> listeners = Lists.<AnimationListener>newArrayList();
	private double centerX = 0;
	private double centerY = 0;
	/**
	 * The default edge length is 60,000,000. targetSize starts equal to it, so a new instance is
	 * STATIONARY.
	 */
	private double startSize = 30_000_000 * 2;
	private double targetSize = this.startSize;
	private long endTime;
	private long startTime;
	/**
	 * These instance initializers call lookup, which needs the static keys and cache, so they
	 * depend on the static block having run. An id whose index falls outside keys gives 0.
	 */
	private int limit = lookup(22150, 5862978220305423708L);
	private double threshold = 0.2;
	private double speed = 5.0;
	private int stepSize = lookup(20742, 4071673898549058270L);
	private int delay = lookup(18336, 1183583524342762617L);
	private static String[] strings;
	/**
	 * keys holds up to three decoded longs, and cache holds one lazily filled slot per key for
	 * lookup.
	 */
	private static final long[] keys;
	private static final Integer[] cache;

	static
	{
		try
		{
			long keyFragment = 8590991377513607521L;
			long[] decodedKeys = new long[3];
			int index = 0;
			String keyFragments = "";
			int length = keyFragments.length();
			setStrings((String[])null);
			int offset = 0;

			// Each 8-byte block is packed big-endian into a long and XORed with the key fragment
			while (offset < length)
			{
				int pos = offset;
				offset += 8;
				byte[] bytes = keyFragments.substring(pos, offset).getBytes("");
				decodedKeys[index++] = (((long)bytes[0] & 255L) << 56 | ((long)bytes[1] & 255L) << 48 | ((long)bytes[2] & 255L) << 40 | ((long)bytes[3] & 255L) << 32 | ((long)bytes[4] & 255L) << 24 | ((long)bytes[5] & 255L) << 16 | ((long)bytes[6] & 255L) << 8 | (long)bytes[7] & 255L) ^ keyFragment;
			}

			// Only the filled entries are kept, so keys.length equals the number of 8-character
			// chunks read, at most three.
			keys = java.util.Arrays.copyOf(decodedKeys, index);
			cache = new Integer[3];
		}
		catch (Throwable throwable)
		{
			// Any failure is rethrown unchecked through rethrow's generic cast, so checked
			// exceptions such as UnsupportedEncodingException from getBytes escape undeclared.
			throw rethrow(throwable);
		}
	}

	public SmoothAnimator()
	{
		String[] strings = getStrings();

		if (strings != null)
		{
			Entity_.setFlagged(!Entity_.isFlagged());
		}
	}

	/**
	 * The test counts the block at X and Z if its unit square overlaps the bounds. With minX -5.5,
	 * block x -6 gives -5 > -5.5, so it counts. The region's Y bounds are compared against the
	 * block's Z.
	 */
	public boolean intersects(Object[] objects)
	{
		GridPos blockpos = (GridPos)objects[0];
		return blockpos.getX(new Object[0]) + 1 > this.getMinX(new Object[0]) && blockpos.getX(new Object[0]) < this.getMaxX(new Object[0]) && blockpos.getZ(new Object[0]) + 1 > this.getMinY(new Object[0]) && blockpos.getZ(new Object[0]) < this.getMaxY(new Object[0]);
	}

	/**
	 * The chunk must lie strictly inside the bounds on both axes, so touching an edge counts as
	 * outside.
	 */
	public boolean intersectsBounds(Object[] objects)
	{
		ChunkPos chunkpos = (ChunkPos)objects[0];
		return chunkpos.getMinX(new Object[0]) > this.getMinX(new Object[0]) && chunkpos.getMaxX(new Object[0]) < this.getMaxX(new Object[0]) && chunkpos.getMinY(new Object[0]) > this.getMinY(new Object[0]) && chunkpos.getMaxY(new Object[0]) < this.getMaxY(new Object[0]);
	}

	/**
	 * The box must lie strictly inside the bounds, and its minY and maxY are compared with the
	 * region's Y bounds.
	 */
	public boolean intersectsRaw(Object[] objects)
	{
		AABB axisalignedbb = (AABB)objects[0];
		return axisalignedbb.minX > this.getMinX(new Object[0]) && axisalignedbb.maxX < this.getMaxX(new Object[0]) && axisalignedbb.minY > this.getMinY(new Object[0]) && axisalignedbb.maxY < this.getMaxY(new Object[0]);
	}

	public double distanceTo(Object[] objects)
	{
		Entity_ entity = (Entity_)objects[0];
		return this.distanceToEdge(new Object[] {Double.valueOf(entity.x), Double.valueOf(entity.y)});
	}

	/**
	 * Returns the smallest of the four distances to the edges, which goes negative once the point
	 * is outside. With center 0 and size 10, the point (3, 1) gives 8, 2, 6 and 4, so the result
	 * is 2.
	 */
	public double distanceToEdge(Object[] objects)
	{
		double d0 = (Double)objects[0];
		double d1 = (Double)objects[1];
		double d2 = d1 - this.getMinY(new Object[0]);
		double d3 = this.getMaxY(new Object[0]) - d1;
		double d4 = d0 - this.getMinX(new Object[0]);
		double d5 = this.getMaxX(new Object[0]) - d0;
		d4 = Math.min(d4, d5);
		d4 = Math.min(d4, d2);

		if (!Entity_.isChecked())
		{
			setStrings(new String[3]);
		}

		return Math.min(d4, d3);
	}

	/**
	 * A target below the start means SHRINKING, above means GROWING, and equal means STATIONARY.
	 */
	public AnimationState getState(Object[] objects)
	{
		return this.targetSize < this.startSize ? AnimationState.SHRINKING : (this.targetSize > this.startSize ? AnimationState.GROWING : AnimationState.STATIONARY);
	}

	/**
	 * The result is center minus half the current size, floored at -limit. With center 0, size 100
	 * and limit 40, the result is -40, not -50.
	 */
	public double getMinX(Object[] objects)
	{
		double d0 = this.getCenterX(new Object[0]) - this.getSize(new Object[0]) / 2.0D;

		if (d0 < -this.limit)
		{
			d0 = -this.limit;
		}

		return d0;
	}

	public double getMinY(Object[] objects)
	{
		double d0 = this.getCenterY(new Object[0]) - this.getSize(new Object[0]) / 2.0D;

		if (d0 < -this.limit)
		{
			d0 = -this.limit;
		}

		return d0;
	}

	public double getMaxX(Object[] objects)
	{
		double d0 = this.getCenterX(new Object[0]) + this.getSize(new Object[0]) / 2.0D;

		if (d0 > this.limit)
		{
			d0 = this.limit;
		}

		return d0;
	}

	public double getMaxY(Object[] objects)
	{
		double d0 = this.getCenterY(new Object[0]) + this.getSize(new Object[0]) / 2.0D;

		if (d0 > this.limit)
		{
			d0 = this.limit;
		}

		return d0;
	}

	public double getCenterX(Object... objects)
	{
		return this.centerX;
	}

	public double getCenterY(Object[] objects)
	{
		return this.centerY;
	}

	/**
	 * Listeners receive the new center. Whenever the static strings array is non-null, this loop
	 * and every other notification loop stop after the first listener.
	 */
	public void setCenter(Object[] objects)
	{
		double d0 = (Double)objects[0];
		double d1 = (Double)objects[1];
		this.centerX = d0;
		this.centerY = d1;
		String[] strings = getStrings();

		for (AnimationListener animationlistener : (List<AnimationListener>)this.getListeners(new Object[0]))
		{
			animationlistener.onCenterChanged(new Object[] {this, Double.valueOf(d0), Double.valueOf(d1)});

			if (strings != null)
			{
				break;
			}
		}
	}

	/**
	 * This getter can change state. Once the time runs out, it calls jumpTo(targetSize), which
	 * fires onJump and makes the region STATIONARY.
	 */
	public double getSize(Object... objects)
	{
		if (this.getState(new Object[0]) != AnimationState.STATIONARY)
		{
			// Progress is elapsed time over duration in float. Going from 100 to 50 over 10000 ms,
			// 2500 ms elapsed gives 0.25 and a size of 87.5. A zero duration gives NaN or
			// infinity, which is not below 1, so the animation finishes on the first read.
			float f = (float)(System.currentTimeMillis() - this.startTime) / (float)(this.endTime - this.startTime);

			if (f < 1.0F)
			{
				return this.startSize + (this.targetSize - this.startSize) * f;
			}

			this.jumpTo(new Object[] {Double.valueOf(this.targetSize)});
		}

		return this.startSize;
	}

	/**
	 * The result can be negative after endTime has passed, until a getSize call ends the
	 * animation.
	 */
	public long getRemainingTime(Object... objects)
	{
		return this.getState(new Object[0]) != AnimationState.STATIONARY ? this.endTime - System.currentTimeMillis() : 0L;
	}

	public double getTargetSize(Object... objects)
	{
		return this.targetSize;
	}

	/**
	 * Setting both sizes and both times to the same values makes getState STATIONARY and
	 * getVelocity 0.
	 */
	public void jumpTo(Object[] objects)
	{
		double d0 = (Double)objects[0];
		this.targetSize = this.startSize = d0;
		this.startTime = this.endTime = System.currentTimeMillis();
		String[] strings = getStrings();

		for (AnimationListener animationlistener : (List<AnimationListener>)this.getListeners(new Object[0]))
		{
			animationlistener.onJump(new Object[] {this, Double.valueOf(d0)});

			if (strings != null)
			{
				break;
			}
		}
	}

	/**
	 * args are the start size, the target size and the duration in ms. Equal sizes leave the
	 * region STATIONARY at once.
	 */
	public void animateTo(Object[] objects)
	{
		double d0 = (Double)objects[0];
		double d1 = (Double)objects[1];
		long i = (Long)objects[2];
		String[] strings = getStrings();
		this.startSize = d0;
		this.targetSize = d1;
		this.startTime = System.currentTimeMillis();
		this.endTime = this.startTime + i;

		for (AnimationListener animationlistener : (List<AnimationListener>)this.getListeners(new Object[0]))
		{
			animationlistener.onAnimate(new Object[] {this, Double.valueOf(d0), Double.valueOf(d1), Long.valueOf(i)});

			if (strings != null)
			{
				break;
			}
		}
	}

	/**
	 * A copy is returned, so a listener that adds listeners during a notification does not disturb
	 * the loop over the list.
	 */
	protected java.util.List getListeners(Object[] objects)
	{
		return Lists.newArrayList(this.listeners);
	}

	public void addListener(Object[] objects)
	{
		AnimationListener animationlistener = (AnimationListener)objects[0];
		this.listeners.add(animationlistener);
	}

	public void setLimit(Object[] objects)
	{
		this.limit = (Integer)objects[0];
	}

	public int getLimit(Object[] objects)
	{
		return this.limit;
	}

	public double getSpeed(Object[] objects)
	{
		return this.speed;
	}

	public void setSpeed(Object[] objects)
	{
		double d0 = (Double)objects[0];
		String[] strings = getStrings();
		this.speed = d0;

		for (AnimationListener animationlistener : (List<AnimationListener>)this.getListeners(new Object[0]))
		{
			animationlistener.onSpeedChanged(new Object[] {this, Double.valueOf(d0)});

			if (strings != null)
			{
				break;
			}
		}
	}

	public double getThreshold(Object[] objects)
	{
		return this.threshold;
	}

	public void setThreshold(Object[] objects)
	{
		double d0 = (Double)objects[0];
		String[] strings = getStrings();
		this.threshold = d0;

		for (AnimationListener animationlistener : (List<AnimationListener>)this.getListeners(new Object[0]))
		{
			animationlistener.onThresholdChanged(new Object[] {this, Double.valueOf(d0)});

			if (strings != null)
			{
				break;
			}
		}
	}

	/**
	 * The result is size change per millisecond. Going from 100 to 50 over 10000 ms gives 0.005.
	 */
	public double getVelocity(Object[] objects)
	{
		return this.endTime == this.startTime ? 0.0D : Math.abs(this.startSize - this.targetSize) / (this.endTime - this.startTime);
	}

	public int getStepSize(Object[] objects)
	{
		return this.stepSize;
	}

	public void setStepSize(Object[] objects)
	{
		int i = (Integer)objects[0];
		String[] strings = getStrings();
		this.stepSize = i;

		for (AnimationListener animationlistener : (List<AnimationListener>)this.getListeners(new Object[0]))
		{
			animationlistener.onStepSizeChanged(new Object[] {this, Integer.valueOf(i)});

			if (strings != null)
			{
				break;
			}
		}
	}

	public int getDelay(Object[] objects)
	{
		return this.delay;
	}

	public void setDelay(Object[] objects)
	{
		int i = (Integer)objects[0];
		this.delay = i;
		String[] strings = getStrings();

		for (AnimationListener animationlistener : (List<AnimationListener>)this.getListeners(new Object[0]))
		{
			animationlistener.onDelayChanged(new Object[] {this, Integer.valueOf(i)});

			if (strings != null)
			{
				break;
			}
		}
	}

	// The server world's border settings in plain form: threshold is the damage per block, speed the safe zone,
	// step size the warning distance and delay the warning time.

	/** pos: whether the block lies inside the border. */
	public boolean contains(Object... objects)
	{
		// This applies the same overlap test as intersects, but to a BlockPos.
		BlockPos pos = (BlockPos)objects[0];
		return pos.getX(new Object[0]) + 1 > this.getMinX(new Object[0]) && pos.getX(new Object[0]) < this.getMaxX(new Object[0]) && pos.getZ(new Object[0]) + 1 > this.getMinY(new Object[0]) && pos.getZ(new Object[0]) < this.getMaxY(new Object[0]);
	}

	/**
	 * The region's second axis is the world's Z, so this returns centerY.
	 */
	public double getCenterZ(Object... objects)
	{
		return this.centerY;
	}

	public double getDiameter(Object... objects)
	{
		return this.getSize();
	}

	public long getTimeUntilTarget(Object... objects)
	{
		return this.getRemainingTime();
	}

	/**
	 * Boxes the size into jumpTo, so listeners receive onJump.
	 */
	public void setSize(double size)
	{
		this.jumpTo(new Object[] {size});
	}

	/**
	 * Delegates to animateTo, so listeners receive onAnimate with the same arguments.
	 */
	public void lerpSize(double from, double to, long time)
	{
		this.animateTo(new Object[] {from, to, time});
	}

	public double getDamageAmount(Object... objects)
	{
		return this.threshold;
	}

	public void setDamageAmount(double damageAmount)
	{
		this.setThreshold(new Object[] {damageAmount});
	}

	public double getDamageBuffer(Object... objects)
	{
		return this.speed;
	}

	public void setDamageBuffer(double damageBuffer)
	{
		this.setSpeed(new Object[] {damageBuffer});
	}

	public int getWarningDistance(Object... objects)
	{
		return this.stepSize;
	}

	public void setWarningDistance(int warningDistance)
	{
		this.setStepSize(new Object[] {warningDistance});
	}

	public int getWarningTime(Object... objects)
	{
		return this.delay;
	}

	public void setWarningTime(int warningTime)
	{
		this.setDelay(new Object[] {warningTime});
	}

	/**
	 * The array is a static shared by every instance, and any non-null value cuts each listener
	 * notification short after the first listener.
	 */
	public static void setStrings(String[] strings)
	{
		SmoothAnimator.strings = strings;
	}

	public static String[] getStrings()
	{
		return strings;
	}

	// Decodes a constant from the key table on first use and caches it
	private static int lookup(int id, long key)
	{
		// id, the low 15 bits of key and 19416 all fit in 15 bits, so the index is never negative.
		// The value is decoded once and cached, and later calls return the cached Integer.
		int index = id ^ (int)(key & 32767L) ^ 19416;

		if (index >= keys.length)
		{
			return 0;
		}

		if (cache[index] == null)
		{
			cache[index] = (int)(keys[index] ^ key);
		}

		return cache[index];
	}

	/**
	 * The call always throws. Its return type lets callers write throw rethrow(t) so the compiler
	 * sees the block end.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		throw (T)thrown;
	}
}
