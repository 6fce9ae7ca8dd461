/*
 * Measures wall-clock milliseconds since construction or the last restart.
 */
package unnamed;

public class Stopwatch {

    /**
     * Each instance keeps its own start time.
     */
    private long startTime;

    {
        // An instance initializer runs for every constructor, so timing starts at creation without
        // a call to restart.
        startTime = System.currentTimeMillis();
    }

    public void restart(Object[] params) {
        startTime = System.currentTimeMillis();
    }

    /**
     * The comparison is strictly greater, so with exactly 100 ms passed, hasElapsed(100L) is
     * false. The argument must be a boxed Long, while hasElapsedDouble takes a Double.
     */
    public boolean hasElapsed(Object[] params) {
        long millis = ((Long) params[0]).longValue();
        return System.currentTimeMillis() - startTime > millis;
    }

    public boolean hasElapsedDouble(Object[] params) {
        double millis = ((Double) params[0]).doubleValue();
        return System.currentTimeMillis() - startTime > millis;
    }

    public long elapsedMillis(Object[] params) { return System.currentTimeMillis() - startTime; }
}
