/*
 * Builds one shared ErrorCategory when the class loads and hands it to the world data of each new
 * instance. The static block rewrites a character buffer into a name one character at a time,
 * keeps the name's hash in nameHash and creates defaultMode from it. The constructor reads
 * defaultMode, so the static block must finish first, which Java class initialisation ensures.
 */
package unnamed;

public class DefaultGameModeOption extends EntitySpawner {

   private static final long nameHash;
   public static final ErrorCategory defaultMode;

   static {
      char[] chars = "".toCharArray();
      int length = chars.length;
      int position = 0;
      int limit = length;
      char[] buffer = chars;
      int key = 27;
      int state;
      // stops where the data ends: with none, the name is empty
      if (length == 0) {
         state = 1;
      } else if (length <= 1) {
         state = 0;
      } else {
         state = 1;
      }
      // A two-state loop: state 0 rewrites the character at position and moves on, state 1 stops
      // once position reaches limit and otherwise goes back to state 0.
      while (true) {
         if (state == 0) {
            int currentKey = key;
            char[] current = buffer;
            int currentIndex = position;
            while (true) {
               char[] target = current;
               int targetIndex = currentIndex;
               int mask = currentKey;
               char c = current[currentIndex];
               // Each character is XORed with key and a salt picked by position mod 7, so
               // positions 0 and 7 share a salt.
               int salt;
               switch (position % 7) {
                  case 0:
                     salt = 70;
                     break;
                  case 1:
                     salt = 91;
                     break;
                  case 2:
                     salt = 8;
                     break;
                  case 3:
                     salt = 95;
                     break;
                  case 4:
                     salt = 97;
                     break;
                  case 5:
                     salt = 13;
                     break;
                  default:
                     salt = 124;
                     break;
               }
               target[targetIndex] = (char) (c ^ (mask ^ salt));
               position++;
               // key stays 27, so this break always fires and each visit to state 0 handles
               // exactly one character.
               if (key != 0) {
                  break;
               }
               currentKey = key;
               current = buffer;
               currentIndex = key;
            }
            state = 1;
            continue;
         }
         int bound = limit;
         limit = bound;
         if (bound <= position) {
            // Interning returns the pooled instance for equal text; only its hashCode is kept and
            // passed to ErrorCategory.
            String name = new String(buffer).intern();
            nameHash = name.hashCode();
            defaultMode = new ErrorCategory(DefaultGameModeOption.nameHash, ErrorCategory.GameMode.SURVIVAL, true, false, BiomeType.DEFAULT).build(new Object[0]);
            break;
         }
         state = 0;
      }
   }

   public DefaultGameModeOption(World3 world, ResourceProvider provider, WorldInfo options, int dimension, Transaction transaction) {
      super(world, provider, options, dimension, transaction);
      boolean flag = RuntimeFlagHolder.getFlag();
      WorldInfo entry = this.worldData;
      ErrorCategory mode = DefaultGameModeOption.defaultMode;
      // Every world this spawner is built for has its current setting replaced by the shared
      // defaultMode.
      entry.setCurrent(new Object[]{mode});
      boolean state = flag;
      // When RuntimeFlags.isToggled() is true, the holder's flag is set to the opposite of the
      // value read earlier in this constructor.
      if (RuntimeFlags.isToggled()) {
         RuntimeFlagHolder.setFlag(!state);
      }
   }
}
