/*
 * Draws the block carried by a moving piston into the shared tessellator buffer, shifted by its
 * interpolated offset. renderShadow returns at once when the block's material is Rule.baseDirt or
 * getShadowAlpha is not below 1. Otherwise it sets texture and GL state, offsets the buffer and
 * emits quads for one of three cases: a short piston head; an extended piston, drawn as a head
 * plus a fixed extended base; or the carried state alone. On pass 0, the first two cases flush and
 * return early. Every path that draws zeroes the buffer translation, flushes and re-enables item
 * lighting.
 */
package unnamed;

public class ShadowRenderer extends TileEntityRenderer<TileEntityPiston> {
    private BlockRenderer spriteBatch;

    public void renderShadow(Object[] params) {
        TileEntityPiston tile = (TileEntityPiston) params[0];
        double x = (double) params[1];
        double y = (double) params[2];
        double z = (double) params[3];
        float partialTicks = (float) params[4];
        int destroyStage = (int) params[5];
        // The block renderer is fetched on every call and kept in spriteBatch for the model
        // builder and model lookups below.
        this.spriteBatch = GameContext.getInstance().getBlockRenderer(new Object[0]);
        int layer = TileEntityRenderer.getPass();
        BlockPos pos = tile.getPos(new Object[0]);
        OptionSource state = tile.getCarried(new Object[0]);
        Block block = state.getBlock(new Object[0]);
        if (block.getMaterial(new Object[0]) != Rule.baseDirt && tile.getShadowAlpha(new Object[]{partialTicks}) < 1.0F) {
            RenderState tessellator = RenderState.getInstance(new Object[0]);
            BufferBuilder buffer = tessellator.getStack(new Object[0]);
            ResourceLocation texture = TextureAtlas.BLOCKS_TEXTURE;
            this.bindTexture(new Object[]{texture});
            RenderHelper.disableItemLighting(new Object[0]);
            GlStateManager.blendFunc(new Object[]{770, 771});
            GlStateManager.enableAlpha(new Object[0]);
            GlStateManager.disableLighting(new Object[0]);
            // 7425 stays set only when smooth shading is on and layer is 0; every other case ends
            // on 7424.
            if (TileEntityRenderer.useSmoothShading()) {
                GlStateManager.shadeModel(new Object[]{7425});
                if (layer != 0) {
                    GlStateManager.shadeModel(new Object[]{7424});
                }
            } else {
                GlStateManager.shadeModel(new Object[]{7424});
            }

            BlendMode blendmode = RenderConstants.BLOCK_FORMAT;
            // Opens the buffer in mode 7 with the block vertex format; the quads added below stay
            // in it until flush.
            buffer.begin(new Object[]{7, blendmode});
            // Quads are built at world block coordinates, so the block position is subtracted and
            // the interpolated offset added. For example, x = 2.0, pos X = 100 and offset 0.25
            // give xOff = -97.75, so a quad at block x 100 lands at 2.25.
            double xOff = (double) ((float) x - pos.getX(new Object[0]) + tile.getShadowX(new Object[]{partialTicks}));
            double yOff = (double) ((float) y - pos.getY(new Object[0]) + tile.getShadowY(new Object[]{partialTicks}));
            double zOff = (double) ((float) z - pos.getZ(new Object[0]) + tile.getShadowZ(new Object[]{partialTicks}));
            buffer.setTranslation(new Object[]{xOff, yOff, zOff});
            World2 world = this.getWorld(new Object[0]);
            ShadowModel builder;
            Bucket baseModel;
            // A piston head below 0.5 on getShadowAlpha is drawn with SHORT forced true. On passes
            // other than 0, control falls through to the checks below, and the final block draws
            // this state again.
            if (block == Blocks.PISTON_HEAD && tile.getShadowAlpha(new Object[]{partialTicks}) < 0.5F) {
                state = state.withOffset(new Object[]{PistonType.SHORT, true});
                builder = this.spriteBatch.getModelBuilder(new Object[0]);
                baseModel = this.spriteBatch.getModel(new Object[]{state, world, pos});
                builder.addQuads(new Object[]{world, baseModel, state, pos, buffer, true});
                if (layer == 0) {
                    // Zeroing the translation keeps the offset out of later draws that use the
                    // shared buffer.
                    buffer.setTranslation(new Object[]{0.0D, 0.0D, 0.0D});
                    tessellator.flush(new Object[0]);
                    RenderHelper.enableItemLighting(new Object[0]);
                    return;
                }
            }

            // An extended piston that is not extending draws a head built from defaults: sticky
            // mode for a sticky piston, facing copied from the carried state, and SHORT true once
            // getShadowAlpha reaches 0.5.
            if (tile.isExtended(new Object[0]) && !tile.isExtending(new Object[0])) {
                PistonType.Mode modeProp = block == Blocks.STICKY_PISTON ? PistonType.Mode.STICKY : PistonType.Mode.DEFAULT;
                BlockProperty typeProp = PistonType.TYPE;
                OptionSource headState = Blocks.PISTON_HEAD.getDefaultState(new Object[0]).withOffset(new Object[]{typeProp, modeProp});
                EnumProperty dirProp = PistonType.FACING;
                Comparable comparable = state.getSortKey(new Object[]{PistonBaseBlock.FACING});
                headState = headState.withOffset(new Object[]{dirProp, comparable});
                BooleanProperty shortProp = PistonType.SHORT;
                boolean value = tile.getShadowAlpha(new Object[]{partialTicks}) >= 0.5F;
                headState = headState.withOffset(new Object[]{shortProp, value});
                builder = this.spriteBatch.getModelBuilder(new Object[0]);
                baseModel = this.spriteBatch.getModel(new Object[]{headState, world, pos});
                builder.addQuads(new Object[]{world, baseModel, headState, pos, buffer, true});
                // The base stays put, so its translation drops the interpolated offset and keeps
                // only the camera-relative block shift.
                xOff = (double) ((float) x - pos.getX(new Object[0]));
                yOff = (double) ((float) y - pos.getY(new Object[0]));
                zOff = (double) ((float) z - pos.getZ(new Object[0]));
                buffer.setTranslation(new Object[]{xOff, yOff, zOff});
                // the base is drawn with its extended state
                state = state.withOffset(new Object[]{PistonBaseBlock.EXTENDED, true});
                builder = this.spriteBatch.getModelBuilder(new Object[0]);
                baseModel = this.spriteBatch.getModel(new Object[]{state, world, pos});
                builder.addQuads(new Object[]{world, baseModel, state, pos, buffer, true});
                // On passes other than 0, control continues, and the extended base state is drawn
                // once more by the final block.
                if (layer == 0) {
                    buffer.setTranslation(new Object[]{0.0D, 0.0D, 0.0D});
                    tessellator.flush(new Object[0]);
                    RenderHelper.enableItemLighting(new Object[0]);
                    return;
                }
            }

            // Default path: the carried state alone, with false as the last addQuads flag, where
            // the branches above pass true.
            builder = this.spriteBatch.getModelBuilder(new Object[0]);
            baseModel = this.spriteBatch.getModel(new Object[]{state, world, pos});
            builder.addQuads(new Object[]{world, baseModel, state, pos, buffer, false});
            buffer.setTranslation(new Object[]{0.0D, 0.0D, 0.0D});
            tessellator.flush(new Object[0]);
            RenderHelper.enableItemLighting(new Object[0]);
        }
    }

    @Override
    public void render(Object[] params) {
        TileEntityPiston tile = (TileEntityPiston) params[0];
        double x = (double) params[1];
        double y = (double) params[2];
        double z = (double) params[3];
        float partialTicks = (float) params[4];
        int destroyStage = (int) params[5];
        this.renderShadow(new Object[]{tile, x, y, z, partialTicks, destroyStage});
    }
}
