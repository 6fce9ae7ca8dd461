/*
 * Runs a text command that changes or reports the state of a size animator, and offers
 * tab-completion suggestions for it. execute compares the first argument with strings from the
 * class's string table and picks one branch: set the size outright, change it by an amount, set a
 * center, change one of two double settings or one of two int settings, or query the size. Each
 * branch checks its argument count, parses numbers within bounds through inherited helpers, and
 * calls the animator. Each change branch then reports through notifyListeners; the query branch
 * sends its own message. Every literal comes from decodeString2 or decodeLong, whose tables the
 * static initializer must build before any method runs.
 */
package unnamed;

import java.util.List;

public class LocateCommand extends ValueParser {
   /**
    * Table of encoded entries, filled once by the static initializer; decodeString2 returns "" for
    * any slot that holds null.
    */
   private static final String[] strings;
   /**
    * Cache of decoded strings that parallels strings slot for slot (49 slots each), so later
    * lookups of the same slot skip the decoding loop.
    */
   private static final String[] stringCache2;
   /**
    * Masked long values; decodeLong recovers one by XORing it with the caller's seed.
    */
   private static final long[] longs;
   /**
    * Boxed cache of decoded longs with 4 slots, the same size as longs.
    */
   private static final Long[] longCache;

   /**
    * Fetches the animator from the engine singleton's world at index 0. execute calls this once
    * per run, and subclasses can override it to supply another animator.
    */
   protected SmoothAnimator createCalculator(Object[] args) {
      return EngineFactory.getInstance(new Object[0]).getWorld(new Object[]{0}).getAnimator(new Object[0]);
   }

