/*
 * Represents a posable stand-like entity that holds up to five item stacks and keeps its state in
 * two places. Five boolean flags live as bits of the data watcher byte at index 10, and six Vec3
 * seat offsets sit at indices 11 to 16, with local fields mirroring them. onUpdate pulls watcher
 * values back into the fields each tick, and the setters write both, so the two stay in step.
 * Player clicks choose a slot from the hit height and swap items through transferSlotItem. Damage
 * either ignores the hit, drains health through reduceStamina, or drops the contents and removes
 * the entity. NBT keys come from decryptString, which reads the table built in the static
 * initializer.
 */
package unnamed;

import java.util.List;

public class HorseEntity extends PlayerEntity2 {
   /**
    * Seat offset defaults: the constructor starts from them, readSeatOffsets falls back to them,
    * and buildSeatOffsetTag compares against them to skip unchanged values.
    */
   private static final Vec3 DEFAULT_SEAT_A;
   private static final Vec3 DEFAULT_SEAT_B;
   private static final Vec3 SEAT_OFFSET_WEST;
   private static final Vec3 SEAT_OFFSET_FAR;
   private static final Vec3 SEAT_OFFSET_NEAR_NEG;
   private static final Vec3 SEAT_OFFSET_NEAR_POS;
   /**
    * Five equipment stacks, where index 0 is what getHeldItem returns and indices 1 to 4 are the
    * slots interactAt can target by hit height; null means empty.
    */
   private final ItemStack[] slots = new ItemStack[5];
   /**
    * Mirrors the flag passed to setInvisible; while true, attackEntityFrom ignores every damage
    * source except kill damage.
    */
   private boolean inputLocked;
   /**
    * World time of the last hit that armed the break timer in attackEntityFrom.
    */
   private long lastSoundTime;
   /**
    * Slot lock bit mask persisted as an integer: bit n (0 to 4) keeps slot n from being chosen in
    * interactAt, bit n+8 blocks taking from slot n and bit n+16 blocks putting into it, for
    * example 1<<(2+16) stops anything going into slot 2.
    */
   private int slotFlags;
   /**
    * Holds the leashed flag as seen on the previous onUpdate, so a change can be detected and the
    * box resized only on a transition.
    */
   private boolean wasStanding;
   /**
    * Local copies of the six offsets synced at watcher indices 11 to 16; onUpdate and the
    * setSeatOffset methods keep each one equal to its watcher entry.
    */
   private Vec3 seatOffsetA;
   private Vec3 seatOffsetB;
   private Vec3 seatOffsetC;
   private Vec3 seatOffsetD;
   private Vec3 seatOffsetE;
   private Vec3 seatOffsetF;
   /**
    * Table filled by the static initializer, with 33 entries, indexed through decryptString.
    */
   private static final String[] ENCODED_STRINGS;
   /**
    * Lazily filled results of decryptString, parallel to ENCODED_STRINGS, so each entry is
    * unmasked at most once.
    */
   private static final String[] DECODED_CACHE;
   /**
    * Minimum world-time gap, 5, after which a new hit re-arms the break timer instead of breaking
    * the entity.
    */
   private static final long SOUND_COOLDOWN;

