/*
 * Static membership tests; each takes a probe value and an array of candidates packed in an Object
 * array. A null array means no restriction and yields true, while an empty array yields false. The
 * first three ask each IntKeySet whether it matches a state, a status and id pair, or a key. The
 * last three compare raw ints or object references directly.
 */
package unnamed;

public class Matchers {
    public static boolean anyMatches(Object[] os) {
		MeshRenderable state = (MeshRenderable) os[0];
		IntKeySet[] properties = (IntKeySet[]) os[1];
		int[] flags = ArrayHelper.getFlags();
        if (properties == null) {
            return true;
        }
        for (int i = 0; i < properties.length; i++) {
			// Returns true at the first set whose matchesState accepts the state.
			boolean match = properties[i].matchesState(new Object[]{state});
			if (flags == null) return match;
            if (match) {
                return true;
            }
        }
        return false;
    }

    public static boolean anyEffect(Object[] os) {
		int status = (Integer) os[0];
		int id = (Integer) os[1];
		IntKeySet[] effects = (IntKeySet[]) os[2];
		int[] flags = ArrayHelper.getFlags();
        if (effects == null) {
            return true;
        }
        for (int i = 0; i < effects.length; i++) {
			// Each set is asked about the status and id together, as one pair.
			boolean match = effects[i].matchesKeyValue(new Object[]{status, id});
			if (flags == null) return match;
            if (match) {
                return true;
            }
        }
        return false;
    }

    public static boolean anyState(Object[] os) {
		int state = (Integer) os[0];
		IntKeySet[] properties = (IntKeySet[]) os[1];
		int[] flags = ArrayHelper.getFlags();
        if (properties == null) {
            return true;
        }
        int c = 0;
        for (int i = 0; i < properties.length; i++) {
			// Compares the set's key with the given state by value.
			c = properties[i].getKey(new Object[0]);
			if (flags == null) return (c & 1) != 0;
            if (c == state) {
                return true;
            }
        }
        return false;
    }


    public static boolean anyValue(Object[] os) {
		int value = (Integer) os[0];
		int[] values = (int[]) os[1];
		int[] flags = ArrayHelper.getFlags();
        if (values == null) {
            return true;
        }
        int c = 0;
        for (int i = 0; i < values.length; i++) {
			c = values[i];
			if (flags == null) return (c & 1) != 0;
            // Plain int equality against each candidate.
            if (c == value) {
                return true;
            }
        }
        return false;
    }


    public static boolean containsHandle(Object[] os) {
		TextureAtlasSprite handle = (TextureAtlasSprite) os[0];
		TextureAtlasSprite[] handles = (TextureAtlasSprite[]) os[1];
		int[] flags = ArrayHelper.getFlags();
        if (handles == null) {
            return true;
        }
        for (int i = 0; i < handles.length; i++) {
            // Compares by reference, so an equal but distinct sprite object does not count as
            // present.
            if (handles[i] == handle) {
                return true;
            }
            if (flags == null) break;
        }
        return false;
    }

    public static boolean containsBiome(Object[] os) {
		Biome2 biome = (Biome2) os[0];
		Biome2[] biomes = (Biome2[]) os[1];
		int[] flags = ArrayHelper.getFlags();
        if (biomes == null) {
            return true;
        }
        for (int i = 0; i < biomes.length; i++) {
            // Also compares by reference rather than with equals.
            if (biomes[i] == biome) {
                return true;
            }
            if (flags == null) break;
        }
        return false;
    }
}