   /**
    * Reads args[0] as the sender and args[1] as the argument words, then checks the first word
    * against each branch in a fixed order. If no branch matches, the method throws the same string
    * that getUsage returns. A wrong argument count throws a MessageException with a
    * branch-specific string before the animator is changed.
    */
   @Override
   public void execute(Object[] args) throws CommandException {
      CommandSender sender = (CommandSender)args[0];
      String[] params = (String[])args[1];
      // An empty argument list fails here, before any animator is fetched.
      if(params.length < 1) {
         throw new MessageException(decodeString2(-463, -19831));
      } else {
         // One animator instance serves the whole call, so the value read for the "old" side of
         // each message comes from the same object that is then changed.
         SmoothAnimator animator = this.createCalculator(new Object[0]);
         // Absolute branch: takes two or three words, where the second word is the new size and
         // the optional third word is a duration.
         if(params[0].equals(decodeString2(-457, 27180))) {
            if(params.length != 2 && params.length != 3) {
               throw new MessageException(decodeString2(-453, 14731));
            }

            // This branch reads getTargetSize, while the relative branch reads getSize. The value
            // read here is both the start value passed to animateTo and the "old" value in the
            // message.
            double currentSize = animator.getTargetSize(new Object[0]);
            String sizeArg = params[1];
            Object[] sizeParse = new Object[3];
            // The helper receives [text, min, max], so the new size must lie between 1.0 and
            // 6.0E7.
            sizeParse[2] = Double.valueOf(6.0E7D);
            sizeParse[1] = Double.valueOf(1.0D);
            sizeParse[0] = sizeArg;
            double newSize = parseDoubleInRange(sizeParse);
            long time = 0L;
            // The duration is optional; without a third word time stays 0 and the size is set at
            // once.
            if(params.length > 2) {
               // The parsed duration is bounded between 0 and this decoded maximum.
               long maxValue = decodeLong(19670, 8822001572580231039L);
               String timeArg = params[2];
               Object[] timeParse = new Object[3];
               timeParse[2] = Long.valueOf(maxValue);
               timeParse[1] = Long.valueOf(0L);
               timeParse[0] = timeArg;
               long parsed = parseLongInRange(timeParse);
               // The bounded count is scaled by this decoded factor; the product becomes the
               // duration handed to animateTo.
               long multiplier = decodeLong(7699, 1782395587489289656L);
               time = parsed * multiplier;
            }

            // A time of zero, whether the word was missing or parsed as 0, takes the immediate
            // path: jumpTo, then a message with the new and old sizes formatted the same way.
            if(time <= 0L) {
               animator.jumpTo(new Object[]{Double.valueOf(newSize)});
               String messageKey = decodeString2(-449, 759);
               Object[] formatArgs = new Object[]{String.format(decodeString2(-460, -1822), new Object[]{Double.valueOf(newSize)}), String.format(decodeString2(-460, -1822), new Object[]{Double.valueOf(currentSize)})};
               this.notifyListeners(new Object[]{sender, this, messageKey, formatArgs});
            } else {
               // animateTo receives [from, to, duration]. The message key depends on direction: a
               // strictly smaller new size picks one key, and a larger or equal size falls to the
               // else key.
               Object[] animateArgs = new Object[]{Double.valueOf(currentSize), Double.valueOf(newSize), Long.valueOf(time)};
               animator.animateTo(animateArgs);
               if(currentSize > newSize) {
                  String messageKey = decodeString2(-489, 18531);
                  // The third format argument is the time divided by a decoded divisor, using
                  // integer division. For example, a time of 2500 with a divisor of 1000 would
                  // show as 2.
                  Object[] formatArgs = new Object[]{String.format(decodeString2(-465, 7443), new Object[]{Double.valueOf(newSize)}), String.format(decodeString2(-460, -1822), new Object[]{Double.valueOf(currentSize)}), Long.toString(time / decodeLong(19533, 1392582929083795429L))};
                  this.notifyListeners(new Object[]{sender, this, messageKey, formatArgs});
               } else {
                  String messageKey = decodeString2(-490, 17311);
                  Object[] formatArgs = new Object[]{String.format(decodeString2(-460, -1822), new Object[]{Double.valueOf(newSize)}), String.format(decodeString2(-460, -1822), new Object[]{Double.valueOf(currentSize)}), Long.toString(time / decodeLong(19533, 1392582929083795429L))};
                  this.notifyListeners(new Object[]{sender, this, messageKey, formatArgs});
               }
            }
         } else {
            // Relative branch: takes two or three words, where the second word is an amount added
            // to the current size.
            if(params[0].equals(decodeString2(-467, 10429))) {
               if(params.length != 2 && params.length != 3) {
                  throw new MessageException(decodeString2(-471, -24209));
               }

               double currentSize = animator.getSize(new Object[0]);
               String amountArg = params[1];
               // The bounds are shifted by the current size so the result stays within 0 to 6.0E7.
               // For example, with a current size of 1000 the amount must lie in [-1000,
               // 59999000], and "500" gives a new size of 1500.
               Object[] amountParse = new Object[]{amountArg, Double.valueOf(-currentSize), Double.valueOf(6.0E7D - currentSize)};
               double newSize = parseDoubleInRange(amountParse) + currentSize;
               // The time left on any running animation is read before anything changes and is
               // added to the requested duration below.
               long remaining = animator.getRemainingTime(new Object[0]);
               long time = 0L;
               if(params.length > 2) {
                  long maxValue = decodeLong(21428, 4150330036619581470L);
                  String timeArg = params[2];
                  Object[] timeParse = new Object[3];
                  timeParse[2] = Long.valueOf(maxValue);
                  timeParse[1] = Long.valueOf(0L);
                  timeParse[0] = timeArg;
                  long parsed = parseLongInRange(timeParse);
                  // Unlike the absolute branch, the scale factor here is the same decoded value
                  // that the messages divide by.
                  long multiplier = decodeLong(19533, 1392582929083795429L);
                  time = parsed * multiplier;
               }

               // Because the remaining time is added, a call with no third word still animates
               // while an earlier animation is running. For example, 2000 remaining plus no
               // duration gives time 2000, which leads to animateTo rather than jumpTo.
               time += remaining;
               if(time <= 0L) {
                  animator.jumpTo(new Object[]{Double.valueOf(newSize)});
                  String messageKey = decodeString2(-477, 31924);
                  Object[] formatArgs = new Object[]{String.format(decodeString2(-460, -1822), new Object[]{Double.valueOf(newSize)}), String.format(decodeString2(-460, -1822), new Object[]{Double.valueOf(currentSize)})};
                  this.notifyListeners(new Object[]{sender, this, messageKey, formatArgs});
               } else {
                  Object[] animateArgs = new Object[]{Double.valueOf(currentSize), Double.valueOf(newSize), Long.valueOf(time)};
                  animator.animateTo(animateArgs);
                  // As in the absolute branch, only a strictly smaller size selects the first
                  // message key.
                  if(currentSize > newSize) {
                     String messageKey = decodeString2(-487, 11123);
                     Object[] formatArgs = new Object[]{String.format(decodeString2(-460, -1822), new Object[]{Double.valueOf(newSize)}), String.format(decodeString2(-460, -1822), new Object[]{Double.valueOf(currentSize)}), Long.toString(time / decodeLong(19533, 1392582929083795429L))};
                     this.notifyListeners(new Object[]{sender, this, messageKey, formatArgs});
                  } else {
                     String messageKey = decodeString2(-495, -14450);
                     Object[] formatArgs = new Object[]{String.format(decodeString2(-460, -1822), new Object[]{Double.valueOf(newSize)}), String.format(decodeString2(-460, -1822), new Object[]{Double.valueOf(currentSize)}), Long.toString(time / decodeLong(19533, 1392582929083795429L))};
                     this.notifyListeners(new Object[]{sender, this, messageKey, formatArgs});
                  }
               }

               return;
            }

            // Center branch: takes exactly three words, the X and Z values.
            if(params[0].equals(decodeString2(-482, 20407))) {
               if(params.length != 3) {
                  throw new MessageException(decodeString2(-473, -32662));
               }

               GridPos position = sender.getPosition(new Object[0]);
               // The base value is the sender's grid X plus 0.5, the middle of its cell. For
               // example, grid X 10 gives a base of 10.5.
               double baseX = position.getX(new Object[0]) + 0.5D;
               String xArg = params[1];
               Object[] xParse = new Object[3];
               xParse[2] = Boolean.valueOf(true);
               xParse[1] = xArg;
               xParse[0] = Double.valueOf(baseX);
               // computeValue receives [base, text, true] and returns the resolved coordinate. Z
               // is resolved the same way below.
               double centerX = computeValue(xParse);
               double baseZ = position.getZ(new Object[0]) + 0.5D;
               String zArg = params[2];
               Object[] zParse = new Object[3];
               zParse[2] = Boolean.valueOf(true);
               zParse[1] = zArg;
               zParse[0] = Double.valueOf(baseZ);
               double centerZ = computeValue(zParse);
               animator.setCenter(new Object[]{Double.valueOf(centerX), Double.valueOf(centerZ)});
               String messageKey = decodeString2(-492, -25308);
               // Unlike the other branches, the coordinates go to the message as raw Double values
               // rather than preformatted strings.
               Object[] formatArgs = new Object[]{Double.valueOf(centerX), Double.valueOf(centerZ)};
               this.notifyListeners(new Object[]{sender, this, messageKey, formatArgs});
               return;
            }

            // Two-setting branch: the second word picks the setting and the third word is its
            // value.
            if(params[0].equals(decodeString2(-493, -15534))) {
               if(params.length < 2) {
                  throw new MessageException(decodeString2(-494, -10461));
               }

               // First double setting: exactly three words, with the value parsed with only a
               // lower bound of 0.0.
               if(params[1].equals(decodeString2(-474, -29260))) {
                  if(params.length != 3) {
                     throw new MessageException(decodeString2(-470, -5526));
                  }

                  String valueArg = params[2];
                  Object[] valueParse = new Object[]{valueArg, Double.valueOf(0.0D)};
                  double newValue = parseDoubleWithMin(valueParse);
                  // The old value is read before the setter is called, so the message can show
                  // both the new and the old value.
                  double oldValue = animator.getDamageBuffer(new Object[0]);
                  animator.setSpeed(new Object[]{Double.valueOf(newValue)});
                  String messageKey = decodeString2(-450, 27993);
                  Object[] formatArgs = new Object[]{String.format(decodeString2(-460, -1822), new Object[]{Double.valueOf(newValue)}), String.format(decodeString2(-460, -1822), new Object[]{Double.valueOf(oldValue)})};
                  this.notifyListeners(new Object[]{sender, this, messageKey, formatArgs});
                  return;
               }

               // Second double setting: it follows the same pattern with its own getter, setter
               // and format strings.
               if(params[1].equals(decodeString2(-486, 17710))) {
                  if(params.length != 3) {
                     throw new MessageException(decodeString2(-491, -27394));
                  }

                  String valueArg = params[2];
                  Object[] valueParse = new Object[]{valueArg, Double.valueOf(0.0D)};
                  double newValue = parseDoubleWithMin(valueParse);
                  double oldValue = animator.getDamageAmount(new Object[0]);
                  animator.setThreshold(new Object[]{Double.valueOf(newValue)});
                  String messageKey = decodeString2(-506, -25562);
                  Object[] formatArgs = new Object[]{String.format(decodeString2(-468, 11756), new Object[]{Double.valueOf(newValue)}), String.format(decodeString2(-462, 10107), new Object[]{Double.valueOf(oldValue)})};
                  this.notifyListeners(new Object[]{sender, this, messageKey, formatArgs});
                  return;
               }

               // An unrecognized second word returns without a message or an exception.
               return;
            }

            // Integer-settings branch: needs at least three words, where the third word is the
            // value.
            if(params[0].equals(decodeString2(-451, -15413))) {
               if(params.length < 3) {
                  throw new MessageException(decodeString2(-484, 18793));
               }

               String valueArg = params[2];
               Object[] valueParse = new Object[]{valueArg, Integer.valueOf(0)};
               // The value is parsed, with a minimum of 0, before the second word is checked. A
               // bad number therefore fails even when the second word matches neither setting.
               int newValue = parseIntWithMin(valueParse);
               if(params[1].equals(decodeString2(-475, -16381))) {
                  // At least three words were required above, so this check only rejects four or
                  // more words, and only after the number has parsed.
                  if(params.length != 3) {
                     throw new MessageException(decodeString2(-456, -18198));
                  }

                  // The old value is read before the change. Both ints go to the message
                  // unformatted.
                  int oldValue = animator.getWarningTime(new Object[0]);
                  animator.setDelay(new Object[]{Integer.valueOf(newValue)});
                  String messageKey = decodeString2(-464, -15779);
                  Object[] formatArgs = new Object[]{Integer.valueOf(newValue), Integer.valueOf(oldValue)};
                  this.notifyListeners(new Object[]{sender, this, messageKey, formatArgs});
                  return;
               }

               if(params[1].equals(decodeString2(-469, -2636))) {
                  if(params.length != 3) {
                     throw new MessageException(decodeString2(-479, 14933));
                  }

                  int oldValue = animator.getWarningDistance(new Object[0]);
                  animator.setStepSize(new Object[]{Integer.valueOf(newValue)});
                  String messageKey = decodeString2(-483, -7173);
                  Object[] formatArgs = new Object[]{Integer.valueOf(newValue), Integer.valueOf(oldValue)};
                  this.notifyListeners(new Object[]{sender, this, messageKey, formatArgs});
                  return;
               }

               // As in the double-settings branch, an unknown second word ends the call with no
               // output.
               return;
            }

            // Query branch: extra words are ignored and nothing is changed.
            if(params[0].equals(decodeString2(-455, -20037))) {
               double size = animator.getSize(new Object[0]);
               BlockEvents.EditStat stat = BlockEvents.EditStat.QUERY_RESULT;
               // The size is rounded half up by taking the floor of size + 0.5. For example, 10.5
               // becomes 11 and 10.49 becomes 10. The rounded value is passed to onBlockEdit with
               // QUERY_RESULT.
               int roundedSize = MathHelper2.floor(new Object[]{Double.valueOf(size + 0.5D)});
               sender.onBlockEdit(new Object[]{stat, Integer.valueOf(roundedSize)});
               // The text is sent straight to the sender as a Message instead of going through
               // notifyListeners.
               Message message = new Message(decodeString2(-481, 32721), String.format(decodeString2(-452, -32649), new Object[]{Double.valueOf(size)}));
               sender.sendMessage(new Object[]{message});
               return;
            }

            // Reached only when the first word matched no branch; it throws the same string as
            // getUsage.
            throw new MessageException(decodeString2(-459, -6033));
         }

      }
   }