   // Decodes one entry of the string table on first use and caches it.
   private static String decryptString(int id, int key) {
      // Maps the call-site id onto a table index by XOR with 1008 and keeping the low 16 bits; for
      // example 1003 gives 27 and 976 gives 32, the last of the 33 slots.
      int index = (id ^ 1008) & '\uffff';
      // A missing or empty entry yields an empty string and nothing is cached for it.
      if (ENCODED_STRINGS[index] == null || ENCODED_STRINGS[index].isEmpty()) {
         return "";
      }
      // Only the first lookup of an index does the work below; later calls return the interned
      // cached string.
      if (DECODED_CACHE[index] == null) {
         char[] chars = ENCODED_STRINGS[index].toCharArray();
         int seed;
         // The low byte of the first character picks a seed from this fixed 256-way table, with
         // any case not listed using the default.
         switch(chars[0] & 255) {
         case 0:
            seed = 151;
            break;
         case 1:
            seed = 196;
            break;
         case 2:
            seed = 255;
            break;
         case 3:
            seed = 86;
            break;
         case 4:
            seed = 40;
            break;
         case 5:
            seed = 197;
            break;
         case 6:
            seed = 233;
            break;
         case 7:
            seed = 68;
            break;
         case 8:
            seed = 49;
            break;
         case 9:
            seed = 138;
            break;
         case 10:
            seed = 84;
            break;
         case 11:
            seed = 98;
            break;
         case 12:
            seed = 80;
            break;
         case 13:
            seed = 135;
            break;
         case 14:
            seed = 79;
            break;
         case 15:
            seed = 96;
            break;
         case 16:
            seed = 36;
            break;
         case 17:
            seed = 201;
            break;
         case 18:
            seed = 191;
            break;
         case 19:
            seed = 72;
            break;
         case 20:
            seed = 254;
            break;
         case 21:
            seed = 247;
            break;
         case 22:
            seed = 39;
            break;
         case 23:
            seed = 20;
            break;
         case 24:
            seed = 204;
            break;
         case 25:
            seed = 109;
            break;
         case 26:
            seed = 190;
            break;
         case 27:
            seed = 174;
            break;
         case 28:
            seed = 104;
            break;
         case 29:
            seed = 182;
            break;
         case 30:
            seed = 16;
            break;
         case 31:
            seed = 22;
            break;
         case 32:
            seed = 71;
            break;
         case 33:
            seed = 97;
            break;
         case 34:
            seed = 212;
            break;
         case 35:
            seed = 237;
            break;
         case 36:
            seed = 116;
            break;
         case 37:
            seed = 228;
            break;
         case 38:
            seed = 63;
            break;
         case 39:
            seed = 230;
            break;
         case 40:
            seed = 219;
            break;
         case 41:
            seed = 81;
            break;
         case 42:
            seed = 19;
            break;
         case 43:
            seed = 245;
            break;
         case 44:
            seed = 6;
            break;
         case 45:
            seed = 1;
            break;
         case 46:
            seed = 224;
            break;
         case 47:
            seed = 248;
            break;
         case 48:
            seed = 148;
            break;
         case 49:
            seed = 121;
            break;
         case 50:
            seed = 127;
            break;
         case 51:
            seed = 75;
            break;
         case 52:
            seed = 153;
            break;
         case 53:
            seed = 142;
            break;
         case 54:
            seed = 51;
            break;
         case 55:
            seed = 137;
            break;
         case 56:
            seed = 134;
            break;
         case 57:
            seed = 176;
            break;
         case 58:
            seed = 25;
            break;
         case 59:
            seed = 48;
            break;
         case 60:
            seed = 194;
            break;
         case 61:
            seed = 2;
            break;
         case 62:
            seed = 132;
            break;
         case 63:
            seed = 21;
            break;
         case 64:
            seed = 107;
            break;
         case 65:
            seed = 114;
            break;
         case 66:
            seed = 163;
            break;
         case 67:
            seed = 177;
            break;
         case 68:
            seed = 200;
            break;
         case 69:
            seed = 45;
            break;
         case 70:
            seed = 145;
            break;
         case 71:
            seed = 195;
            break;
         case 72:
            seed = 141;
            break;
         case 73:
            seed = 52;
            break;
         case 74:
            seed = 152;
            break;
         case 75:
            seed = 62;
            break;
         case 76:
            seed = 154;
            break;
         case 77:
            seed = 53;
            break;
         case 78:
            seed = 143;
            break;
         case 79:
            seed = 78;
            break;
         case 80:
            seed = 167;
            break;
         case 81:
            seed = 17;
            break;
         case 82:
            seed = 8;
            break;
         case 83:
            seed = 122;
            break;
         case 84:
            seed = 180;
            break;
         case 85:
            seed = 243;
            break;
         case 86:
            seed = 216;
            break;
         case 87:
            seed = 210;
            break;
         case 88:
            seed = 171;
            break;
         case 89:
            seed = 31;
            break;
         case 90:
            seed = 66;
            break;
         case 91:
            seed = 169;
            break;
         case 92:
            seed = 27;
            break;
         case 93:
            seed = 115;
            break;
         case 94:
            seed = 101;
            break;
         case 95:
            seed = 13;
            break;
         case 96:
            seed = 131;
            break;
         case 97:
            seed = 144;
            break;
         case 98:
            seed = 24;
            break;
         case 99:
            seed = 60;
            break;
         case 100:
            seed = 65;
            break;
         case 101:
            seed = 92;
            break;
         case 102:
            seed = 123;
            break;
         case 103:
            seed = 74;
            break;
         case 104:
            seed = 189;
            break;
         case 105:
            seed = 157;
            break;
         case 106:
            seed = 160;
            break;
         case 107:
            seed = 106;
            break;
         case 108:
            seed = 26;
            break;
         case 109:
            seed = 215;
            break;
         case 110:
            seed = 206;
            break;
         case 111:
            seed = 186;
            break;
         case 112:
            seed = 118;
            break;
         case 113:
            seed = 15;
            break;
         case 114:
            seed = 3;
            break;
         case 115:
            seed = 146;
            break;
         case 116:
            seed = 9;
            break;
         case 117:
            seed = 61;
            break;
         case 118:
            seed = 77;
            break;
         case 119:
            seed = 89;
            break;
         case 120:
            seed = 57;
            break;
         case 121:
            seed = 139;
            break;
         case 122:
            seed = 41;
            break;
         case 123:
            seed = 232;
            break;
         case 124:
            seed = 249;
            break;
         case 125:
            seed = 198;
            break;
         case 126:
            seed = 18;
            break;
         case 127:
            seed = 10;
            break;
         case 128:
            seed = 199;
            break;
         case 129:
            seed = 14;
            break;
         case 130:
            seed = 229;
            break;
         case 131:
            seed = 156;
            break;
         case 132:
            seed = 231;
            break;
         case 133:
            seed = 37;
            break;
         case 134:
            seed = 47;
            break;
         case 135:
            seed = 7;
            break;
         case 136:
            seed = 125;
            break;
         case 137:
            seed = 183;
            break;
         case 138:
            seed = 76;
            break;
         case 139:
            seed = 117;
            break;
         case 140:
            seed = 158;
            break;
         case 141:
            seed = 102;
            break;
         case 142:
            seed = 58;
            break;
         case 143:
            seed = 128;
            break;
         case 144:
            seed = 5;
            break;
         case 145:
            seed = 193;
            break;
         case 146:
            seed = 0;
            break;
         case 147:
            seed = 173;
            break;
         case 148:
            seed = 242;
            break;
         case 149:
            seed = 70;
            break;
         case 150:
            seed = 214;
            break;
         case 151:
            seed = 136;
            break;
         case 152:
            seed = 223;
            break;
         case 153:
            seed = 90;
            break;
         case 154:
            seed = 133;
            break;
         case 155:
            seed = 32;
            break;
         case 156:
            seed = 73;
            break;
         case 157:
            seed = 184;
            break;
         case 158:
            seed = 208;
            break;
         case 159:
            seed = 238;
            break;
         case 160:
            seed = 46;
            break;
         case 161:
            seed = 250;
            break;
         case 162:
            seed = 108;
            break;
         case 163:
            seed = 69;
            break;
         case 164:
            seed = 244;
            break;
         case 165:
            seed = 234;
            break;
         case 166:
            seed = 220;
            break;
         case 167:
            seed = 211;
            break;
         case 168:
            seed = 162;
            break;
         case 169:
            seed = 112;
            break;
         case 170:
            seed = 175;
            break;
         case 171:
            seed = 165;
            break;
         case 172:
            seed = 42;
            break;
         case 173:
            seed = 227;
            break;
         case 174:
            seed = 155;
            break;
         case 175:
            seed = 33;
            break;
         case 176:
            seed = 56;
            break;
         case 177:
            seed = 38;
            break;
         case 178:
            seed = 172;
            break;
         case 179:
            seed = 130;
            break;
         case 180:
            seed = 236;
            break;
         case 181:
            seed = 111;
            break;
         case 182:
            seed = 124;
            break;
         case 183:
            seed = 103;
            break;
         case 184:
            seed = 181;
            break;
         case 185:
            seed = 178;
            break;
         case 186:
            seed = 179;
            break;
         case 187:
            seed = 119;
            break;
         case 188:
            seed = 188;
            break;
         case 189:
            seed = 82;
            break;
         case 190:
            seed = 170;
            break;
         case 191:
            seed = 11;
            break;
         case 192:
            seed = 59;
            break;
         case 193:
            seed = 226;
            break;
         case 194:
            seed = 12;
            break;
         case 195:
            seed = 222;
            break;
         case 196:
            seed = 55;
            break;
         case 197:
            seed = 83;
            break;
         case 198:
            seed = 35;
            break;
         case 199:
            seed = 67;
            break;
         case 200:
            seed = 44;
            break;
         case 201:
            seed = 126;
            break;
         case 202:
            seed = 43;
            break;
         case 203:
            seed = 207;
            break;
         case 204:
            seed = 161;
            break;
         case 205:
            seed = 113;
            break;
         case 206:
            seed = 150;
            break;
         case 207:
            seed = 213;
            break;
         case 208:
            seed = 203;
            break;
         case 209:
            seed = 205;
            break;
         case 210:
            seed = 241;
            break;
         case 211:
            seed = 140;
            break;
         case 212:
            seed = 34;
            break;
         case 213:
            seed = 239;
            break;
         case 214:
            seed = 251;
            break;
         case 215:
            seed = 29;
            break;
         case 216:
            seed = 164;
            break;
         case 217:
            seed = 185;
            break;
         case 218:
            seed = 94;
            break;
         case 219:
            seed = 217;
            break;
         case 220:
            seed = 209;
            break;
         case 221:
            seed = 240;
            break;
         case 222:
            seed = 64;
            break;
         case 223:
            seed = 50;
            break;
         case 224:
            seed = 149;
            break;
         case 225:
            seed = 187;
            break;
         case 226:
            seed = 54;
            break;
         case 227:
            seed = 110;
            break;
         case 228:
            seed = 120;
            break;
         case 229:
            seed = 218;
            break;
         case 230:
            seed = 4;
            break;
         case 231:
            seed = 129;
            break;
         case 232:
            seed = 202;
            break;
         case 233:
            seed = 88;
            break;
         case 234:
            seed = 99;
            break;
         case 235:
            seed = 23;
            break;
         case 236:
            seed = 147;
            break;
         case 237:
            seed = 30;
            break;
         case 238:
            seed = 168;
            break;
         case 239:
            seed = 252;
            break;
         case 240:
            seed = 93;
            break;
         case 241:
            seed = 159;
            break;
         case 242:
            seed = 85;
            break;
         case 243:
            seed = 95;
            break;
         case 244:
            seed = 225;
            break;
         case 245:
            seed = 91;
            break;
         case 246:
            seed = 253;
            break;
         case 247:
            seed = 246;
            break;
         case 248:
            seed = 28;
            break;
         case 249:
            seed = 166;
            break;
         case 250:
            seed = 105;
            break;
         case 251:
            seed = 87;
            break;
         case 252:
            seed = 192;
            break;
         case 253:
            seed = 235;
            break;
         case 254:
            seed = 221;
            break;
         default:
            seed = 100;
         }

         // The low byte of key minus the seed, wrapped into 0..255; for example key -950 has low
         // byte 74, so with the default seed of 100 this becomes -26 + 256 = 230.
         int evenKey = (key & 255) - seed;
         if (evenKey < 0) {
            evenKey += 256;
         }

         // The second byte of key's low 16 bits minus the seed, wrapped the same way; for key -950
         // that byte is 64586 >>> 8 = 252.
         int oddKey = ((key & '\uffff') >>> 8) - seed;
         if (oddKey < 0) {
            oddKey += 256;
         }

         // Even and odd positions use separate rolling keys.
         for (int i = 0; i < chars.length; ++i) {
            switch(i % 2) {
            case 0:
               chars[i] = (char)(chars[i] ^ evenKey);
               // The next key rotates the current 8-bit key right by 3 and mixes in the character
               // just produced, so every output character depends on all earlier ones at the same
               // parity.
               evenKey = (evenKey >>> 3 | evenKey << 5) ^ chars[i];
               evenKey &= 255;
               break;
            case 1:
               chars[i] = (char)(chars[i] ^ oddKey);
               oddKey = (oddKey >>> 3 | oddKey << 5) ^ chars[i];
               oddKey &= 255;
               break;
            }
         }

         // Interning makes equal results share one instance, which the equals checks on damage
         // types and the NBT keys can then use.
         DECODED_CACHE[index] = (new String(chars)).intern();
      }

      return DECODED_CACHE[index];
   }

