/*
 * Places a Mob2 entity on the block the player looks at, up to 5 blocks away. It stops if a
 * collidable entity near the sight line encloses the player's eyes, or if the new entity would
 * collide with something. The stack holds one item and loses it on use outside creative. The
 * entity is spawned only when the world is not remote, while the sound plays on either side.
 */
package unnamed;

import java.util.List;

public class PlaceBlockAction extends Material {
   public PlaceBlockAction() {
      this.maxStackSize = 1;
      ActionKind kind = ActionKind.TRANSPORT;
      this.setActionKind(new Object[]{kind});
   }

   @Override
   public ItemStack applyEffect(Object[] args) {
      ItemStack stack = (ItemStack)args[0];
      World2 world = (World2)args[1];
      Player2 player = (Player2)args[2];
      int mask = ItemStack.getMask();
      // With partialTicks at 1 each interpolation yields the current value, e.g. prevPitch 10 and
      // pitch 20 give 20.
      float partialTicks = 1.0F;
      float pitch = player.prevPitch + (player.pitch - player.prevPitch) * partialTicks;
      float yaw = player.prevYaw + (player.yaw - player.prevYaw) * partialTicks;
      double x = player.prevPosX + (player.posX - player.prevPosX) * partialTicks;
      double y = player.prevPosY + (player.posY - player.prevPosY) * partialTicks + player.getEyeHeight(new Object[0]);
      double z = player.prevPosZ + (player.posZ - player.prevPosZ) * partialTicks;
      Vec32 eyePos = new Vec32(x, y, z);
      float yawCos = MathHelper2.cos(new Object[]{-yaw * 0.017453292F - 3.1415927F});
      float yawSin = MathHelper2.sin(new Object[]{-yaw * 0.017453292F - 3.1415927F});
      float pitchCos = -MathHelper2.cos(new Object[]{-pitch * 0.017453292F});
      float pitchSin = MathHelper2.sin(new Object[]{-pitch * 0.017453292F});
      // For yaw 0 and pitch 0, yawSin is 0 and yawCos and pitchCos are -1, so the look vector is
      // (0, 0, 1) and the target lies 5 blocks along +Z.
      float lookX = yawSin * pitchCos;
      float lookZ = yawCos * pitchCos;
      double reach = 5.0D;
      Vec32 target = eyePos.add(new Object[]{lookX * reach, pitchSin * reach, lookZ * reach});
      HitResult hit = world.rayTrace(new Object[]{eyePos, target, true});
      if(hit == null) {
         return stack;
      } else {
         Vec32 look = player.getLookVec(new Object[]{partialTicks});
         boolean blocked = false;
         float border = 1.0F;
         AABB box = player.getBoundingBox(new Object[0]);
         AABB stretched = box.addCoord(new Object[]{look.xCoord * reach, look.yCoord * reach, look.zCoord * reach});
         // The search covers the player's box stretched 5 blocks along the look vector and widened
         // by 1 on every side.
         AABB searchBox = stretched.grow(new Object[]{(double)border, (double)border, (double)border});
         List entities = world.getEntitiesInBox(new Object[]{player, searchBox});
         int index = 0;
         boolean collidable;

         // an entity in front of the player prevents placing
         while(true) {
            if(index < entities.size()) {
               Entity2 entity = (Entity2)entities.get(index);
               collidable = entity.canBeCollidedWith(new Object[0]);
               if(mask != 0) {
                  break;
               }

               if(collidable) {
                  float entityBorder = entity.getCollisionBorder(new Object[0]);
                  AABB entityBox = entity.getBoundingBox(new Object[0]);
                  AABB grownBox = entityBox.grow(new Object[]{(double)entityBorder, (double)entityBorder, (double)entityBorder});
                  if(grownBox.contains(new Object[]{eyePos})) {
                     blocked = true;
                  }
               }

               ++index;
               if(mask == 0) {
                  continue;
               }
            }

            // With mask 0 the loop visits every entity and leaves here with collidable holding
            // whether any entity blocked.
            collidable = blocked;
            break;
         }

         if(collidable) {
            return stack;
         } else {
            if(hit.type == HitResult.Type.BLOCK) {
               GridPos pos = hit.getBlockPos(new Object[0]);
               if(world.getBlockState(new Object[]{pos}).getBlock(new Object[0]) == Blocks.SNOW_LAYER) {
                  // A snow layer counts as the block below it, so the entity is placed at the snow
                  // layer's own height rather than on top of it.
                  pos = pos.down(new Object[0]);
               }

               Mob2 placed = new Mob2(world, pos.getX(new Object[0]) + 0.5F, pos.getY(new Object[0]) + 1.0F, pos.getZ(new Object[0]) + 0.5F);
               // Yaw is rounded to the nearest quarter turn and shifted one step back, e.g. yaw 90
               // gives 0, yaw 0 gives -90 and yaw -90 gives 180.
               int facing = (MathHelper2.floor(new Object[]{player.yaw * 4.0F / 360.0F + 0.5D}) & 3) - 1;
               placed.yaw = facing * 90;
               AABB placedBox = placed.getBoundingBox(new Object[0]);
               // Shrinking by 0.1 per side keeps mere contact with neighboring blocks from
               // counting as a collision.
               placedBox = placedBox.grow(new Object[]{-0.1D, -0.1D, -0.1D});
               if(!world.getCollisions(new Object[]{placed, placedBox}).isEmpty()) {
                  return stack;
               }

               if(!world.isRemote) {
                  world.spawnEntity(new Object[]{placed});
               }

               if(!player.abilities.creativeMode) {
                  --stack.count;
               }

               SoundEvent event = SoundEvents.USE_SOUNDS[Material.getId(new Object[]{this})];
               player.playSound(new Object[]{event});
            }

            if(Entity2.isFlagged()) {
               ++mask;
               ItemStack.setInitKey(mask);
            }

            return stack;
         }
      }
   }
}
