/*
 * Static helpers that read the client's state from the GameContext singleton, fetching it again on
 * every call, and either return session details, the proxy, the time, the game directory or
 * game-mode ids, or forward fullscreen, screen and login requests. Each method ignores its
 * argument array except where it unpacks values from it by position.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import com.mojang.authlib.GameProfile;
import com.mojang.util.UUIDTypeAdapter;

import java.net.Proxy;

public class ClientHelper {

    public static boolean isOnlineMode(Object[] args) {
        return GameContext.getInstance(new Object[0]).settings.onlineMode;
    }

    public static Proxy getProxy(Object[] args) {
        return GameContext.getInstance(new Object[0]).getProxy(new Object[0]);
    }

    /**
     * Returns null when there is no session, whereas getUsername, getUuid and getUserType below
     * call the session without this check.
     */
    public static String getSessionId(Object[] args) {
        SessionInfo session = GameContext.getInstance(new Object[0]).getSession(new Object[0]);
        return session == null ? null : session.getName(new Object[0]);
    }

    public static String getSessionAccessToken(Object[] args) {
        SessionInfo session = GameContext.getInstance(new Object[0]).getSession(new Object[0]);
        return session == null ? null : session.getAccessToken(new Object[0]);
    }

    public static long getSystemTime(Object[] args) {
        return GameContext.getSystemTime(new Object[0]);
    }

    public static String getUsername(Object[] args) {
        return GameContext.getInstance(new Object[0]).getSession(new Object[0]).getName(new Object[0]);
    }

    public static String getUuid(Object[] args) {
        return GameContext.getInstance(new Object[0]).getSession(new Object[0]).getId(new Object[0]);
    }

    /**
     * Returns the session's access token, the same value getSessionAccessToken yields when a
     * session exists.
     */
    public static String getUserType(Object[] args) {
        return GameContext.getInstance(new Object[0]).getSession(new Object[0]).getAccessToken(new Object[0]);
    }

    /**
     * Parses args[0] as a UUID through UUIDTypeAdapter and builds a profile with that id and no
     * name. It asks the session service to fill that profile's properties with the secure flag
     * off, then returns the name on the filled profile.
     */
    public static String getProfileName(Object[] args) {
        String uuid = (String) args[0];
        return GameContext.getInstance(new Object[0]).getSessionService(new Object[0])
                .fillProfileProperties(new GameProfile(UUIDTypeAdapter.fromString(uuid), null), false)
                .getName();
    }

    /**
     * Takes the user session from the player holder in args[0] and passes it to displayScreen.
     */
    public static void setCurrentUser(Object[] args) {
        PlayerEntityHolder playerEntity = (PlayerEntityHolder) args[0];
        GameContext client = GameContext.getInstance(new Object[0]);
        DelegatingEntryList session = playerEntity.getUserSession(new Object[0]);
        client.displayScreen(new Object[] { session });
    }

    public static String getGameDirectory(Object[] args) {
        return GameContext.getInstance(new Object[0]).gameDir.getAbsolutePath();
    }

    /**
     * Each of these four methods returns the numeric id of one GameMode constant.
     */
    public static int getSurvivalId(Object[] args) {
        return GameModes.GameMode.SURVIVAL.getId(new Object[0]);
    }

    public static int getCreativeId(Object[] args) {
        return GameModes.GameMode.CREATIVE.getId(new Object[0]);
    }

    public static int getAdventureId(Object[] args) {
        return GameModes.GameMode.ADVENTURE.getId(new Object[0]);
    }

    public static int getSpectatorId(Object[] args) {
        return GameModes.GameMode.SPECTATOR.getId(new Object[0]);
    }

    public static void setFullscreen(Object[] args) {
        boolean fullscreen = (Boolean) args[0];
        GameContext.getInstance(new Object[0]).setFullscreen(new Object[] { fullscreen });
    }

    /**
     * args[0] is the username and args[1] the password, and the login service's future is returned
     * unchanged.
     */
    public static ListenableFuture loginAsync(Object[] args) {
        String username = (String) args[0];
        String password = (String) args[1];
        LoginService loginService = GameContext.getInstance(new Object[0]).getLoginService(new Object[0]);
        return loginService.login(new Object[] { username, password });
    }

    public static void flushLogin(Object[] args) {
        GameContext.getInstance(new Object[0]).getLoginService(new Object[0]).flush(new Object[0]);
    }

}
