/*
 * Computes a difficulty factor once, at construction, from the difficulty, two world time counters
 * and a slices value. It then returns that factor as is or mapped onto a progress value from 0 to
 * 1.
 */
package unnamed;

public class Behavior {
    private final Difficulty difficulty;
    private final float factor;

    public Behavior(Difficulty difficulty, long totalWorldTime, long worldTime, float slices) {
        this.difficulty = difficulty;
        this.factor = this.computeFactor(new Object[]{difficulty, totalWorldTime, worldTime, slices});
    }

    public float getFactor(Object[] args) {
        return this.factor;
    }

    public float getProgress(Object[] args) {
        // Below 2 gives 0 and above 4 gives 1; values between map linearly, so factor 3 gives (3 -
        // 2) / 2 = 0.5.
        return this.factor < 2.0F ? 0.0F : (this.factor > 4.0F ? 1.0F : (this.factor - 2.0F) / 2.0F);
    }

    private float computeFactor(Object[] args) {
        Difficulty difficulty = (Difficulty) args[0];
        long totalWorldTime = (Long) args[1];
        long worldTime = (Long) args[2];
        float slices = (Float) args[3];
        if (difficulty == Difficulty.PEACEFUL) return 0.0F;
        boolean flag1 = difficulty == Difficulty.HARD;
        float f = 0.75F;
        // f2 rises from 0 to 0.25 as totalWorldTime goes from 72000 to 1512000; before 72000 the
        // clamp keeps it at 0.
        float f2 = MathHelper2.clampFloat(new Object[]{(totalWorldTime + -72000.0F) / 1440000.0F, 0.0F, 1.0F}) * 0.25F;
        f += f2;
        float f3 = 0.0F;
        // worldTime / 3600000 is clamped to 0..1 and weighted by 1 on HARD or 0.75 otherwise, so
        // 1800000 gives 0.5 on HARD.
        f3 += MathHelper2.clampFloat(new Object[]{(float) worldTime / 3600000.0F, 0.0F, 1.0F}) * (flag1 ? 1.0F : 0.75F);
        // slices * 0.25 is capped at f2, so this term never exceeds the totalWorldTime term.
        f3 += MathHelper2.clampFloat(new Object[]{slices * 0.25F, 0.0F, f2});
        if (difficulty == Difficulty.EASY) f3 *= 0.5F;
        f += f3;
        // PEACEFUL has already returned 0, so only the other difficulties reach the multiplier.
        return difficulty.getMultiplier(new Object[0]) * f;
    }
}
