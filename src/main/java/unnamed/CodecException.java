/*
 * Checked exception for codec failures, with constructors taking a message, an IOException or any
 * Throwable. The IOException form uses failureMessage, which the static initializer builds once by
 * transforming a char array in place and interning the result. A static int array is kept in cache
 * and exposed through getCache and setCache.
 */
package unnamed;

import java.io.IOException;

public class CodecException extends Exception {

  private static int[] cache;
  private static final String failureMessage;

  static {
    if(getCache() != null) {
      setCache(new int[5]);
    }

    char[] chars = "".toCharArray();
    int length = chars.length;
    int index = 0;
    int limit = length;
    char[] target = chars;
    int seed = 84;
    int phase;
    // The starting phase only decides whether the first pass transforms a character or first runs
    // the end check; both paths reach the same loop.
    if(length <= 1) {
      phase = 0;
    } else {
      phase = 1;
    }

    while(true) {
      if(phase == 0 && index < limit) { // stops where the data ends
        int currentSeed = seed;
        char[] current = target;
        int position = index;
        while(true) {
          char[] out = current;
          int outPosition = position;
          int key = currentSeed;
          char c = current[position];
          int mask;
          // The mask is chosen by position modulo 7, so the seven masks repeat every seven
          // characters, each combined with the seed before the XOR.
          switch(index % 7) {
            case 0:
              mask = 4;
              break;
            case 1:
              mask = 100;
              break;
            case 2:
              mask = 25;
              break;
            case 3:
              mask = 64;
              break;
            case 4:
              mask = 4;
              break;
            case 5:
              mask = 74;
              break;
            default:
              mask = 101;
              break;
          }
          out[outPosition] = (char)(c ^ (key ^ mask));
          index++;
          // The seed stays 84 throughout, so this break is always taken and each outer pass
          // transforms exactly one character.
          if(seed != 0) {
            break;
          }
          currentSeed = seed;
          current = target;
          position = seed;
        }
        phase = 1;
        continue;
      }

      if(limit <= index) {
        // interning lets equal strings share one instance, and failureMessage is assigned exactly
        // once, here.
        failureMessage = new String(target).intern();
        break;
      }
      phase = 0;
    }
  }

  public CodecException(String message) {
    super(message);
  }

  public CodecException(IOException cause) {
    // The message comes from failureMessage, and the IOException is kept as the cause.
    super(failureMessage, cause);
  }

  public CodecException(Throwable cause) {
    super(cause);
  }

  public static void setCache(int[] newCache) {
    cache = newCache;
  }

  public static int[] getCache() {
    return cache;
  }

}
