/*
 * Turns an OptionSource into a Descriptor made of a name and a string of the remaining properties.
 * createEntry copies the properties and takes the name from either the block registry key or the
 * removed value of one chosen key. It then adds an optional suffix and drops the excluded keys
 * before the map is turned into a string. Instances come only from Builder.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class KeyedMapDescriptorFactory extends CachedMapLoader
{
	private final Options<?> key;
	private final String suffix;
	private final List<Options<?>> excludedKeys;

	private KeyedMapDescriptorFactory(Options<?> key, String suffix, List<Options<?>> excludedKeys)
	{
		this.key = key;
		this.suffix = suffix;
		this.excludedKeys = excludedKeys;
	}

	@Override
	protected Descriptor createEntry(Object[] args)
	{
		OptionSource source = (OptionSource)args[0];

		boolean flag = getFlag();

		// The copy into a new LinkedHashMap lets keys be removed without changing the source's own
		// map, and keeps property order for mapToString.
		Map map = Maps.newLinkedHashMap(source.getProperties(new Object[0]));

		String name;

		if (this.key == null)
		{
			KeyedDefaultMap registry = Block.REGISTRY;

			Block block = source.getBlock(new Object[0]);

			name = ((ResourceLocation)registry.getKey(new Object[] { block })).toString();

			if (flag)
			{
				Entity2.setFlag(!Entity2.getFlag());
				name = this.key.valueToString(new Object[] { map.remove(this.key) });
			}
		}
		else
		{
			// The key is removed from the map so that its value, already used as the name, stays
			// out of the property string.
			name = this.key.valueToString(new Object[] { map.remove(this.key) });
		}

		if (this.suffix != null)
		{
			name = name + this.suffix;
		}

		for (Options excluded : this.excludedKeys)
		{
			map.remove(excluded);
			if (flag)
			{
				break;
			}
		}

		return new Descriptor(name, mapToString(new Object[] { map }));
	}

	public static class Builder {
		private Options<?> key;
		private String suffix;
		/**
		 * build passes this same list, not a copy, so later addExcluded calls also change
		 * factories already built.
		 */
		private final List<Options<?>> excludedKeys = Lists.newArrayList();

		public Builder setKey(Object[] args) {
			this.key = ((Options)args[0]);
			return this;
		}

		public Builder setSuffix(Object[] args) {
			this.suffix = (String)args[0];
			return this;
		}

		public Builder addExcluded(Object... args) {
			// The first argument must be the whole Options array, not one Options per argument.
			Options[] excluded = (Options[])args[0];
			Collections.addAll(this.excludedKeys, (Options<?>[]) excluded);
			return this;
		}

		public KeyedMapDescriptorFactory build(Object[] args) {
			return new KeyedMapDescriptorFactory(this.key, this.suffix, this.excludedKeys);
		}
	}
}
