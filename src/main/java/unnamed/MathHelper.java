/*
 * Static numeric helpers that share one Random for ranged draws and also offer rounding,
 * interpolation and angle math, each reading its arguments by position from an Object array. A
 * static flag is set to true when the class loads. roundToScale reads that flag and may flip a
 * flag kept by Entity2, and angleDifference may rewrite this class's own flag.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Random;

public class MathHelper extends MathHelper2 {
    private static final Random random;
    private static boolean flagged;
    private static final long mask = 0x1d11dc0a22fc9b10L ^ 0x1d11dc0a22fc98f8L;

    static {
        if (MathHelper.isNotFlagged()) {
            MathHelper.setFlagged(true);
        }
        random = new Random();
    }

    protected MathHelper() {
    }

    // whether light-giving entities light the blocks around them: the settings have no such option, so no
    public static boolean isDynamicLights(Object... args) {
        return false;
    }

    public static float randomFloat(Object[] range) {
        float min = (float) range[0];
        float max = (float) range[1];

        // Returns min plus a whole number of steps because the bound is truncated to int: min 2.5
        // and max 5 give a bound of 3 and results of 2.5, 3.5 or 4.5. A bound below 1 makes
        // nextInt throw IllegalArgumentException.
        return random.nextInt((int) (max - min + 1.0F)) + min;
    }

    public static long randomLong(Object[] range) {
        long min = (long) range[0];
        long max = (long) range[1];

        // The result runs from min up to, but in practice not including, max, since nextDouble
        // stays below 1.
        return min + (long) (random.nextDouble() * (max - min));
    }

    public static int randomInt(Object[] range) {
        int min = (int) range[0];
        int max = (int) range[1];

        // Unlike randomLong, both ends are included, so min 1 and max 6 give one of 1 to 6.
        return random.nextInt(max - min + 1) + min;
    }

    public static double randomDouble(Object[] range) {
        double min = (double) range[0];
        double max = (double) range[1];

        return min + (max - min) * random.nextDouble();
    }

    public static double roundToScale(Object[] args) {
        double value = (double) args[0];
        int places = (int) args[1];

        boolean flagged = isFlagged();
        if (places < 0) {
            throw new IllegalArgumentException();
        }

        BigDecimal bd;
        try {
            // new BigDecimal keeps the exact binary value of the double, so 2.675 rounded to 2
            // places gives 2.67, not 2.68.
            bd = new BigDecimal(value).setScale(places, RoundingMode.HALF_UP);
        } catch (IllegalArgumentException e) {
            throw e;
        }

        try {
            if (flagged) {
                return bd.doubleValue();
            }

            // While the class flag is false, each call flips the Entity2 flag before returning.
            boolean isFlag = !Entity2.isFlagSet();
            Entity2.setFlag(isFlag);
            return bd.doubleValue();
        } catch (IllegalArgumentException e) {
            throw e;
        }
    }

    public static int lerpInt(Object[] args) {
        int a = (int) args[0];
        int b = (int) args[1];
        double alpha = (double) args[2];

        // alpha is narrowed to float before interpolating, and intValue truncates toward zero: 0
        // to 10 at 0.25 gives 2.5 and then 2.
        return lerp(new Object[] {(double) a, (double) b, (double) (float) alpha}).intValue();
    }

    public static double roundToScaleFast(Object[] args) {
        double value = (double) args[0];
        int places = (int) args[1];

        // places is not checked here. A negative scale rounds to the left of the point, so 125
        // with -1 gives 130, and a NaN or infinite value makes the BigDecimal constructor throw
        // NumberFormatException.
        BigDecimal bd = new BigDecimal(value).setScale(places, RoundingMode.HALF_UP);

        return bd.doubleValue();
    }

    public static Double lerp(Object[] args) {
        double a = (double) args[0];
        double b = (double) args[1];
        double alpha = (double) args[2];

        return a + (b - a) * alpha;
    }

    public static double roundToMultiple(Object[] args) {
        double value = (double) args[0];
        double multiple = (double) args[1];

        // Math.round rounds halves upward, so rounding 7 to a multiple of 5 goes 1.4, then 1, then
        // 5.
        return multiple * Math.round(value / multiple);
    }

    public static float angleDifference(Object[] args) {
        float angle1 = (float) args[0];
        float angle2 = (float) args[1];

        boolean flagged = isNotFlagged();

        float diff;
        try {
            // The difference is folded into the range 0 to 180: angles 350 and 10 differ by 340,
            // which becomes 20.
            diff = Math.abs(angle1 - angle2) % 360.0F;
        } catch(IllegalArgumentException e) {
            throw e;
        }

        try {
            if (diff > 180.0F) {
                diff = 360.0F - diff;
            }

            if (Entity2.shouldToggleFlag()) {
                setFlagged(!flagged);
            }
            return diff;
        } catch (IllegalArgumentException e) {
            throw e;
        }
    }

    public static long inverseRandomLong(Object[] range) {
        long min = (long) range[0];
        long max = (long) range[1];

        // Throws ArithmeticException when the drawn value is 0, which can happen with min 0.
        return mask / randomLong(new Object[] {min, max});
    }

    public static void setFlagged(boolean flagged) {
        MathHelper.flagged = flagged;
    }

    public static boolean isFlagged() {
        return flagged;
    }

    public static boolean isNotFlagged() {
        try {
            return !isFlagged();
        } catch (IllegalArgumentException e) {
            throw e;
        }
    }

    public static int absInt(Object[] args) {
        int value = (Integer) args[0];
        // Integer.MIN_VALUE has no positive counterpart, so negating it overflows and it comes
        // back unchanged.
        return value >= 0 ? value : -value;
    }

    public static int floor(Object... args) {
        return MathHelper2.floor(args);
    }

    public static float sqrt(Object... args) {
        return MathHelper2.sqrt(args);
    }

    // value: a wave between -1 and 1 along it (its sine)
    public static float wave(Object... args) {
        return (float) Math.sin((Float) args[0]);
    }
}