   @Override
   public String getName(Object[] args) {
      // The command's name comes from the string table like every other literal.
      return decodeString2(-476, 19187);
   }

   @Override
   public int getWeight(Object[] args) {
      // A fixed weight of 2, whatever the arguments.
      return 2;
   }

   @Override
   public String getUsage(Object[] args) {
      // Returns the same decoded string that execute throws for an unknown first word.
      CommandSender sender = (CommandSender)args[0];
      return decodeString2(-459, -6033);
   }

   @Override
   public List createRules(Object[] args) {
      CommandSender sender = (CommandSender)args[0];
      String[] params = (String[])args[1];
      GridPos position = (GridPos)args[2];
      Object result = null;
      String[] options;
      // For the first word, six options are filtered against what has been typed.
      if(params.length == 1) {
         options = new String[]{decodeString2(-488, 31090), decodeString2(-461, -16327), decodeString2(-458, -3839), decodeString2(-480, -6313), decodeString2(-466, -17620), decodeString2(-454, 25568)};
         Object[] filterArgs = new Object[]{params, options};
         return prefixFilter(filterArgs);
      } else if(params.length == 2 && params[0].equals(decodeString2(-458, -3839))) {
         options = new String[]{decodeString2(-485, 21413), decodeString2(-472, -14098)};
         Object[] filterArgs = new Object[]{params, options};
         return prefixFilter(filterArgs);
      } else {
         Object[] suggestArgs;
         // After a particular first word, the second and third words are completed by
         // suggestLastArg, which receives the words, 1 and the position.
         if(params.length >= 2 && params.length <= 3 && params[0].equals(decodeString2(-461, -16327))) {
            suggestArgs = new Object[]{params, Integer.valueOf(1), position};
            return suggestLastArg(suggestArgs);
         } else if(params.length == 2 && params[0].equals(decodeString2(-480, -6313))) {
            options = new String[]{decodeString2(-478, -9286), decodeString2(-496, 16331)};
            Object[] filterArgs = new Object[]{params, options};
            return prefixFilter(filterArgs);
         } else {
            // result is always null here, so callers must accept a null list.
            return (List)result;
         }
      }
   }

