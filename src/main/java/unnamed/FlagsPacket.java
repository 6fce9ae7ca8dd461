/*
 * Carries four movement flags and two speeds between a PacketBuffer and the fields. readFrom
 * unpacks one byte whose low four bits map to enabled, sneaking, sprinting and flying, then reads
 * walk speed and fly speed as floats; writeTo builds and writes the same byte and floats in the
 * same order, so the two methods must stay in step. The Abilities constructor copies the same six
 * values from an Abilities object. dispatch and reset both hand the packet to a Callbacks
 * handler's onFlags.
 */
package unnamed;

import java.io.IOException;

public class FlagsPacket implements Streamable<Callbacks>
{
    private boolean enabled;
    private boolean sneaking;
    private boolean sprinting;
    private boolean flying;
    private float walkSpeed;
    private float flySpeed;
    
    public FlagsPacket() {
    }
    
    public FlagsPacket(final Abilities abilities) {
        // Each setter takes its value as element zero of an Object array, so these calls box the
        // Abilities values before storing them.
        this.setEnabled(new Object[] { abilities.enabled });
        this.setSneaking(new Object[] { abilities.sneaking });
        this.setSprinting(new Object[] { abilities.sprinting });
        this.setFlying(new Object[] { abilities.flying });
        this.setWalkSpeed(new Object[] { abilities.getWalkSpeed(new Object[0]) });
        this.setFlySpeed(new Object[] { abilities.getFlySpeed(new Object[0]) });
    }
    
    @Override
    public void readFrom(final Object[] objects) throws IOException {
        final PacketBuffer buffer = (PacketBuffer) objects[0];
        // readByte may give a negative value, but only bits 0x1 to 0x8 are tested, so the sign
        // never changes a flag; for example 0x0A sets sneaking and flying and clears the other
        // two.
        final int n = buffer.readByte();
        this.setEnabled(new Object[] {(n & 0x1) > 0});
        this.setSneaking(new Object[] {(n & 0x2) > 0});
        this.setSprinting(new Object[] {(n & 0x4) > 0});
        this.setFlying(new Object[] {(n & 0x8) > 0});
        // Walk speed is read before fly speed, matching the order writeTo writes them.
        this.setWalkSpeed(new Object[] { buffer.readFloat() });
        this.setFlySpeed(new Object[] { buffer.readFloat() });
    }
    
    @Override
    public void writeTo(final Object[] objects) throws IOException {
        final PacketBuffer buffer = (PacketBuffer) objects[0];
        // Each true flag ORs in its own bit, so enabled and flying alone give 0x9, and all four
        // give 0xF.
        int n = 0;
        if (this.isEnabled(new Object[0])) {
            n |= 0x1;
        }
        if (this.isSneaking(new Object[0])) {
            n |= 0x2;
        }
        if (this.isSprinting(new Object[0])) {
            n |= 0x4;
        }
        if (this.isFlying(new Object[0])) {
            n |= 0x8;
        }
        // Only the low eight bits carry data, and at most the low four are ever set here.
        buffer.writeByte(n);
        buffer.writeFloat(this.walkSpeed);
        buffer.writeFloat(this.flySpeed);
    }
    
    public void dispatch(final Object[] objects) {
        ((Callbacks) objects[0]).onFlags(new Object[] { this });
    }
    
    public boolean isEnabled(final Object[] objects) {
        return this.enabled;
    }
    
    public void setEnabled(final Object[] objects) {
        // The cast unboxes element zero, so a null element throws NullPointerException and a
        // non-Boolean element throws ClassCastException.
        this.enabled = (boolean) objects[0];
    }
    
    public boolean isSneaking(final Object[] objects) {
        return this.sneaking;
    }
    
    public void setSneaking(final Object[] objects) {
        this.sneaking = (boolean) objects[0];
    }
    
    public boolean isSprinting(final Object[] objects) {
        return this.sprinting;
    }
    
    public void setSprinting(final Object[] objects) {
        this.sprinting = (boolean) objects[0];
    }
    
    public boolean isFlying(final Object[] objects) {
        return this.flying;
    }
    
    public void setFlying(final Object[] objects) {
        this.flying = (boolean) objects[0];
    }
    
    public float getWalkSpeed(final Object[] objects) {
        return this.walkSpeed;
    }
    
    public void setWalkSpeed(final Object[] objects) {
        // The cast needs a Float in element zero; a boxed Double or Integer throws
        // ClassCastException rather than being converted.
        this.walkSpeed = (float) objects[0];
    }
    
    public float getFlySpeed(final Object[] objects) {
        return this.flySpeed;
    }
    
    public void setFlySpeed(final Object[] objects) {
        this.flySpeed = (float) objects[0];
    }
    
    @Override
	public void reset(final Object[] args) {
		// reset treats its argument as the Callbacks handler and delivers the packet exactly as
		// dispatch does.
		final Callbacks callbacks = (Callbacks) (Context2) args[0];
		dispatch(new Object[] { callbacks });
	}
}
