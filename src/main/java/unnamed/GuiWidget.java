/*
 * Base for widgets that draw inside a clipped, translated area and can be dragged with the mouse.
 * The constructor records a starting position and registers the widget with the ServiceLocator
 * registry. onPress starts a drag when button 0 lands inside the bounds, and render then moves the
 * widget by the stored offset each frame before calling the subclass's drawContent. onRelease ends
 * the drag, and resetPosition returns to the constructor coordinates.
 */
package unnamed;

import javax.vecmath.Vector2f;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public abstract class GuiWidget
{
    protected final GameContext game;
    private final String label;
    private final Module callback;
    private final float initialX;
    private final float initialY;
    private float posX;
    private float posY;
    private int width;
    private int height;
    private boolean pressed;
    private Vector2f dragOffset;
    private static int flag;

    static
    {
        if (resolveFlag() != 0)
        {
            setFlag(70);
        }
    }

    public GuiWidget(String label, float x, float y, int width, int height, Module callback)
    {
        int state = getFlag();
        int current = state;
        this.game = GameContext.getInstance(new Object[0]);
        this.label = label;
        this.posX = x;
        this.posY = y;
        // Kept apart from posX and posY so resetPosition can undo any dragging.
        this.initialX = x;
        this.initialY = y;
        this.width = width;
        this.height = height;
        this.callback = callback;
        this.pressed = false;
        // This is handed out before the constructor returns, so subclass fields are not yet set
        // when the registry gets it.
        ServiceLocator.getInstance(new Object[0]).getRegistry(new Object[0]).register(new Object[] {this});

        if (RuntimeFlags.isEnabled())
        {
            current++;
            setFlag(current);
        }
    }

    protected abstract void drawContent(Object[] args);

    protected void onInit()
    {
    }

    public void render()
    {
        GlStateManager.pushMatrix(new Object[0]);
        int state = getFlag();
        GL11.glEnable(3089);
        // Clips to the bounds widened by one unit on each side; posX 10 and width 50 clip x from 9
        // to 61.
        Canvas.setScissor(new Object[] {Double.valueOf((double)(this.posX - 1.0F)), Double.valueOf((double)(this.posY - 1.0F)), Double.valueOf((double)(this.posX + (float)this.width + 1.0F)), Double.valueOf((double)(this.posY + (float)this.height + 1.0F))});
        // From here drawContent and drawBorder use coordinates relative to the widget's own
        // corner.
        GlStateManager.translate(new Object[] {Float.valueOf(this.posX), Float.valueOf(this.posY), Float.valueOf(0.0F)});
        int current = state;
        Vector2f mouse = getMousePosition(new Object[0]);

        if (this.contains(new Object[] {Float.valueOf(mouse.x), Float.valueOf(mouse.y)}) && this.game.currentScreen instanceof CommandInputScreen)
        {
            Canvas.drawBorder(new Object[] {Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(this.width), Integer.valueOf(this.height), Integer.valueOf(1), Integer.valueOf(-1)});
        }

        if (this.pressed)
        {
            // Subtracting the offset from onPress keeps the grab point under the cursor: offset
            // (5, 3) with mouse (100, 40) moves the widget to (95, 37).
            float newX = mouse.x - this.dragOffset.x;
            float newY = mouse.y - this.dragOffset.y;
            // The translate above used the old position, so the move shows from the next frame.
            this.setPosition(new Object[] {Float.valueOf(newX), Float.valueOf(newY)});
        }

        this.drawContent(new Object[0]);
        GL11.glDisable(3089);
        GlStateManager.translate(new Object[] {Float.valueOf(-this.posX), Float.valueOf(-this.posY), Float.valueOf(0.0F)});
        GlStateManager.popMatrix(new Object[0]);

        if (current == 0)
        {
            RuntimeFlags.setToggled(!RuntimeFlags.isToggled());
        }
    }

    public final void onPress(Object... args)
    {
        float mouseX = ((Float)args[0]).floatValue();
        float mouseY = ((Float)args[1]).floatValue();
        int button = ((Integer)args[2]).intValue();
        // Every press reassigns pressed, so a click outside the bounds or with another button
        // clears it.
        this.pressed = this.contains(new Object[] {Float.valueOf(mouseX), Float.valueOf(mouseY)}) && button == 0;

        if (this.dragOffset == null && this.pressed)
        {
            // Uses getMousePosition rather than the passed coordinates so the offset matches what
            // render subtracts it from.
            Vector2f mouse = getMousePosition(new Object[0]);
            this.dragOffset = new Vector2f(mouse.x - this.posX, mouse.y - this.posY);
        }
    }

    public final void onRelease()
    {
        this.pressed = false;
        this.dragOffset = null;
    }

    public final void resetPosition()
    {
        this.posX = this.initialX;
        this.posY = this.initialY;
    }

    public final void setPosition(Object[] args)
    {
        float x = ((Float)args[0]).floatValue();
        float y = ((Float)args[1]).floatValue();
        this.posX = x;
        this.posY = y;
    }

    public final float getPosX(Object[] args)
    {
        return this.posX;
    }

    public final float getPosY(Object[] args)
    {
        return this.posY;
    }

    public final int getHeight(Object[] args)
    {
        return this.height;
    }

    public final int getWidth(Object[] args)
    {
        return this.width;
    }

    public final boolean isPressed(Object[] args)
    {
        return this.pressed;
    }

    public final String getLabel(Object[] args)
    {
        return this.label;
    }

    public final Module getCallback(Object[] args)
    {
        return this.callback;
    }

    public void setWidth(Object[] args)
    {
        this.width = ((Integer)args[0]).intValue();
    }

    public void setHeight(Object[] args)
    {
        this.height = ((Integer)args[0]).intValue();
    }

    private boolean contains(Object[] args)
    {
        float x = ((Float)args[0]).floatValue();
        float y = ((Float)args[1]).floatValue();
        // Half-open bounds: with posX 10 and width 50, x 10 is inside and x 60 is not.
        return x >= this.posX && y >= this.posY && x < this.posX + (float)this.width && y < this.posY + (float)this.height;
    }

    // Mouse position converted to scaled GUI coordinates
    private static Vector2f getMousePosition(Object[] args)
    {
        ScaleCalculator scale = new ScaleCalculator(GameContext.getInstance(new Object[0]));
        float x = (float)Mouse.getX();
        // The Mouse y counts from the bottom, so it is subtracted from displayHeight; height 480
        // and y 100 give 380 before scaling.
        float y = (float)GameContext.getInstance(new Object[0]).displayHeight - (float)Mouse.getY();
        x /= scale.getScale(new Object[0]);
        y /= scale.getScale(new Object[0]);
        return new Vector2f(x, y - 1.0F);
    }

    public static void setFlag(int flag)
    {
        GuiWidget.flag = flag;
    }

    public static int getFlag()
    {
        return flag;
    }

    public static int resolveFlag()
    {
        if (getFlag() == 0)
        {
            return 23;
        }

        return 0;
    }
}