   static {
      // Splits two length-prefixed blobs into masked chunks and unmasks each chunk.
      String[] decoded = new String[33];
      // Number of entries filled so far; it also serves as the write position into decoded.
      int count = 0;
      String blob = "";
      int blobLength = blob.length();
      // The first chunk's length is fixed here; after that each chunk's length is read from the
      // character just after the previous chunk.
      int chunkLength = 13;
      // Starts at -1 because each round first increments offset to step over the length character;
      // for the first chunk there is none, so it begins at 0.
      int offset = -1;
      int blobKey = 2;
      boolean secondBlob = false;

      while(true) {
         // Stops when the next chunk would run past the end of the current blob.
         if (offset + 1 + chunkLength > blobLength) {
            break; // the data is used up
         }
         ++offset;
         // For example, with offset 0 and length 13 the chunk covers characters 0 to 12; offset
         // then moves to 13, character 13 gives the next length, and the next chunk starts at 14.
         char[] chars = blob.substring(offset, offset + chunkLength).toCharArray();
         int pos = 0;

         do {
            int mask;
            // The mask cycles with period 7 over positions inside the chunk and is combined with
            // the blob-wide key, so the same position in different blobs is masked differently.
            switch(pos % 7) {
            case 0:
               mask = 80;
               break;
            case 1:
               mask = 3;
               break;
            case 2:
               mask = 23;
               break;
            case 3:
               mask = 10;
               break;
            case 4:
               mask = 119;
               break;
            case 5:
               mask = 72;
               break;
            default:
               mask = 92;
            }

            chars[pos] = (char)(chars[pos] ^ (blobKey ^ mask));
            ++pos;
         } while(pos < chars.length);

         decoded[count++] = (new String(chars)).intern();
         // If characters remain, the one at the new offset is the next chunk's length and the loop
         // goes on within this blob.
         if ((offset += chunkLength) < blobLength) {
            chunkLength = blob.charAt(offset);
            continue;
         }

         // The second blob is processed once; reaching its end ends the whole loop.
         if (secondBlob) {
            break;
         }

         // Switches to the second blob with its own first chunk length of 9 and key 74, then
         // restarts the offset logic.
         blob = "";
         blobLength = blob.length();
         chunkLength = 9;
         offset = -1;
         blobKey = 74;
         secondBlob = true;
      }

      // Publishes the unmasked chunks as the table that decryptString reads; DECODED_CACHE has the
      // same 33-entry size so the indices line up.
      ENCODED_STRINGS = decoded;
      DECODED_CACHE = new String[33];
      SOUND_COOLDOWN = 5L;
      // Both DEFAULT_SEAT values are zero vectors; the other four carry fixed non-zero defaults.
      DEFAULT_SEAT_A = new Vec3(0.0F, 0.0F, 0.0F);
      DEFAULT_SEAT_B = new Vec3(0.0F, 0.0F, 0.0F);
      SEAT_OFFSET_WEST = new Vec3(-10.0F, 0.0F, -10.0F);
      SEAT_OFFSET_FAR = new Vec3(-15.0F, 0.0F, 10.0F);
      SEAT_OFFSET_NEAR_NEG = new Vec3(-1.0F, 0.0F, -1.0F);
      SEAT_OFFSET_NEAR_POS = new Vec3(1.0F, 0.0F, 1.0F);
   }

   /**
    * Sets the six offset fields to their defaults, then marks the entity persistent, ties noClip
    * to the tamed flag and sets a 0.5 by 1.975 box, the same size setStandingSize(true) restores.
    */
   public HorseEntity(World2 world) {
      super(world);
      this.seatOffsetA = DEFAULT_SEAT_A;
      this.seatOffsetB = DEFAULT_SEAT_B;
      this.seatOffsetC = SEAT_OFFSET_WEST;
      this.seatOffsetD = SEAT_OFFSET_FAR;
      this.seatOffsetE = SEAT_OFFSET_NEAR_NEG;
      this.seatOffsetF = SEAT_OFFSET_NEAR_POS;
      this.setPersistent(new Object[]{Boolean.valueOf(true)});
      // noClip follows the tamed flag here and again after NBT loading, so a tamed entity passes
      // through blocks; moveEntityWithHeading also skips movement for it.
      this.noClip = this.isTamed(new Object[0]);
      this.setSize(new Object[]{Float.valueOf(0.5F), Float.valueOf(1.975F)});
   }

   /**
    * Builds through the one-argument constructor and then places the entity at the given
    * coordinates.
    */
   public HorseEntity(World2 world, double x, double y, double z) {
      this(world);
      this.setPosition(new Object[]{Double.valueOf(x), Double.valueOf(y), Double.valueOf(z)});
   }

   @Override
   public boolean isServerWorld(Object[] args) {
      // Tamed entities report false even where the parent class would report true.
      return super.isServerWorld(new Object[0]) && !this.isTamed(new Object[0]);
   }

   @Override
   protected void entityInit(Object[] args) {
      super.entityInit(new Object[0]);
      // Index 10 is the shared flag byte read and written by the isX and setX pairs below: 1
      // saddled, 2 tamed, 4 sitting, 8 eating, 16 leashed.
      this.dataWatcher.addObject(new Object[]{Integer.valueOf(10), Byte.valueOf((byte)0)});
      // Indices 11 to 16 hold the six seat offsets in the order A to F; onUpdate and the
      // setSeatOffset methods rely on this mapping.
      this.dataWatcher.addObject(new Object[]{Integer.valueOf(11), DEFAULT_SEAT_A});
      this.dataWatcher.addObject(new Object[]{Integer.valueOf(12), DEFAULT_SEAT_B});
      this.dataWatcher.addObject(new Object[]{Integer.valueOf(13), SEAT_OFFSET_WEST});
      this.dataWatcher.addObject(new Object[]{Integer.valueOf(14), SEAT_OFFSET_FAR});
      this.dataWatcher.addObject(new Object[]{Integer.valueOf(15), SEAT_OFFSET_NEAR_NEG});
      this.dataWatcher.addObject(new Object[]{Integer.valueOf(16), SEAT_OFFSET_NEAR_POS});
   }

   @Override
   public ItemStack getHeldItem(Object[] args) {
      // Slot 0 doubles as the held item.
      return this.slots[0];
   }

   @Override
   public ItemStack getEquipmentInSlot(Object[] args) {
      // The index is used unchecked, so values outside 0 to 4 throw
      // ArrayIndexOutOfBoundsException.
      int index = ((Integer)args[0]).intValue();
      return this.slots[index];
   }

   public ItemStack getNextSlot(Object[] args) {
      int index = ((Integer)args[0]).intValue();
      // Reads the slot after the given index; passing 4 runs past the five-element array.
      return this.slots[index + 1];
   }