   // Decodes an entry of the string table once and caches the result.
   private static String decodeString2(int index, int seed) {
      // Maps the caller's index to a table slot by XORing with 0xfffffe36 and keeping the low 16
      // bits. For example, -463 (0xFFFFFE31) gives slot 7, -458 gives slot 0, and -506 gives slot
      // 48, the last of the 49 slots.
      int slot = (index ^ 0xfffffe36) & '\uffff';
      // A null entry returns "" on every call without filling the cache.
      if(strings[slot] == null) {
         return "";
      }
      if(stringCache2[slot] == null) {
         char[] chars = strings[slot].toCharArray();
         int key;
         // The selector is the low 8 bits of the first character. Values 0 to 254 have explicit
         // cases and 255 reaches the default, so every selector gets a byte key. The first
         // character itself is decoded in the loop below like the others.
         switch(chars[0] & 255) {
         case 0:
            key = 53;
            break;
         case 1:
            key = 160;
            break;
         case 2:
            key = 140;
            break;
         case 3:
            key = 91;
            break;
         case 4:
            key = 169;
            break;
         case 5:
            key = 112;
            break;
         case 6:
            key = 186;
            break;
         case 7:
            key = 3;
            break;
         case 8:
            key = 189;
            break;
         case 9:
            key = 145;
            break;
         case 10:
            key = 191;
            break;
         case 11:
            key = 73;
            break;
         case 12:
            key = 108;
            break;
         case 13:
            key = 226;
            break;
         case 14:
            key = 84;
            break;
         case 15:
            key = 247;
            break;
         case 16:
            key = 68;
            break;
         case 17:
            key = 23;
            break;
         case 18:
            key = 134;
            break;
         case 19:
            key = 182;
            break;
         case 20:
            key = 222;
            break;
         case 21:
            key = 200;
            break;
         case 22:
            key = 194;
            break;
         case 23:
            key = 184;
            break;
         case 24:
            key = 232;
            break;
         case 25:
            key = 39;
            break;
         case 26:
            key = 241;
            break;
         case 27:
            key = 167;
            break;
         case 28:
            key = 74;
            break;
         case 29:
            key = 202;
            break;
         case 30:
            key = 35;
            break;
         case 31:
            key = 171;
            break;
         case 32:
            key = 52;
            break;
         case 33:
            key = 251;
            break;
         case 34:
            key = 101;
            break;
         case 35:
            key = 70;
            break;
         case 36:
            key = 183;
            break;
         case 37:
            key = 100;
            break;
         case 38:
            key = 177;
            break;
         case 39:
            key = 139;
            break;
         case 40:
            key = 78;
            break;
         case 41:
            key = 69;
            break;
         case 42:
            key = 14;
            break;
         case 43:
            key = 221;
            break;
         case 44:
            key = 168;
            break;
         case 45:
            key = 133;
            break;
         case 46:
            key = 38;
            break;
         case 47:
            key = 128;
            break;
         case 48:
            key = 119;
            break;
         case 49:
            key = 117;
            break;
         case 50:
            key = 155;
            break;
         case 51:
            key = 217;
            break;
         case 52:
            key = 159;
            break;
         case 53:
            key = 161;
            break;
         case 54:
            key = 9;
            break;
         case 55:
            key = 179;
            break;
         case 56:
            key = 30;
            break;
         case 57:
            key = 153;
            break;
         case 58:
            key = 244;
            break;
         case 59:
            key = 225;
            break;
         case 60:
            key = 127;
            break;
         case 61:
            key = 63;
            break;
         case 62:
            key = 229;
            break;
         case 63:
            key = 76;
            break;
         case 64:
            key = 174;
            break;
         case 65:
            key = 83;
            break;
         case 66:
            key = 12;
            break;
         case 67:
            key = 90;
            break;
         case 68:
            key = 110;
            break;
         case 69:
            key = 107;
            break;
         case 70:
            key = 170;
            break;
         case 71:
            key = 55;
            break;
         case 72:
            key = 47;
            break;
         case 73:
            key = 20;
            break;
         case 74:
            key = 81;
            break;
         case 75:
            key = 89;
            break;
         case 76:
            key = 64;
            break;
         case 77:
            key = 238;
            break;
         case 78:
            key = 111;
            break;
         case 79:
            key = 180;
            break;
         case 80:
            key = 113;
            break;
         case 81:
            key = 60;
            break;
         case 82:
            key = 165;
            break;
         case 83:
            key = 103;
            break;
         case 84:
            key = 250;
            break;
         case 85:
            key = 17;
            break;
         case 86:
            key = 162;
            break;
         case 87:
            key = 48;
            break;
         case 88:
            key = 50;
            break;
         case 89:
            key = 141;
            break;
         case 90:
            key = 124;
            break;
         case 91:
            key = 22;
            break;
         case 92:
            key = 79;
            break;
         case 93:
            key = 224;
            break;
         case 94:
            key = 99;
            break;
         case 95:
            key = 96;
            break;
         case 96:
            key = 116;
            break;
         case 97:
            key = 75;
            break;
         case 98:
            key = 125;
            break;
         case 99:
            key = 231;
            break;
         case 100:
            key = 106;
            break;
         case 101:
            key = 185;
            break;
         case 102:
            key = 24;
            break;
         case 103:
            key = 147;
            break;
         case 104:
            key = 94;
            break;
         case 105:
            key = 197;
            break;
         case 106:
            key = 121;
            break;
         case 107:
            key = 42;
            break;
         case 108:
            key = 255;
            break;
         case 109:
            key = 21;
            break;
         case 110:
            key = 154;
            break;
         case 111:
            key = 72;
            break;
         case 112:
            key = 46;
            break;
         case 113:
            key = 178;
            break;
         case 114:
            key = 114;
            break;
         case 115:
            key = 77;
            break;
         case 116:
            key = 86;
            break;
         case 117:
            key = 211;
            break;
         case 118:
            key = 242;
            break;
         case 119:
            key = 131;
            break;
         case 120:
            key = 149;
            break;
         case 121:
            key = 66;
            break;
         case 122:
            key = 207;
            break;
         case 123:
            key = 102;
            break;
         case 124:
            key = 95;
            break;
         case 125:
            key = 175;
            break;
         case 126:
            key = 6;
            break;
         case 127:
            key = 16;
            break;
         case 128:
            key = 219;
            break;
         case 129:
            key = 136;
            break;
         case 130:
            key = 43;
            break;
         case 131:
            key = 27;
            break;
         case 132:
            key = 15;
            break;
         case 133:
            key = 206;
            break;
         case 134:
            key = 143;
            break;
         case 135:
            key = 51;
            break;
         case 136:
            key = 57;
            break;
         case 137:
            key = 59;
            break;
         case 138:
            key = 204;
            break;
         case 139:
            key = 151;
            break;
         case 140:
            key = 135;
            break;
         case 141:
            key = 246;
            break;
         case 142:
            key = 166;
            break;
         case 143:
            key = 254;
            break;
         case 144:
            key = 40;
            break;
         case 145:
            key = 150;
            break;
         case 146:
            key = 71;
            break;
         case 147:
            key = 10;
            break;
         case 148:
            key = 49;
            break;
         case 149:
            key = 208;
            break;
         case 150:
            key = 115;
            break;
         case 151:
            key = 36;
            break;
         case 152:
            key = 126;
            break;
         case 153:
            key = 216;
            break;
         case 154:
            key = 198;
            break;
         case 155:
            key = 26;
            break;
         case 156:
            key = 97;
            break;
         case 157:
            key = 156;
            break;
         case 158:
            key = 193;
            break;
         case 159:
            key = 54;
            break;
         case 160:
            key = 188;
            break;
         case 161:
            key = 29;
            break;
         case 162:
            key = 129;
            break;
         case 163:
            key = 2;
            break;
         case 164:
            key = 92;
            break;
         case 165:
            key = 249;
            break;
         case 166:
            key = 218;
            break;
         case 167:
            key = 234;
            break;
         case 168:
            key = 201;
            break;
         case 169:
            key = 67;
            break;
         case 170:
            key = 152;
            break;
         case 171:
            key = 132;
            break;
         case 172:
            key = 164;
            break;
         case 173:
            key = 33;
            break;
         case 174:
            key = 93;
            break;
         case 175:
            key = 44;
            break;
         case 176:
            key = 144;
            break;
         case 177:
            key = 146;
            break;
         case 178:
            key = 248;
            break;
         case 179:
            key = 0;
            break;
         case 180:
            key = 41;
            break;
         case 181:
            key = 187;
            break;
         case 182:
            key = 118;
            break;
         case 183:
            key = 80;
            break;
         case 184:
            key = 8;
            break;
         case 185:
            key = 239;
            break;
         case 186:
            key = 65;
            break;
         case 187:
            key = 172;
            break;
         case 188:
            key = 209;
            break;
         case 189:
            key = 173;
            break;
         case 190:
            key = 230;
            break;
         case 191:
            key = 56;
            break;
         case 192:
            key = 158;
            break;
         case 193:
            key = 4;
            break;
         case 194:
            key = 181;
            break;
         case 195:
            key = 243;
            break;
         case 196:
            key = 233;
            break;
         case 197:
            key = 228;
            break;
         case 198:
            key = 122;
            break;
         case 199:
            key = 190;
            break;
         case 200:
            key = 142;
            break;
         case 201:
            key = 210;
            break;
         case 202:
            key = 253;
            break;
         case 203:
            key = 5;
            break;
         case 204:
            key = 61;
            break;
         case 205:
            key = 109;
            break;
         case 206:
            key = 13;
            break;
         case 207:
            key = 252;
            break;
         case 208:
            key = 192;
            break;
         case 209:
            key = 1;
            break;
         case 210:
            key = 28;
            break;
         case 211:
            key = 137;
            break;
         case 212:
            key = 98;
            break;
         case 213:
            key = 195;
            break;
         case 214:
            key = 85;
            break;
         case 215:
            key = 205;
            break;
         case 216:
            key = 130;
            break;
         case 217:
            key = 223;
            break;
         case 218:
            key = 82;
            break;
         case 219:
            key = 236;
            break;
         case 220:
            key = 215;
            break;
         case 221:
            key = 11;
            break;
         case 222:
            key = 58;
            break;
         case 223:
            key = 34;
            break;
         case 224:
            key = 157;
            break;
         case 225:
            key = 104;
            break;
         case 226:
            key = 214;
            break;
         case 227:
            key = 7;
            break;
         case 228:
            key = 245;
            break;
         case 229:
            key = 227;
            break;
         case 230:
            key = 212;
            break;
         case 231:
            key = 62;
            break;
         case 232:
            key = 237;
            break;
         case 233:
            key = 176;
            break;
         case 234:
            key = 105;
            break;
         case 235:
            key = 45;
            break;
         case 236:
            key = 196;
            break;
         case 237:
            key = 19;
            break;
         case 238:
            key = 31;
            break;
         case 239:
            key = 199;
            break;
         case 240:
            key = 220;
            break;
         case 241:
            key = 213;
            break;
         case 242:
            key = 203;
            break;
         case 243:
            key = 120;
            break;
         case 244:
            key = 240;
            break;
         case 245:
            key = 32;
            break;
         case 246:
            key = 138;
            break;
         case 247:
            key = 123;
            break;
         case 248:
            key = 88;
            break;
         case 249:
            key = 148;
            break;
         case 250:
            key = 25;
            break;
         case 251:
            key = 37;
            break;
         case 252:
            key = 163;
            break;
         case 253:
            key = 87;
            break;
         case 254:
            key = 235;
            break;
         default:
            key = 18;
         }

         // The even-position key is the seed's low byte minus the selector key, wrapped into
         // 0..255. For example, seed 759 (0x02F7) has a low byte of 247; with a key of 53 this
         // gives 194.
         int evenKey = (seed & 255) - key;
         if(evenKey < 0) {
            evenKey += 256;
         }

         // The odd-position key uses the seed's second byte. For example, seed 759 has a second
         // byte of 2, and 2 - 53 = -51 wraps to 205. A negative seed such as -19831 is first
         // masked to 45705 (0xB289), which gives a second byte of 178.
         int oddKey = -key + ((seed & '\uffff') >>> 8);
         if(oddKey < 0) {
            oddKey += 256;
         }

         // Even and odd positions each have their own running key. After each character, that key
         // is rotated right by 3 within 8 bits and XORed with the decoded character. Each
         // character therefore depends on all earlier characters of the same parity, so decoding
         // must go strictly from index 0 upward.
         for(int i = 0; i < chars.length; ++i) {
            if(i % 2 == 0) {
               chars[i] = (char)(chars[i] ^ evenKey);
               evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 255;
            } else {
               chars[i] = (char)(chars[i] ^ oddKey);
               oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 255;
            }
         }

         // The decoded text is stored interned. Later calls with the same slot return the stored
         // string whatever seed they pass.
         stringCache2[slot] = (new String(chars)).intern();
      }

      // Cached or just filled, the slot now holds the decoded string.
      return stringCache2[slot];
   }

