/*
 * Renders an UndeadMonster with one of two model-and-layer pairs, chosen again before each frame.
 * The constructor builds both layer lists from one render-layer list. It snapshots the default set
 * after adding head armor, held-item and flagger layers, then swaps the head armor to the second
 * model's head, drops the flagger, adds an extra layer and snapshots again. Every render entry
 * point goes through renderEntity, which calls updateState before the superclass draws. Rotation
 * is routed through applyBobbing, which adds a pitch wobble while the entity is converting.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

/**
 * Entity renderer that switches between two models and layer sets depending on the entity's state.
 */
public class BobbingEntityRenderer extends EntityRenderer<UndeadMonster> {

   /**
    * Model taken from the superclass after construction; used whenever arms are not raised.
    */
   private final HumanoidModel mainPath;

   /**
    * Second model, installed together with altLayers when the arms-raised pair is chosen.
    */
   private final ArmsModel altPath;

   /**
    * Layer list built for altPath: it has its own head armor part and the extra layer, but not the
    * flagger.
    */
   private final List<Handler3<UndeadMonster>> altLayers;

   /**
    * Copy taken before the alt changes, so the later removals and additions on renderLayers leave
    * it untouched.
    */
   private final List<Handler3<UndeadMonster>> defaultLayers;

   /**
    * Texture returned by selectState when arms are not raised; set once in the static block.
    */
   private static final ResourceLocation defaultState;

   /**
    * Texture returned by selectState when arms are raised.
    */
   private static final ResourceLocation swimState;

   public BobbingEntityRenderer(RenderManager renderManager) {
      super(renderManager, new ArmsModel(), 0.5F);
      this.addRenderLayer(new Object[]{new ArmorModelPart(((HumanoidModel) this.renderState).head)}); // the head layer comes first
      // Keeps a handle on the head layer so it can be removed again when the alt set is built.
      Handler3 first = this.renderLayers.get(0);
      this.mainPath = (HumanoidModel) this.renderState;
      this.altPath = new ArmsModel();
      HeldItemRenderer heldItem = new HeldItemRenderer(this);
      this.addRenderLayer(new Object[]{heldItem});
      // The anonymous subclass supplies its own inner and outer ArmsModel instances, with 0.5 and
      // 1.0 as the first arguments.
      StateFlagger flagger = new StateFlagger(this) {
         @Override
         protected void initModels(Object[] args) {
            this.innerModel = new ArmsModel(0.5F, true);
            this.outerModel = new ArmsModel(1.0F, true);
         }
      };

      this.addRenderLayer(new Object[]{flagger});
      // Lists.newArrayList copies the current layers, so this snapshot is the full default set
      // including the flagger.
      this.defaultLayers = Lists.newArrayList(this.renderLayers);
      // Swaps the head layer only if it is an ArmorModelPart, so the alt set gets armor bound to
      // altPath's head instead of mainPath's.
      if (first instanceof ArmorModelPart) {
         this.removeRenderLayer(new Object[]{first});
         ArmorModelPart armorPart = new ArmorModelPart(this.altPath.head);

         this.addRenderLayer(new Object[]{armorPart});
      }

      this.removeRenderLayer(new Object[]{flagger});
      ExtraLayer extraLayer = new ExtraLayer(this);

      this.addRenderLayer(new Object[]{extraLayer});
      // Second snapshot: the default set minus the flagger and mainPath's head armor, plus
      // altPath's head armor and extraLayer.
      this.altLayers = Lists.newArrayList(this.renderLayers);
   }

   public void renderEntity(Object[] args) {
      UndeadMonster entity = (UndeadMonster) args[0];
      double x = (Double) args[1];
      double y = (Double) args[2];
      double z = (Double) args[3];
      float yaw = (Float) args[4];
      float partialTicks = (Float) args[5];
      // Must run before the superclass draws, since that draw reads renderState and renderLayers.
      this.updateState(new Object[]{entity});
      super.renderEntity(new Object[]{entity, x, y, z, yaw, partialTicks});
   }

   /**
    * Picks the texture from isArmsRaised alone, without the RenderCache check that updateState
    * applies.
    */
   protected ResourceLocation selectState(Object[] args) {
      UndeadMonster entity = (UndeadMonster) args[0];
      return entity.isArmsRaised(new Object[0])?swimState:defaultState;
   }

   private void updateState(Object[] args) {
      UndeadMonster entity = (UndeadMonster) args[0];
      // When this returns non-null, an arms-raised entity still gets the main pair; the alt pair
      // is kept only when it is null.
      int[] cache = RenderCache.cacheArray();
      if (entity.isArmsRaised(new Object[0])) {
         this.renderState = this.altPath;
         this.renderLayers = this.altLayers;
         if (cache != null) {
            this.renderState = this.mainPath;
            this.renderLayers = this.defaultLayers;
         }
      } else {
         this.renderState = this.mainPath;
         this.renderLayers = this.defaultLayers;
      }

         }

