/*
 * Bundles the startup settings into one holder. The constructor takes five nested value groups for
 * authentication, display, directories, user settings and the server target, and exposes each one
 * as a public final field. A static String array, shared by all instances, can be replaced through
 * setStrings. During construction it is reset to a new four-element array when Entity2.isMarked()
 * is true.
 */
package unnamed;

import com.mojang.authlib.properties.PropertyMap;

import java.io.File;
import java.net.Proxy;

public class LaunchConfig {
    /**
     * All five groups are assigned once in the constructor and none is checked for null, so
     * callers must pass every group they later read.
     */
    public final LaunchConfig.UserSettings settings;
    public final LaunchConfig.AuthConfig auth;
    public final LaunchConfig.DisplayConfig display;
    public final LaunchConfig.DirectoryConfig directories;
    public final LaunchConfig.ServerInfo server;
    /**
     * This is static, so every LaunchConfig and any other caller of setStrings see the same array
     * reference.
     */
    private static String[] strings;

    static {
        if (getStrings() != null) {
            setStrings(new String[4]);
        }
    }

    public LaunchConfig(LaunchConfig.AuthConfig auth,
                        LaunchConfig.DisplayConfig display,
                        LaunchConfig.DirectoryConfig directories,
                        LaunchConfig.UserSettings userSettings,
                        LaunchConfig.ServerInfo server) {
        String[] current = getStrings();
        this.auth = auth;

        this.display = display;
        this.directories = directories;
        String[] saved = current;
        this.settings = userSettings;

        this.server = server;
        if (Entity2.isMarked()) setStrings(new String[4]);
    }

    public static void setStrings(String[] values) {
        LaunchConfig.strings = values;
    }

    public static String[] getStrings() {
        return strings;
    }

    public static class AuthConfig {
        public final SessionInfo session;
        public final PropertyMap playerProperties;
        public final PropertyMap userProperties;
        public final Proxy proxy;

        /**
         * Stores both property maps and the proxy as given, keeping the references rather than
         * copies.
         */
        public AuthConfig(SessionInfo session, PropertyMap playerProperties, PropertyMap userProperties, Proxy proxy) {
            this.session = session;
            this.playerProperties = playerProperties;
            this.userProperties = userProperties;
            this.proxy = proxy;
        }
    }

    public static class DisplayConfig {
        public final int width;
        public final int height;
        public final boolean fullscreen;
        public final boolean checkGlErrors;

        /**
         * Width and height are stored without checks; zero or negative values are kept exactly as
         * passed.
         */
        public DisplayConfig(int width, int height, boolean fullscreen, boolean checkGlErrors) {
            this.width = width;
            this.height = height;
            this.fullscreen = fullscreen;
            this.checkGlErrors = checkGlErrors;
        }
    }

    public static class DirectoryConfig {
        public final File gameDirectory;
        public final File assetsDirectory;
        public final File resourcePackDirectory;
        public final String assetsIndex;

        public DirectoryConfig(File gameDirectory, File assetsDirectory, File resourcePackDirectory, String assetsIndex) {
            this.gameDirectory = gameDirectory;
            this.assetsDirectory = assetsDirectory;
            this.resourcePackDirectory = resourcePackDirectory;
            this.assetsIndex = assetsIndex;
        }
    }

    public static class UserSettings {
        public final boolean isDemo;
        public final String version;

        public UserSettings(boolean isDemo, String version) {
            this.isDemo = isDemo;
            this.version = version;
        }
    }

    public static class ServerInfo {
        public final String server;
        public final int port;

        /**
         * Host and port are kept as passed, with no range check on the port.
         */
        public ServerInfo(String server, int port) {
            this.server = server;
            this.port = port;
        }
    }
}
