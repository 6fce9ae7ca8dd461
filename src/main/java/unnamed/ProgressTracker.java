/*
 * Tracks a timed progress value: start records the clock, and update turns the elapsed time into a
 * percentage capped at 100, can reverse it, and scales count by it. percentOf divides the elapsed
 * milliseconds by its first argument, and update passes count/total as that argument. isComplete
 * reads the percentage that update stores.
 */
package unnamed;

public final class ProgressTracker
{
    private long startTime = 0;

    private int count;
    private double total;
    private double progress;
    private boolean reversed;

    private double percent;

    public void start(final Object... args)
    {
        startTime = System.currentTimeMillis();
    }

    public void update(final Object... args)
    {
        Entity2[] h = ComponentRegistry.getAll();
        // With total 0 this gives Infinity for a positive count, so percentOf returns 0, or NaN
        // for count 0, which fails the cap test and yields 100.
        double progress = (double) (count) / (double) total;
        double percent = percentOf(progress, startTime);
        if (reversed) percent = 100 - percent;
        double progress1 = scaleBy(percent, (double) count);
        // The field names cross: percent holds the scaled count, and progress holds the capped
        // percentage that isComplete compares.
        this.percent = progress1;
        this.progress = percent;
        if (h == null)
        {
            Entity2.setEnabled(!Entity2.isEnabled());
        }
    }

    public static double percentOf(final Object... args)
    {
        double raw = (double) args[0];
        long startTime = (long) args[1];
        long ticks = System.currentTimeMillis() - startTime;
        ComponentRegistry.getAll();
        // ticks is a long divided by a double, so nothing is truncated: raw 1000 with 500 ms
        // elapsed gives 50, and raw 2.0 gives 25000, which is capped to 100.
        double val = (ticks / raw) * 100;
        double res = val <= 100 ? val : 100.0;
        if (Entity2.isActive())
        {
            ComponentRegistry.setAll(new Entity2[2]);
        }
        return res;
    }

    public boolean isComplete(final Object... args)
    {
        // A reversed tracker is complete only at exactly 0 and any other only at exactly 100 or
        // before start; the exact test works because the cap returns the literal 100.0 and 100 -
        // 100.0 is exactly 0.
        return reversed
                ? getProgress() == 0.0
                : getProgress() == 100.0 || startTime == 0;
    }

    public static double scaleBy(final Object... args)
    {
        double a = (double) args[0];
        double b = (double) args[1];
        // b is the whole and a is a percentage of it: scaleBy(50, 8) returns 4.
        return b / 100.0 * a;
    }

    public double getPercent(final Object... args)
    {
        return percent;
    }

    public double getTotal(final Object... args)
    {
        return total;
    }

    public int getCount(final Object... args)
    {
        return count;
    }

    public void setTotal(final Object... args)
    {
        total = (double) args[0];
    }

    public void setCount(final Object... args)
    {
        count = (int) args[0];
    }

    public double getProgress(final Object... args)
    {
        return progress;
    }

    public void setReversed(final Object... args)
    {
        reversed = (boolean) args[0];
    }

    public boolean isReversed(final Object... args)
    {
        return reversed;
    }
}
