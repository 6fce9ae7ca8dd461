/*
 * Sets up the ViaRewind platform. The constructor builds a ViaRewindConfigImpl on the file
 * configFileName inside the given folder, loads it and hands it to init. getLogger gives ViaRewind
 * the client's logger.
 */
package unnamed;

import de.gerrygames.viarewind.api.ViaRewindConfigImpl;
import de.gerrygames.viarewind.api.ViaRewindPlatform;

import java.io.File;
import java.util.logging.Logger;

public class ViaRewindPlatformImpl implements ViaRewindPlatform {
    private static final String configFileName;

    static {
        // Decodes the obfuscated file name
        char[] chars = "".toCharArray();
        int index = 0;
        // Each char is XORed with 87 XOR a key chosen by its index mod 7, so the key pattern
        // repeats every seven chars.
        while (index < chars.length) {
            int key;
            switch (index % 7) {
                case 0:
                    key = 57;
                    break;
                case 1:
                    key = 105;
                    break;
                case 2:
                    key = 87;
                    break;
                case 3:
                    key = 73;
                    break;
                case 4:
                    key = 18;
                    break;
                case 5:
                    key = 92;
                    break;
                default:
                    key = 51;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (87 ^ key));
            index++;
        }
        configFileName = new String(chars).intern();
    }

    public ViaRewindPlatformImpl(File rewindFolder) {
        String[] guard = ConfigSupport.prepare();
        ViaRewindConfigImpl conf = new ViaRewindConfigImpl(new File(rewindFolder, configFileName));
        // The config is loaded from disk before init, so the platform starts with the file's
        // values.
        conf.reloadConfig();
        this.init(conf);
        if (!Entity.isSafe()) ConfigSupport.finish(new String[2]);
    }

    public Logger getLogger() {
        return ClientGame.LOGGER;
    }
}
