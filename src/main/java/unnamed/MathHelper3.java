/*
 * Adapts each call to MathHelper2, or for isEmptyString to Apache Commons StringUtils, by unboxing
 * typed values from the incoming Object array and repacking them into a new array for the
 * delegate. No method adds arithmetic of its own, so results are whatever the delegate returns.
 * The casts fix the expected element types: a wrong boxed type throws ClassCastException, and a
 * null numeric element throws NullPointerException on unboxing.
 */
package unnamed;

import java.util.Random;

import org.apache.commons.lang3.StringUtils;

public class MathHelper3 {

    public static float sqrtFloat(Object[] params) {
        // Unboxing needs a Float exactly; a Double or Integer element fails with
        // ClassCastException rather than being converted.
        float f = (Float) params[0];
        return MathHelper2.sqrt(new Object[]{f});
    }

    public static double nextDoubleInRange(Object[] params) {
        Random random = (Random) params[0];
        double d1 = (Double) params[1];
        double d2 = (Double) params[2];
        // The Random is passed by reference, so the delegate draws from and advances the caller's
        // own generator.
        return MathHelper2.nextDoubleInRange(new Object[]{random, d1, d2});
    }

    public static int roundFloat(Object[] params) {
        float f = (Float) params[0];
        return MathHelper2.roundFloat(new Object[]{f});
    }

    public static int roundDouble(Object[] params) {
        double d = (Double) params[0];
        return MathHelper2.roundDouble(new Object[]{d});
    }

    public static int gcdInts(Object[] params) {
        int i1 = (Integer) params[0];
        int i2 = (Integer) params[1];
        return MathHelper2.gcdInts(new Object[]{i1, i2});
    }

    public static float fractionFloat(Object[] params) {
        float f = (Float) params[0];
        return MathHelper2.fractionFloat(new Object[]{f});
    }

    public static int clampInt(Object[] params) {
        int num = (Integer) params[0];
        int min = (Integer) params[1];
        int max = (Integer) params[2];
        // clampInt and clampDouble reach the same MathHelper2.clamp(Object[]) method, so the
        // Integer or Double elements in the array are all that tells the two calls apart.
        return MathHelper2.clamp(new Object[]{num, min, max});
    }

    public static double clampDouble(Object[] params) {
        double num = (Double) params[0];
        double min = (Double) params[1];
        double max = (Double) params[2];
        return MathHelper2.clamp(new Object[]{num, min, max});
    }

    public static int randomInt(Object[] params) {
        double d = (Double) params[0];
        return MathHelper2.randomInt(new Object[0]);
    }

    public static boolean isEmptyString(Object[] params) {
        String s = (String) params[0];
        // StringUtils.isEmpty is true for null as well as for a zero-length string, and false for
        // text made only of whitespace.
        return StringUtils.isEmpty(s);
    }

    public static long doubleToLong(Object[] params) {
        double d = (Double) params[0];
        return MathHelper2.doubleToLong(new Object[]{d});
    }

    public static float doubleToFloat(Object[] params) {
        double d = (Double) params[0];
        return MathHelper2.doubleToFloat(new Object[]{d});
    }

    public static double lerpDouble(Object[] params) {
        double value = (Double) params[0];
        double min = (Double) params[1];
        double max = (Double) params[2];
        // Value, min and max are forwarded in the order they arrive, so callers must pack them in
        // that order.
        return MathHelper2.clampedLerp(new Object[]{value, min, max});
    }

    public static int indexOfString(Object[] params) {
        String s = (String) params[0];
        int value = (Integer) params[1];
        return MathHelper2.parseInt(new Object[]{s, value});
    }

    public static double parseDouble(Object[] params) {
        String s = (String) params[0];
        double fallback = (Double) params[1];
        // The fallback travels with the string, and what comes back for unparsable text is decided
        // by MathHelper2.parseDouble.
        return MathHelper2.parseDouble(new Object[]{s, fallback});
    }

    public static int signInt(Object[] params) {
        int value = (Integer) params[0];
        return MathHelper2.signInt(new Object[]{value});
    }

    public static int floorDouble(Object[] params) {
        double value = (Double) params[0];
        return MathHelper2.floorDouble(new Object[]{value});
    }

    public static int intToFloat(Object[] params) {
        int value = (Integer) params[0];
        return MathHelper2.intToFloat(new Object[]{value});
    }

    public static float wrapFloat(Object[] params) {
        float value = (Float) params[0];
        return MathHelper2.wrapDegrees(new Object[]{value});
    }

    public static float absFloat(Object[] params) {
        float f = (Float) params[0];
        return MathHelper2.abs(new Object[]{f});
    }

    public static int countString(Object[] params) {
        String s = (String) params[0];
        int first = (Integer) params[1];
        int second = (Integer) params[2];
        return MathHelper2.countString(new Object[]{s, first, second});
    }

    public static int ceilDouble(Object[] params) {
        double d = (Double) params[0];
        return MathHelper2.ceil(new Object[]{d});
    }

    public static double maxDouble(Object[] params) {
        double d1 = (Double) params[0];
        double d2 = (Double) params[1];
        return MathHelper2.maxDouble(new Object[]{d1, d2});
    }

    public static float randomFloatInRange(Object[] params) {
        Random random = (Random) params[0];
        float f1 = (Float) params[1];
        float f2 = (Float) params[2];
        // The Random and both bounds are forwarded in the same order they arrive, and the caller's
        // generator is the one advanced.
        return MathHelper2.nextFloat(new Object[]{random, f1, f2});
    }

    public static double cosDouble(Object[] params) {
        double value = (Double) params[0];
        return MathHelper2.cos(new Object[]{value});
    }

    public static float negateFloat(Object[] params) {
        float value = (Float) params[0];
        return MathHelper2.negateFloat(new Object[]{value});
    }

    public static float lerpFloat(Object[] params) {
        float first = (Float) params[0];
        float second = (Float) params[1];
        float third = (Float) params[2];
        return MathHelper2.lerpFloat(new Object[]{first, second, third});
    }

    public static double hashString(Object[] params) {
        String s = (String) params[0];
        double d1 = (Double) params[1];
        double d2 = (Double) params[2];
        return MathHelper2.hashString(new Object[]{s, d1, d2});
    }

    public static int minInt(Object[] params) {
        int i1 = (Integer) params[0];
        int i2 = (Integer) params[1];
        return MathHelper2.minInt(new Object[]{i1, i2});
    }

    public static double meanOfLongs(Object[] params) {
        long[] arr = (long[]) params[0];
        // The whole long[] becomes the single element of the new array; it is not spread into
        // separate Long values, and the same array object is handed on.
        return MathHelper2.meanOfLongs(new Object[]{arr});
    }

    public static int floatToInt(Object[] params) {
        float f = (Float) params[0];
        return MathHelper2.floatToInt(new Object[]{f});
    }

    public static int bitCount(Object[] params) {
        int value = (Integer) params[0];
        return MathHelper2.bitCount(new Object[]{value});
    }

    public static int randomIntInRange(Object[] params) {
        Random random = (Random) params[0];
        int i1 = (Integer) params[1];
        int i2 = (Integer) params[2];
        // Both bounds keep their given order; any rule about which must be smaller is left to
        // MathHelper2.
        return MathHelper2.randomIntInRange(new Object[]{random, i1, i2});
    }
}
