package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

// The folder of saved worlds: one sub-folder per world, its world info in world.dat beside the region files.
public class ISaveFormat {
	private static final Logger LOGGER = LogManager.getLogger();
	private final File savesDir;

	public ISaveFormat(File savesDir) {
		this.savesDir = savesDir;
		// If the folder cannot be made, listFiles later gives null and the list is empty.
		savesDir.mkdirs();
	}

	public File getSavesDir(Object... args) {
		return this.savesDir;
	}

	// args: {folder name}; null when there is no readable world there
	public WorldInfo getWorldInfo(Object[] args) {
		return readWorldInfo(new File(this.savesDir, (String) args[0]));
	}

	// The saved worlds, last played first.
	public List<WorldInfo> getSaveList(Object... args) {
		List<WorldInfo> worlds = new ArrayList<WorldInfo>();
		File[] folders = this.savesDir.listFiles();
		// listFiles gives null when the folder is missing or unreadable.
		if (folders != null) {
			for (File folder : folders) {
				// Plain files, and folders with no readable world info, are left out.
				WorldInfo info = folder.isDirectory() ? readWorldInfo(folder) : null;
				if (info != null) {
					worlds.add(info);
				}
			}
		}
		Collections.sort(worlds, new Comparator<WorldInfo>() {
			@Override
			public int compare(WorldInfo a, WorldInfo b) {
				// b is compared before a, so the newest comes first.
				return Long.compare(b.getLastPlayed(), a.getLastPlayed());
			}
		});
		return worlds;
	}

	// args: {folder name}; the save handler of that world, its folder made if new
	public ResourceProvider getSaveLoader(Object[] args) {
		return new WorldSaveHandler(new File(this.savesDir, (String) args[0]));
	}

	private static WorldInfo readWorldInfo(File folder) {
		// The backup is read when world.dat is missing or fails to load.
		for (String name : new String[]{"world.dat", "world.dat_old"}) {
			File file = new File(folder, name);
			if (!file.isFile()) {
				continue;
			}
			try {
				WorldInfo info = new WorldInfo(NbtIo.readCompressed(new Object[]{new FileInputStream(file)}));
				// The name comes from the folder, not from the stored info.
				info.setFolderName(folder.getName());
				return info;
			} catch (Exception e) {
				LOGGER.error("Couldn't read the world info in " + file, e);
			}
		}
		return null;
	}

	// One world's folder: world info, chunk storage, data files, and a lock stamp that tells if another program took it.
	public static class WorldSaveHandler implements ResourceProvider {
		private final File worldDir;
		/**
		 * Each handler has its own stamp, taken when it is made.
		 */
		private final long lockStamp = System.currentTimeMillis();

		public WorldSaveHandler(File worldDir) {
			this.worldDir = worldDir;
			// Making data also makes the world folder.
			new File(worldDir, "data").mkdirs();
			try {
				// Overwrites any earlier stamp, so the handler that opened the folder last is the
				// one that passes validate.
				DataOutputStream out = new DataOutputStream(new FileOutputStream(new File(worldDir, "lock")));
				try {
					out.writeLong(this.lockStamp);
				} finally {
					out.close();
				}
			} catch (IOException e) {
				throw new RuntimeException("Failed to lock the world folder " + worldDir, e);
			}
		}

		@Override
		public WorldInfo getElement(Object[] args) {
			return readWorldInfo(this.worldDir);
		}

		// Throws when another program has locked the folder since.
		@Override
		public void validate(Object[] args) throws DecodeException {
			try {
				DataInputStream in = new DataInputStream(new FileInputStream(new File(this.worldDir, "lock")));
				try {
					// Another stamp means a later handler has written the lock since.
					if (in.readLong() != this.lockStamp) {
						throw new DecodeException("The world folder was taken by another program");
					}
				} finally {
					in.close();
				}
			} catch (IOException e) {
				throw new DecodeException("Failed to check the lock of the world folder " + this.worldDir);
			}
		}

		// args: {dimension}; a dimension with a folder suffix keeps its chunks in a sub-folder
		@Override
		public ChunkLoader getChunkLoader(Object... args) {
			String suffix = ((DimensionEffects) args[0]).getSubtitle(new Object[0]);
			// A null or empty suffix uses the world folder itself; suffix "-1" gives the folder
			// dimension-1.
			File dir = suffix == null || suffix.isEmpty() ? this.worldDir : new File(this.worldDir, "dimension" + suffix);
			dir.mkdirs();
			return new RegionChunkStorage(dir);
		}

		// args: {world info[, player tag]}; the old file is kept as world.dat_old
		@Override
		public void saveWorldInfo(Object... args) {
			CompoundTag tag = ((WorldInfo) args[0]).toTag();
			// The player tag is optional.
			if (args.length > 1 && args[1] != null) {
				tag.put("player", (CompoundTag) args[1]);
			}
			try {
				// The new file is written in full before the rotation, so a failed write leaves
				// world.dat as it was. Then the old backup is dropped, world.dat becomes the
				// backup, and the new file takes its place.
				File fresh = new File(this.worldDir, "world.dat_new");
				File old = new File(this.worldDir, "world.dat_old");
				File current = new File(this.worldDir, "world.dat");
				NbtIo.writeCompressed(new Object[]{tag, new FileOutputStream(fresh)});
				old.delete();
				current.renameTo(old);
				current.delete();
				fresh.renameTo(current);
			} catch (IOException e) {
				LOGGER.error("Couldn't save the world info in " + this.worldDir, e);
			}
		}

		@Override
		public void close(Object[] args) {
			// Closing saves the world info with the same args.
			this.saveWorldInfo(args);
		}

		@Override
		public Handler5 getStyle(Object[] args) {
			return null;
		}

		// Waits for the chunk writes, then closes the region files.
		@Override
		public void flush(Object... args) {
			try {
				// The chunk writes must finish before the region files are cleared.
				BackgroundTaskWorker.getInstance(new Object[0]).flush(new Object[0]);
				RegionFileIo.clear(new Object[0]);
			} catch (Exception e) {
				LOGGER.error("Couldn't finish saving " + this.worldDir, e);
			}
		}

		@Override
		public File getDataFile(Object[] args) {
			return this.worldDir;
		}

		// args: {name}; a named data file of the world
		@Override
		public File getConfigFile(Object[] args) {
			// For example, the name villages gives data/villages.dat.
			return new File(new File(this.worldDir, "data"), (String) args[0] + ".dat");
		}

		@Override
		public String getName(Object[] args) {
			return this.worldDir.getName();
		}
	}
}
