/*
 * Three volatile fields, so a write from one thread is visible to readers in others.
 */
package unnamed;

public class StatusHolder {
    public volatile String version = "0";
    public volatile long lastUpdated = 0L;
    public volatile String name = "";
}
