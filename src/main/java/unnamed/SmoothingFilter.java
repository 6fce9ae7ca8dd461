/*
 * Keeps a running total of inputs and emits per-call steps toward it, scaled by factor and limited
 * by an exponentially averaged step so that movement stays gradual. reset zeroes all three fields.
 */
package unnamed;

public class SmoothingFilter {
    private float sum;
    private float prevOutput;
    private float averageOutput;

    public float smooth(Object[] args) {
        float input = (Float)args[0];
        float factor = (Float)args[1];
        this.sum = this.sum + input;
        float output = (this.sum - this.prevOutput) * factor;
        // Starting from reset, input 10 with factor 0.5 gives output 5 and an average of 2.5.
        // Output is then clamped to 2.5.
        this.averageOutput += (output - this.averageOutput) * 0.5F;
        float average;
        // Clamp the step so it never overshoots the running average
        if (output <= 0.0F || output <= this.averageOutput) {
            if (output < 0.0F) {
                average = this.averageOutput;
                if (output < this.averageOutput) {
                    output = average;
                }
            }
        } else {
            output = this.averageOutput;
        }

        // prevOutput adds up what was emitted, so the next output covers only the remaining gap to
        // sum.
        this.prevOutput += output;
        return output;
    }

    public void reset(Object[] args) {
        this.sum = 0.0F;
        this.prevOutput = 0.0F;
        this.averageOutput = 0.0F;
    }
}
