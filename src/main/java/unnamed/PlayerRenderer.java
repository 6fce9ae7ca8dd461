/*
 * Represents one user profile: tick sends a packet carrying the profile's id, createView wraps its
 * name, and reset draws from a texture location that the constructor creates and registers from
 * that name.
 */
package unnamed;



public class PlayerRenderer implements Sink {

    private final UserProfile profile;
    private final ResourceLocation session;

    public PlayerRenderer(UserProfile profile) {
        this.profile = profile;
        this.session = CameraState.createLocation(new Object[]{profile.getName()});
        CameraState.register(new Object[]{this.session, profile.getName()});
    }

    @Override
    public void tick(Object[] state1) {
        RenderState state = (RenderState) state1[0];
        GameContext.getInstance(new Object[0]).getNetHandler(new Object[0]).send(new UuidPacket(this.profile.getId()));
    }

    @Override
    public Component createView(Object[] state) {
        return new NamedInfo(this.profile.getName());
    }

    @Override
    public void reset(Object[] state1) {
        float x = (float) state1[0];
        int inset = (int) state1[1];

        boolean guard1 = RenderState.isEnabled();
        GameContext.getInstance(new Object[0]).getTextureManager(new Object[0]).bindTexture(new Object[]{this.session});

        // Alpha is inset divided by 255, so an inset of 255 draws fully opaque and 128 draws about
        // half transparent.
        GlStateManager.color(new Object[]{1.0F, 1.0F, 1.0F, (float) inset / 255.0F});
        // Both calls copy an 8 by 8 region of a 64 by 64 texture, at u 8 and then at u 40, scaled
        // to 12 by 12 at (2, 2), so the second is drawn over the first.
        ClientFlags.drawScaledCustomSizeRect(new Object[]{2, 2, 8.0F, 8.0F, 8, 8, 12, 12, 64.0F, 64.0F});
        ClientFlags.drawScaledCustomSizeRect(new Object[]{2, 2, 40.0F, 8.0F, 8, 8, 12, 12, 64.0F, 64.0F});
        if (guard1) {
        	if (!Entity2.isHidden()) {
        		Entity2.setHidden(true);
        	} else {
        		Entity2.setHidden(false);
        	}
        }
    }

    @Override
    public boolean hasPending(Object[] state) {
        return true;
    }

}
