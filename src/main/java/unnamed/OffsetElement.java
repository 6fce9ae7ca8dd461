/*
 * Describes an element at a grid origin with a color, an item texture and three fractional
 * offsets, and encodes it to or decodes it from a PacketBuffer. On the wire the order is origin,
 * color byte, item stack, then the X, Y and Z offset bytes, and writeTo and readFrom must keep
 * that order. A PacketHandler receives the element through visit or reset.
 */
package unnamed;

import java.io.IOException;

public class OffsetElement implements Streamable<PacketHandler> {
    
    /**
     * Shared default origin for the texture-only constructor. The full constructor wraps it in a
     * new GridPos instead of storing this instance.
     */
    private static final GridPos DEFAULT_ORIGIN = new GridPos(-1, -1, -1);
    
    private GridPos origin;
    private int color;
    private ItemStack texture;
    private float offsetX;
    private float offsetY;
    private float offsetZ;
    
    public OffsetElement() {
    }
    
    public OffsetElement(ItemStack texture) {
        // Defaults: color 0xff and all three offsets zero.
        this(DEFAULT_ORIGIN, 0xff, texture, 0, 0, 0);
    }
    
    public OffsetElement(BlockPos origin, int color, ItemStack texture, float offsetX, float offsetY, float offsetZ) {
        this.origin = new GridPos(origin);
        this.color = color;
        // A null texture is kept as null instead of having copy called on it.
        this.texture = texture != null ? texture.copy() : null;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
    }
    
    @Override
    public void readFrom(Object... args) throws IOException {
        PacketBuffer buf = (PacketBuffer) args[0];
        this.origin = buf.readGridPos();
        // readUnsignedByte yields 0 to 255, so a color is only carried as one byte.
        this.color = buf.readUnsignedByte();
        this.texture = buf.readItemStack();
        // Each offset arrives as a count of sixteenths: a byte of 24 reads back as 1.5, and the
        // range runs from 0 to 255/16, about 15.94.
        this.offsetX = buf.readUnsignedByte() / 16F;
        this.offsetY = buf.readUnsignedByte() / 16F;
        this.offsetZ = buf.readUnsignedByte() / 16F;
    }
    
    @Override
    public void writeTo(Object... args) throws IOException {
        PacketBuffer buf = (PacketBuffer) args[0];
        buf.writeGridPos(this.origin);
        boolean flag = MovementUpdate.isInitialized();
        buf.writeByte(this.color);
        buf.writeItemStack(this.texture);
        // Multiplying by 16 and casting truncates toward zero. For example, 0.5 becomes 8 and
        // reads back as 0.5, but 0.1 becomes 1 and reads back as 0.0625.
        buf.writeByte((int) (this.offsetX * 16.0F));
        buf.writeByte((int) (this.offsetY * 16.0F));
        buf.writeByte((int) (this.offsetZ * 16.0F));
        if (Entity2.isReady()) MovementUpdate.setInitialized(!flag);
    }
    
    public void visit(Object... args) {
        ((PacketHandler) args[0]).handle(this);
    }
    
    public GridPos getOrigin(Object... args) {
        return this.origin;
    }
    
    public int getColor(Object... args) {
        return this.color;
    }
    
    public ItemStack getTexture(Object... args) {
        return this.texture;
    }
    
    public float getOffsetX(Object... args) {
        return this.offsetX;
    }
    
    public float getOffsetY(Object... args) {
        return this.offsetY;
    }
    
    public float getOffsetZ(Object... args) {
        return this.offsetZ;
    }
    
    @Override
    public void reset(Object... args) {
        // The argument is cast to Context2 and then to PacketHandler, so it must be an instance of
        // both or a ClassCastException is thrown.
        PacketHandler handler = (PacketHandler) (Context2) args[0];
        this.visit(handler);
    }
}
