/*
 * Contract for a world's storage: reading and validating its WorldInfo, giving a ChunkLoader,
 * saving, flushing and closing, and exposing its data file, config file and name.
 */
package unnamed;

import java.io.File;

public interface ResourceProvider {
    public WorldInfo getElement(Object[] args);

    public void validate(Object[] args) throws DecodeException;

    public ChunkLoader getChunkLoader(Object... args);

    public void saveWorldInfo(Object... args);

    public void close(Object[] args);

    public Handler5 getStyle(Object[] args);

    public void flush(Object... args);

    public File getDataFile(Object[] args);

    public File getConfigFile(Object[] args);

    public String getName(Object[] args);
}