   @Override
   public void setItemInSlot(Object[] args) {
      int index = ((Integer)args[0]).intValue();
      ItemStack stack = (ItemStack)args[1];
      // No type check is done here; replaceItemInSlot and transferSlotItem apply their own rules
      // before calling this.
      this.slots[index] = stack;
   }

   @Override
   public ItemStack[] getEquipment(Object[] args) {
      // Returns the live array, not a copy, so callers that write into it change this entity's
      // slots directly.
      return this.slots;
   }

   @Override
   public boolean replaceItemInSlot(Object[] args) {
      // Requested numbers map to slots by subtracting 99: 100 gives 1 and 103 gives 4, while 104
      // or anything below 99 is rejected.
      int requested = ((Integer)args[0]).intValue();
      ItemStack stack = (ItemStack)args[1];
      int[] guard = AbstractMinecart.MobCategory.branchGuard();
      int slot;
      resolveSlot: {
         // 99 selects slot 0; when guard is non-null the code falls through to the arithmetic
         // below, which also gives 0 for 99.
         if (requested == 99) {
            slot = 0;
            if (guard == null) {
               break resolveSlot;
            }
         }

         slot = requested - 100 + 1;
         if (slot < 0 || slot >= this.slots.length) {
            return false;
         }
      }

      // A null stack is always accepted and simply empties the slot.
      if (stack != null) {
         // A stack must belong to the chosen slot by Animal.getEquipmentSlot, except that slot 4
         // also takes any item that maps to a block.
         if (Animal.getEquipmentSlot(new Object[]{stack}) != slot) {
            if (slot != 4 || Block.fromItem(new Object[]{stack.getItem(new Object[0])}) == null) {
               return false;
            }
         }
      }

      this.setItemInSlot(new Object[]{Integer.valueOf(slot), stack});
      return true;
   }

   @Override
   public void writeEntityToNBT(Object[] args) {
      CompoundTag tag = (CompoundTag)args[0];
      int[] guard = AbstractMinecart.MobCategory.branchGuard();
      super.writeEntityToNBT(new Object[]{tag});
      // One compound per slot, written in slot order, with an empty compound for an empty slot so
      // list position i always means slot i when read back.
      NBTTagList list = new NBTTagList();

      int i;
      writeSlots: {
         for(i = 0; i < this.slots.length; ++i) {
            CompoundTag slotTag = new CompoundTag();
            if (guard != null) {
               break writeSlots;
            }

            if (this.slots[i] != null) {
               this.slots[i].writeToNbt(slotTag);
            }

            list.add(new Object[]{slotTag});
            if (guard != null) {
               break;
            }
         }

         // The list is stored only when the loop ran to completion without the guard break.
         tag.setTag(new Object[]{decryptString(1003, -950), list});
      }

      if (this.hasCustomName(new Object[0])) {
         if (this.getCustomName(new Object[0]) == null || this.getCustomName(new Object[0]).length() == 0) {
            tag.setBoolean(new Object[]{decryptString(1021, -29524), Boolean.valueOf(this.hasCustomName(new Object[0]))});
         }
      }

      // Each flag is stored as its own boolean, while slotFlags goes in as one integer so all lock
      // bits survive together.
      tag.setBoolean(new Object[]{decryptString(1015, 15812), Boolean.valueOf(this.isPlayerControlled(new Object[0]))});
      tag.setBoolean(new Object[]{decryptString(1011, -23112), Boolean.valueOf(this.isSaddled(new Object[0]))});
      tag.setBoolean(new Object[]{decryptString(1023, -19266), Boolean.valueOf(this.isSitting(new Object[0]))});
      tag.setInteger(new Object[]{decryptString(1008, 21035), Integer.valueOf(this.slotFlags)});
      tag.setBoolean(new Object[]{decryptString(1005, 28435), Boolean.valueOf(this.isTamed(new Object[0]))});
      tag.setBoolean(new Object[]{decryptString(1020, 32402), Boolean.valueOf(this.isEating(new Object[0]))});
      if (this.isLeashed(new Object[0])) {
         tag.setBoolean(new Object[]{decryptString(1022, -4729), Boolean.valueOf(this.isLeashed(new Object[0]))});
      }

      // Only non-default seat offsets end up in this nested compound, so it can be empty.
      tag.setTag(new Object[]{decryptString(999, 25796), this.buildSeatOffsetTag(new Object[0])});
   }

   @Override
   public void readEntityFromNBT(Object[] args) {
      CompoundTag tag = (CompoundTag)args[0];
      int[] guard = AbstractMinecart.MobCategory.branchGuard();
      super.readEntityFromNBT(new Object[]{tag});
      readFields: {
         // Type 9 is the NBT list type; if the key is absent, the slots keep their current
         // contents.
         if (tag.hasKey(new Object[]{decryptString(1007, -32507), Integer.valueOf(9)})) {
            // Elements are read as compounds (NBT type 10) and mapped by position onto slots 0 to
            // 4.
            NBTTagList list = tag.getList(new Object[]{decryptString(1007, -32507), Integer.valueOf(10)});

            for(int i = 0; i < this.slots.length; ++i) {
               this.slots[i] = ItemStack.fromNbt(list.getCompoundTagAt(new Object[]{Integer.valueOf(i)}));
               if (guard != null) {
                  break readFields;
               }
            }
         }

         // Every flag read below goes through its setter, so the watcher byte at index 10 and
         // inputLocked are updated, not just local state.
         boolean value = tag.getBoolean(new Object[]{decryptString(1004, 23127)});
         this.setInvisible(new Object[]{Boolean.valueOf(value)});
         value = tag.getBoolean(new Object[]{decryptString(993, -436)});
         this.setSaddled(new Object[]{Boolean.valueOf(value)});
         value = tag.getBoolean(new Object[]{decryptString(976, 8349)});
         this.setSitting(new Object[]{Boolean.valueOf(value)});
         this.slotFlags = tag.getInteger(new Object[]{decryptString(1013, 3658)});
         value = tag.getBoolean(new Object[]{decryptString(1002, 15548)});
         this.setTamed(new Object[]{Boolean.valueOf(value)});
         value = tag.getBoolean(new Object[]{decryptString(1014, 11972)});
         this.setEating(new Object[]{Boolean.valueOf(value)});
         value = tag.getBoolean(new Object[]{decryptString(995, 2461)});
         this.setLeashed(new Object[]{Boolean.valueOf(value)});
      }

      // Derived after the flags are restored; because it is set to the opposite of leashed, the
      // next onUpdate sees a transition and resizes the box to match the loaded state.
      this.wasStanding = !this.isLeashed(new Object[0]);
      // noClip is recomputed from the freshly loaded tamed flag, as the constructor does.
      this.noClip = this.isTamed(new Object[0]);
      // The seat compound is read last; readSeatOffsets resets any entry it cannot find to its
      // default.
      CompoundTag seatTag = tag.getCompound(new Object[]{decryptString(1010, 19077)});
      this.readSeatOffsets(new Object[]{seatTag});
   }

