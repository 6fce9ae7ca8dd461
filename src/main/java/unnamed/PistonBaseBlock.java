package unnamed;

import java.util.List;

public class PistonBaseBlock extends Block3 {

   public static final EnumProperty FACING;
   public static final BooleanProperty EXTENDED;
   private final boolean sticky;
   private static final String[] encodedStrings;
   private static final String[] decodedStrings;

   static {
      // Unpacks the string table read by decodeString
      String[] strings = new String[4];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      char segmentLength = '\u000e';
      int offset = -1;
      int key = 112;
      boolean lastBlock = false;

      while(true) {
         ++offset;
         if(offset + segmentLength > packedLength) {
            break;
         }
         char[] chars = packed.substring(offset, offset + segmentLength).toCharArray();
         int charIndex = 0;

         do {
            int mask;
            switch(charIndex % 7) {
            case 0:
               mask = 71;
               break;
            case 1:
               mask = 121;
               break;
            case 2:
               mask = 120;
               break;
            case 3:
               mask = 95;
               break;
            case 4:
               mask = 66;
               break;
            case 5:
               mask = 110;
               break;
            default:
               mask = 22;
               break;
            }

            chars[charIndex] = (char)(chars[charIndex] ^ (key ^ mask));
            ++charIndex;
         } while(charIndex < chars.length);

         strings[count++] = new String(chars).intern();
         offset += segmentLength;
         if(offset < packedLength) {
            segmentLength = packed.charAt(offset);
         } else {
            if(lastBlock) {
               break;
            }

            packed = "";
            packedLength = "".length();
            segmentLength = '\u0006';
            offset = -1;
            key = 25;
            lastBlock = true;
         }
      }

      encodedStrings = strings;
      decodedStrings = new String[4];
      FACING = EnumProperty.createAll(new Object[]{decodeString(-11993, 11219)});
      EXTENDED = BooleanProperty.create(new Object[]{decodeString(-11994, -3872)});
   }


   public PistonBaseBlock(boolean sticky) {
      super(Material.heavyProxy);
      this.setDefaultState(new Object[]{this.blockState.getBaseState(new Object[0]).withOffset(new Object[]{FACING, Direction.NORTH}).withOffset(new Object[]{EXTENDED, Boolean.valueOf(false)})});
      this.sticky = sticky;
      this.setStepSound(new Object[]{this.stepSound});
      this.setHardness(new Object[]{0.5F});
      this.setActionKind(new Object[]{ActionKind.REDSTONE});
   }

   @Override
   public boolean isFullCube(Object[] args) {
      return false;
   }

   public void checkForMove(Object[] args) {
      World2 world = (World2)args[0];
      GridPos pos = (GridPos)args[1];
      OptionSource state = (OptionSource)args[2];
      Entity placer = (Entity)args[3];
      ItemStack stack = (ItemStack)args[4];
      world.setBlockState(new Object[]{pos, state.withOffset(new Object[]{FACING, getFacingFromEntity(new Object[]{world, pos, placer})}), Integer.valueOf(2)});
      if(!world.isRemote) {
         this.checkPistonState(new Object[]{world, pos, state});
      }
   }

   @Override
   public void onNeighborChange(Object[] args) {
      World2 world = (World2)args[0];
      GridPos pos = (GridPos)args[1];
      OptionSource state = (OptionSource)args[2];
      Block neighborBlock = (Block)args[3];
      if(!world.isRemote) {
         this.checkPistonState(new Object[]{world, pos, state});
      }
   }

   @Override
   public void onBlockAdded(Object[] args) {
      World2 world = (World2)args[0];
      GridPos pos = (GridPos)args[1];
      OptionSource state = (OptionSource)args[2];
      if(!world.isRemote && world.getTileEntity(new Object[]{pos}) == null) {
         this.checkPistonState(new Object[]{world, pos, state});
      }

   }

   public OptionSource getPlacementState(Object[] args) {
      World2 world = (World2)args[0];
      GridPos pos = (GridPos)args[1];
      Direction side = (Direction)args[2];
      float hitX = ((Float)args[3]).floatValue();
      float hitY = ((Float)args[4]).floatValue();
      float hitZ = ((Float)args[5]).floatValue();
      int meta = ((Integer)args[6]).intValue();
      Entity placer = (Entity)args[7];
      return this.getDefaultState(new Object[0]).withOffset(new Object[]{FACING, getFacingFromEntity(new Object[]{world, pos, placer})}).withOffset(new Object[]{EXTENDED, Boolean.valueOf(false)});
   }

