/*
 * An animated sprite that eases toward a target phase on each update and redraws only when the
 * chosen frame changes. The target comes from the player's partial ticks, or from Math.random when
 * the player's world is not client side, and it stays 0 when there is no player or world. offset
 * and velocity persist between calls and act as a damped spring.
 */
package unnamed;

public class Spinner extends TextureAtlasSprite
{
    private double offset;
    private double velocity;
    
    public Spinner(String location)
    {
        super(location);
    }

    @Override
    public void onUpdate(Object[] aobj)
    {
        if (frames.isEmpty())
        {
            return;
        }
        
        GameContext context = GameContext.getInstance(new Object[0]);
        
        double target = 0;
        
        if (context.player != null && context.world != null)
        {
            target = context.player.getPartialTicks(new Object[] { 1.0f });
            
            if (!context.player.world.isClientSide(new Object[0]))
            {
                target = Math.random();
            }
        }
        
        // Wrapping takes the shorter way around: a target of 0.9 with an offset of 0.1 gives 0.8
        // at first, then -0.2.
        double delta = target - offset;
        
        // Wrap the difference into [-0.5, 0.5)
        while (delta < -0.5)
        {
            delta += 1.0;
        }
        
        while (delta >= 0.5)
        {
            delta -= 1.0;
        }
        
        delta = (double) MathHelper2.clamp((Object[]) new Object[] { delta, -1D, 1D });
        // Spring step: with velocity 0 and delta 0.3, velocity becomes 0.03, then 0.024 after
        // damping, and offset moves by 0.024.
        velocity += delta * 0.1;
        velocity *= 0.8;
        offset += velocity;
        
        // Maps offset to a frame: with 8 frames, an offset of 0.024 gives (int)8.19 % 8 = 0, and
        // an offset of -0.3 gives 5.
        int pos = (int) ((offset + 1.0) * frames.size()) % frames.size();
        
        // Java's % keeps the sign, so an offset below -1 yields a negative pos; an offset of -1.5
        // with 8 frames gives -4, corrected to 4.
        while (pos < 0)
        {
            pos = (pos + frames.size()) % frames.size();
        }
        
        if (pos != frameIndex)
        {
            frameIndex = pos;
            
            // Both drawers get the same frame data, position and size; Config2.isEnabled only
            // picks which one draws.
            if (Config2.isEnabled(new Object[0]))
            {
                Drawer.draw(new Object[] { (int[][]) frames.get(frameIndex), (int) posX,
                    (int) posY, (int) sizeX, (int) sizeY, false, false });
            }
            else
            {
                Drawer2.draw(new Object[] { (int[][]) frames.get(frameIndex), (int) posX,
                    (int) posY, (int) sizeX, (int) sizeY, false, false });
            }
        }
    }
    
    private static final String tag = "".intern();
}