   private void readSeatOffsets(Object[] args) {
      CompoundTag tag = (CompoundTag)args[0];
      int[] guard = AbstractMinecart.MobCategory.branchGuard();
      // Each offset is read as a list of floats (NBT type 5); an empty list, which includes a
      // missing key, selects the default.
      NBTTagList list = tag.getList(new Object[]{decryptString(998, 19926), Integer.valueOf(5)});
      if (list.tagCount(new Object[0]) > 0) {
         // Builds the offset from the list's values; the setter then stores it both in the field
         // and in the watcher.
         Vec3 offset = new Vec3(list);
         this.setSeatOffsetA(new Object[]{offset});
         if (guard != null) {
            this.setSeatOffsetA(new Object[]{DEFAULT_SEAT_A});
         }
      } else {
         this.setSeatOffsetA(new Object[]{DEFAULT_SEAT_A});
      }

      list = tag.getList(new Object[]{decryptString(1019, 26470), Integer.valueOf(5)});
      if (list.tagCount(new Object[0]) > 0) {
         Vec3 offset = new Vec3(list);
         this.setSeatOffsetB(new Object[]{offset});
         if (guard != null) {
            this.setSeatOffsetB(new Object[]{DEFAULT_SEAT_B});
         }
      } else {
         this.setSeatOffsetB(new Object[]{DEFAULT_SEAT_B});
      }

      list = tag.getList(new Object[]{decryptString(1001, -14273), Integer.valueOf(5)});
      if (list.tagCount(new Object[0]) > 0) {
         Vec3 offset = new Vec3(list);
         this.setSeatOffsetC(new Object[]{offset});
         if (guard != null) {
            this.setSeatOffsetC(new Object[]{SEAT_OFFSET_WEST});
         }
      } else {
         this.setSeatOffsetC(new Object[]{SEAT_OFFSET_WEST});
      }

      list = tag.getList(new Object[]{decryptString(997, 11937), Integer.valueOf(5)});
      if (list.tagCount(new Object[0]) > 0) {
         Vec3 offset = new Vec3(list);
         this.setSeatOffsetD(new Object[]{offset});
         if (guard != null) {
            this.setSeatOffsetD(new Object[]{SEAT_OFFSET_FAR});
         }
      } else {
         this.setSeatOffsetD(new Object[]{SEAT_OFFSET_FAR});
      }

      list = tag.getList(new Object[]{decryptString(1012, -19065), Integer.valueOf(5)});
      if (list.tagCount(new Object[0]) > 0) {
         Vec3 offset = new Vec3(list);
         this.setSeatOffsetE(new Object[]{offset});
         if (guard != null) {
            this.setSeatOffsetE(new Object[]{SEAT_OFFSET_NEAR_NEG});
         }
      } else {
         this.setSeatOffsetE(new Object[]{SEAT_OFFSET_NEAR_NEG});
      }

      list = tag.getList(new Object[]{decryptString(1009, 20700), Integer.valueOf(5)});
      if (list.tagCount(new Object[0]) > 0) {
         Vec3 offset = new Vec3(list);
         this.setSeatOffsetF(new Object[]{offset});
         // With guard null the loaded F offset stands; otherwise, or when the list is empty, the
         // default below is applied.
         if (guard == null) {
            return;
         }
      }

      this.setSeatOffsetF(new Object[]{SEAT_OFFSET_NEAR_POS});
   }

   // Only offsets that differ from their defaults are written.
   private CompoundTag buildSeatOffsetTag(Object[] args) {
      // A fresh compound each call; if all six offsets equal their defaults the caller stores an
      // empty tag.
      CompoundTag tag = new CompoundTag();
      if (!DEFAULT_SEAT_A.equals(this.seatOffsetA)) {
         tag.setTag(new Object[]{decryptString(1006, 6334), this.seatOffsetA.toNbtList(new Object[0])});
      }

      if (!DEFAULT_SEAT_B.equals(this.seatOffsetB)) {
         tag.setTag(new Object[]{decryptString(1017, -5692), this.seatOffsetB.toNbtList(new Object[0])});
      }

      if (!SEAT_OFFSET_WEST.equals(this.seatOffsetC)) {
         tag.setTag(new Object[]{decryptString(1000, 27289), this.seatOffsetC.toNbtList(new Object[0])});
      }

      if (!SEAT_OFFSET_FAR.equals(this.seatOffsetD)) {
         tag.setTag(new Object[]{decryptString(1018, 24737), this.seatOffsetD.toNbtList(new Object[0])});
      }

      if (!SEAT_OFFSET_NEAR_NEG.equals(this.seatOffsetE)) {
         tag.setTag(new Object[]{decryptString(996, 16290), this.seatOffsetE.toNbtList(new Object[0])});
      }

      if (!SEAT_OFFSET_NEAR_POS.equals(this.seatOffsetF)) {
         tag.setTag(new Object[]{decryptString(992, 22748), this.seatOffsetF.toNbtList(new Object[0])});
      }

      return tag;
   }

   @Override
   public boolean canBePushed(Object[] args) {
      // The entity is never moved by other entities pushing it.
      return false;
   }

   @Override
   protected void collideWithEntity(Object[] args) {
      Entity2 entity = (Entity2)args[0];
   }

   @Override
   protected void collideWithNearbyEntities(Object[] args) {
      int[] guard = AbstractMinecart.MobCategory.branchGuard();
      // Only entities whose boxes overlap this one's bounding box are considered.
      List entities = this.world.getEntitiesWithin(new Object[]{this, this.getBoundingBox(new Object[0])});
      if (entities != null && !entities.isEmpty()) {
         for(int i = 0; i < entities.size(); ++i) {
            Entity2 entity = (Entity2)entities.get(i);
            // Only rideable minecarts within 0.2 blocks are pushed away; this entity itself never
            // moves here and all other entities are left alone.
            if (entity instanceof AbstractMinecart && ((AbstractMinecart)entity).getMobCategory(new Object[0]) == AbstractMinecart.MobCategory.RIDEABLE && this.distanceTo(new Object[]{entity}) <= 0.2D) {
               entity.pushAwayFrom(new Object[]{this});
            }

            // When guard is non-null only the first entity in the list is examined.
            if (guard != null) {
               return;
            }
         }
      }

   }

