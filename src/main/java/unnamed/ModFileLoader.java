/*
 * Loads each file in the mods directory, as returned by ServiceLocator, whose name ends in the
 * suffix. Each file is wrapped in a FileLoadable, loaded and kept in a list. reload closes and
 * forgets every kept loadable, then scans the directory again.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;

public final class ModFileLoader implements Reloadable {
    private final File directory;
    private final Collection<Loadable> loaded = new ArrayList();
    private static final String suffix;

    static {
        // Decodes the obfuscated file suffix
        char[] chars = "".toCharArray();
        int index = 0;
        // Each char is XORed with 77 XOR a key chosen by its index mod 7, so the key pattern
        // repeats every seven chars.
        while (index < chars.length) {
            int key;
            switch (index % 7) {
                case 0:
                    key = 49;
                    break;
                case 1:
                    key = 116;
                    break;
                case 2:
                    key = 103;
                    break;
                case 3:
                    key = 6;
                    break;
                case 4:
                    key = 95;
                    break;
                case 5:
                    key = 76;
                    break;
                default:
                    key = 103;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (77 ^ key));
            index++;
        }
        // intern returns the pooled canonical String for the result.
        suffix = new String(chars).intern();
    }

    public ModFileLoader(File directory) {
        this.directory = directory;
    }

    @Override
    public void load(Object[] args) {
        // requireNonNull makes load throw NullPointerException when listFiles returns null, which
        // it does when the path is not a readable directory.
        Arrays.stream(Objects.requireNonNull(ServiceLocator.getInstance(new Object[0]).getModsDir(new Object[0]).listFiles())).filter((file) -> {
            return file.getName().endsWith(suffix);
        }).forEach((file) -> {
            Loadable loadable = new FileLoadable(file);
            // A loadable is only kept after its load returns; if load throws, forEach stops and
            // later files are skipped.
            loadable.load(new Object[0]);
            this.loaded.add(loadable);
        });
    }

    @Override
    public void reload(Object[] args) {
        // The previous loadables are closed before the list is cleared and refilled, so none stays
        // open without being tracked.
        this.loaded.forEach(Loadable::close);
        this.loaded.clear();
        this.load(new Object[0]);
    }
}