   private static long decodeLong(int index, long seed) {
      // The slot mixes the index, the low 32 bits of the seed and 0x4baa, keeping 15 bits. The
      // same seed then unmasks the stored value, so each index and seed pair always yields the
      // same number.
      int slot = (index ^ (int)seed ^ 0x4baa) & 32767;
      if(longCache[slot] == null) {
         // The boxed result is cached, so later calls with a pair that reaches this slot skip the
         // XOR.
         longCache[slot] = Long.valueOf(longs[slot] ^ seed);
      }

      return longCache[slot].longValue();
   }

   static {
      // Builds the string table first and the long table second. Any throwable is passed to
      // rethrow, which makes class initialization fail instead of leaving the tables half built.
      try {
         // The table has 49 slots, matching stringCache2 and the 0..48 slot range that
         // decodeString2 computes.
         String[] decoded = new String[49];
         int count = 0;
         // entries are stored back to back, each one after the first preceded by its length
         String packed = "";
         int packedLength = packed.length();
         // The first piece's length and the block key are fixed here. Every later length is read
         // from the character that follows the previous piece.
         int pieceLength = 6;
         int key = 105;
         boolean lastBlock = false;
         // Starting at -1 means the increment at the top of the loop lands on 0 for the first
         // piece. For later pieces the increment steps over the length character.
         int position = -1;

         // stops where the packed data ends
         while(position + 1 + pieceLength <= packedLength) {
            ++position;
            char[] chars = packed.substring(position, position + pieceLength).toCharArray();
            int index = 0;

            do {
               int mask;
               // The per-character mask cycles through seven values by index mod 7; cases 4 and 6
               // share the value 100. Each mask is XORed with the block key before it is applied.
               switch(index % 7) {
               case 0:
                  mask = 42;
                  break;
               case 1:
                  mask = 26;
                  break;
               case 2:
                  mask = 117;
                  break;
               case 3:
                  mask = 84;
                  break;
               case 4:
                  mask = 100;
                  break;
               case 5:
                  mask = 24;
                  break;
               default:
                  mask = 100;
               }

               chars[index] = (char)(chars[index] ^ (key ^ mask));
               ++index;
            } while(index < chars.length);

            // Entries are stored in decoding order, so an entry's slot is simply its position in
            // the packed data.
            decoded[count++] = (new String(chars)).intern();
            // After this step, position points at the length character of the next piece, if there
            // is one.
            position += pieceLength;
            if(position < packedLength) {
               pieceLength = packed.charAt(position);
            } else if(!lastBlock) {
               packed = "";
               packedLength = packed.length();
               pieceLength = 45;
               key = 21;
               position = -1;
               lastBlock = true;
            } else {
               break;
            }
         }

         strings = decoded;
         stringCache2 = new String[49];
         // Every 8-byte group is XORed with this mask before being stored.
         long mask = 45016459452640548L;
         // Four slots, matching longCache.
         long[] values = new long[4];
         int valueCount = 0;
         String data = "";
         int dataLength = data.length();
         int offset = 0;
         boolean lastData = false;

         // values are stored as big-endian 8-byte groups
         while(offset + 8 <= dataLength) {
            byte[] bytes = data.substring(offset, offset + 8).getBytes("");
            offset += 8;
            // Each byte is masked with 0xff before shifting, so a negative byte does not
            // sign-extend into the higher bits.
            long value = (bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48
                  | (bytes[2] & 0xffL) << 40 | (bytes[3] & 0xffL) << 32
                  | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                  | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL;
            values[valueCount++] = value ^ mask;
            // When the first data block ends, decoding switches once to a second block. The
            // lastData flag breaks out when that second block ends.
            if(offset >= dataLength) {
               if(lastData) {
                  break;
               }

               data = "";
               dataLength = data.length();
               offset = 0;
               lastData = true;
            }
         }

         longs = values;
         longCache = new Long[4];
      } catch (Throwable thrown) {
         // rethrow never returns. Writing it as a throw expression satisfies the compiler that the
         // block always completes abruptly.
         throw rethrow(thrown);
      }
   }

   /**
    * Throws the given throwable unchanged, checked or not, without declaring it. The cast to the
    * type parameter is erased, so nothing is wrapped or checked at run time.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
