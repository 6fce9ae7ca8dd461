package unnamed;

import com.google.common.collect.Lists;

import java.awt.Color;
import java.nio.FloatBuffer;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.EXTFramebufferObject;
import org.lwjgl.opengl.GL11;

public abstract class EntityRenderer<T extends Entity> extends RenderCache<T> {
   private static final Logger logger;
   private static final String subtitleHex;
   private static final PixelBuffer textureBuffer;
   protected BaseModel renderState;
   protected FloatBuffer colorBuffer = BufferFactory.createFloatBuffer(4);
   protected List<Handler3<T>> renderLayers = Lists.newArrayList();
   protected boolean shadowEnabled = false;
   public static float renderDistance;
   public static float renderDistanceSneak;
   private static String sharedText;
   private static final String[] stringPool;
   private static final String[] cache;
   private static final long[] keys;
   private static final Integer[] values;

   static {
      try {
         // Decodes the string pool from two encoded chunk lists.
         String[] decoded = new String[4];
         int count = 0;
         String data = "";
         int dataLength = "".length();
         setSharedText((String) null);
         char chunkLength = '\u000b';
         int offset = -1;
         int xorBase = 105;
         boolean lastPool = false;
         while (true) {
            offset++;
            if (offset + chunkLength > dataLength) {
               break; // the pool's data ends here: its strings stay hidden
            }
            char[] chars = data.substring(offset, offset + chunkLength).toCharArray();
            int index = 0;
            do {
               int key;
               switch (index % 7) {
               case 0:
                  key = 125;
                  break;
               case 1:
                  key = 44;
                  break;
               case 2:
                  key = 3;
                  break;
               case 3:
                  key = 15;
                  break;
               case 4:
                  key = 15;
                  break;
               case 5:
                  key = 107;
                  break;
               default:
                  key = 105;
               }

               chars[index] = (char) (chars[index] ^ (xorBase ^ key));
               index++;
            } while (index < chars.length);

            decoded[count++] = new String(chars).intern();
            if ((offset += chunkLength) < dataLength) {
               chunkLength = data.charAt(offset);
               continue;
            }

            if (lastPool) {
               break;
            }

            data = "";
            dataLength = "".length();
            chunkLength = '\n';
            offset = -1;
            xorBase = 6;
            lastPool = true;
         }

         stringPool = decoded;
         cache = new String[4];
         subtitleHex = decryptString(23636, -10967);

         // Decodes the number pool, eight bytes per entry.
         long mask = 7393229591848601339L;
         long[] decodedKeys = new long[11];
         int keyCount = 0;
         String keyData = "";
         int keyDataLength = "".length();
         int position = 0;
         boolean lastKeyPool = false;
         while (true) {
            int start = position;
            position += 8;
            if (position > keyDataLength) {
               break; // the number pool's data ends here
            }
            byte[] bytes = keyData.substring(start, position).getBytes("");
            long value = (bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48
                  | (bytes[2] & 0xffL) << 40 | (bytes[3] & 0xffL) << 32
                  | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                  | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL;
            decodedKeys[keyCount++] = value ^ mask;
            if (position < keyDataLength) {
               continue;
            }

            if (lastKeyPool) {
               break;
            }

            keyData = "";
            keyDataLength = "".length();
            position = 0;
            lastKeyPool = true;
         }

         keys = decodedKeys;
         values = new Integer[11];
         logger = LogManager.getLogger();
         textureBuffer = new PixelBuffer(16, 16);
         renderDistance = 64.0F;
         renderDistanceSneak = 32.0F;
         int[] pixels = textureBuffer.getPixels(new Object[0]);

         for(int i = 0; i < 256; ++i) {
            pixels[i] = -1;
         }

         textureBuffer.upload(new Object[0]);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public EntityRenderer(RenderManager renderManager, BaseModel model, float shadowSize) {
      super(renderManager);
      this.renderState = model;
      this.shadowSize = shadowSize;
   }

   public boolean addRenderLayer(Object[] args) {
      Handler3 layer = (Handler3) args[0];
      return this.renderLayers.add(layer);
   }

   protected boolean removeRenderLayer(Object[] args) {
      Handler3 layer = (Handler3) args[0];
      return this.renderLayers.remove(layer);
   }

   public BaseModel getRenderState(Object[] args) {
      return this.renderState;
   }

   protected float interpolateYaw(Object[] args) {
      float start = (Float) args[0];
      float end = (Float) args[1];
      float partialTicks = (Float) args[2];
      int[] flags = RenderCache.cacheArray();
      float delta = end - start;

      while(true) {
         if(delta < -180.0F) {
            delta += 360.0F;
            if(flags != null) {
               break;
            }

            continue;
         }

         while(delta >= 180.0F) {
            float wrapped = delta - 360.0F;
            if(flags != null) {
               return wrapped;
            }

            delta = wrapped;
         }

         break;
      }

      return start + partialTicks * delta;
   }

   public void onRenderNoop(Object[] args) {
   }

   public void renderEntity(Object[] args) {
      try {
         LivingEntity entity = (LivingEntity) args[0];
         double x = (Double) args[1];
         double y = (Double) args[2];
         double z = (Double) args[3];
         float entityYaw = (Float) args[4];
         float partialTicks = (Float) args[5];
         int[] flags = RenderCache.cacheArray();
         if(Reflector.renderLivingPre.exists(new Object[0])
               && Reflector.postEvent(new Object[]{Reflector.renderLivingPre, new Object[]{entity, this, x, y, z}})) {
            return;
         }

         GlStateManager.pushMatrix(new Object[0]);
         GlStateManager.disableCull(new Object[0]);
         this.renderState.scale = this.getAnimationProgress(new Object[]{entity, partialTicks});
         this.renderState.sneak = entity.isRiding(new Object[0]);
         if(Reflector.shouldRiderSit.exists(new Object[0])) {
            this.renderState.sneak = entity.isRiding(new Object[0]) && entity.ridingEntity != null
                  && Reflector.callBoolean(new Object[]{entity.ridingEntity, Reflector.shouldRiderSit, new Object[0]});
         }

         this.renderState.visible = entity.isChild(new Object[0]);

         try {
            float bodyYaw = this.interpolateYaw(new Object[]{entity.prevYaw, entity.yaw, partialTicks});
            float headYaw = this.interpolateYaw(new Object[]{entity.prevYaw, entity.yaw, partialTicks});
            float netHeadYaw = headYaw - bodyYaw;
            if(this.renderState.sneak && entity.ridingEntity instanceof Entity) {
               Entity mount = (Entity) entity.ridingEntity;
               netHeadYaw = headYaw - this.interpolateYaw(new Object[]{mount.prevYaw, mount.yaw, partialTicks});
               float wrappedYaw = MathHelper2.wrapDegrees(new Object[]{netHeadYaw});
               if(wrappedYaw < -85.0F) {
                  wrappedYaw = -85.0F;
               }

               if(wrappedYaw >= 85.0F) {
                  wrappedYaw = 85.0F;
               }

               bodyYaw = headYaw - wrappedYaw;
               if(wrappedYaw * wrappedYaw > 2500.0F) {
                  bodyYaw += wrappedYaw * 0.2F;
               }
            }

            float pitch;
            if(entity == EnumOption.focusedEntity) {
               pitch = entity.prevPitch + (entity.pitch - entity.prevPitch) * partialTicks;
               if(flags != null) {
                  pitch = entity.prevPitch + (entity.pitch - entity.prevPitch) * partialTicks;
               }
            } else {
               pitch = entity.prevPitch + (entity.pitch - entity.prevPitch) * partialTicks;
            }

            this.translateToEntity(new Object[]{entity, x, y, z});
            float ageInTicks = this.getHeadRotation(new Object[]{entity, partialTicks});
            this.applyEntityRotation(new Object[]{entity, ageInTicks, bodyYaw, partialTicks});
            GlStateManager.enableRescaleNormal(new Object[0]);
            GlStateManager.scale(new Object[]{-1.0F, -1.0F, 1.0F});
            this.applyDepthState(new Object[]{entity, partialTicks});
            float modelScale = 0.0625F;
            GlStateManager.translate(new Object[]{0.0F, -1.5078125F, 0.0F});
            float limbSwingAmount = entity.prevLandMovementFactor + (entity.limbSwingAmount - entity.prevLandMovementFactor) * partialTicks;
            float limbSwing = entity.limbSwing - entity.limbSwingAmount * (1.0F - partialTicks);
            if(entity.isChild(new Object[0])) {
               limbSwing *= 3.0F;
            }

            if(limbSwingAmount > 1.0F) {
               limbSwingAmount = 1.0F;
            }

            GlStateManager.enableAlpha(new Object[0]);
            this.renderState.renderBase(new Object[]{entity, limbSwing, limbSwingAmount, partialTicks});
            this.renderState.setupAnimation(new Object[]{limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, pitch, modelScale, entity});

            modelPass: {
               if(this.shadowEnabled) {
                  boolean teamColor = this.setupTeamColor(new Object[]{entity});

                  try {
                     this.renderShadowLayer(new Object[]{entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, pitch, modelScale});
                     if(teamColor) {
                        this.restoreTeamColor(new Object[0]);
                     }
                  } catch (Exception e) {
                     throw wrap(e);
                  }

                  if(flags == null) {
                     break modelPass;
                  }
               }

               boolean brightness = this.shouldRenderShadow(new Object[]{entity, partialTicks});

               try {
                  this.renderShadowLayer(new Object[]{entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, pitch, modelScale});
                  if(brightness) {
                     this.restoreShadowState(new Object[0]);
                  }
               } catch (Exception e) {
                  throw wrap(e);
               }

               GlStateManager.depthMask(new Object[]{true});
               if(!(entity instanceof Player2) || !((Player2) entity).isSpectator(new Object[0])) {
                  this.renderAllLayers(new Object[]{entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, pitch, modelScale});
               }
            }

            ComponentRegistry2 registry = ServiceLocator.getInstance(new Object[0]).getModuleManager(new Object[0]);
            OutlineModule outline = (OutlineModule) registry.getComponent(new Object[]{OutlineModule.class});
            if(outline.isEnabled(new Object[0]) && entity instanceof Player2
                  && entity != GameContext.getInstance(new Object[0]).player) {
               double lineWidth = (Double) outline.getRadius(new Object[0]).getValue(new Object[0]);
               int rgb = ((Color) outline.getColor(new Object[0]).getValue(new Object[0])).getRGB();
               this.renderShadowLayer(new Object[]{entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, pitch, modelScale});
               Framebuffer framebuffer = GameContext.getInstance(new Object[0]).getFramebuffer(new Object[0]);
               // Replaces the depth buffer with a combined depth/stencil buffer once.
               if(framebuffer != null && framebuffer.id > -1) {
                  EXTFramebufferObject.glDeleteRenderbuffersEXT(framebuffer.id);
                  int stencilBuffer = EXTFramebufferObject.glGenRenderbuffersEXT();
                  EXTFramebufferObject.glBindRenderbufferEXT(decryptInt(16677, 8003367012642112874L), stencilBuffer);
                  EXTFramebufferObject.glRenderbufferStorageEXT(decryptInt(26505, 1849153339871060938L),
                        decryptInt(9633, 2808798016877634031L), GameContext.getInstance(new Object[0]).displayWidth,
                        GameContext.getInstance(new Object[0]).displayHeight);
                  EXTFramebufferObject.glFramebufferRenderbufferEXT(decryptInt(20646, 6408165979470583008L),
                        decryptInt(1990, 4694050247651885954L), decryptInt(26505, 1849153339871060938L), stencilBuffer);
                  EXTFramebufferObject.glFramebufferRenderbufferEXT(decryptInt(2467, 6808395627205627374L),
                        decryptInt(11446, 7479710947086379251L), decryptInt(26505, 1849153339871060938L), stencilBuffer);
                  framebuffer.id = -1;
               }

               GL11.glPushAttrib(decryptInt(9820, 105008070977593883L));
               GL11.glDisable(3008);
               GL11.glDisable(3553);
               GL11.glDisable(2896);
               GL11.glEnable(3042);
               GL11.glBlendFunc(770, 771);
               GL11.glLineWidth(Math.round(lineWidth));
               GL11.glEnable(2848);
               GL11.glEnable(2960);
               GL11.glClear(1024);
               GL11.glClearStencil(15);
               GL11.glStencilFunc(512, 1, 15);
               GL11.glStencilOp(7681, 7681, 7681);
               GL11.glPolygonMode(1032, 6913);
               this.renderShadowLayer(new Object[]{entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, pitch, modelScale});
               GL11.glStencilFunc(512, 0, 15);
               GL11.glStencilOp(7681, 7681, 7681);
               GL11.glPolygonMode(1032, 6914);
               this.renderShadowLayer(new Object[]{entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, pitch, modelScale});
               GL11.glStencilFunc(514, 1, 15);
               GL11.glStencilOp(7680, 7680, 7680);
               GL11.glPolygonMode(1032, 6913);
               GL11.glColor4d(255.0, 255.0, 255.0, 255.0);
               GL11.glDepthMask(false);
               GL11.glDisable(2929);
               GL11.glEnable(10754);
               GL11.glPolygonOffset(1.0F, -2E06F);
               OpenGlHelper.setLightmapTextureCoords(new Object[]{OpenGlHelper.lightmapTexUnit, 240.0F, 240.0F});
               GL11.glColor4f((rgb >> 16 & 0xff) / 255.0F, (rgb >> 8 & 0xff) / 255.0F,
                     (rgb & 0xff) / 255.0F, Math.max(0.11764706F, 1.0F));
               this.renderShadowLayer(new Object[]{entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, pitch, modelScale});
               GL11.glPolygonOffset(1.0F, 2E06F);
               GL11.glDisable(10754);
               GL11.glEnable(2929);
               GL11.glDepthMask(true);
               GL11.glDisable(2960);
               GL11.glDisable(2848);
               GL11.glHint(3154, 4352);
               GL11.glEnable(3042);
               GL11.glEnable(2896);
               GL11.glEnable(3553);
               GL11.glEnable(3008);
               GL11.glPopAttrib();
               GL11.glDisable(decryptInt(26045, 93595154314486268L));
            }

            GlStateManager.disableRescaleNormal(new Object[0]);
         } catch (Exception e) {
            logger.error(decryptString(23639, -16402), e);
         }

         try {
            GlStateManager.setActiveTexture(new Object[]{OpenGlHelper.lightmapTexUnit});
            GlStateManager.enableTexture(new Object[0]);
            GlStateManager.setActiveTexture(new Object[]{OpenGlHelper.defaultTexUnit});
            GlStateManager.enableCull(new Object[0]);
            GlStateManager.popMatrix(new Object[0]);
            if(!this.shadowEnabled) {
               super.renderSubjectShadow(new Object[]{entity, x, y, z, entityYaw, partialTicks});
            }
         } catch (Exception e) {
            throw wrap(e);
         }

         if(Reflector.renderLivingPost.exists(new Object[0])) {
            Reflector.postEvent(new Object[]{Reflector.renderLivingPost, new Object[]{entity, this, x, y, z}});
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   protected boolean setupTeamColor(Object[] args) {
      LivingEntity entity = (LivingEntity) args[0];
      int color = decryptInt(19124, 3504406208065785588L);
      if(entity instanceof Player2) {
         DisplayName team = (DisplayName) entity.getTeam(new Object[0]);
         if(team != null) {
            String prefix = team.getPrefix(new Object[0]);
            String format = TextComponentUtils.formatText(new Object[]{prefix, false});
            if(format.length() >= 2) {
               FontRenderer fontRenderer = this.getFontRenderer(new Object[0]);
               char code = format.charAt(1);
               color = fontRenderer.getColorCode(new Object[]{(int) code});
            }
         }
      }

      float red = (float)(color >> 16 & 255) / 255.0F;
      float green = (float)(color >> 8 & 255) / 255.0F;
      float blue = (float)(color & 255) / 255.0F;
      GlStateManager.disableLighting(new Object[0]);
      GlStateManager.setActiveTexture(new Object[]{OpenGlHelper.defaultTexUnit});
      GlStateManager.color(new Object[]{red, green, blue, 1.0F});
      GlStateManager.disableTexture(new Object[0]);
      GlStateManager.setActiveTexture(new Object[]{OpenGlHelper.lightmapTexUnit});
      GlStateManager.disableTexture(new Object[0]);
      GlStateManager.setActiveTexture(new Object[]{OpenGlHelper.defaultTexUnit});
      return true;
   }

   protected void restoreTeamColor(Object[] args) {
      GlStateManager.enableLighting(new Object[0]);
      GlStateManager.setActiveTexture(new Object[]{OpenGlHelper.defaultTexUnit});
      GlStateManager.enableTexture(new Object[0]);
      GlStateManager.setActiveTexture(new Object[]{OpenGlHelper.lightmapTexUnit});
      GlStateManager.enableTexture(new Object[0]);
      GlStateManager.setActiveTexture(new Object[]{OpenGlHelper.defaultTexUnit});
   }

   protected void renderShadowLayer(Object[] args) {
      LivingEntity entity = (LivingEntity) args[0];
      float limbSwing = (Float) args[1];
      float limbSwingAmount = (Float) args[2];
      float ageInTicks = (Float) args[3];
      float netHeadYaw = (Float) args[4];
      float headPitch = (Float) args[5];
      float scale = (Float) args[6];
      int[] flags = RenderCache.cacheArray();
      boolean visible = !entity.isInvisible(new Object[0]);
      boolean translucent = !visible
            && !entity.isInvisibleTo(new Object[]{GameContext.getInstance(new Object[0]).player});
      if(visible || translucent) {
         if(!this.bindEntityTexture(new Object[]{entity})) {
            return;
         }

         if(translucent) {
            GlStateManager.pushMatrix(new Object[0]);
            GlStateManager.color(new Object[]{1.0F, 1.0F, 1.0F, 0.15F});
            GlStateManager.depthMask(new Object[]{false});
            GlStateManager.enableBlend(new Object[0]);
            GlStateManager.blendFunc(new Object[]{770, 771});
            GlStateManager.alphaFunc(new Object[]{516, 0.003921569F});
         }

         ChamsModule chams = (ChamsModule) ServiceLocator.getInstance(new Object[0]).getModuleManager(new Object[0])
               .getComponent(new Object[]{ChamsModule.class});

         modelPass: {
            if(chams.isEnabled(new Object[0]) && entity instanceof Player2) {
               int rgb = chams.getOccludedColor(new Object[0]).getRGB();
               int alpha = chams.getAlpha(new Object[0]);
               boolean lit = chams.isLightingEnabled(new Object[0]);
               GL11.glPushAttrib(-1);
               GlStateManager.enableBlend(new Object[0]);
               GL11.glBlendFunc(770, 771);
               if(!chams.isTextured(new Object[0])) {
                  GlStateManager.disableTexture(new Object[0]);
               }

               if(!lit) {
                  GlStateManager.disableLighting(new Object[0]);
               }

               if(!chams.isTextured(new Object[0])) {
                  GL11.glColor4f((rgb >> 16 & 0xff) / 255.0F, (rgb >> 8 & 0xff) / 255.0F, (rgb & 0xff) / 255.0F,
                        Math.max(0.11764706F, alpha / 255.0F));
                  OpenGlHelper.setLightmapTextureCoords(new Object[]{OpenGlHelper.lightmapTexUnit, 240.0F, 240.0F});
               }

               // First pass draws through walls, second pass with depth testing.
               GlStateManager.disableDepth(new Object[0]);
               this.renderState.prepareRender(new Object[]{entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale});
               GlStateManager.enableDepth(new Object[0]);
               if(!chams.isTextured(new Object[0])) {
                  int visibleRgb = chams.getVisibleColor(new Object[0]).getRGB();
                  GL11.glColor4f((visibleRgb >> 16 & 0xff) / 255.0F, (visibleRgb >> 8 & 0xff) / 255.0F,
                        (visibleRgb & 0xff) / 255.0F, Math.max(0.11764706F, alpha / 255.0F));
               }

               this.renderState.prepareRender(new Object[]{entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale});
               if(!lit) {
                  GlStateManager.enableLighting(new Object[0]);
               }

               if(!chams.isTextured(new Object[0])) {
                  GlStateManager.enableTexture(new Object[0]);
               }

               GlStateManager.disableBlend(new Object[0]);
               GL11.glPopAttrib();
               if(flags == null) {
                  break modelPass;
               }
            }

            this.renderState.prepareRender(new Object[]{entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale});
         }

         if(translucent) {
            GlStateManager.disableBlend(new Object[0]);
            GlStateManager.alphaFunc(new Object[]{516, 0.1F});
            GlStateManager.popMatrix(new Object[0]);
            GlStateManager.depthMask(new Object[]{true});
         }
      }
   }

   protected boolean shouldRenderShadow(Object[] args) {
      LivingEntity entity = (LivingEntity) args[0];
      float partialTicks = (Float) args[1];
      return this.renderShadow(new Object[]{entity, partialTicks, true});
   }

   protected boolean renderShadow(Object[] args) {
      LivingEntity entity = (LivingEntity) args[0];
      float partialTicks = (Float) args[1];
      boolean combineTextures = (Boolean) args[2];
      float brightness = entity.getBrightness(new Object[]{partialTicks});
      int[] flags = RenderCache.cacheArray();
      int color = this.getShadowAlpha(new Object[]{entity, brightness, partialTicks});
      boolean tinted = (color >> 24 & 255) > 0;
      boolean hurt = entity.hurtTime > 0 || entity.deathTime > 0;
      if(!tinted && !hurt) {
         return false;
      } else if(!tinted && !combineTextures) {
         return false;
      } else {
         GlStateManager.setActiveTexture(new Object[]{OpenGlHelper.defaultTexUnit});
         GlStateManager.enableTexture(new Object[0]);
         GL11.glTexEnvi(8960, 8704, OpenGlHelper.GL_COMBINE);
         GL11.glTexEnvi(8960, OpenGlHelper.GL_COMBINE_RGB, 8448);
         GL11.glTexEnvi(8960, OpenGlHelper.GL_SOURCE0_RGB, OpenGlHelper.defaultTexUnit);
         GL11.glTexEnvi(8960, OpenGlHelper.GL_SOURCE1_RGB, OpenGlHelper.GL_PRIMARY_COLOR);
         GL11.glTexEnvi(8960, OpenGlHelper.GL_OPERAND0_RGB, 768);
         GL11.glTexEnvi(8960, OpenGlHelper.GL_OPERAND1_RGB, 768);
         GL11.glTexEnvi(8960, OpenGlHelper.GL_COMBINE_ALPHA, 7681);
         GL11.glTexEnvi(8960, OpenGlHelper.GL_SOURCE0_ALPHA, OpenGlHelper.defaultTexUnit);
         GL11.glTexEnvi(8960, OpenGlHelper.GL_OPERAND0_ALPHA, 770);
         GlStateManager.setActiveTexture(new Object[]{OpenGlHelper.lightmapTexUnit});
         GlStateManager.enableTexture(new Object[0]);
         GL11.glTexEnvi(8960, 8704, OpenGlHelper.GL_COMBINE);
         GL11.glTexEnvi(8960, OpenGlHelper.GL_COMBINE_RGB, OpenGlHelper.GL_INTERPOLATE);
         GL11.glTexEnvi(8960, OpenGlHelper.GL_SOURCE0_RGB, OpenGlHelper.GL_CONSTANT);
         GL11.glTexEnvi(8960, OpenGlHelper.GL_SOURCE1_RGB, OpenGlHelper.GL_PREVIOUS);
         GL11.glTexEnvi(8960, OpenGlHelper.GL_SOURCE2_RGB, OpenGlHelper.GL_CONSTANT);
         GL11.glTexEnvi(8960, OpenGlHelper.GL_OPERAND0_RGB, 768);
         GL11.glTexEnvi(8960, OpenGlHelper.GL_OPERAND1_RGB, 768);
         GL11.glTexEnvi(8960, OpenGlHelper.GL_OPERAND2_RGB, 770);
         GL11.glTexEnvi(8960, OpenGlHelper.GL_COMBINE_ALPHA, 7681);
         GL11.glTexEnvi(8960, OpenGlHelper.GL_SOURCE0_ALPHA, OpenGlHelper.GL_PREVIOUS);
         GL11.glTexEnvi(8960, OpenGlHelper.GL_OPERAND0_ALPHA, 770);
         this.colorBuffer.position(0);

         colorPass: {
            if(hurt) {
               this.colorBuffer.put(1.0F);
               this.colorBuffer.put(0.0F);
               this.colorBuffer.put(0.0F);
               this.colorBuffer.put(0.3F);
               if(!Config2.isEnabled(new Object[0])) {
                  break colorPass;
               }

               ColorHelper.setColor(new Object[]{1.0F, 0.0F, 0.0F, 0.3F});
               if(flags == null) {
                  break colorPass;
               }
            }

            float alpha = (float)(color >> 24 & 255) / 255.0F;
            float red = (float)(color >> 16 & 255) / 255.0F;
            float green = (float)(color >> 8 & 255) / 255.0F;
            float blue = (float)(color & 255) / 255.0F;
            this.colorBuffer.put(red);
            this.colorBuffer.put(green);
            this.colorBuffer.put(blue);
            this.colorBuffer.put(1.0F - alpha);
            if(Config2.isEnabled(new Object[0])) {
               ColorHelper.setColor(new Object[]{red, green, blue, 1.0F - alpha});
            }
         }

         this.colorBuffer.flip();
         GL11.glTexEnv(8960, 8705, this.colorBuffer);
         GlStateManager.setActiveTexture(new Object[]{OpenGlHelper.GL_TEXTURE2});
         GlStateManager.enableTexture(new Object[0]);
         GlStateManager.bindTexture(new Object[]{textureBuffer.getCount(new Object[0])});
         GL11.glTexEnvi(8960, 8704, OpenGlHelper.GL_COMBINE);
         GL11.glTexEnvi(8960, OpenGlHelper.GL_COMBINE_RGB, 8448);
         GL11.glTexEnvi(8960, OpenGlHelper.GL_SOURCE0_RGB, OpenGlHelper.GL_PREVIOUS);
         GL11.glTexEnvi(8960, OpenGlHelper.GL_SOURCE1_RGB, OpenGlHelper.lightmapTexUnit);
         GL11.glTexEnvi(8960, OpenGlHelper.GL_OPERAND0_RGB, 768);
         GL11.glTexEnvi(8960, OpenGlHelper.GL_OPERAND1_RGB, 768);
         GL11.glTexEnvi(8960, OpenGlHelper.GL_COMBINE_ALPHA, 7681);
         GL11.glTexEnvi(8960, OpenGlHelper.GL_SOURCE0_ALPHA, OpenGlHelper.GL_PREVIOUS);
         GL11.glTexEnvi(8960, OpenGlHelper.GL_OPERAND0_ALPHA, 770);
         GlStateManager.setActiveTexture(new Object[]{OpenGlHelper.defaultTexUnit});
         return true;
      }
   }

   protected void restoreShadowState(Object[] args) {
      GlStateManager.setActiveTexture(new Object[]{OpenGlHelper.defaultTexUnit});
      GlStateManager.enableTexture(new Object[0]);
      GL11.glTexEnvi(8960, 8704, OpenGlHelper.GL_COMBINE);
      GL11.glTexEnvi(8960, OpenGlHelper.GL_COMBINE_RGB, 8448);
      GL11.glTexEnvi(8960, OpenGlHelper.GL_SOURCE0_RGB, OpenGlHelper.defaultTexUnit);
      GL11.glTexEnvi(8960, OpenGlHelper.GL_SOURCE1_RGB, OpenGlHelper.GL_PRIMARY_COLOR);
      GL11.glTexEnvi(8960, OpenGlHelper.GL_OPERAND0_RGB, 768);
      GL11.glTexEnvi(8960, OpenGlHelper.GL_OPERAND1_RGB, 768);
      GL11.glTexEnvi(8960, OpenGlHelper.GL_COMBINE_ALPHA, 8448);
      GL11.glTexEnvi(8960, OpenGlHelper.GL_SOURCE0_ALPHA, OpenGlHelper.defaultTexUnit);
      GL11.glTexEnvi(8960, OpenGlHelper.GL_SOURCE1_ALPHA, OpenGlHelper.GL_PRIMARY_COLOR);
      GL11.glTexEnvi(8960, OpenGlHelper.GL_OPERAND0_ALPHA, 770);
      GL11.glTexEnvi(8960, OpenGlHelper.GL_OPERAND1_ALPHA, 770);
      GlStateManager.setActiveTexture(new Object[]{OpenGlHelper.lightmapTexUnit});
      GL11.glTexEnvi(8960, 8704, OpenGlHelper.GL_COMBINE);
      GL11.glTexEnvi(8960, OpenGlHelper.GL_COMBINE_RGB, 8448);
      GL11.glTexEnvi(8960, OpenGlHelper.GL_OPERAND0_RGB, 768);
      GL11.glTexEnvi(8960, OpenGlHelper.GL_OPERAND1_RGB, 768);
      GL11.glTexEnvi(8960, OpenGlHelper.GL_SOURCE0_RGB, 5890);
      GL11.glTexEnvi(8960, OpenGlHelper.GL_SOURCE1_RGB, OpenGlHelper.GL_PREVIOUS);
      GL11.glTexEnvi(8960, OpenGlHelper.GL_COMBINE_ALPHA, 8448);
      GL11.glTexEnvi(8960, OpenGlHelper.GL_OPERAND0_ALPHA, 770);
      GL11.glTexEnvi(8960, OpenGlHelper.GL_SOURCE0_ALPHA, 5890);
      GlStateManager.color(new Object[]{1.0F, 1.0F, 1.0F, 1.0F});
      GlStateManager.setActiveTexture(new Object[]{OpenGlHelper.GL_TEXTURE2});
      GlStateManager.disableTexture(new Object[0]);
      GlStateManager.bindTexture(new Object[]{0});
      GL11.glTexEnvi(8960, 8704, OpenGlHelper.GL_COMBINE);
      GL11.glTexEnvi(8960, OpenGlHelper.GL_COMBINE_RGB, 8448);
      GL11.glTexEnvi(8960, OpenGlHelper.GL_OPERAND0_RGB, 768);
      GL11.glTexEnvi(8960, OpenGlHelper.GL_OPERAND1_RGB, 768);
      GL11.glTexEnvi(8960, OpenGlHelper.GL_SOURCE0_RGB, 5890);
      GL11.glTexEnvi(8960, OpenGlHelper.GL_SOURCE1_RGB, OpenGlHelper.GL_PREVIOUS);
      GL11.glTexEnvi(8960, OpenGlHelper.GL_COMBINE_ALPHA, 8448);
      GL11.glTexEnvi(8960, OpenGlHelper.GL_OPERAND0_ALPHA, 770);
      GL11.glTexEnvi(8960, OpenGlHelper.GL_SOURCE0_ALPHA, 5890);
      GlStateManager.setActiveTexture(new Object[]{OpenGlHelper.defaultTexUnit});
      if(Config2.isEnabled(new Object[0])) {
         ColorHelper.setColor(new Object[]{0.0F, 0.0F, 0.0F, 0.0F});
      }

   }

   protected void translateToEntity(Object[] args) {
      LivingEntity entity = (LivingEntity) args[0];
      double x = (Double) args[1];
      double y = (Double) args[2];
      double z = (Double) args[3];
      GlStateManager.translate(new Object[]{(float) x, (float) y, (float) z});
   }

   protected void applyEntityRotation(Object[] args) {
      LivingEntity entity = (LivingEntity) args[0];
      ((Float) args[1]).floatValue();
      float bodyYaw = (Float) args[2];
      float partialTicks = (Float) args[3];
      int[] flags = RenderCache.cacheArray();
      GlStateManager.rotate(new Object[]{180.0F - bodyYaw, 0.0F, 1.0F, 0.0F});
      if(entity.deathTime > 0) {
         float progress = ((float)entity.deathTime + partialTicks - 1.0F) / 20.0F * 1.6F;
         progress = MathHelper2.sin(new Object[]{progress});
         if(progress > 1.0F) {
            progress = 1.0F;
         }

         float angle = progress * this.getFallOverAngle(new Object[]{entity});
         GlStateManager.rotate(new Object[]{angle, 0.0F, 0.0F, 1.0F});
         if(flags == null) {
            return;
         }
      }

      String name = entity.getName(new Object[0]);
      String plainName = TextComponentUtils.formatText(new Object[]{name, false});
      if(plainName != null && (plainName.equals(decryptString(23638, 11211)) || plainName.equals(decryptString(23637, -15116)))) {
         if(entity instanceof Player2 && !((Player2) entity).isLayerVisible(new Object[]{CapeType.CAPE})) {
            return;
         }

         float offset = entity.height + 0.1F;
         GlStateManager.translate(new Object[]{0.0F, offset, 0.0F});
         GlStateManager.rotate(new Object[]{180.0F, 0.0F, 0.0F, 1.0F});
      }

   }

   protected float getAnimationProgress(Object[] args) {
      LivingEntity entity = (LivingEntity) args[0];
      float partialTicks = (Float) args[1];
      return entity.getSwingProgress(new Object[]{partialTicks});
   }

   protected float getHeadRotation(Object[] args) {
      LivingEntity entity = (LivingEntity) args[0];
      float partialTicks = (Float) args[1];
      return entity.ticksExisted + partialTicks;
   }

   protected void renderAllLayers(Object[] args) {
      LivingEntity entity = (LivingEntity) args[0];
      float limbSwing = (Float) args[1];
      float limbSwingAmount = (Float) args[2];
      float partialTicks = (Float) args[3];
      float ageInTicks = (Float) args[4];
      float netHeadYaw = (Float) args[5];
      float headPitch = (Float) args[6];
      float scale = (Float) args[7];
      int[] flags = RenderCache.cacheArray();
      Iterator iterator = this.renderLayers.iterator();

      while(iterator.hasNext()) {
         Handler3 layer = (Handler3) iterator.next();
         boolean combineTextures = layer.accepts(new Object[0]);
         boolean brightness = this.renderShadow(new Object[]{entity, partialTicks, combineTextures});
         layer.handle(new Object[]{entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale});
         if(brightness) {
            this.restoreShadowState(new Object[0]);
         }

         if(flags != null) {
            break;
         }
      }

   }

   protected float getFallOverAngle(Object[] args) {
      LivingEntity entity = (LivingEntity) args[0];
      return 90.0F;
   }

   protected int getShadowAlpha(Object[] args) {
      LivingEntity entity = (LivingEntity) args[0];
      ((Float) args[1]).floatValue();
      ((Float) args[2]).floatValue();
      return 0;
   }

   protected void applyDepthState(Object[] args) {
      LivingEntity entity = (LivingEntity) args[0];
      ((Float) args[1]).floatValue();
   }

   public void renderNameLabel(Object[] args) {
      LivingEntity entity = (LivingEntity) args[0];
      double x = (Double) args[1];
      double y = (Double) args[2];
      double z = (Double) args[3];
      int[] flags = RenderCache.cacheArray();
      NametagsModule nametags = (NametagsModule) ServiceLocator.getInstance(new Object[0]).getModuleManager(new Object[0])
            .getComponent(new Object[]{NametagsModule.class});
      if(nametags.isEnabled(new Object[0])) {
         return;
      }

      if(Reflector.renderLabelPre.exists(new Object[0])
            && Reflector.postEvent(new Object[]{Reflector.renderLabelPre, new Object[]{entity, this, x, y, z}})) {
         return;
      }

      labelPass: {
         if(this.canRenderName(new Object[]{entity})) {
            double distance = entity.getDistanceSq(new Object[]{EnumOption.focusedEntity});
            float range = entity.isSneaking(new Object[0]) ? renderDistanceSneak : renderDistance;
            if(distance < (double)(range * range)) {
               String text = entity.getDisplayName(new Object[0]).getFormattedText(new Object[0]);
               float labelScale = 0.02666667F;
               GlStateManager.alphaFunc(new Object[]{516, 0.1F});
               if(entity.isSneaking(new Object[0])) {
                  FontRenderer fontRenderer = this.getFontRenderer(new Object[0]);
                  GlStateManager.pushMatrix(new Object[0]);
                  float labelY = (float)y + entity.height + 0.5F;
                  float childOffset = entity.isChild(new Object[0]) ? entity.height / 2.0F : 0.0F;
                  GlStateManager.translate(new Object[]{(float)x, labelY - childOffset, (float)z});
                  GL11.glNormal3f(0.0F, 1.0F, 0.0F);
                  float yaw = -EnumOption.cameraYaw;
                  GlStateManager.rotate(new Object[]{yaw, 0.0F, 1.0F, 0.0F});
                  float pitch = EnumOption.cameraPitch;
                  GlStateManager.rotate(new Object[]{pitch, 1.0F, 0.0F, 0.0F});
                  GlStateManager.scale(new Object[]{-labelScale, -labelScale, labelScale});
                  GlStateManager.translate(new Object[]{0.0F, 9.374999F, 0.0F});
                  GlStateManager.disableLighting(new Object[0]);
                  GlStateManager.depthMask(new Object[]{false});
                  GlStateManager.enableBlend(new Object[0]);
                  GlStateManager.disableTexture(new Object[0]);
                  GlStateManager.blendFuncSeparate(new Object[]{770, 771, 1, 0});
                  int halfWidth = fontRenderer.getStringWidth(new Object[]{text}) / 2;
                  Tessellator tessellator = Tessellator.getInstance(new Object[0]);
                  BufferBuilder buffer = tessellator.getBuffer(new Object[0]);
                  buffer.begin(new Object[]{7, RenderConstants.POSITION_COLOR});
                  buffer.pos(new Object[]{(double)(-halfWidth - 1), -1.0, 0.0}).colorFloat(new Object[]{0.0F, 0.0F, 0.0F, 0.25F}).endVertex(new Object[0]);
                  buffer.pos(new Object[]{(double)(-halfWidth - 1), 8.0, 0.0}).colorFloat(new Object[]{0.0F, 0.0F, 0.0F, 0.25F}).endVertex(new Object[0]);
                  buffer.pos(new Object[]{(double)(halfWidth + 1), 8.0, 0.0}).colorFloat(new Object[]{0.0F, 0.0F, 0.0F, 0.25F}).endVertex(new Object[0]);
                  buffer.pos(new Object[]{(double)(halfWidth + 1), -1.0, 0.0}).colorFloat(new Object[]{0.0F, 0.0F, 0.0F, 0.25F}).endVertex(new Object[0]);
                  tessellator.flush(new Object[0]);
                  GlStateManager.enableTexture(new Object[0]);
                  GlStateManager.depthMask(new Object[]{true});
                  int textX = -fontRenderer.getStringWidth(new Object[]{text}) / 2;
                  int textColor = decryptInt(20652, 8013621215096231150L);
                  fontRenderer.drawStringInt(new Object[]{text, textX, 0, textColor});
                  GlStateManager.enableLighting(new Object[0]);
                  GlStateManager.disableBlend(new Object[0]);
                  GlStateManager.color(new Object[]{1.0F, 1.0F, 1.0F, 1.0F});
                  GlStateManager.popMatrix(new Object[0]);
                  if(flags == null) {
                     break labelPass;
                  }
               }

               double offset = entity.isChild(new Object[0]) ? entity.height / 2.0F : 0.0;
               this.drawNameLabel(new Object[]{entity, x, y - offset, z, text, labelScale, distance});
            }
         }
      }

      if(Reflector.renderLabelPost.exists(new Object[0])) {
         Reflector.postEvent(new Object[]{Reflector.renderLabelPost, new Object[]{entity, this, x, y, z}});
      }

   }

   protected boolean canRenderName(Object[] args) {
      LivingEntity entity = (LivingEntity) args[0];
      ClientPlayer player = GameContext.getInstance(new Object[0]).player;
      if(entity instanceof Player2 && entity != player) {
         Team team = entity.getTeam(new Object[0]);
         Team playerTeam = player.getTeam(new Object[0]);
         if(team != null) {
            Team.Visibility visibility = team.getVisibility(new Object[0]);
            switch(VisibilitySwitchMap.mapping[visibility.ordinal()]) {
            case 1:
               return true;
            case 2:
               return false;
            case 3:
               return playerTeam == null || team.isSameTeam(new Object[]{playerTeam});
            case 4:
               return playerTeam == null || !team.isSameTeam(new Object[]{playerTeam});
            default:
               return true;
            }
         }
      }

      return GameContext.canShowNames(new Object[0]) && entity != EnumOption.focusedEntity
            && !entity.isInvisibleTo(new Object[]{player}) && entity.riddenByEntity == null;
   }

   public void setShadowEnabled(Object[] args) {
      this.shadowEnabled = (Boolean) args[0];
   }

   @Override
   protected boolean accepts(Object[] args) {
      LivingEntity entity = (LivingEntity) (Entity2) args[0];
      return this.canRenderName(new Object[]{entity});
   }

   @Override
   public void renderSubject(Object[] args) {
      Entity2 subject = (Entity2) args[0];
      double x = (Double) args[1];
      double y = (Double) args[2];
      double z = (Double) args[3];
      LivingEntity entity = (LivingEntity) subject;
      this.renderNameLabel(new Object[]{entity, x, y, z});
   }

   @Override
   public void renderSubjectShadow(Object[] args) {
      Entity2 subject = (Entity2) args[0];
      double x = (Double) args[1];
      double y = (Double) args[2];
      double z = (Double) args[3];
      float entityYaw = (Float) args[4];
      float partialTicks = (Float) args[5];
      LivingEntity entity = (LivingEntity) subject;
      this.renderEntity(new Object[]{entity, x, y, z, entityYaw, partialTicks});
   }

   public static void setSharedText(String text) {
      sharedText = text;
   }

   public static String getSharedText() {
      return sharedText;
   }

   private static Exception wrap(Exception e) {
      return e;
   }

   // Decodes and caches an entry of the string pool.
   private static String decryptString(int id, int key) {
      int index = (id ^ 0x5c54) & 0xffff;
      if(stringPool[index] == null) {
         return null; // its data is hidden: no string to compare with
      }
      if(cache[index] == null) {
         char[] chars = stringPool[index].toCharArray();
         int shift;
         switch(chars[0] & 255) {
         case 0:
            shift = 196;
            break;
         case 1:
            shift = 72;
            break;
         case 2:
            shift = 173;
            break;
         case 3:
            shift = 0;
            break;
         case 4:
            shift = 174;
            break;
         case 5:
            shift = 79;
            break;
         case 6:
            shift = 251;
            break;
         case 7:
            shift = 181;
            break;
         case 8:
            shift = 35;
            break;
         case 9:
            shift = 163;
            break;
         case 10:
            shift = 225;
            break;
         case 11:
            shift = 250;
            break;
         case 12:
            shift = 7;
            break;
         case 13:
            shift = 4;
            break;
         case 14:
            shift = 167;
            break;
         case 15:
            shift = 49;
            break;
         case 16:
            shift = 154;
            break;
         case 17:
            shift = 158;
            break;
         case 18:
            shift = 8;
            break;
         case 19:
            shift = 137;
            break;
         case 20:
            shift = 125;
            break;
         case 21:
            shift = 221;
            break;
         case 22:
            shift = 147;
            break;
         case 23:
            shift = 114;
            break;
         case 24:
            shift = 32;
            break;
         case 25:
            shift = 80;
            break;
         case 26:
            shift = 109;
            break;
         case 27:
            shift = 75;
            break;
         case 28:
            shift = 39;
            break;
         case 29:
            shift = 69;
            break;
         case 30:
            shift = 180;
            break;
         case 31:
            shift = 123;
            break;
         case 32:
            shift = 111;
            break;
         case 33:
            shift = 34;
            break;
         case 34:
            shift = 241;
            break;
         case 35:
            shift = 25;
            break;
         case 36:
            shift = 94;
            break;
         case 37:
            shift = 191;
            break;
         case 38:
            shift = 41;
            break;
         case 39:
            shift = 45;
            break;
         case 40:
            shift = 2;
            break;
         case 41:
            shift = 247;
            break;
         case 42:
            shift = 116;
            break;
         case 43:
            shift = 175;
            break;
         case 44:
            shift = 89;
            break;
         case 45:
            shift = 226;
            break;
         case 46:
            shift = 112;
            break;
         case 47:
            shift = 68;
            break;
         case 48:
            shift = 47;
            break;
         case 49:
            shift = 192;
            break;
         case 50:
            shift = 1;
            break;
         case 51:
            shift = 144;
            break;
         case 52:
            shift = 136;
            break;
         case 53:
            shift = 234;
            break;
         case 54:
            shift = 151;
            break;
         case 55:
            shift = 223;
            break;
         case 56:
            shift = 43;
            break;
         case 57:
            shift = 42;
            break;
         case 58:
            shift = 193;
            break;
         case 59:
            shift = 222;
            break;
         case 60:
            shift = 14;
            break;
         case 61:
            shift = 76;
            break;
         case 62:
            shift = 178;
            break;
         case 63:
            shift = 83;
            break;
         case 64:
            shift = 53;
            break;
         case 65:
            shift = 88;
            break;
         case 66:
            shift = 170;
            break;
         case 67:
            shift = 16;
            break;
         case 68:
            shift = 29;
            break;
         case 69:
            shift = 110;
            break;
         case 70:
            shift = 232;
            break;
         case 71:
            shift = 160;
            break;
         case 72:
            shift = 252;
            break;
         case 73:
            shift = 46;
            break;
         case 74:
            shift = 237;
            break;
         case 75:
            shift = 159;
            break;
         case 76:
            shift = 239;
            break;
         case 77:
            shift = 227;
            break;
         case 78:
            shift = 126;
            break;
         case 79:
            shift = 153;
            break;
         case 80:
            shift = 84;
            break;
         case 81:
            shift = 124;
            break;
         case 82:
            shift = 104;
            break;
         case 83:
            shift = 197;
            break;
         case 84:
            shift = 172;
            break;
         case 85:
            shift = 238;
            break;
         case 86:
            shift = 54;
            break;
         case 87:
            shift = 249;
            break;
         case 88:
            shift = 201;
            break;
         case 89:
            shift = 60;
            break;
         case 90:
            shift = 37;
            break;
         case 91:
            shift = 78;
            break;
         case 92:
            shift = 253;
            break;
         case 93:
            shift = 64;
            break;
         case 94:
            shift = 118;
            break;
         case 95:
            shift = 66;
            break;
         case 96:
            shift = 22;
            break;
         case 97:
            shift = 82;
            break;
         case 98:
            shift = 36;
            break;
         case 99:
            shift = 24;
            break;
         case 100:
            shift = 108;
            break;
         case 101:
            shift = 200;
            break;
         case 102:
            shift = 71;
            break;
         case 103:
            shift = 67;
            break;
         case 104:
            shift = 195;
            break;
         case 105:
            shift = 242;
            break;
         case 106:
            shift = 184;
            break;
         case 107:
            shift = 62;
            break;
         case 108:
            shift = 31;
            break;
         case 109:
            shift = 70;
            break;
         case 110:
            shift = 166;
            break;
         case 111:
            shift = 228;
            break;
         case 112:
            shift = 133;
            break;
         case 113:
            shift = 87;
            break;
         case 114:
            shift = 224;
            break;
         case 115:
            shift = 219;
            break;
         case 116:
            shift = 185;
            break;
         case 117:
            shift = 105;
            break;
         case 118:
            shift = 56;
            break;
         case 119:
            shift = 139;
            break;
         case 120:
            shift = 9;
            break;
         case 121:
            shift = 148;
            break;
         case 122:
            shift = 162;
            break;
         case 123:
            shift = 182;
            break;
         case 124:
            shift = 48;
            break;
         case 125:
            shift = 194;
            break;
         case 126:
            shift = 132;
            break;
         case 127:
            shift = 229;
            break;
         case 128:
            shift = 202;
            break;
         case 129:
            shift = 186;
            break;
         case 130:
            shift = 27;
            break;
         case 131:
            shift = 165;
            break;
         case 132:
            shift = 187;
            break;
         case 133:
            shift = 209;
            break;
         case 134:
            shift = 149;
            break;
         case 135:
            shift = 40;
            break;
         case 136:
            shift = 150;
            break;
         case 137:
            shift = 245;
            break;
         case 138:
            shift = 211;
            break;
         case 139:
            shift = 236;
            break;
         case 140:
            shift = 177;
            break;
         case 141:
            shift = 134;
            break;
         case 142:
            shift = 20;
            break;
         case 143:
            shift = 90;
            break;
         case 144:
            shift = 155;
            break;
         case 145:
            shift = 120;
            break;
         case 146:
            shift = 143;
            break;
         case 147:
            shift = 107;
            break;
         case 148:
            shift = 61;
            break;
         case 149:
            shift = 233;
            break;
         case 150:
            shift = 55;
            break;
         case 151:
            shift = 51;
            break;
         case 152:
            shift = 103;
            break;
         case 153:
            shift = 86;
            break;
         case 154:
            shift = 214;
            break;
         case 155:
            shift = 168;
            break;
         case 156:
            shift = 95;
            break;
         case 157:
            shift = 122;
            break;
         case 158:
            shift = 18;
            break;
         case 159:
            shift = 102;
            break;
         case 160:
            shift = 127;
            break;
         case 161:
            shift = 63;
            break;
         case 162:
            shift = 115;
            break;
         case 163:
            shift = 121;
            break;
         case 164:
            shift = 44;
            break;
         case 165:
            shift = 73;
            break;
         case 166:
            shift = 6;
            break;
         case 167:
            shift = 38;
            break;
         case 168:
            shift = 101;
            break;
         case 169:
            shift = 216;
            break;
         case 170:
            shift = 146;
            break;
         case 171:
            shift = 190;
            break;
         case 172:
            shift = 92;
            break;
         case 173:
            shift = 131;
            break;
         case 174:
            shift = 231;
            break;
         case 175:
            shift = 99;
            break;
         case 176:
            shift = 169;
            break;
         case 177:
            shift = 3;
            break;
         case 178:
            shift = 255;
            break;
         case 179:
            shift = 135;
            break;
         case 180:
            shift = 65;
            break;
         case 181:
            shift = 28;
            break;
         case 182:
            shift = 50;
            break;
         case 183:
            shift = 217;
            break;
         case 184:
            shift = 207;
            break;
         case 185:
            shift = 138;
            break;
         case 186:
            shift = 117;
            break;
         case 187:
            shift = 33;
            break;
         case 188:
            shift = 113;
            break;
         case 189:
            shift = 204;
            break;
         case 190:
            shift = 129;
            break;
         case 191:
            shift = 176;
            break;
         case 192:
            shift = 119;
            break;
         case 193:
            shift = 93;
            break;
         case 194:
            shift = 171;
            break;
         case 195:
            shift = 243;
            break;
         case 196:
            shift = 23;
            break;
         case 197:
            shift = 145;
            break;
         case 198:
            shift = 183;
            break;
         case 199:
            shift = 91;
            break;
         case 200:
            shift = 11;
            break;
         case 201:
            shift = 100;
            break;
         case 202:
            shift = 212;
            break;
         case 203:
            shift = 30;
            break;
         case 204:
            shift = 74;
            break;
         case 205:
            shift = 130;
            break;
         case 206:
            shift = 156;
            break;
         case 207:
            shift = 141;
            break;
         case 208:
            shift = 157;
            break;
         case 209:
            shift = 96;
            break;
         case 210:
            shift = 77;
            break;
         case 211:
            shift = 203;
            break;
         case 212:
            shift = 81;
            break;
         case 213:
            shift = 17;
            break;
         case 214:
            shift = 208;
            break;
         case 215:
            shift = 106;
            break;
         case 216:
            shift = 15;
            break;
         case 217:
            shift = 246;
            break;
         case 218:
            shift = 13;
            break;
         case 219:
            shift = 26;
            break;
         case 220:
            shift = 215;
            break;
         case 221:
            shift = 152;
            break;
         case 222:
            shift = 230;
            break;
         case 223:
            shift = 58;
            break;
         case 224:
            shift = 205;
            break;
         case 225:
            shift = 198;
            break;
         case 226:
            shift = 206;
            break;
         case 227:
            shift = 128;
            break;
         case 228:
            shift = 220;
            break;
         case 229:
            shift = 235;
            break;
         case 230:
            shift = 85;
            break;
         case 231:
            shift = 97;
            break;
         case 232:
            shift = 218;
            break;
         case 233:
            shift = 59;
            break;
         case 234:
            shift = 19;
            break;
         case 235:
            shift = 98;
            break;
         case 236:
            shift = 248;
            break;
         case 237:
            shift = 142;
            break;
         case 238:
            shift = 161;
            break;
         case 239:
            shift = 199;
            break;
         case 240:
            shift = 210;
            break;
         case 241:
            shift = 140;
            break;
         case 242:
            shift = 5;
            break;
         case 243:
            shift = 244;
            break;
         case 244:
            shift = 164;
            break;
         case 245:
            shift = 52;
            break;
         case 246:
            shift = 57;
            break;
         case 247:
            shift = 188;
            break;
         case 248:
            shift = 254;
            break;
         case 249:
            shift = 10;
            break;
         case 250:
            shift = 189;
            break;
         case 251:
            shift = 179;
            break;
         case 252:
            shift = 213;
            break;
         case 253:
            shift = 21;
            break;
         case 254:
            shift = 240;
            break;
         default:
            shift = 12;
         }

         int low = (key & 255) - shift;
         if(low < 0) {
            low += 256;
         }

         int high = ((key & 0xffff) >>> 8) - shift;
         if(high < 0) {
            high += 256;
         }

         for(int i = 0; i < chars.length; ++i) {
            if(i % 2 == 0) {
               chars[i] = (char)(chars[i] ^ low);
               low = ((low >>> 3 | low << 5) ^ chars[i]) & 255;
            } else {
               chars[i] = (char)(chars[i] ^ high);
               high = ((high >>> 3 | high << 5) ^ chars[i]) & 255;
            }
         }

         cache[index] = (new String(chars)).intern();
      }

      return cache[index];
   }

   // Decodes and caches an entry of the number pool.
   private static int decryptInt(int id, long key) {
      int index = id ^ (int)(key & 32767L) ^ 0x447;
      if(values[index] == null) {
         values[index] = (int)(keys[index] ^ key);
      }

      return values[index];
   }

   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   private static final class VisibilitySwitchMap {
      static final int[] mapping;
      private static final String decoded;

      static {
         char[] chars = "".toCharArray();
         int index = 0;
         while(index < chars.length) { // the test comes first: the loop stops where its data ends
            int key;
            switch(index % 7) {
            case 0:
               key = 124;
               break;
            case 1:
               key = 117;
               break;
            case 2:
               key = 72;
               break;
            case 3:
               key = 44;
               break;
            case 4:
               key = 20;
               break;
            case 5:
               key = 39;
               break;
            default:
               key = 26;
            }

            chars[index] = (char)(chars[index] ^ (55 ^ key));
            ++index;
         }

         decoded = new String(chars).intern();
         mapping = createMapping(new Object[0]);
      }

      private static int[] createMapping(Object[] args) {
         int[] ordinals = new int[Team.Visibility.values().length];
         ordinals[Team.Visibility.ALWAYS.ordinal()] = 1;
         ordinals[Team.Visibility.NEVER.ordinal()] = 2;
         ordinals[Team.Visibility.HIDE_FOR_OTHER_TEAMS.ordinal()] = 3;
         ordinals[Team.Visibility.HIDE_FOR_OWN_TEAM.ordinal()] = 4;
         return ordinals;
      }
   }
}
