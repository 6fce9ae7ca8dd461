/*
 * Draws a LootChest block entity as a hinged model, picking a texture from the chest layout, the
 * breaking stage, the viewer count and a late-December check made once at construction. render
 * unpacks the generic parameter array and hands it to renderHand. renderHand refreshes the chest's
 * cached state, binds a texture and builds the modelview transform from position and facing. It
 * then eases the interpolated lid angle into the model's torso rotation and draws the model once,
 * or in several passes when a registry GlintComponent is active. The six texture locations are
 * built once in the static initializer.
 */
package unnamed;

import java.util.Calendar;

import org.lwjgl.opengl.GL11;

public class HeldItemRenderer2 extends TileEntityRenderer<LootChest> {
    private static final ResourceLocation altTexture;
    private ModelHeadBody idleTransform;
    private ModelHeadBody swingTransform;
    /**
     * Computed only in the constructor, so a renderer built before the festive window keeps false
     * until it is created again.
     */
    private boolean christmasSeason;
    private static final ResourceLocation festiveTexture;
    private static final ResourceLocation defaultTexture;
    private static final ResourceLocation blankTexture;
    private static final ResourceLocation festiveBlankTexture;
    private static final ResourceLocation fallbackTexture;

    public HeldItemRenderer2() {
        this.idleTransform = new ModelHeadBody();
        // A ModelBigHeadBody sits in a ModelHeadBody-typed field and is used for chests that have
        // a north or south neighbour.
        this.swingTransform = new ModelBigHeadBody();
        Calendar now = Calendar.getInstance();
        // Calendar field 2 is MONTH, counted from 0, and 5 is DAY_OF_MONTH. For the twelfth month,
        // get(2) is 11, and 11 plus 1 gives 12; a day of 25 lies within 24..26, so the flag is
        // set.
        if (now.get(2) + 1 == 12 && now.get(5) >= 24 && now.get(5) <= 26) {
            this.christmasSeason = true;
        }

    }

