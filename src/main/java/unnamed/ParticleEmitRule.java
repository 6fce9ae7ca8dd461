/*
 * An item that, on the server, lights a fire in the cell next to the clicked face when that cell's
 * block material is Rule.baseDirt. useOn first asks the player whether placing at that cell with
 * this face and stack is allowed. If so, it plays a sound at the cell centre, sets FIRE's default
 * state there, and spends one item unless the player is in creative mode.
 */
package unnamed;

public class ParticleEmitRule extends Material {
   private static final String sound;

   static {
      // XOR-masked sound name, unmasked at class load
      char[] chars = "".toCharArray();
      int index = 0;
      while (index < chars.length) {
         int key;
         switch (index % 7) {
            case 0:
               key = 104;
               break;
            case 1:
               key = 62;
               break;
            case 2:
               key = 121;
               break;
            case 3:
               key = 56;
               break;
            case 4:
               key = 92;
               break;
            case 5:
               key = 42;
               break;
            default:
               key = 59;
               break;
         }
         // The key cycles per index with period 7, as in the other items, but is combined with 62.
         chars[index] = (char)(chars[index] ^ (62 ^ key));
         index++;
      }
      sound = new String(chars).intern();
   }

   public ParticleEmitRule() {
      this.setKind(new Object[]{ActionKind.MISC});
   }

   @Override
   public boolean useOn(Object[] args) {
      ItemStack stack = (ItemStack)args[0];
      Player2 player = (Player2)args[1];
      World2 world = (World2)args[2];
      GridPos pos = (GridPos)args[3];
      Direction side = (Direction)args[4];
      float hitX = ((Float)args[5]).floatValue();
      float hitY = ((Float)args[6]).floatValue();
      float hitZ = ((Float)args[7]).floatValue();
      // On the client side the click counts as handled, and the world does not change.
      if (world.isClientSide) {
         return true;
      } else {
         GridPos target = pos.offset(new Object[]{side});
         // The slots are filled out of order but end as target, side, stack, the order used for
         // canPlaceAt elsewhere in this code.
         Object[] placeArgs = new Object[]{null, null, null};
         placeArgs[1] = side;
         placeArgs[0] = target;
         placeArgs[2] = stack;
         if (!player.canPlaceAt(placeArgs)) {
            return false;
         } else {
            if (world.getBlockState(new Object[]{target}).getBlock(new Object[0]).getMaterial(new Object[0]) == Rule.baseDirt) {
               // Adding 0.5 puts the sound at the centre of the cell; for example x = 10 gives
               // 10.5.
               double x = (double)target.getX(new Object[0]) + 0.5D;
               double y = (double)target.getY(new Object[0]) + 0.5D;
               double z = (double)target.getZ(new Object[0]) + 0.5D;
               String soundName = sound;
               // The difference of two draws lies in (-1,1), so the pitch lies in (0.8,1.2),
               // centred on 1.0.
               float pitch = (random.nextFloat() - random.nextFloat()) * 0.2F + 1.0F;
               world.playSound(new Object[]{x, y, z, soundName, 1.0F, pitch});
               OptionSource newState = Blocks.FIRE.getDefaultState(new Object[0]);
               world.setBlock(new Object[]{target, newState});
            }

            // One item is spent whenever the placement check passes, even if the material did not
            // match and no fire was set; creative players keep it.
            if (!player.abilities.creative) {
               --stack.count;
            }

            return true;
         }
      }
   }
}