   private void checkPistonState(Object[] args) {
      World2 world = (World2)args[0];
      GridPos pos = (GridPos)args[1];
      OptionSource state = (OptionSource)args[2];
      Direction facing = (Direction)state.getSortKey(new Object[]{FACING});
      int[] switchMap = Profiler.TreeType.flags();
      boolean powered = hasNeighborSignal(new Object[]{world, pos, facing});
      if(powered && !((Boolean)state.getSortKey(new Object[]{EXTENDED})).booleanValue()) {
         if((new ChainSearch(world, pos, facing, true)).findChain(new Object[0])) {
            world.addBlockEvent(new Object[]{pos, this, 0, facing.getId(new Object[0])});
            if(switchMap != null) {
               return;
            }
         }

         if(switchMap == null) {
            return;
         }
      }

      if(!powered && ((Boolean)state.getSortKey(new Object[]{EXTENDED})).booleanValue()) {
         OptionSource retractedState = state.withOffset(new Object[]{EXTENDED, Boolean.valueOf(false)});
         world.setBlockState(new Object[]{pos, retractedState, Integer.valueOf(2)});
         world.addBlockEvent(new Object[]{pos, this, 1, facing.getId(new Object[0])});
      }

   }

   // Checks every side except the facing one, then the sides of the block above
   private boolean hasNeighborSignal(Object[] args) {
      World2 world = (World2)args[0];
      GridPos pos = (GridPos)args[1];
      Direction facing = (Direction)args[2];
      Direction[] directions = Direction.values();
      int[] switchMap = Profiler.TreeType.flags();
      int count = directions.length;
      int index = 0;

      while(true) {
         if(index < count) {
            Direction side = directions[index];
            if(switchMap == null) {
               break;
            }

            if(side != facing && world.isSidePowered(new Object[]{pos.offset(new Object[]{side}), side})) {
               return true;
            }

            ++index;
            if(switchMap != null) {
               continue;
            }
         }

         if(world.isSidePowered(new Object[]{pos, Direction.DOWN})) {
            return true;
         }

         break;
      }

      GridPos above = pos.up(new Object[0]);
      Direction[] aboveDirections = Direction.values();
      int aboveCount = aboveDirections.length;
      int aboveIndex = 0;

      while(aboveIndex < aboveCount) {
         Direction side = aboveDirections[aboveIndex];
         if(side != Direction.DOWN && world.isSidePowered(new Object[]{above.offset(new Object[]{side}), side})) {
            return true;
         }

         ++aboveIndex;
         if(switchMap == null) {
            break;
         }
      }

      return false;
   }

