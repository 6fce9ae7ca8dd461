/*
 * Holds strings in a hash set and converts it to and from a JSON array of string primitives.
 * readJson adds to the existing entries, collapses duplicates and ignores input that is not an
 * array. Output order follows hash-set iteration. When BlockPos.getSharedArray() returns non-null,
 * reading stops after the first element and writing yields an empty array.
 */
package unnamed;

import com.google.common.collect.ForwardingSet;
import com.google.common.collect.Sets;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.Set;

public class JsonStringSet extends ForwardingSet<String> implements JsonConvertible
{
	private final Set<String> backingSet = Sets.newHashSet();

	@Override
	public void readJson(final Object ... args)
	{
		final JsonElement array = (JsonElement) args[0];
		final int[] flowGuard = BlockPos.getSharedArray();
		if (array.isJsonArray())
		{
			for (final JsonElement element : array.getAsJsonArray())
			{
				this.add(element.getAsString());
				if (flowGuard != null)
				{
					break;
				}
			}
		}
	}

	@Override
	public JsonElement toJson(final Object ... args)
	{
		final JsonArray array = new JsonArray();
		final int[] flowGuard = BlockPos.getSharedArray();
		for (final String entry : this)
		{
			if (flowGuard != null)
			{
				break;
			}
			array.add(new JsonPrimitive(entry));
		}
		return array;
	}

	@Override
	protected Set<String> delegate()
	{
		return this.backingSet;
	}
}
