/*
 * Maps a material plus a numeric hint to a Bucket built by the shared ChunkManager, and returns
 * that bucket's shape as a sprite. Registered descriptors are kept in rawSources and turned into
 * buckets at once, so rebuildBuckets can recreate the buckets later. Per-material resolvers cover
 * stacks with no registered bucket, and the factory's default bucket covers the rest. Every method
 * takes its arguments packed in an Object array, cast by position.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

public class CacheRegistry {

	/**
	 * Keyed by makeKey; these descriptors are what rebuildBuckets turns back into buckets.
	 */
	private final Map<Integer, Descriptor> rawSources = Maps.newHashMap();
	private final Map<Integer, Bucket> buckets = Maps.newHashMap();
	private final Map<Material, Resolver2> resolvers = Maps.newHashMap();
	private final ChunkManager factory;

	public CacheRegistry(ChunkManager factory) {
		this.factory = factory;
	}

	public TextureAtlasSprite getSpriteDefault(Object[] args) {
		Material tex = (Material) args[0];
		return resolve(new Object[] { tex, 0 });
	}

	public TextureAtlasSprite resolve(Object[] args) {
		Material tex = (Material) args[0];
		int hint = (Integer) args[1];
		ItemStack item = new ItemStack(tex, 1, hint);
		// The hint becomes the stack's damage, but findBucket picks its own index, so for a
		// damageable stack the hint is replaced by 0.
		return findBucket(new Object[] { item })
			.getShape(new Object[0]);
	}

	public Bucket findBucket(Object[] args) {
		ItemStack item = (ItemStack) args[0];
		Material tex = item.getItem(new Object[0]);
		int hint = selectIndex(new Object[] { item });
		Bucket bucket;
		bucket = getBucket(new Object[] { tex, hint });
		if (bucket == null) {
			Resolver2 resolver = resolvers.get(tex);
			// A bucket made from a resolver is not stored in buckets, so the resolver runs again
			// on every later miss for this stack.
			if (resolver != null) {
				bucket = factory.
					create(new Object[] {
						resolver.resolve(new Object[] { item }) });
			}
		}
		if (bucket == null) {
			bucket = factory.createDefault(new Object[0]);
		}
		return bucket;
	}

	protected int selectIndex(Object[] args) {
		ItemStack item = (ItemStack) args[0];
		return item.isDamageable(new Object[0])
			? 0
			: item.getRawDamage(new Object[0]);
	}

	protected Bucket getBucket(Object[] args) {
		Material tex = (Material) args[0];
		int hint = (Integer) args[1];
		return buckets.get(
			makeKey(new Object[] { tex, hint }));
	}

	private int makeKey(Object[] args) {
		Material tex = (Material) args[0];
		int hint = (Integer) args[1];
		// Packs the material id into the upper bits: id 3 with hint 5 gives 3 << 16 | 5 = 196613,
		// and keys stay distinct only while hint lies in 0..65535.
		return Material.getId(new Object[] { tex }) << 16 | hint;
	}

	public void putSource(Object[] args) {
		Material tex = (Material) args[0];
		int hint = (Integer) args[1];
		Descriptor source = (Descriptor) args[2];
		rawSources.put(
			makeKey(new Object[] { tex, hint }), source);
		buckets.put(
			makeKey(new Object[] { tex, hint }),
			factory.
				create(new Object[] { source }));
	}

	public void putResolver(Object[] args) {
		Material tex = (Material) args[0];
		Resolver2 resolver = (Resolver2) args[1];
		resolvers.put(tex, resolver);
	}

	public ChunkManager getFactory(Object[] args) {
		return factory;
	}

	public void rebuildBuckets(Object[] args) {
		int[] flags = BufferBuilder.getFlags();
		// Cleared first, so any key absent from rawSources loses its bucket.
		buckets.clear();
		for (Map.Entry<Integer, Descriptor> entry : rawSources.entrySet()) {
			buckets.put(
				entry.getKey(),
				factory.
					create(new Object[] { entry.getValue() }));
			// only the first entry is rebuilt while flags are present
			if (flags != null) {
				break;
			}
		}
	}

}