   @Override
   public boolean onBlockEventReceived(Object[] args) {
      World2 world = (World2)args[0];
      GridPos pos = (GridPos)args[1];
      OptionSource state = (OptionSource)args[2];
      int eventId = ((Integer)args[3]).intValue();
      int eventParam = ((Integer)args[4]).intValue();
      int[] switchMap = Profiler.TreeType.flags();
      Direction facing = (Direction)state.getSortKey(new Object[]{FACING});
      if(!world.isRemote) {
         boolean powered = this.hasNeighborSignal(new Object[]{world, pos, facing});
         if(powered && eventId == 1) {
            world.setBlockState(new Object[]{pos, state.withOffset(new Object[]{EXTENDED, Boolean.valueOf(true)}), Integer.valueOf(2)});
            return false;
         }

         if(!powered && eventId == 0) {
            return false;
         }
      }

      if(eventId == 0) {
         if(!this.moveBlocks(new Object[]{world, pos, facing, Boolean.valueOf(true)})) {
            return false;
         }

         world.setBlockState(new Object[]{pos, state.withOffset(new Object[]{EXTENDED, Boolean.valueOf(true)}), Integer.valueOf(2)});
         world.playSound(new Object[]{(double)pos.getX(new Object[0]) + 0.5D, (double)pos.getY(new Object[0]) + 0.5D, (double)pos.getZ(new Object[0]) + 0.5D, decodeString(-11996, 9516), 0.5F, world.random.nextFloat() * 0.25F + 0.6F});
         if(switchMap != null) {
            return true;
         }
      }

      if(eventId == 1) {
         GridPos frontPos = pos.offset(new Object[]{facing});
         BlockEntity frontTile = world.getTileEntity(new Object[]{frontPos});
         if(frontTile instanceof TileEntityPiston) {
            ((TileEntityPiston)frontTile).clearPistonTileEntity(new Object[0]);
         }

         OptionSource movingState = Blocks.PISTON_EXTENSION.getDefaultState(new Object[0]).withOffset(new Object[]{BlockPistonMoving.FACING, facing});
         OptionSource typedState = movingState.withOffset(new Object[]{BlockPistonMoving.TYPE, this.sticky?PistonType.Mode.STICKY:PistonType.Mode.DEFAULT});
         world.setBlockState(new Object[]{pos, typedState, Integer.valueOf(3)});
         BlockEntity movingTile = BlockPistonMoving.createPistonBlockEntity(new Object[]{this.getStateFromMeta(new Object[]{Integer.valueOf(eventParam)}), facing, Boolean.valueOf(false), Boolean.valueOf(true)});
         world.setTileEntity(new Object[]{pos, movingTile});
         if(this.sticky) {
            int offsetX = facing.getOffsetX(new Object[0]) * 2;
            int offsetY = facing.getOffsetY(new Object[0]) * 2;
            int offsetZ = facing.getOffsetZ(new Object[0]) * 2;
            GridPos pullPos = pos.addInts(new Object[]{offsetX, offsetY, offsetZ});
            Block pullBlock = world.getBlockState(new Object[]{pullPos}).getBlock(new Object[0]);
            boolean finishedMoving = false;
            if(pullBlock == Blocks.PISTON_EXTENSION) {
               BlockEntity pullTile = world.getTileEntity(new Object[]{pullPos});
               if(pullTile instanceof TileEntityPiston) {
                  TileEntityPiston piston = (TileEntityPiston)pullTile;
                  if(piston.getPistonFacing(new Object[0]) == facing && piston.isExtending(new Object[0])) {
                     piston.clearPistonTileEntity(new Object[0]);
                     finishedMoving = true;
                  }
               }
            }

            if(!finishedMoving && pullBlock.getMaterial(new Object[0]) != Rule.baseDirt) {
               Direction opposite = facing.getOpposite(new Object[0]);
               if(canPush(new Object[]{pullBlock, world, pullPos, opposite, Boolean.valueOf(false)}) && (pullBlock.getPushReaction(new Object[0]) == 0 || pullBlock == Blocks.PISTON || pullBlock == Blocks.STICKY_PISTON)) {
                  this.moveBlocks(new Object[]{world, pos, facing, Boolean.valueOf(false)});
               }
            }

            if(switchMap == null) {
               world.setBlockToAir(new Object[]{pos.offset(new Object[]{facing})});
            }
         } else {
            world.setBlockToAir(new Object[]{pos.offset(new Object[]{facing})});
         }

         world.playSound(new Object[]{(double)pos.getX(new Object[0]) + 0.5D, (double)pos.getY(new Object[0]) + 0.5D, (double)pos.getZ(new Object[0]) + 0.5D, decodeString(-11995, 12028), 0.5F, world.random.nextFloat() * 0.15F + 0.6F});
      }

      return true;
   }

   @Override
   public void setBlockBoundsBasedOnState(Object[] args) {
      WorldAccess2 access = (WorldAccess2)args[0];
      GridPos pos = (GridPos)args[1];
      int[] switchMap = Profiler.TreeType.flags();
      OptionSource state = access.getBlockState(new Object[]{pos});
      if(state.getBlock(new Object[0]) == this && ((Boolean)state.getSortKey(new Object[]{EXTENDED})).booleanValue()) {
         float headThickness = 0.25F;
         Direction facing = (Direction)state.getSortKey(new Object[]{FACING});
         if(facing != null) {
            switch(facing) {
            case DOWN:
               this.setBlockBounds(new Object[]{0.0F, 0.25F, 0.0F, 1.0F, 1.0F, 1.0F});
               if(switchMap != null) {
                  break;
               }
            case UP:
               this.setBlockBounds(new Object[]{0.0F, 0.0F, 0.0F, 1.0F, 0.75F, 1.0F});
               if(switchMap != null) {
                  break;
               }
            case NORTH:
               this.setBlockBounds(new Object[]{0.0F, 0.0F, 0.25F, 1.0F, 1.0F, 1.0F});
               if(switchMap != null) {
                  break;
               }
            case SOUTH:
               this.setBlockBounds(new Object[]{0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.75F});
               if(switchMap != null) {
                  break;
               }
            case WEST:
               this.setBlockBounds(new Object[]{0.25F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F});
               if(switchMap != null) {
                  break;
               }
            case EAST:
               this.setBlockBounds(new Object[]{0.0F, 0.0F, 0.0F, 0.75F, 1.0F, 1.0F});
            }
         }

         if(switchMap != null) {
            return;
         }
      }

      this.setBlockBounds(new Object[]{0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F});
   }

