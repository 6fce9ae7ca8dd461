/*
 * Turns an animal's head toward a stored point by at most a set number of degrees per call.
 * setTarget takes the point from an entity, and setTargetState takes it as raw coordinates. Both
 * arm the controller along with per-call pitch and yaw step limits. applyRotation uses up that arm
 * and steps pitch and head yaw toward the point, or else eases the head toward the body. Then,
 * while the animal is still navigating, it holds the head within 75 degrees of its body.
 */
package unnamed;

public class AimController {
    private Animal owner;
    /**
     * This is not an angle to reach but the largest yaw change per applyRotation call; targetPitch
     * is the same limit for pitch.
     */
    private float targetYaw;
    private float targetPitch;
    /**
     * Cleared by the next applyRotation, so a target must be set again before each call for
     * tracking to continue.
     */
    private boolean active;
    private double targetX, targetY, targetZ;

    public AimController(Animal animal) {
        this.owner = animal;
    }

    public void setTarget(Object[] args) {
        // Expects the entity, then the yaw and pitch step limits as Float values.
        Entity2 target = (Entity2) args[0];
        float yaw = (Float) args[1];
        float pitch = (Float) args[2];
        int flag = Goal2.checkFlag();

        this.targetX = target.posX;
        if (target instanceof Entity) {
            this.targetY = target.posY + target.getEyeHeight(new Object[0]);
            // With the shared flag at 0, an Entity is aimed at its bounding-box midpoint instead
            // of its eyes.
            if (flag == 0) {
                this.targetY = (target.getBoundingBox(new Object[0]).minY + target.getBoundingBox(new Object[0]).maxY) / 2.0D;
            }
        } else {
            this.targetY = (target.getBoundingBox(new Object[0]).minY + target.getBoundingBox(new Object[0]).maxY) / 2.0D;
        }
        this.targetZ = target.posZ;
        this.targetYaw = yaw;
        this.targetPitch = pitch;
        this.active = true;
    }

    public void setTargetState(Object[] args) {
        double targetX = (Double) args[0];
        double targetY = (Double) args[1];
        double targetZ = (Double) args[2];
        float targetYaw = (Float) args[3];
        float targetPitch = (Float) args[4];

        this.targetX = targetX;
        this.targetY = targetY;
        this.targetZ = targetZ;
        this.targetYaw = targetYaw;
        this.targetPitch = targetPitch;
        this.active = true;
    }

    public void applyRotation(Object[] args) {
        int flag = Goal2.getSharedFlag();
        // Pitch restarts at 0 each call, so with a pitch step of 10 and a point 30 degrees up the
        // result is -10, not an angle that grows over calls.
        this.owner.pitch = 0.0F;

        returnToBody:
        {
            // The easing below runs when no target is armed, or when one is armed and the flag is
            // nonzero.
            if (this.active) {
                this.active = false;

                double dX = this.targetX - this.owner.posX;
                double dY = this.targetY - (this.owner.posY + this.owner.getEyeHeight(new Object[0]));
                double dZ = this.targetZ - this.owner.posZ;
                double distance = MathHelper2.sqrt(new Object[]{
                        dX * dX + dZ * dZ
                });
                // Subtracting 90 makes yaw 0 face +Z: dX 0 and dZ 1 give atan2 90 and yaw 0. Pitch
                // is negated, so a point 1 up and 1 away gives -45.
                float targetYaw = (float) (MathHelper2.atan2(new Object[]{dZ, dX}) * 180.0D / 3.141592653589793D) - 90.0F;
                float targetPitch = (float) -(MathHelper2.atan2(new Object[]{dY, distance}) * 180.0D / 3.141592653589793D);

                this.owner.pitch = clampStep(new Object[]{this.owner.pitch, targetPitch, this.targetPitch});
                this.owner.headYaw = clampStep(new Object[]{this.owner.headYaw, targetYaw, this.targetYaw});
                if (flag == 0) {
                    break returnToBody;
                }
            }
            // eases the head back toward the body direction
            this.owner.headYaw = clampStep(new Object[]{this.owner.headYaw, this.owner.bodyYaw, 10.0F});
        }

        float delta = MathHelper2.wrapDegrees(new Object[]{this.owner.headYaw - this.owner.bodyYaw});

        // The clamp applies only while navigation is unfinished: body 0 and head 100 give delta
        // 100, so the head is set to 75.
        if (!this.owner.getNavigation(new Object[0]).isDone(new Object[0])) {
            if (delta < -75.0F) {
                this.owner.headYaw = this.owner.bodyYaw + -75.0F;
            }

            if (delta > 75.0F) {
                this.owner.headYaw = this.owner.bodyYaw + 75.0F;
            }
        }
    }

    /**
     * Moves from toward to along the wrapped difference, capped at max either way; from 0, to 30
     * and max 10 give 10. Expects max to be zero or more.
     */
    private float clampStep(Object[] args) {
        float from = (Float) args[0];
        float to = (Float) args[1];
        float max = (Float) args[2];

        float delta = MathHelper2.wrapDegrees(new Object[]{to - from});

        if (delta > max) {
            delta = max;
        }

        if (delta < -max) {
            delta = -max;
        }

        return from + delta;
    }

    /**
     * True between a setter call and the next applyRotation.
     */
    public boolean isActive(Object[] args) {
        return this.active;
    }

    public double getTargetX(Object[] args) {
        return this.targetX;
    }

    public double getTargetY(Object[] args) {
        return this.targetY;
    }

    public double getTargetZ(Object[] args) {
        return this.targetZ;
    }
}