   @Override
   public boolean interactAt(Object[] args) {
      Player2 player = (Player2)args[0];
      Vec32 hit = (Vec32)args[1];
      int[] guard = AbstractMinecart.MobCategory.branchGuard();
      // A leashed entity refuses the interaction, so the caller can handle the click some other
      // way.
      if (this.isLeashed(new Object[0])) {
         return false;
      } else if (this.world.isClient || player.isSpectator(new Object[0])) {
         return true;
      } else {
         // Stays 0, the held slot, unless the held item is armor or a head item.
         int heldSlot = 0;
         ItemStack held = player.getMainHandItem(new Object[0]);
         boolean hasHeld = held != null;
         armorCheck: {
            if (hasHeld) {
               // Armor slot numbers map in reverse order: armorSlot 3 goes to slot 1, 2 to 2, 1 to
               // 3 and 0 to 4.
               if (held.getItem(new Object[0]) instanceof ItemArmor) {
                  ItemArmor armor = (ItemArmor)held.getItem(new Object[0]);
                  if (armor.armorSlot == 3) {
                     heldSlot = 1;
                     if (guard == null) {
                        break armorCheck;
                     }
                  }

                  if (armor.armorSlot == 2) {
                     heldSlot = 2;
                     if (guard == null) {
                        break armorCheck;
                     }
                  }

                  if (armor.armorSlot == 1) {
                     heldSlot = 3;
                     if (guard == null) {
                        break armorCheck;
                     }
                  }

                  if (armor.armorSlot == 0) {
                     heldSlot = 4;
                  }
               }
            }
         }

         // Head items count as slot-4 items even when they are not armor.
         if (hasHeld) {
            if (held.getItem(new Object[0]) == Items2.headItem) {
               heldSlot = 4;
            } else if (held.getItem(new Object[0]) == Material.fromBlock(Blocks.headBlock)) {
               heldSlot = 4;
            }
         }

         // Height of the click on the entity; a saddled entity, which isChild reports as small,
         // has the value doubled so the same thresholds fit the smaller body.
         double hitY = hit.yCoord;
         int targetSlot = 0;
         boolean saddled = this.isSaddled(new Object[0]);
         if (saddled) {
            hitY *= 2.0D;
         }

         rangeCheck: {
            // The ranges are tried in the order slot 1, 3, 2, 4 and only occupied slots match. For
            // example, unsaddled with hitY 0.3 and slot 1 filled, 0.3 falls in [0.1, 0.55) and
            // selects slot 1. Saddled with a raw 0.5, the doubled 1.0 misses slot 1's [0.1, 0.9)
            // and slot 3's [1.2, 1.9) but hits slot 2's [0.4, 1.4).
            if (hitY >= 0.1D && hitY < 0.1D + (saddled ? 0.8D : 0.45D) && this.slots[1] != null) {
               targetSlot = 1;
               if (guard == null) {
                  break rangeCheck;
               }
            }

            if (hitY >= 0.9D + (saddled ? 0.3D : 0.0D) && hitY < 0.9D + (saddled ? 1.0D : 0.7D) && this.slots[3] != null) {
               targetSlot = 3;
               if (guard == null) {
                  break rangeCheck;
               }
            }

            if (hitY >= 0.4D && hitY < 0.4D + (saddled ? 1.0D : 0.8D) && this.slots[2] != null) {
               targetSlot = 2;
               if (guard == null) {
                  break rangeCheck;
               }
            }

            // Slot 4 has no upper bound, so any click at 1.6 or above reaches it when it holds
            // something.
            if (hitY >= 1.6D && this.slots[4] != null) {
               targetSlot = 4;
            }
         }

         // Captured before the lock check can move targetSlot, so it records whether the slot
         // picked by hit height was occupied.
         boolean targetOccupied = this.slots[targetSlot] != null;
         // If either slot is locked by its low bit, the held item's slot wins. If that slot is
         // itself locked the fallback is slot 0, and when slot 0 is locked too the click is
         // consumed with no change.
         if ((this.slotFlags & 1 << targetSlot) != 0 || (this.slotFlags & 1 << heldSlot) != 0) {
            targetSlot = heldSlot;
            if ((this.slotFlags & 1 << heldSlot) != 0) {
               if ((this.slotFlags & 1) != 0) {
                  return true;
               }

               targetSlot = 0;
            }
         }

         // A plain item that fits no specific slot only goes into slot 0 while the sitting flag is
         // set; otherwise the click is consumed without change.
         if (hasHeld && heldSlot == 0 && !this.isSitting(new Object[0])) {
            return true;
         } else {
            // Holding something always means trying to place it in its own slot; only an empty
            // hand takes from the slot picked by hit height.
            if (hasHeld) {
               this.transferSlotItem(new Object[]{player, Integer.valueOf(heldSlot)});
               if (guard == null) {
                  return true;
               }
            }

            if (targetOccupied) {
               this.transferSlotItem(new Object[]{player, Integer.valueOf(targetSlot)});
            }

            return true;
         }
      }
   }

   private void transferSlotItem(Object[] args) {
      Player2 player = (Player2)args[0];
      int slot = ((Integer)args[1]).intValue();
      int[] guard = AbstractMinecart.MobCategory.branchGuard();
      // The existing comment's lock bits are checked per state: a filled slot checks only the take
      // bit, an empty one only the put bit.
      ItemStack current = this.slots[slot];
      // Bits 8+ lock taking out, bits 16+ lock putting in.
      if (current != null) {
         if ((this.slotFlags & 1 << slot + 8) != 0) {
            return;
         }
      }

      if (current == null) {
         if ((this.slotFlags & 1 << slot + 16) != 0) {
            return;
         }
      }

      // Works on the player's selected hotbar stack, which may be null.
      int selected = player.inventory.currentItem;
      ItemStack held = player.inventory.getStack(new Object[]{Integer.valueOf(selected)});
      if (player.abilities.creative) {
         // In creative mode a single copy is placed into an empty slot or one holding the swap
         // block, and the player keeps their stack.
         if (current == null || current.getItem(new Object[0]) == Material.fromBlock(Blocks.swapBlock)) {
            if (held != null) {
               ItemStack copy = held.copy(new Object[0]);
               copy.count = 1;
               this.setItemInSlot(new Object[]{Integer.valueOf(slot), copy});
               if (guard == null) {
                  return;
               }
            }
         }
      }

      // Taking one from a larger stack: only into an empty slot, which gets a count of 1 while the
      // held count drops by one, so 5 becomes 4 in hand and 1 in the slot.
      if (held != null && held.count > 1) {
         if (current != null) {
            return;
         }

         ItemStack single = held.copy(new Object[0]);
         single.count = 1;
         this.setItemInSlot(new Object[]{Integer.valueOf(slot), single});
         --held.count;
         if (guard == null) {
            return;
         }
      }

      // Plain swap: the slot takes the held stack (possibly null) and the player's selected slot
      // takes the old contents (possibly null).
      this.setItemInSlot(new Object[]{Integer.valueOf(slot), held});
      player.inventory.setStack(new Object[]{Integer.valueOf(selected), current});
   }

   @Override
   public boolean attackEntityFrom(Object[] args) {
      DamageSource source = (DamageSource)args[0];
      float amount = ((Float)args[1]).floatValue();
      int[] guard = AbstractMinecart.MobCategory.branchGuard();
      // Damage is resolved only on the server; every branch of this method returns false.
      if (this.world.isClient) {
         return false;
      } else if (DamageSource.killDamage.equals(source)) {
         this.markDead(new Object[0]);
         return false;
      } else if (!this.isImmune(new Object[]{source}) && !this.inputLocked && !this.isLeashed(new Object[0])) {
         // Destructive sources drop every slot before the entity is removed.
         if (source.isDestructive(new Object[0])) {
            this.dropAllSlots(new Object[0]);
            this.markDead(new Object[0]);
            return false;
         } else if (DamageSource.hungerDamage.equals(source)) {
            if (!this.isBurning(new Object[0])) {
               this.setFire(new Object[]{Integer.valueOf(5)});
               if (guard == null) {
                  return false;
               }
            }

            this.reduceStamina(new Object[]{Float.valueOf(0.15F)});
            return false;
         } else if (DamageSource.staminaDamage.equals(source) && this.getHealth(new Object[0]) > 0.5F) {
            this.reduceStamina(new Object[]{Float.valueOf(4.0F)});
            return false;
         } else {
            // Two specific damage-type names are handled together below; secondaryType also skips
            // the arming step, so it breaks the entity on the first hit.
            boolean secondaryType = decryptString(994, -28947).equals(source.getDamageType(new Object[0]));
            if (decryptString(1016, 417).equals(source.getDamageType(new Object[0])) || secondaryType) {
               // An arrow that caused the hit is removed whether or not the entity breaks.
               if (source.getSourceEntity(new Object[0]) instanceof EntityArrow) {
                  source.getSourceEntity(new Object[0]).markDead(new Object[0]);
               }

               // Players without edit permission cannot break the entity.
               if (source.getAttacker(new Object[0]) instanceof Player2 && !((Player2)source.getAttacker(new Object[0])).abilities.allowEdit) {
                  return false;
               }

               // Creative-mode sources break the entity immediately, without dropping the saddle
               // or slot items.
               if (source.isCreativeSource(new Object[0])) {
                  this.spawnDustParticles(new Object[0]);
                  this.markDead(new Object[0]);
                  return false;
               }

               // A first hit only arms the timer; a second hit within the cooldown breaks it.
               long now = this.world.getWorldTime(new Object[0]);
               // For example, a hit at time 100 arms the timer; a hit at 103 has a gap of 3, not
               // over 5, so it breaks the entity; a hit at 106 instead has a gap of 6 and only
               // re-arms.
               if (now - this.lastSoundTime > SOUND_COOLDOWN && !secondaryType) {
                  this.lastSoundTime = now;
                  if (guard == null) {
                     return false;
                  }
               }

               // A full break drops the saddle item and every slot, then shows dust and removes
               // the entity.
               this.dropSaddle(new Object[0]);
               this.spawnDustParticles(new Object[0]);
               this.markDead(new Object[0]);
               return false;
            } else {
               return false;
            }
         }
      } else {
         return false;
      }
   }