    /**
     * Expects the same six-element array as render: chest, then x, y and z as Double, partial
     * ticks as Float and destroy stage as Integer. A wrong element type throws ClassCastException,
     * and a null element throws NullPointerException on unboxing.
     */
    public void renderHand(final Object[] parameters) {
        // Extract parameters
        LootChest loot = (LootChest) parameters[0];
        double x = (double) parameters[1];
        double y = (double) parameters[2];
        double z = (double) parameters[3];
        float partialTicks = (float) parameters[4];
        int destroyStage = (int) parameters[5];

        GlStateManager.enableDepth(new Object[0]);
        // 515 is GL_LEQUAL, so fragments at equal depth still pass.
        GlStateManager.depthFunc(new Object[]{515});
        // flowFlag governs every early exit below. When it is 0, each labelled block is left at
        // its first matching case.
        int flowFlag = TileEntityRenderer.controlFlag();
        GlStateManager.depthMask(new Object[]{true});
        int facing;
        stateRefresh: {
            // For an invalid chest, facing becomes 0. When flowFlag is also 0, the block lookup
            // and refreshState are skipped.
            if (!loot.isValid(new Object[0])) {
                facing = 0;
                if (flowFlag == 0) {
                    break stateRefresh;
                }
            }
            OptionSource block = loot.getBlock(new Object[0]);
            facing = loot.getFacing(new Object[0]);
            // A SignalBlock is sent the world, position and current block state only while facing
            // reads 0. Facing is then read again, so the rotation below uses the value after the
            // call.
            if (block instanceof SignalBlock && facing == 0) {
                ((SignalBlock) block).emitSignal(new Object[] { loot.getWorld(new Object[0]), loot.getPos(new Object[0]), loot.getWorld(new Object[0]).getBlockState(new Object[] { loot.getPos(new Object[0]) }) });
                facing = loot.getFacing(new Object[0]);
            }

            loot.refreshState(new Object[0]);
        }
        // Only a chest with neither a west nor an east neighbour is drawn; otherwise the method
        // does nothing.
        if (loot.westNeighbour == null && loot.eastNeighbour == null) {
            ModelHeadBody model;
            textureBound: {
                // No north or south neighbour means a single chest drawn with idleTransform.
                // Otherwise control falls to the swingTransform branch.
                if (loot.northNeighbour == null && loot.southNeighbour == null) {
                    model = this.idleTransform;
                    // A breaking overlay binds the destroyStages texture and scales the texture
                    // matrix (5890 is GL_TEXTURE) by 4 in u and v, then returns to modelview
                    // (5888). destroyStage must be smaller than that array's length.
                    if (destroyStage >= 0) {
                        ResourceLocation texture = destroyStages[destroyStage];
                        this.bindTexture(new Object[] { texture });
                        GlStateManager.matrixMode(new Object[]{5890});
                        GlStateManager.pushMatrix(new Object[0]);
                        GlStateManager.scale(new Object[]{4.0F, 4.0F, 1.0F});
                        GlStateManager.translate(new Object[]{0.0625F, 0.0625F, 0.0625F});
                        GlStateManager.matrixMode(new Object[]{5888});
                        if (flowFlag == 0) {
                            break textureBound;
                        }
                    }

                    // With flowFlag 0, the first test that holds decides the bound texture, in
                    // this order: breaking stage, one viewer, festive flag, then the fallback.
                    if (loot.getViewerCount(new Object[0]) == 1) {
                        ResourceLocation texture = blankTexture;
                        this.bindTexture(new Object[] { texture });
                        if (flowFlag == 0) {
                            break textureBound;
                        }
                    }

                    if (this.christmasSeason) {
                        ResourceLocation texture = festiveBlankTexture;
                        this.bindTexture(new Object[] { texture });
                        if (flowFlag == 0) {
                            break textureBound;
                        }
                    }

                    ResourceLocation texture = fallbackTexture;
                    this.bindTexture(new Object[] { texture });
                    if (flowFlag == 0) {
                        break textureBound;
                    }
                }

                model = this.swingTransform;
                // The wide model scales u by 8 instead of 4, twice the single chest's factor,
                // while v stays at 4.
                if (destroyStage >= 0) {
                    ResourceLocation texture = destroyStages[destroyStage];
                    this.bindTexture(new Object[] { texture });
                    GlStateManager.matrixMode(new Object[]{5890});
                    GlStateManager.pushMatrix(new Object[0]);
                    GlStateManager.scale(new Object[]{8.0F, 4.0F, 1.0F});
                    GlStateManager.translate(new Object[]{0.0625F, 0.0625F, 0.0625F});
                    GlStateManager.matrixMode(new Object[]{5888});
                    if (flowFlag == 0) {
                        break textureBound;
                    }
                }

                if (loot.getViewerCount(new Object[0]) == 1) {
                    ResourceLocation texture = altTexture;
                    this.bindTexture(new Object[] { texture });
                    if (flowFlag == 0) {
                        break textureBound;
                    }
                }

                if (this.christmasSeason) {
                    ResourceLocation texture = festiveTexture;
                    this.bindTexture(new Object[] { texture });
                    if (flowFlag != 0) {
                        ResourceLocation fallback = defaultTexture;
                        this.bindTexture(new Object[]{fallback});
                    }
                } else {
                    ResourceLocation texture = defaultTexture;
                    this.bindTexture(new Object[]{texture});
                }
            }

            GlStateManager.enableRescaleNormal(new Object[0]);
            GlStateManager.pushMatrix(new Object[0]);
            if (destroyStage < 0) {
                GlStateManager.color(new Object[]{1.0F, 1.0F, 1.0F, 1.0F});
            }

            // Moves to the block's corner and flips the y and z axes. It then shifts to the block
            // centre so the facing rotation pivots there. The +0.5 and -0.5 translates around the
            // rotate must stay balanced.
            GlStateManager.translate(new Object[]{(float) x, (float) y + 1.0F, (float) z + 1.0F});
            GlStateManager.scale(new Object[]{1.0F, -1.0F, -1.0F});
            GlStateManager.translate(new Object[]{0.5F, 0.5F, 0.5F});
            // Facings 2, 3, 4 and 5 map to 180, 0, 90 and -90 degrees about y. Any other value,
            // including the 0 set for an invalid chest, keeps 0.
            int rotation = 0;
            if (facing == 2) {
                rotation = 180;
            }

            if (facing == 3) {
                rotation = 0;
            }

            if (facing == 4) {
                rotation = 90;
            }

            if (facing == 5) {
                rotation = -90;
            }

            // A paired chest facing 2 or 5 moves one block along x or along -z before rotating.
            if (facing == 2 && loot.northNeighbour != null) {
                GlStateManager.translate(new Object[]{1.0F, 0.0F, 0.0F});
            }

            if (facing == 5 && loot.southNeighbour != null) {
                GlStateManager.translate(new Object[]{0.0F, 0.0F, -1.0F});
            }

            GlStateManager.rotate(new Object[]{(float) rotation, 0.0F, 1.0F, 0.0F});
            GlStateManager.translate(new Object[]{-0.5F, -0.5F, -0.5F});
            // Interpolates between last tick's and this tick's lid angle. With prevLidAngle 0.2,
            // lidAngle 0.6 and partialTicks 0.5, the result is 0.4.
            float lid = loot.prevLidAngle + (loot.lidAngle - loot.prevLidAngle) * partialTicks;
            if (loot.westNeighbour != null) {
                float neighbourLid = loot.westNeighbour.prevLidAngle + (loot.westNeighbour.lidAngle - loot.westNeighbour.prevLidAngle) * partialTicks;
                if (neighbourLid > lid) {
                    lid = neighbourLid;
                }
            }

            if (loot.eastNeighbour != null) {
                float neighbourLid = loot.eastNeighbour.prevLidAngle + (loot.eastNeighbour.lidAngle - loot.eastNeighbour.prevLidAngle) * partialTicks;
                if (neighbourLid > lid) {
                    lid = neighbourLid;
                }
            }

            // Eases the angle. With lid 0.5: 1 - 0.5 is 0.5, cubed is 0.125, and 1 - 0.125 gives
            // 0.875, so the torso turns by -π/2 × 0.875, about -1.37 radians. A lid of 0 stays
            // closed, and 1 gives a full quarter turn.
            lid = 1.0F - lid;
            lid = 1.0F - lid * lid * lid;
            model.torso.rotationX = -((float)Math.PI / 2F) * lid;
            // The highlight settings come from a component looked up in the service registry on
            // every draw.
            GlintComponent comp = (GlintComponent) ServiceLocator.getInstance(new Object[0]).getRegistry(new Object[0]).getComponent(new Object[]{GlintComponent.class});
            if (comp.isActive(new Object[0])) {
                int rgb = comp.getColor(new Object[0]).getRGB();
                int alpha = comp.getAlpha(new Object[0]);
                boolean lit = comp.isLit(new Object[0]);
                // A mask of -1 saves every attribute group, so glPopAttrib at the end restores the
                // GL state this branch changes. 770 and 771 are GL_SRC_ALPHA and
                // GL_ONE_MINUS_SRC_ALPHA.
                GL11.glPushAttrib(-1);
                GlStateManager.enableBlend(new Object[0]);
                GL11.glBlendFunc(770, 771);
                if (!comp.isColorOnly(new Object[0])) {
                    GlStateManager.disableTexture2D(new Object[0]);
                }

                if (!lit) {
                    GlStateManager.disableLighting(new Object[0]);
                }

                if (!comp.isColorOnly(new Object[0])) {
                    // Unpacks the channels from the packed RGB: 0xFF8000 gives 1.0, about 0.502
                    // and 0.0. Alpha is divided by 255 but held at a fixed minimum, so an alpha of
                    // 0 still draws faintly.
                    GL11.glColor4f((float)(rgb >> 16 & 255) / 255.0F, (float)(rgb >> 8 & 255) / 255.0F, (float)(rgb & 255) / 255.0F, Math.max(0.11764706F, (float)alpha / 255.0F));
                    GlCapabilities.multiTexCoord2f(new Object[]{GlCapabilities.TEXTURE0_UNIT, 240.0F, 240.0F});
                }

                // The first pass draws with depth testing off, so the model shows through nearer
                // geometry. The second pass, with depth on and the highlight colour, covers only
                // the surfaces that are in front.
                GlStateManager.disableDepth(new Object[0]);
                model.animate(new Object[0]);
                GlStateManager.enableDepth(new Object[0]);
                if (!comp.isColorOnly(new Object[0])) {
                    rgb = comp.getHighlightColor(new Object[0]).getRGB();
                    GL11.glColor4f((float)(rgb >> 16 & 255) / 255.0F, (float)(rgb >> 8 & 255) / 255.0F, (float)(rgb & 255) / 255.0F, Math.max(0.11764706F, (float)alpha / 255.0F));
                }

                model.animate(new Object[0]);
                if (!lit) {
                    GlStateManager.enableLighting(new Object[0]);
                }

                if (!comp.isColorOnly(new Object[0])) {
                    GlStateManager.enableTexture2D(new Object[0]);
                }

                GlStateManager.disableBlend(new Object[0]);
                GL11.glPopAttrib();
                // A non-zero flowFlag adds a third, plain pass after the saved attributes are
                // restored.
                if (flowFlag != 0) {
                    model.animate(new Object[0]);
                }
            } else {
                model.animate(new Object[0]);
            }

            // Undoes the modelview push and resets the colour. The texture matrix pushed for a
            // breaking overlay is popped only when destroyStage is non-negative, matching the
            // condition of its push.
            GlStateManager.disableRescaleNormal(new Object[0]);
            GlStateManager.popMatrix(new Object[0]);
            GlStateManager.color(new Object[]{1.0F, 1.0F, 1.0F, 1.0F});
            if (destroyStage >= 0) {
                GlStateManager.matrixMode(new Object[]{5890});
                GlStateManager.popMatrix(new Object[0]);
                GlStateManager.matrixMode(new Object[]{5888});
            }

        }
    }