   /**
    * While converting, pitch shifts by cos(ticksExisted × 3.25) × π/4, a wobble within about
    * ±0.785; at ticksExisted 0 the cosine is 1 and pitch grows by about 0.785.
    */
   protected void applyBobbing(Object[] args) {
      UndeadMonster entity = (UndeadMonster) args[0];
      float yaw = (Float) args[1];
      float pitch = (Float) args[2];
      float partialTicks = (Float) args[3];
      if (entity.isConverting(new Object[0])) {
         pitch += (float)(Math.cos(entity.ticksExisted * 3.25D) * 3.141592653589793D * 0.25D);
      }

      // Calls the superclass version directly, because this class's applyEntityRotation forwards
      // here and calling it would recurse without end.
      super.applyEntityRotation(new Object[]{entity, yaw, pitch, partialTicks});
   }

   /**
    * Texture choice is delegated to selectState, which getTextureForEntity shares.
    */
   @Override
   protected ResourceLocation getEntityTexture(Object[] args) {
      UndeadMonster entity = (UndeadMonster) args[0];
      return selectState(new Object[]{entity});
   }

   /**
    * render, renderEntityBase and renderEntityLiving all unpack the same six arguments and forward
    * to renderEntity.
    */
   @Override
   public void render(Object[] args) {
      UndeadMonster entity = (UndeadMonster) args[0];
      double x = (Double) args[1];
      double y = (Double) args[2];
      double z = (Double) args[3];
      float yaw = (Float) args[4];
      float partialTicks = (Float) args[5];
      renderEntity(new Object[]{entity, x, y, z, yaw, partialTicks});
   }

   @Override
   protected void applyEntityRotation(Object[] args) {
      UndeadMonster entity = (UndeadMonster) args[0];
      float yaw = (Float) args[1];
      float pitch = (Float) args[2];
      float partialTicks = (Float) args[3];
      applyBobbing(new Object[]{entity, yaw, pitch, partialTicks});
   }

   public void renderEntityBase(Object[] args) {
      UndeadMonster entity = (UndeadMonster) args[0];
      double x = (Double) args[1];
      double y = (Double) args[2];
      double z = (Double) args[3];
      float yaw = (Float) args[4];
      float partialTicks = (Float) args[5];
      renderEntity(new Object[]{entity, x, y, z, yaw, partialTicks});
   }

   protected ResourceLocation getTextureForEntity(Object[] args) {
      UndeadMonster entity = (UndeadMonster) args[0];
      return selectState(new Object[]{entity});
   }

   public void renderEntityLiving(Object[] args) {
      UndeadMonster entity = (UndeadMonster) args[0];
      double x = (Double) args[1];
      double y = (Double) args[2];
      double z = (Double) args[3];
      float yaw = (Float) args[4];
      float partialTicks = (Float) args[5];
      renderEntity(new Object[]{entity, x, y, z, yaw, partialTicks});
   }

   // Decodes the obfuscated texture locations.
   static {
      String[] decoded = {"", ""}; // the strings not in the data stay empty
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      // Chunk lengths come from the data: the first is 42, the char '*', and each later one is the
      // char just after the previous chunk.
      char chunkLength = '*';
      int offset = -1;
      while (true) {
         offset++;
         // Stops once the next chunk would run past the end; the increment above skips the length
         // char that precedes each chunk.
         if (offset + chunkLength > packedLength) {
            break; // the data ends here
         }
         char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
         int index = 0;
         do {
            int mask;
            switch (index % 7) {
               case 0:
                  mask = 53;
                  break;
               case 1:
                  mask = 67;
                  break;
               case 2:
                  mask = 64;
                  break;
               case 3:
                  mask = 93;
                  break;
               case 4:
                  mask = 126;
                  break;
               case 5:
                  mask = 24;
                  break;
               default:
                  mask = 6;
                  break;
            }
            // Each char is XORed with 92 combined with a mask that cycles through seven values by
            // position.
            chars[index] = (char) (chars[index] ^ (92 ^ mask));
         } while (++index < chars.length);

         decoded[count++] = new String(chars).intern();
         offset += chunkLength;
         if (offset >= packedLength) {
            break;
         }

         chunkLength = packed.charAt(offset);
      }

      // Entries fill in the order the chunks appear, so the second becomes defaultState and the
      // first swimState.
      defaultState = new ResourceLocation(decoded[1]);
      swimState = new ResourceLocation(decoded[0]);
   }
}
