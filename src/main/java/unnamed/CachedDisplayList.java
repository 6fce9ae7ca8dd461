/*
 * Keeps one OpenGL display list and decides when it must be recompiled. It also draws that list
 * offset from the view entity's position at build time. update records the active flag and the
 * current tick, beginList and endList bracket the compile and snapshot the entity position, and
 * draw replays the list relative to that snapshot. needsRebuild should be checked each frame
 * before draw.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class CachedDisplayList {
    private GameContext game;
    private boolean valid;
    private boolean active;
    int tick;
    float partialTick;
    private int listId;
    private int startTick;
    private double savedX;
    private double savedY;
    private double savedZ;

    public CachedDisplayList(GameContext context) {
        this.valid = false;
        this.active = false;
        this.listId = -1;
        this.startTick = 0;
        this.savedX = 0.0D;
        this.savedY = 0.0D;
        this.savedZ = 0.0D;
        this.game = context;
        // A single list id is reserved once in the constructor and reused for every rebuild.
        this.listId = BufferFactory.genLists(new Object[]{1});
    }

    public void update(Object[] params) {
        boolean activate = (Boolean)params[0];
        int tick = (Integer)params[1];
        float partialTick = (Float)params[2];
        // Switching between the active and inactive modes changes how draw translates, so the
        // cached list is marked stale.
        if (this.active != activate) {
            this.valid = false;
        }

        this.active = activate;
        this.tick = tick;
        this.partialTick = partialTick;
    }

    public boolean needsRebuild(Object[] params) {
        if (!this.valid) {
            return true;
        } else if (this.tick >= this.startTick + 20) {
            return true;
        } else {
            Entity2 entity = this.game.getRenderViewEntity(new Object[0]);
            // Threshold is 128 plus renderDistance times 128; with renderDistance 0.5 that is 192.
            // A rebuild is needed when the eye height crosses it relative to the height saved at
            // build time.
            boolean above = this.savedY + (double)entity.getEyeHeight(new Object[0]) < 128.0D + this.game.settings.renderDistance * 128.0F;
            boolean nowAbove = entity.posY + (double)entity.getEyeHeight(new Object[0]) < 128.0D + this.game.settings.renderDistance * 128.0F;
            return nowAbove != above;
        }
    }

    public void beginList(Object[] params) {
        // OpenGL compile mode: the calls that follow are recorded into the list, not drawn.
        GL11.glNewList(this.listId, 4864);
    }

    public void endList(Object[] params) {
        GL11.glEndList();
        // The build tick and position recorded here are the reference that needsRebuild and draw
        // measure against; valid becomes true only after the list is closed.
        this.startTick = this.tick;
        this.savedX = this.game.getRenderViewEntity(new Object[0]).posX;
        this.savedY = this.game.getRenderViewEntity(new Object[0]).posY;
        this.savedZ = this.game.getRenderViewEntity(new Object[0]).posZ;
        this.valid = true;
        GlStateManager.resetColor(new Object[0]);
    }

    public void draw(Object[] params) {
        Entity2 entity = this.game.getRenderViewEntity(new Object[0]);
        // Position is interpolated between the previous and current tick by partialTick for smooth
        // motion between ticks.
        double playerX = entity.prevPosX + (entity.posX - entity.prevPosX) * (double)this.partialTick;
        double playerY = entity.prevPosY + (entity.posY - entity.prevPosY) * (double)this.partialTick;
        int[] flags = RuntimeFlags.getFlags();
        double playerZ = entity.prevPosZ + (entity.posZ - entity.prevPosZ) * (double)this.partialTick;
        double elapsed = this.tick - this.startTick + this.partialTick;
        // X also drifts by 0.03 per elapsed tick; for example, 10 ticks with no movement gives
        // offsetX 0.3.
        float offsetX = (float)(playerX - this.savedX + elapsed * 0.03D);
        float offsetY = (float)(playerY - this.savedY);
        float offsetZ = (float)(playerZ - this.savedZ);
        GlStateManager.pushMatrix(new Object[0]);
        if (this.active) {
            // When active, horizontal offsets are divided by 12, so 0.3 moves the list only 0.025
            // while Y moves in full.
            GlStateManager.translate(new Object[]{-offsetX / 12.0F, -offsetY, -offsetZ / 12.0F});
            if (flags != null) {
                GlStateManager.translate(new Object[]{-offsetX, -offsetY, -offsetZ});
            }
        } else {
            GlStateManager.translate(new Object[]{-offsetX, -offsetY, -offsetZ});
        }

        GlStateManager.callList(new Object[]{this.listId});
        GlStateManager.popMatrix(new Object[0]);
        GlStateManager.resetColor(new Object[0]);
    }

    public void invalidate(Object[] params) {
        this.valid = false;
    }
}