   @Override
   public void resetBounds(Object[] args) {
      this.setBlockBounds(new Object[]{0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F});
   }

   @Override
   public void addCollisionBoxes(Object[] args) {
      World2 world = (World2)args[0];
      GridPos pos = (GridPos)args[1];
      OptionSource state = (OptionSource)args[2];
      AABB mask = (AABB)args[3];
      List collidingBoxes = (List)args[4];
      Entity2 entity = (Entity2)args[5];
      this.setBlockBounds(new Object[]{0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F});
      super.addCollisionBoxes(new Object[]{world, pos, state, mask, collidingBoxes, entity});
   }

   @Override
   public AxisAlignedBox getCollisionBox(Object[] args) {
      World2 world = (World2)args[0];
      GridPos pos = (GridPos)args[1];
      OptionSource state = (OptionSource)args[2];
      this.setBlockBoundsBasedOnState(new Object[]{world, pos});
      return super.getCollisionBox(new Object[]{world, pos, state});
   }

   @Override
   public boolean isPassable(Object[] args) {
      return false;
   }

   public static Direction getFacing(Object[] args) {
      int index = ((Integer)args[0]).intValue() & 7;
      return index > 5?null:Direction.fromId(new Object[]{Integer.valueOf(index)});
   }

   public static Direction getFacingFromEntity(Object[] args) {
      World2 world = (World2)args[0];
      GridPos pos = (GridPos)args[1];
      Entity entity = (Entity)args[2];
      if(MathHelper2.abs(new Object[]{(float)entity.posX - pos.getX(new Object[0])}) < 2.0F && MathHelper2.abs(new Object[]{(float)entity.posZ - pos.getZ(new Object[0])}) < 2.0F) {
         double eyeY = entity.posY + entity.getEyeHeight(new Object[0]);
         if(eyeY - pos.getY(new Object[0]) > 2.0D) {
            return Direction.UP;
         }

         if(pos.getY(new Object[0]) - eyeY > 0.0D) {
            return Direction.DOWN;
         }
      }

      return entity.getHorizontalFacing(new Object[0]).getOpposite(new Object[0]);
   }

