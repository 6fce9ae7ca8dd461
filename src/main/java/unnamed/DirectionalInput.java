/*
 * Each updateInput call rebuilds MovementInput from the option key bindings: forward and back add
 * or subtract one on moveForward, left and right do so on moveStrafe, and jump and sneak copy
 * their keys.
 */
package unnamed;

public class DirectionalInput extends MovementInput
{
    private final Container options;

    public DirectionalInput(Container options)
    {
        this.options = options;
    }

    @Override
    public void updateInput(Object[] args) { 
        // Both axes start at zero each call, so opposite keys held together cancel out.
        this.moveStrafe = 0.0F;
        this.moveForward = 0.0F;

        if (this.options.keyBindForward.isKeyDown(new Object[0]))
        {
            ++this.moveForward;
        }

        if (this.options.keyBindBack.isKeyDown(new Object[0]))
        {
            --this.moveForward;
        }

        if (this.options.keyBindLeft.isKeyDown(new Object[0]))
        {
            ++this.moveStrafe;
        }

        if (this.options.keyBindRight.isKeyDown(new Object[0]))
        {
            --this.moveStrafe;
        }

        this.jump = this.options.keyBindJump.isKeyDown(new Object[0]);
        this.sneak = this.options.keyBindSneak.isKeyDown(new Object[0]);

        if (this.sneak)
        {
            // Sneaking scales both axes by 0.3, so forward alone gives 0.3.
            this.moveStrafe = (float)((double)this.moveStrafe * 0.3D);
            this.moveForward = (float)((double)this.moveForward * 0.3D);
        }
    }
}