   @Override
   public boolean isInRangeToRenderDist(Object[] args) {
      double distanceSq = ((Double)args[0]).doubleValue();
      // Scaled to four times the box's render size; a NaN or zero size falls back to 4.
      double range = this.getBoundingBox(new Object[0]).getRenderSize(new Object[0]) * 4.0D;
      if (Double.isNaN(range) || range == 0.0D) {
         range = 4.0D;
      }

      // For example, a render size of 1 gives 4, then 256, so the entity is drawn when the squared
      // distance is under 65536, that is within 256 blocks.
      range *= 64.0D;
      return distanceSq < range * range;
   }

   private void spawnDustParticles(Object[] args) {
      // Particles are only sent when the world can broadcast them; otherwise nothing happens.
      if (this.world instanceof EntitySpawner) {
         ((EntitySpawner)this.world).broadcastParticles(ParticleType.BLOCK_DUST, this.posX, this.posY + (double)this.height / 1.5D, this.posZ, 10, (double)(this.width / 4.0F), (double)(this.height / 4.0F), (double)(this.width / 4.0F), 0.05D, new int[]{Block.getStateId(new Object[]{Blocks.dustBlock.getDefaultState(new Object[0])})});
      }

   }

   private void reduceStamina(Object[] args) {
      float amount = ((Float)args[0]).floatValue();
      float health = this.getHealth(new Object[0]);
      int[] guard = AbstractMinecart.MobCategory.branchGuard();
      // Health ending at or below 0.5 drops the contents and removes the entity instead of
      // lowering health; for example 4.4 minus 4 leaves 0.4, which removes it, while 20 minus 4
      // just sets 16.
      if (health - amount <= 0.5F) {
         this.dropAllSlots(new Object[0]);
         this.markDead(new Object[0]);
         if (guard == null) {
            return;
         }
      }

      this.setHealth(new Object[]{Float.valueOf(health - amount)});
   }

   private void dropSaddle(Object[] args) {
      // The dropped item spawns at the entity's block position, and the slot items follow one
      // block higher.
      Block.spawnItemStack(new Object[]{this.world, new GridPos(this), new ItemStack(Items2.dropItem)});
      this.dropAllSlots(new Object[0]);
   }

   private void dropAllSlots(Object[] args) {
      int[] guard = AbstractMinecart.MobCategory.branchGuard();
      int i = 0;

      while(true) {
         step: {
            if (i < this.slots.length) {
               // Null stacks and stacks with a count of zero or less are skipped and left in
               // place.
               if (this.slots[i] == null || this.slots[i].count <= 0) {
                  ++i;
                  if (guard == null) {
                     continue;
                  }
                  break step;
               }

               if (this.slots[i] != null) {
                  Block.spawnItemStack(new Object[]{this.world, (new GridPos(this)).up(new Object[0]), this.slots[i]});
               }

               // Each dropped stack is removed from its slot so it cannot be dropped twice.
               this.slots[i] = null;
               ++i;
               if (guard == null) {
                  continue;
               }
            }
         }

         return;
      }
   }

   protected float computeStepHeight(Object[] args) {
      float forward = ((Float)args[0]).floatValue();
      float strafe = ((Float)args[1]).floatValue();
      // Body yaw is snapped to the head yaw every call, and the inputs are ignored.
      this.prevBodyYaw = this.prevYaw;
      this.bodyYaw = this.yaw;
      // Always returns 0.
      return 0.0F;
   }

   @Override
   public float getEyeHeight(Object[] args) {
      // Uses the saddled flag through isChild: 0.5 of the height when small, 0.9 otherwise, for
      // example 1.975 times 0.9 is 1.7775.
      return this.isChild(new Object[0]) ? this.height * 0.5F : this.height * 0.9F;
   }

   @Override
   public void moveEntityWithHeading(Object[] args) {
      float strafe = ((Float)args[0]).floatValue();
      float forward = ((Float)args[1]).floatValue();
      // A tamed entity does not move under heading input.
      if (!this.isTamed(new Object[0])) {
         super.moveEntityWithHeading(new Object[]{Float.valueOf(strafe), Float.valueOf(forward)});
      }

   }

   @Override
   public void onUpdate(Object[] args) {
      super.onUpdate(new Object[0]);
      int[] guard = AbstractMinecart.MobCategory.branchGuard();
      // Copies any watcher value that differs from its field through the setter, so changes made
      // on the other side reach the local fields each tick.
      Vec3 offset = this.dataWatcher.getVec3(new Object[]{Integer.valueOf(11)});
      if (!this.seatOffsetA.equals(offset)) {
         this.setSeatOffsetA(new Object[]{offset});
      }

      offset = this.dataWatcher.getVec3(new Object[]{Integer.valueOf(12)});
      if (!this.seatOffsetB.equals(offset)) {
         this.setSeatOffsetB(new Object[]{offset});
      }

      offset = this.dataWatcher.getVec3(new Object[]{Integer.valueOf(13)});
      if (!this.seatOffsetC.equals(offset)) {
         this.setSeatOffsetC(new Object[]{offset});
      }

      offset = this.dataWatcher.getVec3(new Object[]{Integer.valueOf(14)});
      if (!this.seatOffsetD.equals(offset)) {
         this.setSeatOffsetD(new Object[]{offset});
      }

      offset = this.dataWatcher.getVec3(new Object[]{Integer.valueOf(15)});
      if (!this.seatOffsetE.equals(offset)) {
         this.setSeatOffsetE(new Object[]{offset});
      }

      offset = this.dataWatcher.getVec3(new Object[]{Integer.valueOf(16)});
      if (!this.seatOffsetF.equals(offset)) {
         this.setSeatOffsetF(new Object[]{offset});
      }

      // Compares the leashed flag with last tick's value to detect a change.
      boolean leashed = this.isLeashed(new Object[0]);
      resize: {
         // A newly set leashed flag collapses the box to zero size; when guard is non-null the
         // method returns here without recording the new state.
         if (!this.wasStanding) {
            if (leashed) {
               this.setStandingSize(new Object[]{Boolean.valueOf(false)});
               if (guard == null) {
                  break resize;
               }

               return;
            }
         }

         // A leashed flag that has just been cleared restores the full 0.5 by 1.975 box.
         if (this.wasStanding && !leashed) {
            this.setStandingSize(new Object[]{Boolean.valueOf(true)});
         }
      }

      // Records this tick's value so resizing happens only on the next change.
      this.wasStanding = leashed;
   }

   private void setStandingSize(Object[] args) {
      boolean standing = ((Boolean)args[0]).booleanValue();
      int[] guard = AbstractMinecart.MobCategory.branchGuard();
      // Position is captured before resizing and reapplied afterwards, so the entity keeps the
      // same coordinates with its new box.
      double x = this.posX;
      double y = this.posY;
      double z = this.posZ;
      // true restores the constructor's box; false, or true with a non-null guard, falls to the
      // zero-size box.
      if (standing) {
         this.setSize(new Object[]{Float.valueOf(0.5F), Float.valueOf(1.975F)});
         if (guard == null) {
            this.setPosition(new Object[]{Double.valueOf(x), Double.valueOf(y), Double.valueOf(z)});
            return;
         }
      }

      this.setSize(new Object[]{Float.valueOf(0.0F), Float.valueOf(0.0F)});
      this.setPosition(new Object[]{Double.valueOf(x), Double.valueOf(y), Double.valueOf(z)});
   }

   protected void syncInputLock(Object[] args) {
      // Re-applies the current input lock through setInvisible, which also pushes it to the
      // parent's invisibility state.
      boolean locked = this.inputLocked;
      this.setInvisible(new Object[]{Boolean.valueOf(locked)});
   }

   @Override
   public void setInvisible(Object[] args) {
      boolean locked = ((Boolean)args[0]).booleanValue();
      // The invisible flag and inputLocked are always set together here, so attackEntityFrom
      // ignores damage while invisible.
      this.inputLocked = locked;
      super.setInvisible(new Object[]{Boolean.valueOf(locked)});
   }

