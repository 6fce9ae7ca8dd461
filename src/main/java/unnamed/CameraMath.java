package unnamed;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.GLU;

public class CameraMath
{
    private static final IntBuffer viewportBuffer = BufferFactory.createIntBuffer(16);

    private static final FloatBuffer modelviewBuffer = BufferFactory.createFloatBuffer(16);

    private static final FloatBuffer projectionBuffer = BufferFactory.createFloatBuffer(16);

    private static final FloatBuffer winPosBuffer = BufferFactory.createFloatBuffer(3);

    private static Vec32 cameraPos = new Vec32(0, 0, 0);

    private static float cameraYaw;

    private static float pitchCos;

    private static float viewRay;

    private static float strafeZ;

    private static float strafeX;

    /**
     * Computes the camera position and the view direction of the entity and caches the result.
     */
    public static void updateCameraVectors(Object... args)
    {
        Player2 entity = (Player2) args[0];
        boolean reverse = (boolean) args[1];
        //Query render state from the graphics library.
        GlStateManager.getFloat(2982, modelviewBuffer);
        GlStateManager.getFloat(2983, projectionBuffer);
        GL11.glGetInteger(2978, viewportBuffer);
        //Unproject the centre of the viewport to get the camera position.
        GLU.gluUnProject((viewportBuffer.get(0) + viewportBuffer.get(2)) / 2, (viewportBuffer.get(1) + viewportBuffer.get(3)) / 2, 0, modelviewBuffer, projectionBuffer, viewportBuffer, winPosBuffer);
        cameraPos = new Vec32(winPosBuffer.get(0), winPosBuffer.get(1), winPosBuffer.get(2));
        //Latch the players orientation directly.
        int direction = reverse ? 1 : 0;
        float pitch = entity.pitch;
        float yaw = entity.yaw;
        //Compute the components of the view direction.
        cameraYaw = MathHelper2.sin(yaw * 3.1415927F / 180.0F) * (1 - direction * 2);
        viewRay = MathHelper2.cos(yaw * 3.1415927F / 180.0F) * (1 - direction * 2);
        strafeZ = -viewRay * MathHelper2.cos(pitch * 3.1415927F / 180.0F) * (1 - direction * 2);
        strafeX = cameraYaw * MathHelper2.cos(pitch * 3.1415927F / 180.0F) * (1 - direction * 2);
        pitchCos = MathHelper2.sin(pitch * 3.1415927F / 180.0F);
    }

    public static Vec32 interpolatePosition(Object... args)
    {
        Entity2 entity = (Entity2) args[0];
        double renderPartialTicks = (double) args[1];
        //Interpolate the entity's current position with the previous one to produce a new value.
        double x = entity.prevPosX + (entity.posX - entity.prevPosX) * renderPartialTicks;
        double y = entity.prevPosY + (entity.posY - entity.prevPosY) * renderPartialTicks;
        double z = entity.prevPosZ + (entity.posZ - entity.prevPosZ) * renderPartialTicks;
        //Offset the vector by the camera position and return the result.
        x += cameraPos.x;
        y += cameraPos.y;
        z += cameraPos.z;
        return new Vec32(x, y, z);
    }

    /**
     * Returns the block at the camera position, or the block above it when the
     * position lies above the surface of the block.
     */
    public static Block rayTrace(Object... args)
    {
        World2 world = (World2) args[0];
        Entity2 entity = (Entity2) args[1];
        double reachDistance = (float) args[2];
        Vec32 position = interpolatePosition(entity, reachDistance);
        GridPos pos = new GridPos(position);
        OptionSource state = world.getBlockState(pos);
        Block Block = state.getBlock();
        if (Block.getMaterial().isLiquid(new Object[0]))
        {
            //The offset of the surface from the top side of the block.
            float offset = 0.0F;
            //Check to see if block is liquid and adjust the offset.
            if (state.getBlock() instanceof LiquidBlock)
            {
                int keys = (int) state.getSortKey(new Object[]{LiquidBlock.stateKey});
                offset = LiquidBlock.getAgeFraction(new Object[]{keys}) - 0.11111111F;
            }
            //The height of the surface.
            float value = pos.getY() + 1 - offset;
            //Is the position above the surface?
            if (position.y >= value)
            {
                //Use the block above instead.
                Block = world.getBlockState(pos.up()).getBlock();
            }
        }
        return Block;
    }

    public static Vec32 getCameraPos(Object... args)
    {
        return cameraPos;
    }

    public static float getLookX(Object... args)
    {
        return cameraYaw;
    }

    public static float getPitchCos(Object... args)
    {
        return pitchCos;
    }

    public static float getLookZ(Object... args)
    {
        return viewRay;
    }

    public static float getLookY(Object... args)
    {
        return strafeZ;
    }

    public static float getStrafeZ(Object... args)
    {
        return strafeX;
    }
}
