/*
 * Holds a texture with a drawing position and a flip flag. The texture and flag are fixed at
 * construction, while x and y can be moved through the setters.
 */
package unnamed;

public class SpritePlacement {
    private final ResourceLocation texture;
    private final boolean flipped;
    private double posX;
    private double posY;

    public SpritePlacement(ResourceLocation image, double x, double y, boolean flipped) {
        this.texture = image;
        this.posX = x;
        this.posY = y;
        this.flipped = flipped;
    }

    /**
     * Copies field by field; the texture reference is shared, not duplicated.
     */
    public SpritePlacement(SpritePlacement placement) {
        this.texture = placement.texture;
        this.posX = placement.posX;
        this.posY = placement.posY;
        this.flipped = placement.flipped;
    }

    public ResourceLocation getTexture(Object[] params) {
        return texture;
    }

    public double getPosX(Object[] params) {
        return posX;
    }

    /**
     * params[0] must be a boxed Double; another boxed number, such as an Integer, fails the cast.
     */
    public void setPosX(Object[] params) {
        this.posX = (double) params[0];
    }

    public double getPosY(Object[] params) {
        return posY;
    }

    public void setPosY(Object[] params) {
        this.posY = (double) params[0];
    }

    public boolean isFlipped(Object[] params) {
        return flipped;
    }
}