   @Override
   public boolean isChild(Object[] args) {
      // Reports the saddled flag as the child state, which halves-style eye height in getEyeHeight
      // and triggers hit-height doubling in interactAt.
      return this.isSaddled(new Object[0]);
   }

   @Override
   public void attackDefault(Object[] args) {
      // Any default attack removes the entity outright, with no drops.
      this.markDead(new Object[0]);
   }

   @Override
   public boolean isImmuneToExplosions(Object[] args) {
      // Explosion immunity follows isPlayerControlled, the same value writeEntityToNBT stores.
      return this.isPlayerControlled(new Object[0]);
   }

   private void setSaddled(Object[] args) {
      boolean value = ((Boolean)args[0]).booleanValue();
      int[] guard = AbstractMinecart.MobCategory.branchGuard();
      // Read-modify-write of the shared flag byte; for example setting bit 1 on 0b00010 gives
      // 0b00011, and clearing uses & -2 to keep every other bit.
      byte flags = this.dataWatcher.getByte(new Object[]{Integer.valueOf(10)});
      if (value) {
         flags = (byte)(flags | 1);
         if (guard == null) {
            this.dataWatcher.updateObject(new Object[]{Integer.valueOf(10), Byte.valueOf(flags)});
            return;
         }
      }

      flags = (byte)(flags & -2);
      this.dataWatcher.updateObject(new Object[]{Integer.valueOf(10), Byte.valueOf(flags)});
   }

   public boolean isSaddled(Object[] args) {
      // Bit 1 of the watcher byte at index 10.
      return (this.dataWatcher.getByte(new Object[]{Integer.valueOf(10)}) & 1) != 0;
   }

   private void setTamed(Object[] args) {
      boolean value = ((Boolean)args[0]).booleanValue();
      int[] guard = AbstractMinecart.MobCategory.branchGuard();
      byte flags = this.dataWatcher.getByte(new Object[]{Integer.valueOf(10)});
      if (value) {
         flags = (byte)(flags | 2);
         if (guard == null) {
            this.dataWatcher.updateObject(new Object[]{Integer.valueOf(10), Byte.valueOf(flags)});
            return;
         }
      }

      flags = (byte)(flags & -3);
      this.dataWatcher.updateObject(new Object[]{Integer.valueOf(10), Byte.valueOf(flags)});
   }

   public boolean isTamed(Object[] args) {
      // Bit 2 of the shared flag byte; it also decides noClip, isServerWorld and whether the
      // entity moves.
      return (this.dataWatcher.getByte(new Object[]{Integer.valueOf(10)}) & 2) != 0;
   }

   private void setSitting(Object[] args) {
      boolean value = ((Boolean)args[0]).booleanValue();
      int[] guard = AbstractMinecart.MobCategory.branchGuard();
      byte flags = this.dataWatcher.getByte(new Object[]{Integer.valueOf(10)});
      if (value) {
         flags = (byte)(flags | 4);
         if (guard == null) {
            this.dataWatcher.updateObject(new Object[]{Integer.valueOf(10), Byte.valueOf(flags)});
            return;
         }
      }

      flags = (byte)(flags & -5);
      this.dataWatcher.updateObject(new Object[]{Integer.valueOf(10), Byte.valueOf(flags)});
   }

   public boolean isSitting(Object[] args) {
      // Bit 4 of the shared flag byte; interactAt only lets plain items into slot 0 while this is
      // set.
      return (this.dataWatcher.getByte(new Object[]{Integer.valueOf(10)}) & 4) != 0;
   }

   private void setEating(Object[] args) {
      boolean value = ((Boolean)args[0]).booleanValue();
      int[] guard = AbstractMinecart.MobCategory.branchGuard();
      byte flags = this.dataWatcher.getByte(new Object[]{Integer.valueOf(10)});
      if (value) {
         flags = (byte)(flags | 8);
         if (guard == null) {
            this.dataWatcher.updateObject(new Object[]{Integer.valueOf(10), Byte.valueOf(flags)});
            return;
         }
      }

      flags = (byte)(flags & -9);
      this.dataWatcher.updateObject(new Object[]{Integer.valueOf(10), Byte.valueOf(flags)});
   }

   public boolean isEating(Object[] args) {
      return (this.dataWatcher.getByte(new Object[]{Integer.valueOf(10)}) & 8) != 0;
   }

   private void setLeashed(Object[] args) {
      boolean value = ((Boolean)args[0]).booleanValue();
      int[] guard = AbstractMinecart.MobCategory.branchGuard();
      byte flags = this.dataWatcher.getByte(new Object[]{Integer.valueOf(10)});
      if (value) {
         flags = (byte)(flags | 16);
         if (guard == null) {
            this.dataWatcher.updateObject(new Object[]{Integer.valueOf(10), Byte.valueOf(flags)});
            return;
         }
      }

      flags = (byte)(flags & -17);
      this.dataWatcher.updateObject(new Object[]{Integer.valueOf(10), Byte.valueOf(flags)});
   }

   public boolean isLeashed(Object[] args) {
      // Bit 16 of the shared flag byte; while set, interactions, damage and riding are refused and
      // the box is collapsed by onUpdate.
      return (this.dataWatcher.getByte(new Object[]{Integer.valueOf(10)}) & 16) != 0;
   }

   /**
    * Each seat setter updates the field and its watcher index together, which keeps onUpdate from
    * seeing a difference on the next tick.
    */
   public void setSeatOffsetA(Object[] args) {
      Vec3 offset = (Vec3)args[0];
      this.seatOffsetA = offset;
      this.dataWatcher.updateObject(new Object[]{Integer.valueOf(11), offset});
   }

   public void setSeatOffsetB(Object[] args) {
      Vec3 offset = (Vec3)args[0];
      this.seatOffsetB = offset;
      this.dataWatcher.updateObject(new Object[]{Integer.valueOf(12), offset});
   }

   public void setSeatOffsetC(Object[] args) {
      Vec3 offset = (Vec3)args[0];
      this.seatOffsetC = offset;
      this.dataWatcher.updateObject(new Object[]{Integer.valueOf(13), offset});
   }

   public void setSeatOffsetD(Object[] args) {
      Vec3 offset = (Vec3)args[0];
      this.seatOffsetD = offset;
      this.dataWatcher.updateObject(new Object[]{Integer.valueOf(14), offset});
   }

   public void setSeatOffsetE(Object[] args) {
      Vec3 offset = (Vec3)args[0];
      this.seatOffsetE = offset;
      this.dataWatcher.updateObject(new Object[]{Integer.valueOf(15), offset});
   }

   public void setSeatOffsetF(Object[] args) {
      Vec3 offset = (Vec3)args[0];
      this.seatOffsetF = offset;
      this.dataWatcher.updateObject(new Object[]{Integer.valueOf(16), offset});
   }

   /**
    * Getters return the local field, which onUpdate keeps equal to the watcher value.
    */
   public Vec3 getSeatOffsetA(Object[] args) {
      return this.seatOffsetA;
   }

   public Vec3 getSeatOffsetB(Object[] args) {
      return this.seatOffsetB;
   }

   public Vec3 getSeatOffsetC(Object[] args) {
      return this.seatOffsetC;
   }

   public Vec3 getSeatOffsetD(Object[] args) {
      return this.seatOffsetD;
   }

   public Vec3 getSeatOffsetE(Object[] args) {
      return this.seatOffsetE;
   }

   public Vec3 getSeatOffsetF(Object[] args) {
      return this.seatOffsetF;
   }

   @Override
   public boolean canBeRiddenNow(Object[] args) {
      // Riding also requires the leashed flag to be clear.
      return super.canBeRiddenNow(new Object[0]) && !this.isLeashed(new Object[0]);
   }
}