   public static boolean canPush(Object[] args) {
      Block block = (Block)args[0];
      World2 world = (World2)args[1];
      GridPos pos = (GridPos)args[2];
      Direction direction = (Direction)args[3];
      boolean allowDestroy = ((Boolean)args[4]).booleanValue();
      if(block == Blocks.AIR) {
         return false;
      } else if(!world.getWorldBorder(new Object[0]).contains(new Object[]{pos})) {
         return false;
      } else if(pos.getY(new Object[0]) >= 0 && (direction != Direction.DOWN || pos.getY(new Object[0]) != 0)) {
         if(pos.getY(new Object[0]) <= world.getHeight(new Object[0]) - 1 && (direction != Direction.UP || pos.getY(new Object[0]) != world.getHeight(new Object[0]) - 1)) {
            if(block != Blocks.PISTON && block != Blocks.STICKY_PISTON) {
               if(block.getHardness(new Object[]{world, pos}) == -1.0F) {
                  return false;
               }

               if(block.getPushReaction(new Object[0]) == 2) {
                  return false;
               }

               if(block.getPushReaction(new Object[0]) == 1) {
                  if(!allowDestroy) {
                     return false;
                  }

                  return true;
               }
            } else if(((Boolean)world.getBlockState(new Object[]{pos}).getSortKey(new Object[]{EXTENDED})).booleanValue()) {
               return false;
            }

            return !(block instanceof BlockPistonExtension) && world.getTileEntity(new Object[]{pos}) == null;
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   private boolean moveBlocks(Object[] args) {
      World2 world = (World2)args[0];
      GridPos pos = (GridPos)args[1];
      Direction facing = (Direction)args[2];
      boolean extending = ((Boolean)args[3]).booleanValue();
      int[] switchMap = Profiler.TreeType.flags();
      if(!extending) {
         GridPos frontPos = pos.offset(new Object[]{facing});
         world.setBlockToAir(new Object[]{frontPos});
      }

      ChainSearch helper = new ChainSearch(world, pos, facing, extending);
      List toMove = helper.getChain(new Object[0]);
      List toDestroy = helper.getEnds(new Object[0]);
      if(!helper.findChain(new Object[0])) {
         return false;
      }

      int remaining = toMove.size() + toDestroy.size();
      Block[] affected = new Block[remaining];
      Direction moveDirection = extending?facing:facing.getOpposite(new Object[0]);
      int index = toDestroy.size() - 1;

      while(true) {
         if(index >= 0) {
            GridPos destroyPos = (GridPos)toDestroy.get(index);
            Block block = world.getBlockState(new Object[]{destroyPos}).getBlock(new Object[0]);
            OptionSource destroyState = world.getBlockState(new Object[]{destroyPos});
            block.dropAsItem(new Object[]{world, destroyPos, destroyState, Integer.valueOf(0)});
            world.setBlockToAir(new Object[]{destroyPos});
            affected[--remaining] = block;
            --index;
            if(switchMap == null) {
               break;
            }

            if(switchMap != null) {
               continue;
            }
         }

         index = toMove.size() - 1;
         break;
      }

      GridPos headPos;
      while(true) {
         if(index >= 0) {
            GridPos movePos = (GridPos)toMove.get(index);
            OptionSource moveState = world.getBlockState(new Object[]{movePos});
            Block block = moveState.getBlock(new Object[0]);
            block.getMetaFromState(new Object[]{moveState});
            world.setBlockToAir(new Object[]{movePos});
            headPos = movePos.offset(new Object[]{moveDirection});
            if(switchMap == null) {
               break;
            }

            world.setBlockState(new Object[]{headPos, Blocks.PISTON_EXTENSION.getDefaultState(new Object[0]).withOffset(new Object[]{FACING, facing}), Integer.valueOf(4)});
            BlockEntity movingTile = BlockPistonMoving.createPistonBlockEntity(new Object[]{moveState, facing, Boolean.valueOf(extending), Boolean.valueOf(false)});
            world.setTileEntity(new Object[]{headPos, movingTile});
            --remaining;
            affected[remaining] = block;
            --index;
            if(switchMap != null) {
               continue;
            }
         }

         headPos = pos.offset(new Object[]{facing});
         break;
      }

      if(extending) {
         OptionSource headState = Blocks.PISTON_HEAD.getDefaultState(new Object[0]).withOffset(new Object[]{PistonType.FACING, facing}).withOffset(new Object[]{PistonType.TYPE, this.sticky?PistonType.Mode.STICKY:PistonType.Mode.DEFAULT});
         OptionSource movingState = Blocks.PISTON_EXTENSION.getDefaultState(new Object[0]).withOffset(new Object[]{BlockPistonMoving.FACING, facing}).withOffset(new Object[]{BlockPistonMoving.TYPE, this.sticky?PistonType.Mode.STICKY:PistonType.Mode.DEFAULT});
         world.setBlockState(new Object[]{headPos, movingState, Integer.valueOf(4)});
         BlockEntity headTile = BlockPistonMoving.createPistonBlockEntity(new Object[]{headState, facing, Boolean.valueOf(true), Boolean.valueOf(false)});
         world.setTileEntity(new Object[]{headPos, headTile});
      }

      int notifyIndex = toDestroy.size() - 1;

      while(true) {
         if(notifyIndex >= 0) {
            GridPos destroyPos = (GridPos)toDestroy.get(notifyIndex);
            Block block = affected[remaining++];
            world.notifyNeighbors(new Object[]{destroyPos, block});
            --notifyIndex;
            if(switchMap == null) {
               break;
            }

            if(switchMap != null) {
               continue;
            }
         }

         notifyIndex = toMove.size() - 1;
         break;
      }

      while(notifyIndex >= 0) {
         GridPos movePos = (GridPos)toMove.get(notifyIndex);
         Block block = affected[remaining++];
         world.notifyNeighbors(new Object[]{movePos, block});
         --notifyIndex;
         if(switchMap == null) {
            return true;
         }

         if(switchMap == null) {
            break;
         }
      }

      if(extending) {
         world.notifyNeighbors(new Object[]{headPos, Blocks.PISTON_HEAD});
         world.notifyNeighbors(new Object[]{pos, this});
      }

      return true;
   }

   public OptionSource withUpFacing(Object[] args) {
      OptionSource state = (OptionSource)args[0];
      return this.getDefaultState(new Object[0]).withOffset(new Object[]{FACING, Direction.UP});
   }

   @Override
   public OptionSource getStateFromMeta(Object[] args) {
      int meta = ((Integer)args[0]).intValue();
      return this.getDefaultState(new Object[0]).withOffset(new Object[]{FACING, getFacing(new Object[]{Integer.valueOf(meta)})}).withOffset(new Object[]{EXTENDED, Boolean.valueOf((meta & 8) > 0)});
   }

   @Override
   public int getMetaFromState(Object[] args) {
      OptionSource state = (OptionSource)args[0];
      int base = 0;
      int meta = base | ((Direction)state.getSortKey(new Object[]{FACING})).getId(new Object[0]);
      if(((Boolean)state.getSortKey(new Object[]{EXTENDED})).booleanValue()) {
         meta |= 8;
      }

      return meta;
   }

   @Override
   protected BlockStateContainer createBlockState(Object[] args) {
      return new BlockStateContainer(this, FACING, EXTENDED);
   }

   // Decrypts and caches one entry of the string table
   private static String decodeString(int id, int seed) {
      int slot = id ^ -11995;
      slot &= 65535;
      if(encodedStrings[slot] == null) {
         return "";
      }
      if(decodedStrings[slot] == null) {
         char[] chars = encodedStrings[slot].toCharArray();
         int base = 87;
         switch(chars[0] & 255) {
         case 0:
            base = 88;
            break;
         case 1:
            base = 210;
            break;
         case 2:
            base = 253;
            break;
         case 3:
            base = 5;
            break;
         case 4:
            base = 121;
            break;
         case 5:
            base = 136;
            break;
         case 6:
            base = 95;
            break;
         case 7:
            base = 44;
            break;
         case 8:
            base = 162;
            break;
         case 9:
            base = 180;
            break;
         case 10:
            base = 150;
            break;
         case 11:
            base = 94;
            break;
         case 12:
            base = 92;
            break;
         case 13:
            base = 190;
            break;
         case 14:
            base = 142;
            break;
         case 15:
            base = 109;
            break;
         case 16:
            base = 45;
            break;
         case 17:
            base = 189;
            break;
         case 18:
            base = 194;
            break;
         case 19:
            base = 204;
            break;
         case 20:
            base = 245;
            break;
         case 21:
            base = 187;
            break;
         case 22:
            base = 79;
            break;
         case 23:
            base = 97;
            break;
         case 24:
            base = 145;
            break;
         case 25:
            base = 128;
            break;
         case 26:
            base = 116;
            break;
         case 27:
            base = 132;
            break;
         case 28:
            base = 172;
            break;
         case 29:
            base = 93;
            break;
         case 30:
            base = 188;
            break;
         case 31:
            base = 147;
            break;
         case 32:
            base = 119;
            break;
         case 33:
            base = 49;
            break;
         case 34:
            base = 7;
            break;
         case 35:
            base = 230;
            break;
         case 36:
            base = 203;
            break;
         case 37:
            base = 0;
            break;
         case 38:
            base = 226;
            break;
         case 39:
            base = 215;
            break;
         case 40:
            base = 164;
            break;
         case 41:
            base = 168;
            break;
         case 42:
            base = 122;
            break;
         case 43:
            base = 133;
            break;
         case 44:
            base = 186;
            break;
         case 45:
            base = 252;
            break;
         case 46:
            base = 135;
            break;
         case 47:
            base = 71;
            break;
         case 48:
            base = 59;
            break;
         case 49:
            base = 214;
            break;
         case 50:
            base = 235;
            break;
         case 51:
            base = 149;
            break;
         case 52:
            base = 141;
            break;
         case 53:
            base = 51;
            break;
         case 54:
            base = 61;
            break;
         case 55:
            base = 73;
            break;
         case 56:
            base = 112;
            break;
         case 57:
            base = 224;
            break;
         case 58:
            base = 99;
            break;
         case 59:
            base = 100;
            break;
         case 60:
            base = 129;
            break;
         case 61:
            base = 151;
            break;
         case 62:
            base = 124;
            break;
         case 63:
            base = 225;
            break;
         case 64:
            base = 212;
            break;
         case 65:
            base = 20;
            break;
         case 66:
            base = 219;
            break;
         case 67:
            base = 221;
            break;
         case 68:
            base = 170;
            break;
         case 69:
            base = 70;
            break;
         case 70:
            base = 171;
            break;
         case 71:
            base = 56;
            break;
         case 72:
            base = 115;
            break;
         case 73:
            base = 48;
            break;
         case 74:
            base = 159;
            break;
         case 75:
            base = 161;
            break;
         case 76:
            base = 47;
            break;
         case 77:
            base = 148;
            break;
         case 78:
            base = 158;
            break;
         case 79:
            base = 36;
            break;
         case 80:
            base = 24;
            break;
         case 81:
            base = 182;
            break;
         case 82:
            base = 177;
            break;
         case 83:
            base = 254;
            break;
         case 84:
            base = 140;
            break;
         case 85:
            base = 127;
            break;
         case 86:
            base = 160;
            break;
         case 87:
            base = 156;
            break;
         case 88:
            base = 242;
            break;
         case 89:
            base = 76;
            break;
         case 90:
            base = 89;
            break;
         case 91:
            base = 232;
            break;
         case 92:
            base = 134;
            break;
         case 93:
            base = 175;
            break;
         case 94:
            base = 250;
            break;
         case 95:
            base = 144;
            break;
         case 96:
            base = 220;
            break;
         case 97:
            base = 131;
            break;
         case 98:
            base = 10;
            break;
         case 99:
            base = 64;
            break;
         case 100:
            base = 68;
            break;
         case 101:
            base = 157;
            break;
         case 102:
            base = 41;
            break;
         case 103:
            base = 110;
            break;
         case 104:
            base = 4;
            break;
         case 105:
            base = 155;
            break;
         case 106:
            base = 205;
            break;
         case 107:
            base = 217;
            break;
         case 108:
            base = 185;
            break;
         case 109:
            base = 91;
            break;
         case 110:
            base = 53;
            break;
         case 111:
            base = 60;
            break;
         case 112:
            base = 43;
            break;
         case 113:
            base = 80;
            break;
         case 114:
            base = 15;
            break;
         case 115:
            base = 199;
            break;
         case 116:
            base = 65;
            break;
         case 117:
            base = 84;
            break;
         case 118:
            base = 202;
            break;
         case 119:
            base = 37;
            break;
         case 120:
            base = 34;
            break;
         case 121:
            base = 78;
            break;
         case 122:
            base = 19;
            break;
         case 123:
            base = 193;
            break;
         case 124:
            base = 75;
            break;
         case 125:
            base = 143;
            break;
         case 126:
            base = 38;
            break;
         case 127:
            base = 246;
            break;
         case 128:
            base = 251;
            break;
         case 129:
            base = 237;
            break;
         case 130:
            base = 39;
            break;
         case 131:
            base = 26;
            break;
         case 132:
            base = 239;
            break;
         case 133:
            base = 17;
            break;
         case 134:
            base = 32;
            break;
         case 135:
            base = 6;
            break;
         case 136:
            base = 227;
            break;
         case 137:
            base = 120;
            break;
         case 138:
            base = 3;
            break;
         case 139:
            base = 11;
            break;
         case 140:
            base = 67;
            break;
         case 141:
            base = 181;
            break;
         case 142:
            base = 77;
            break;
         case 143:
            base = 165;
            break;
         case 144:
            base = 58;
            break;
         case 145:
            base = 25;
            break;
         case 146:
            base = 163;
            break;
         case 147:
            base = 1;
            break;
         case 148:
            base = 113;
            break;
         case 149:
            base = 82;
            break;
         case 150:
            base = 209;
            break;
         case 151:
            base = 234;
            break;
         case 152:
            base = 126;
            break;
         case 153:
            base = 216;
            break;
         case 154:
            base = 117;
            break;
         case 155:
            base = 167;
            break;
         case 156:
            base = 55;
            break;
         case 157:
            base = 54;
            break;
         case 158:
            base = 174;
            break;
         case 159:
            base = 201;
            break;
         case 160:
            base = 146;
            break;
         case 161:
            base = 154;
            break;
         case 162:
            base = 69;
            break;
         case 163:
            base = 184;
            break;
         case 164:
            base = 52;
            break;
         case 165:
            base = 183;
            break;
         case 166:
            base = 40;
            break;
         case 167:
            base = 30;
            break;
         case 168:
            base = 90;
            break;
         case 169:
            base = 108;
            break;
         case 170:
            base = 191;
            break;
         case 171:
            base = 111;
            break;
         case 172:
            base = 196;
            break;
         case 173:
            base = 200;
            break;
         case 174:
            base = 8;
            break;
         case 175:
            base = 33;
            break;
         case 176:
            base = 211;
            break;
         case 177:
            base = 247;
            break;
         case 178:
            base = 86;
            break;
         case 179:
            base = 208;
            break;
         case 180:
            base = 102;
            break;
         case 181:
            base = 179;
            break;
         case 182:
            base = 98;
            break;
         case 183:
            base = 176;
            break;
         case 184:
            base = 137;
            break;
         case 185:
            base = 103;
            break;
         case 186:
            base = 18;
            break;
         case 187:
            base = 166;
            break;
         case 188:
            base = 23;
            break;
         case 189:
            base = 72;
            break;
         case 190:
            base = 240;
            break;
         case 191:
            base = 101;
            break;
         case 192:
            base = 107;
            break;
         case 193:
            base = 139;
            break;
         case 194:
            base = 206;
            break;
         case 195:
            base = 238;
            break;
         case 196:
            base = 14;
            break;
         case 197:
            base = 233;
            break;
         case 198:
            base = 50;
            break;
         case 199:
            base = 114;
            break;
         case 200:
            base = 21;
            break;
         case 201:
            base = 255;
            break;
         case 202:
            base = 28;
            break;
         case 203:
            base = 244;
            break;
         case 204:
            base = 27;
            break;
         case 205:
            base = 207;
            break;
         case 206:
            base = 222;
            break;
         case 207:
            base = 42;
            break;
         case 208:
            base = 228;
            break;
         case 209:
            base = 106;
            break;
         case 210:
            base = 35;
            break;
         case 211:
            base = 22;
            break;
         case 212:
            base = 104;
            break;
         case 213:
            base = 213;
            break;
         case 214:
            base = 236;
            break;
         case 215:
            base = 138;
            break;
         case 216:
            base = 62;
            break;
         case 217:
            base = 178;
            break;
         case 218:
            base = 57;
            break;
         case 219:
            base = 130;
            break;
         case 220:
            base = 195;
            break;
         case 221:
            base = 16;
            break;
         case 222:
            base = 13;
            break;
         case 223:
            base = 63;
            break;
         case 224:
            base = 9;
            break;
         case 225:
            base = 31;
            break;
         case 226:
            base = 218;
            break;
         case 227:
            base = 66;
            break;
         case 228:
            base = 123;
            break;
         case 229:
            base = 249;
            break;
         case 230:
            base = 197;
            break;
         case 231:
            base = 153;
            break;
         case 232:
            base = 96;
            break;
         case 233:
            base = 152;
            break;
         case 234:
            base = 248;
            break;
         case 235:
            base = 105;
            break;
         case 236:
            base = 85;
            break;
         case 237:
            base = 223;
            break;
         case 238:
            base = 229;
            break;
         case 239:
            base = 198;
            break;
         case 240:
            base = 231;
            break;
         case 241:
            base = 125;
            break;
         case 242:
            base = 243;
            break;
         case 243:
            base = 192;
            break;
         case 244:
            base = 74;
            break;
         case 245:
            base = 169;
            break;
         case 246:
            base = 2;
            break;
         case 247:
            base = 173;
            break;
         case 248:
            base = 29;
            break;
         case 249:
            base = 46;
            break;
         case 250:
            base = 83;
            break;
         case 251:
            base = 241;
            break;
         case 252:
            base = 118;
            break;
         case 253:
            base = 81;
            break;
         case 254:
            base = 12;
         }

         int shift = base;
         int evenKey = (seed & 255) - base;
         if(evenKey < 0) {
            evenKey += 256;
         }

         int oddKey = ((seed & '\uffff') >>> 8) - shift;
         if(oddKey < 0) {
            oddKey += 256;
         }

         for(int charIndex = 0; charIndex < chars.length; ++charIndex) {
            if(charIndex % 2 == 0) {
               chars[charIndex] = (char)(chars[charIndex] ^ evenKey);
               evenKey = (evenKey >>> 3 | evenKey << 5) ^ chars[charIndex];
               evenKey &= 255;
            } else {
               chars[charIndex] = (char)(chars[charIndex] ^ oddKey);
               oddKey = (oddKey >>> 3 | oddKey << 5) ^ chars[charIndex];
               oddKey &= 255;
            }
         }

         decodedStrings[slot] = (new String(chars)).intern();
      }

      return decodedStrings[slot];
   }

}
