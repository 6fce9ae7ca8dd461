/*
 * Holds a singleton profile configuration and a static cached argument array that steers
 * construction. The constructor runs a ClientGame builder whose callback copies the reported
 * version into the config. It also flips an Entity2 feature flag when cached arguments are
 * present. initConfig builds the config and may set those cached arguments, so calling it affects
 * the next construction.
 */
package unnamed;

import java.io.File;
import java.util.function.Consumer;

public class ProfileManager
{
    public static ProfileManager instance;
    private ProfileConfig config;
    private static String[] cachedArgs;
    private static final String basePath = "";
    public static final int CAPACITY = (int)(0x4AD33A8921232DBDL ^ 0x52AE50FB21232D92L);
    
    public static void createInstance(final Object[] args) {
        ProfileManager.instance = new ProfileManager();
    }
    
    static {
        if (getCachedArgs() != null) {
            setCachedArgs(new String[4]);
        }
    }
    
    public ProfileManager() {
        final String[] cachedArgs = getCachedArgs();
        ClientGame.Builder.create(new Object[0]).setFile(new Object[] { new File(ProfileManager.basePath) }).setValue(new Object[] { 47 }).setCallback(new Object[] { (Consumer<VersionInfo>)verVal -> {
            // The config exists only after initConfig, so a callback that fires before then,
            // including one fired by run inside this constructor, drops the version.
            if (getConfig(new Object[0]) != null) {
                this.getConfig(new Object[0]).setVersion(new Object[] { verVal.getVersion() });
            }
        } }).run(new Object[0]);
        if (cachedArgs != null) {
            // Inverts the current flag, so each qualifying construction toggles it back and forth.
            Entity2.enableFeature(!Entity2.isFeatureEnabled());
        }
    }
    
    public void resetDefaults(final Object[] args) {
        this.initConfig(new Object[] { 5, 5, 110, 20 });
    }
    
    public void initConfig(final Object[] args) {
        final int startingWireframeCoolDown = (Integer)args[0];
        final int startingHighlightCoolDown = (Integer)args[1];
        final int startingTogglelessEntityMarginY = (Integer)args[2];
        final int startingTogglelessEntityMarginZ = (Integer)args[3];
        final String[] cachedArgs = getCachedArgs();
        // The Y margin is raised to at least 110 (90 becomes 110, 150 stays 150), and the first
        // field is fixed at -1.
        this.config = new ProfileConfig(-1, startingWireframeCoolDown, startingHighlightCoolDown, Math.max(startingTogglelessEntityMarginY, 110), startingTogglelessEntityMarginZ);
        if (!Entity2.isActive()) {
            // Leaves a non-null array behind, which makes a later constructor toggle the Entity2
            // feature.
            setCachedArgs(new String[2]);
        }
    }
    
    public ProfileConfig getConfig(final Object[] args) {
        return this.config;
    }
    
    public static void setCachedArgs(final String[] cachedArgs) {
        ProfileManager.cachedArgs = cachedArgs;
    }
    
    public static String[] getCachedArgs() {
        return ProfileManager.cachedArgs;
    }
}