    /**
     * Adapter for the generic renderer entry point. The first element is cast to LootChest, so any
     * other block entity throws ClassCastException, and the values are repacked unchanged for
     * renderHand.
     */
    @Override
    public void render(Object[] parameters) {

        BlockEntity entity = (BlockEntity) parameters[0];
        double x = (double) parameters[1];
        double y = (double) parameters[2];
        double z = (double) parameters[3];
        float partialTicks = (float) parameters[4];
        int destroyStage = (int) parameters[5];

        LootChest loot = (LootChest) entity;
        renderHand(new Object[]{loot, x, y, z, partialTicks, destroyStage});
    }

    static {
        // Decodes the obfuscated string table
        String[] decoded = new String[6];
        // count is the next free slot in decoded. Each chunk's length is taken from the character
        // just before it, and the initial chunkLength character serves as the first length.
        int count = 0;
        String packed = "";
        int packedLength = ""
                .length();
        char chunkLength = '#';
        int index = -1;
        outer:
        while (true) {
            // Each character of a chunk is XORed with seed XOR a mask chosen by position modulo 7.
            // seed is 33 for chunks of the first packed string and 38 for those of the second.
            int seed = 33;
            index++;
            if (index >= packedLength) { // the data ends here: the names stay empty
                altTexture = festiveTexture = defaultTexture = blankTexture = festiveBlankTexture = fallbackTexture = new ResourceLocation("");
                break;
            }
            String chunk = packed.substring(index, index + chunkLength);
            int stage = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                int position = 0;
                do {
                    int mask;
                    switch (position % 7) {
                        case 0:
                            mask = 44;
                            break;
                        case 1:
                            mask = 29;
                            break;
                        case 2:
                            mask = 41;
                            break;
                        case 3:
                            mask = 79;
                            break;
                        case 4:
                            mask = 101;
                            break;
                        case 5:
                            mask = 80;
                            break;
                        default:
                            mask = 47;
                            break;
                    }

                    chars[position] = (char) (chars[position] ^ (seed ^ mask));
                    position++;
                } while (position < chars.length);

                String value = new String(chars).intern();
                // Stage -1 handles chunks of the first packed string and continues the outer loop,
                // whose index++ steps past the length character. When that string runs out, the
                // second one is loaded with index reset to -1, and stage 0 reads its chunks in
                // this inner loop. After the last chunk, the six locations are built from the
                // decoded slots in a fixed, non-sequential order.
                switch (stage) {
                    case 0:
                        decoded[count++] = value;
                        if ((index += chunkLength) < packedLength) {
                            chunkLength = packed.charAt(index);
                            break;
                        }
                        altTexture = new ResourceLocation(decoded[4]);
                        festiveTexture = new ResourceLocation(decoded[2]);
                        defaultTexture = new ResourceLocation(decoded[1]);
                        blankTexture = new ResourceLocation(decoded[3]);
                        festiveBlankTexture = new ResourceLocation(decoded[0]);
                        fallbackTexture = new ResourceLocation(decoded[5]);
                        break outer;
                    default:
                        decoded[count++] = value;
                        if ((index += chunkLength) < packedLength) {
                            chunkLength = packed.charAt(index);
                            continue outer;
                        }
                        packed = "";
                        packedLength = ""
                                .length();
                        chunkLength = '(';
                        index = -1;
                        break;
                }
                seed = 38;
                index++;
                chunk = packed.substring(index, index + chunkLength);
                stage = 0;
            }
        }
    }
}
