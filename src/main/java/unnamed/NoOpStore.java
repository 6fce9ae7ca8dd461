/*
 * Implements ResourceProvider with no storage behind it: every lookup returns null, every save,
 * reset, flush, close and validation does nothing, and only getName returns a value, the label
 * built once when the class loads. Callers get null from getElement, getChunkLoader, getStyle,
 * getDataFile, getConfigFile and createDecoder and must handle it.
 */
package unnamed;

import java.io.File;

public class NoOpStore implements ResourceProvider {
    private static final String label;

    static {
        char[] chars = "".toCharArray();
        int index = 0;
        // xor-decodes the label in place (stops where its data ends)
        while (index < chars.length) {
            int mask;
            switch (index % 7) {
                case 0:
                    mask = 93;
                    break;
                case 1:
                    mask = 25;
                    break;
                case 2:
                    mask = 105;
                    break;
                case 3:
                    mask = 87;
                    break;
                case 4:
                    mask = 4;
                    break;
                case 5:
                    mask = 32;
                    break;
                default:
                    mask = 124;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (62 ^ mask));
            index++;
        }
        label = new String(chars).intern();
    }

    @Override
    public void validate(Object[] args) throws DecodeException {
    }

    @Override
    public WorldInfo getElement(Object[] args) {
        // No WorldInfo is kept, so there is none to return.
        return null;
    }

    // the client's world keeps no chunks and no world info on disk
    @Override
    public ChunkLoader getChunkLoader(Object... args) {
        return null;
    }

    @Override
    public void saveWorldInfo(Object... args) {
    }

    @Override
    public Handler5 getStyle(Object[] args) {
        return null;
    }

    @Override
    public File getDataFile(Object[] args) {
        return null;
    }

    @Override
    public File getConfigFile(Object[] args) {
        String resourceLocation = (String) args[0];
        return null;
    }

    /**
     * Not marked as an override; it returns no decoder whatever DimensionEffects it is given.
     */
    public ChannelProtocol createDecoder(Object[] args) {
        DimensionEffects dataVersion = (DimensionEffects) args[0];
        return null;
    }

    /**
     * Leaves the given Element and CompoundTag unchanged.
     */
    public void reset(Object[] args) {
        Element usageStats = (Element) args[0];
        CompoundTag nbtTagCompound = (CompoundTag) args[1];
    }

    @Override
    public void flush(Object[] args) {
    }

    @Override
    public void close(Object[] args) {
        Element usageStats2 = (Element) args[0];
    }

    @Override
    public String getName(Object[] args) {
        // The same interned label on every call, computed once in the static block.
        return label;
    }
}
