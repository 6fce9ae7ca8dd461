package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

/**
 * Entity renderer that switches between two models and layer sets depending on the entity's state.
 */
public class BobbingEntityRenderer extends EntityRenderer<UndeadMonster> {

   private final HumanoidModel mainPath;

   private final ArmsModel altPath;

   private final List<Handler3<UndeadMonster>> altLayers;

   private final List<Handler3<UndeadMonster>> defaultLayers;

   private static final ResourceLocation defaultState;

   private static final ResourceLocation swimState;

   public BobbingEntityRenderer(RenderManager renderManager) {
      super(renderManager, new MonsterModel(), 0.5F, 1.0F);
      Handler3 first = this.layers.get(0);
      this.mainPath = this.humanoidModel;
      this.altPath = new ArmsModel();
      HeldItemRenderer heldItem = new HeldItemRenderer(this);
      this.addLayer(new Object[]{heldItem});
      StateFlagger flagger = new StateFlagger(this) {
         @Override
         protected void initModels(Object[] args) {
            this.normalModel = new MonsterModel(0.5F, true);
            this.sneakModel = new MonsterModel(1.0F, true);
         }
      };

      this.addLayer(new Object[]{flagger});
      this.defaultLayers = Lists.newArrayList(this.layers);
      if (first instanceof ArmorModelPart) {
         this.removeLayer(new Object[]{first});
         ArmorModelPart armorPart = new ArmorModelPart(this.altPath.armor);

         this.addLayer(new Object[]{armorPart});
      }

      this.removeLayer(new Object[]{flagger});
      ExtraLayer extraLayer = new ExtraLayer(this);

      this.addLayer(new Object[]{extraLayer});
      this.altLayers = Lists.newArrayList(this.layers);
   }

   public void renderEntity(Object[] args) {
      UndeadMonster entity = (UndeadMonster) args[0];
      double x = (Double) args[1];
      double y = (Double) args[2];
      double z = (Double) args[3];
      float yaw = (Float) args[4];
      float partialTicks = (Float) args[5];
      this.updateState(new Object[]{entity});
      super.render(new Object[]{entity, x, y, z, yaw, partialTicks});
   }

   protected ResourceLocation selectState(Object[] args) {
      UndeadMonster entity = (UndeadMonster) args[0];
      return entity.isArmsRaised(new Object[0])?swimState:defaultState;
   }

   private void updateState(Object[] args) {
      UndeadMonster entity = (UndeadMonster) args[0];
      int[] cache = RenderCache.getShared();
      if (entity.isArmsRaised(new Object[0])) {
         this.currentModel = this.altPath;
         this.layers = this.altLayers;
         if (cache != null) {
            this.currentModel = this.mainPath;
            this.layers = this.defaultLayers;
         }
      } else {
         this.currentModel = this.mainPath;
         this.layers = this.defaultLayers;
      }

      this.humanoidModel = (HumanoidModel)this.currentModel;
   }

   protected void applyBobbing(Object[] args) {
      UndeadMonster entity = (UndeadMonster) args[0];
      float yaw = (Float) args[1];
      float pitch = (Float) args[2];
      float partialTicks = (Float) args[3];
      if (entity.isConverting(new Object[0])) {
         pitch += (float)(Math.cos(entity.ticks * 3.25D) * 3.141592653589793D * 0.25D);
      }

      super.setupRotations(new Object[]{entity, yaw, pitch, partialTicks});
   }

   @Override
   protected ResourceLocation getEntityTexture(Object[] args) {
      UndeadMonster entity = (UndeadMonster) args[0];
      return selectState(new Object[]{entity});
   }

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
   protected void setupRotations(Object[] args) {
      UndeadMonster entity = (UndeadMonster) args[0];
      float yaw = (Float) args[1];
      float pitch = (Float) args[2];
      float partialTicks = (Float) args[3];
      applyBobbing(new Object[]{entity, yaw, pitch, partialTicks});
   }

   @Override
   public void renderEntityBase(Object[] args) {
      UndeadMonster entity = (UndeadMonster) args[0];
      double x = (Double) args[1];
      double y = (Double) args[2];
      double z = (Double) args[3];
      float yaw = (Float) args[4];
      float partialTicks = (Float) args[5];
      renderEntity(new Object[]{entity, x, y, z, yaw, partialTicks});
   }

   @Override
   protected ResourceLocation getTextureForEntity(Object[] args) {
      UndeadMonster entity = (UndeadMonster) args[0];
      return selectState(new Object[]{entity});
   }

   @Override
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
      String[] decoded = new String[2];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      char chunkLength = '*';
      int offset = -1;
      while (true) {
         offset++;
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
            chars[index] = (char) (chars[index] ^ (92 ^ mask));
         } while (++index < chars.length);

         decoded[count++] = new String(chars).intern();
         offset += chunkLength;
         if (offset >= packedLength) {
            break;
         }

         chunkLength = packed.charAt(offset);
      }

      defaultState = new ResourceLocation(decoded[1]);
      swimState = new ResourceLocation(decoded[0]);
   }
}
