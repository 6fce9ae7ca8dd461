/*
 * Carries a player's ability state (flying, may fly, invulnerable, may build, fly speed, walk
 * speed) over the network. It is built either from an Abilities object for sending, or empty and
 * then filled by readFrom. The wire form is one flag byte followed by two floats: fly speed, then
 * walk speed. writeTo and readFrom must keep that order. dispatch and reset hand the packet to a
 * handler's handleAbilities.
 */
package unnamed;

import java.io.IOException;

public class AbilitiesPacket implements Streamable<PacketHandler> {
    private boolean flying;
    private boolean mayFly;
    private boolean invulnerable;
    private boolean mayBuild;
    private float flySpeed;
    private float walkSpeed;

    public AbilitiesPacket() {
    }

    public AbilitiesPacket(Abilities abilities) {
        // Each setter unboxes params[0], so a null value here would throw NullPointerException.
        this.setFlying(new Object[]{abilities.flying});
        this.setMayFly(new Object[]{abilities.allowFlying});
        this.setInvulnerable(new Object[]{abilities.invulnerable});
        this.setMayBuild(new Object[]{abilities.allowEdit});
        this.setFlySpeed(new Object[]{abilities.getFlySpeed(new Object[0])});
        this.setWalkSpeed(new Object[]{abilities.getWalkSpeed(new Object[0])});
    }

    @Override
    public void readFrom(Object[] params) throws IOException {
        PacketBuffer buf = (PacketBuffer)params[0];
        // Sampled before anything is read, so the flying toggle at the end depends on the state at
        // arrival, not on anything set while decoding.
        boolean movement = MovementUpdate.isUninitialized();
        // Bit 1 is flying, 2 is may fly, 4 is invulnerable and 8 is may build; any higher bits are
        // ignored.
        int flags = buf.readByte();
        this.setFlying(new Object[]{(flags & 1) > 0});
        this.setMayFly(new Object[]{(flags & 2) > 0});
        this.setInvulnerable(new Object[]{(flags & 4) > 0});
        this.setMayBuild(new Object[]{(flags & 8) > 0});
        this.setFlySpeed(new Object[]{buf.readFloat()});
        this.setWalkSpeed(new Object[]{buf.readFloat()});
        if (movement) {
            // Only when the movement state was uninitialized: flying is enabled exactly when the
            // view entity is not in survival.
            ViewEntity.setFlyingEnabled(!ViewEntity.isSurvival());
        }

    }

    @Override
    public void writeTo(Object[] params) throws IOException {
        PacketBuffer buf = (PacketBuffer)params[0];
        int flags = 0;
        if (this.isFlying(new Object[0])) {
            // Example: flying plus may build gives 1 | 8 = 9 on the wire.
            flags |= 1;
        }

        if (this.isMayFly(new Object[0])) {
            flags |= 2;
        }

        if (this.isInvulnerable(new Object[0])) {
            flags |= 4;
        }

        if (this.isMayBuild(new Object[0])) {
            flags |= 8;
        }

        buf.writeByte(flags);
        // Speeds are written from the fields directly, since the class has no getters for them;
        // readFrom must read them back in this same order.
        buf.writeFloat(this.flySpeed);
        buf.writeFloat(this.walkSpeed);
    }

    public void dispatch(Object[] params) {
        ((PacketHandler)params[0]).handleAbilities(new Object[]{this});
    }

    public boolean isFlying(Object[] params) {
        return this.flying;
    }

    public void setFlying(Object[] params) {
        this.flying = (Boolean)params[0];
    }

    public boolean isMayFly(Object[] params) {
        return this.mayFly;
    }

    public void setMayFly(Object[] params) {
        this.mayFly = (Boolean)params[0];
    }

    public boolean isInvulnerable(Object[] params) {
        return this.invulnerable;
    }

    public void setInvulnerable(Object[] params) {
        this.invulnerable = (Boolean)params[0];
    }

    public boolean isMayBuild(Object[] params) {
        return this.mayBuild;
    }

    public void setMayBuild(Object[] params) {
        this.mayBuild = (Boolean)params[0];
    }

    public void setFlySpeed(Object[] params) {
        this.flySpeed = (Float)params[0];
    }

    public void setWalkSpeed(Object[] params) {
        this.walkSpeed = (Float)params[0];
    }

    @Override
    public void reset(Object[] params) {
        // The NetHandler must also be a PacketHandler, or this cast throws ClassCastException
        // before dispatch runs.
        this.dispatch(new Object[]{(PacketHandler)((NetHandler)params[0])});
    }
}
