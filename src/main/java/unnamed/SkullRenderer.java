/*
 * Draws skull blocks. render casts the block entity and passes it to renderWithEntity, which reads
 * facing, rotation, skull type and profile and calls renderSkullModel. renderSkullModel binds a
 * texture (or a breaking-stage texture on the texture matrix), positions and flips the model, and
 * draws it with one of two head models. The four texture locations are built once in the static
 * block, and init publishes the renderer through the static instance field.
 */
package unnamed;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import java.util.Map;
import java.util.UUID;

public class SkullRenderer extends TileEntityRenderer<SkullTileEntity> {
    private static final ResourceLocation defaultTexture;
    private static final ResourceLocation secondaryTexture;
    private static final ResourceLocation tertiaryTexture;
    private static final ResourceLocation quaternaryTexture;
    /**
     * Set by init, so it stays null until init has run.
     */
    public static SkullRenderer instance;
    /**
     * Default head model, used for every skull type except 2 and 3, and always during a breaking
     * overlay.
     */
    private final HeadModel model = new HeadModel(0, 0, 64, 32);
    private final HeadModel headModel = new HeadModel3();

    static {
        // Two packed tables of length-prefixed segments; each char is XOR-ed with the table key and a 7-step mask
        String[] decoded = {"", "", "", ""};
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        int segmentLength = 33;
        int offset = -1;
        int key = 83;
        boolean lastTable = false;
        while (true) {
            offset++;
            if (offset + segmentLength > packedLength) {
                break; // the packed tables are empty: the decoder stops where the data ends
            }
            char[] chars = packed.substring(offset, offset + segmentLength).toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 73;
                        break;
                    case 1:
                        mask = 8;
                        break;
                    case 2:
                        mask = 19;
                        break;
                    case 3:
                        mask = 25;
                        break;
                    case 4:
                        mask = 51;
                        break;
                    case 5:
                        mask = 127;
                        break;
                    default:
                        mask = 23;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (key ^ mask));
                index++;
            } while (index < chars.length);
            decoded[count++] = new String(chars).intern();
            // After a segment, the char at the new offset gives the next segment's length, and the
            // offset++ at the top of the loop steps past it. When a table runs out, the second
            // table is loaded with its own key and first length, and lastTable stops the loop
            // after that table ends.
            if ((offset += segmentLength) < packedLength) {
                segmentLength = packed.charAt(offset);
                continue;
            }
            if (lastTable) {
                break;
            }
            packed = "";
            packedLength = packed.length();
            segmentLength = 44;
            offset = -1;
            key = 58;
            lastTable = true;
        }
        // The decoded slots are assigned to the texture fields in the order 3, 2, 0, 1, not in
        // table order.
        defaultTexture = new ResourceLocation(decoded[3]);
        secondaryTexture = new ResourceLocation(decoded[2]);
        tertiaryTexture = new ResourceLocation(decoded[0]);
        quaternaryTexture = new ResourceLocation(decoded[1]);
    }

    @Override
    public void init(Object[] params) {
        TileRegistry context = (TileRegistry) params[0];
        super.init(new Object[]{context});
        // init must run before anything reads instance, because only this call sets it.
        instance = this;
    }

    @Override
    public void render(Object[] params) {
        BlockEntity blockEntity = (BlockEntity) params[0];
        double x = (double) params[1];
        double y = (double) params[2];
        double z = (double) params[3];
        float partialTicks = (float) params[4];
        int destroyStage = (int) params[5];

        SkullTileEntity skull = (SkullTileEntity) blockEntity;
        renderWithEntity(new Object[]{skull, x, y, z, partialTicks, destroyStage});
    }

    public void renderWithEntity(Object[] params) {
        SkullTileEntity skull = (SkullTileEntity) params[0];
        double x = (double) params[1];
        double y = (double) params[2];
        double z = (double) params[3];
        @SuppressWarnings("unused") float partialTicks = (float) params[4];
        int destroyStage = (int) params[5];

        int direction = skull.getMetadata(new Object[0]);
        // Only the low three bits of the metadata give the facing id.
        int orientation = direction & 7;
        Direction facing = Direction.fromId(new Object[]{orientation});
        // Rotation is in sixteenths of a full turn, so a stored 4 becomes 4 * 360 / 16 = 90
        // degrees.
        float rotation = skull.getRotation(new Object[0]) * 360 / 16.0F;
        int type = skull.getSkullType(new Object[0]);
        GameProfile profile = skull.getProfile(new Object[0]);
        renderSkullModel(new Object[]{(float) x, (float) y, (float) z, facing, rotation, type, profile, destroyStage});
    }

    public void renderSkullModel(Object[] params) {
        float x = (float) params[0];
        float y = (float) params[1];
        float z = (float) params[2];
        Direction direction = (Direction) params[3];
        float angle = (float) params[4];
        int type = (int) params[5];
        GameProfile profile = (GameProfile) params[6];
        int destroyStage = (int) params[7];
        BaseModel model = this.model;
        // For a breaking stage, the type is ignored. The crack texture is bound, and the texture
        // matrix (GL_TEXTURE, 5890) is pushed and scaled 4 by 2 so it tiles over the model. The
        // mode then switches back to the modelview matrix (5888), and the pushed texture matrix is
        // popped at the end of the method.
        if (destroyStage >= 0) {
            bindTexture(new Object[]{destroyStages[destroyStage]});
            GlStateManager.matrixMode(new Object[]{5890});
            GlStateManager.pushMatrix(new Object[0]);
            Object[] matrixParams = new Object[3];
            matrixParams[0] = 4.0F;
            matrixParams[1] = 2.0F;
            matrixParams[2] = 1.0F;
            GlStateManager.scale(matrixParams);
            Object[] scaleParams = new Object[3];
            scaleParams[0] = 0.0625F;
            scaleParams[1] = 0.0625F;
            scaleParams[2] = 0.0625F;
            GlStateManager.translate(scaleParams);
            GlStateManager.matrixMode(new Object[]{5888});
        } else {
            // Type 1 uses the secondary texture, 2 the tertiary texture with the second head
            // model, 3 a profile-based texture with that model, and 4 the quaternary texture. Any
            // other value, including 0 and negatives, falls to the default texture.
            switch (type) {
                default:
                    bindTexture(new Object[]{defaultTexture});
                    break;
                case 1:
                    bindTexture(new Object[]{secondaryTexture});
                    break;
                case 2:
                    bindTexture(new Object[]{tertiaryTexture});
                    model = this.headModel;
                    break;
                case 3:
                    model = this.headModel;
                // Starts from the no-argument location. With a profile, the loaded SKIN texture is
                // used when present; otherwise the location is built from the profile's UUID. A
                // null profile keeps the first location.
                ResourceLocation texture = CameraState.createLocation(new Object[0]);
                if (profile != null) {
                    GameContext game = GameContext.getInstance(new Object[0]);
                    Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> map = game.getSkinManager(new Object[0]).loadProfileTextures(new Object[]{profile});
                    UUID uuid;
                    if (map.containsKey(MinecraftProfileTexture.Type.SKIN)) {
                        SkinManager skinRegistry = game.getSkinManager(new Object[0]);
                        MinecraftProfileTexture skin = map.get(MinecraftProfileTexture.Type.SKIN);
                        Object[] params2 = new Object[2];
                        params2[0] = skin;
                        params2[1] = MinecraftProfileTexture.Type.SKIN;
                        texture = skinRegistry.loadSkin(params2);
                    } else {
                        uuid = profile.getId();
                        texture = CameraState.createLocation(new Object[]{uuid});
                    }
                }
                bindTexture(new Object[]{texture});
                break;
                case 4:
                    bindTexture(new Object[]{quaternaryTexture});
                    break;
            }
        }

        GlStateManager.pushMatrix(new Object[0]);
        GlStateManager.disableCull(new Object[0]);

        // A wall-mounted skull is lifted 0.25 and pushed 0.26 from the block edge toward its wall,
        // and the incoming rotation is replaced by a fixed angle for each face.
        if (direction != Direction.UP) {
            switch (direction) {
                // NORTH is the only wall case that leaves the angle as passed in.
                case NORTH: {
                    Object[] headTranslation = new Object[3];
                    headTranslation[2] = z + 0.74F;
                    headTranslation[1] = y + 0.25F;
                    headTranslation[0] = x + 0.5F;
                    GlStateManager.translate(headTranslation);
                    break;
                }
                case SOUTH: {
                    Object[] headTranslation = new Object[3];
                    headTranslation[2] = z + 0.26F;
                    headTranslation[1] = y + 0.25F;
                    headTranslation[0] = x + 0.5F;
                    GlStateManager.translate(headTranslation);
                    angle = 180.0F;
                    break;
                }
                case WEST: {
                    Object[] headTranslation = new Object[3];
                    headTranslation[2] = z + 0.5F;
                    headTranslation[1] = y + 0.25F;
                    headTranslation[0] = x + 0.74F;
                    GlStateManager.translate(headTranslation);
                    angle = 270.0F;
                    break;
                }
                // Covers every non-UP direction other than NORTH, SOUTH and WEST, and uses a fixed
                // angle of 90.
                default: {
                    Object[] headTranslation = new Object[3];
                    headTranslation[2] = z + 0.5F;
                    headTranslation[1] = y + 0.25F;
                    headTranslation[0] = x + 0.26F;
                    GlStateManager.translate(headTranslation);
                    angle = 90.0F;
                    break;
                }
            }
        } else {
            // A floor skull sits at the block centre on its base and keeps the rotation from the
            // block entity.
            Object[] rotateTranslation = new Object[3];
            rotateTranslation[2] = z + 0.5F;
            rotateTranslation[1] = y;
            rotateTranslation[0] = x + 0.5F;
            GlStateManager.translate(rotateTranslation);
        }

        // 0.0625 is one sixteenth, so model units map to sixteenths of a block.
        float scale = 0.0625F;
        GlStateManager.enableRescaleNormal(new Object[0]);
        Object[] flipParams = new Object[3];
        flipParams[0] = -1.0F;
        flipParams[1] = -1.0F;
        flipParams[2] = 1.0F;
        // Negating X and Y flips the model into place. Rescale-normal keeps lighting normals
        // correct after this scale.
        GlStateManager.scale(flipParams);
        GlStateManager.enableAlpha(new Object[0]);

        Entity2 entity = null;
        Object[] renderParams = new Object[7];
        renderParams[0] = entity;
        renderParams[1] = 0.0F;
        renderParams[2] = 0.0F;
        renderParams[3] = 0.0F;
        renderParams[4] = angle;
        renderParams[5] = 0.0F;
        renderParams[6] = scale;
        // Drawn with a null entity and zero limb values; only the yaw slot (index 4) carries the
        // computed angle.
        model.prepareRender(renderParams);
        GlStateManager.popMatrix(new Object[0]);

        // Balances the texture-matrix push made for the breaking stage and leaves the mode back on
        // modelview.
        if (destroyStage >= 0) {
            GlStateManager.matrixMode(new Object[]{5890});
            GlStateManager.popMatrix(new Object[0]);
            GlStateManager.matrixMode(new Object[]{5888});
        }
    }
}
