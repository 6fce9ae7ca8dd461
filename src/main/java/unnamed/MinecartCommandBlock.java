/*
 * Builds a minecart that carries a command source. The command text is mirrored into data watcher
 * slot 23 and the last output, as JSON, into slot 24. handleEntityEvent reads those slots back
 * into the source for ids 23 and 24. A powered rail triggers the command at most once every 4
 * ticks. Saving and loading go through the source's tag methods, and loading then refreshes both
 * slots so they match the loaded values.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

public class MinecartCommandBlock extends AbstractMinecart {
   /**
    * The source reports the cart as its entity and world. Its update pushes the command and output
    * into slots 23 and 24, and writeData sends the cart's entity id.
    */
   private final BlockController commandSource = new BlockController() {
      @Override
      public void update(Object[] args) {
         MinecartCommandBlock.this.getDataWatcher(new Object[0]).updateObject(new Object[]{23, this.getCommand(new Object[0])});
         MinecartCommandBlock.this.getDataWatcher(new Object[0]).updateObject(new Object[]{24, Component.SERIALIZER.toJson(new Object[]{this.getLastOutput(new Object[0])})});
      }

      @Override
      public int getTypeId(Object[] args) {
         return 1;
      }

      @Override
      public void writeData(Object[] args) {
         ByteBuf buffer = (ByteBuf)args[0];
         buffer.writeInt(MinecartCommandBlock.this.getEntityId(new Object[0]));
      }

      @Override
      public GridPos getPosition(Object... args) {
         // The block position is half a block above the cart's origin, while getPositionVector
         // uses the unshifted coordinates.
         return new GridPos(MinecartCommandBlock.this.posX, MinecartCommandBlock.this.posY + (double)0.5F, MinecartCommandBlock.this.posZ);
      }

      @Override
      public Vec32 getPositionVector(Object[] args) {
         return new Vec32(MinecartCommandBlock.this.posX, MinecartCommandBlock.this.posY, MinecartCommandBlock.this.posZ);
      }

      @Override
      public World2 getWorld(Object[] args) {
         return MinecartCommandBlock.this.world;
      }

      @Override
      public Entity2 getEntity(Object[] args) {
         return MinecartCommandBlock.this;
      }
   };
   /**
    * Holds the ticksExisted value from the last trigger. It starts at 0, so the first trigger can
    * happen once ticksExisted reaches 4.
    */
   private int lastExecuteTick;

   public MinecartCommandBlock(World2 level) {
      super(level);
      this.lastExecuteTick = 0;
   }

   public MinecartCommandBlock(World2 level, double x, double y, double z) {
      super(level, x, y, z);
      this.lastExecuteTick = 0;
   }

   @Override
   protected void entityInit(Object[] args) {
      super.entityInit(new Object[0]);
      // Both slots must be registered here before the later updateObject and getString calls use
      // ids 23 and 24.
      this.getDataWatcher(new Object[0]).addObject(new Object[]{23, ""});
      this.getDataWatcher(new Object[0]).addObject(new Object[]{24, ""});
   }

   @Override
   public void readAdditionalSaveData(Object[] args) {
      CompoundTag tag = (CompoundTag)args[0];
      super.readAdditionalSaveData(new Object[]{tag});
      this.commandSource.readFromTag(new Object[]{tag});
      // getCommandBlock returns the same commandSource, so this repeats the source's own update()
      // for the freshly read values.
      this.getDataWatcher(new Object[0]).updateObject(new Object[]{23, this.getCommandBlock(new Object[0]).getCommand(new Object[0])});
      this.getDataWatcher(new Object[0]).updateObject(new Object[]{24, Component.SERIALIZER.toJson(new Object[]{this.getCommandBlock(new Object[0]).getLastOutput(new Object[0])})});
   }

   @Override
   public void addAdditionalSaveData(Object[] args) {
      CompoundTag tag = (CompoundTag)args[0];
      super.addAdditionalSaveData(new Object[]{tag});
      // Only the source's data is written; the watcher slots are rebuilt from it on load.
      this.commandSource.writeToTag(new Object[]{tag});
   }

   @Override
   public AbstractMinecart.MobCategory getMobCategory(Object... args) {
      return AbstractMinecart.MobCategory.COMMAND_BLOCK;
   }

   @Override
   public OptionSource getDefaultDisplayBlock(Object[] args) {
      return Blocks.COMMAND_BLOCK.getDefaultState(new Object[0]);
   }

   public BlockController getCommandBlock(Object[] args) {
      return this.commandSource;
   }

   @Override
   public void activateRail(Object[] args) {
      int x = (Integer)args[0];
      int y = (Integer)args[1];
      int z = (Integer)args[2];
      boolean isPowered = (Boolean)args[3];
      // For example, with lastExecuteTick at 100, tick 103 gives 3 and is skipped, while tick 104
      // gives 4, triggers, and stores 104. An unpowered rail never triggers.
      if (isPowered && this.ticksExisted - this.lastExecuteTick >= 4) {
         this.getCommandBlock(new Object[0]).trigger(new Object[]{this.world});
         this.lastExecuteTick = this.ticksExisted;
      }

   }

   @Override
   public boolean interact(Object[] args) {
      Player2 player = (Player2)args[0];
      this.commandSource.tryOpenEditScreen(new Object[]{player});
      // Opens the edit screen through the source, yet still reports false.
      return false;
   }

   @Override
   public void handleEntityEvent(Object[] args) {
      int id = (Integer)args[0];
      boolean enabled = FeatureFlags.isEnabled();
      super.handleEntityEvent(new Object[]{id});
      // Slot 24 holds JSON, so it is parsed back into a component.
      if (id == 24) {
         try {
            this.commandSource.setLastOutput(new Object[]{Component.SERIALIZER.fromJson(new Object[]{this.getDataWatcher(new Object[0]).getString(new Object[]{24})})});
         } catch (Throwable ignored) {
            // an unreadable output keeps the previous one
         }
      } else if (id == 23) {
         // Slot 23 holds plain command text and is copied as is.
         this.commandSource.setCommand(new Object[]{this.getDataWatcher(new Object[0]).getString(new Object[]{23})});
      }

   }
}
