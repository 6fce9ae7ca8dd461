/*
 * Holds a numeric setting with bounds and a step; setValue passes every value to quantize, which
 * can snap it to a multiple of the step. parse and fromString turn text into a number of the same
 * boxed type as the current value, and getMin, getMax and getStep expose the fixed bounds. Static
 * guard and state values, with their accessors, are shared by the whole class.
 */
package unnamed;

public final class RangedNumberSetting<T extends Number> extends Element<T> {

   private final T min;
   private final T max;
   private final T step;
   private static int guard;
   private static int state;

   static {
      if (getGuard() != 0) {
         setGuard(115);
      }
   }

   public RangedNumberSetting(String name, T defaultValue, T min, T max, T step) {
      super(name, defaultValue);
      this.min = min;
      this.max = max;
      this.step = step;
   }

   /**
    * The current value's runtime type picks the parser, so text "3" becomes Integer 3 for an
    * Integer setting and Double 3.0 for a Double one; malformed text makes valueOf throw
    * NumberFormatException, and any other Number type yields null.
    */
   public Number parse(Object[] args) {
      String text = (String) args[0];
      if (getValue(new Object[0]) instanceof Integer) {
         return Integer.valueOf(text);
      }
      if (getValue(new Object[0]) instanceof Double) {
         return Double.valueOf(text);
      }
      if (getValue(new Object[0]) instanceof Float) {
         return Float.valueOf(text);
      }
      if (getValue(new Object[0]) instanceof Long) {
         return Long.valueOf(text);
      }
      if (getValue(new Object[0]) instanceof Short) {
         return Short.valueOf(text);
      }
      if (getValue(new Object[0]) instanceof Byte) {
         return Byte.valueOf(text);
      }
      return null;
   }

   /**
    * Math.round gives the nearest long, so with step 5 an Integer 7 gives 7 / 5 = 1.4, rounded to
    * 1, stored as 5, while 8 gives 10; the result is cast back to the input's own type.
    */
   public void quantize(Object[] args) {
      Number number = (Number) args[0];
      int guardValue = getGuard();
      // snap to the nearest multiple of the step
      double rounded = Math.round(number.doubleValue() / this.step.doubleValue()) * this.step.doubleValue();
      int mode = guardValue;
      // With getGuard() at 0 each branch returns after its typed store; with any other guard the
      // branches fall through and the final call stores the unrounded number, as it also does for
      // a Number type not tested here.
      if (number instanceof Integer) {
         Integer asInteger = (int) rounded;
         super.setValue(new Object[]{asInteger});
         if (mode == 0) {
            return;
         }
      }
      if (number instanceof Double) {
         Double asDouble = rounded;
         super.setValue(new Object[]{asDouble});
         if (mode == 0) {
            return;
         }
      }
      if (number instanceof Float) {
         Float asFloat = (float) rounded;
         super.setValue(new Object[]{asFloat});
         if (mode == 0) {
            return;
         }
      }
      if (number instanceof Long) {
         Long asLong = (long) rounded;
         super.setValue(new Object[]{asLong});
         if (mode == 0) {
            return;
         }
      }
      if (number instanceof Short) {
         // Short and Byte pass through int first, so a value outside their range wraps rather than
         // clamps.
         Short asShort = (short) (int) rounded;
         super.setValue(new Object[]{asShort});
         if (mode == 0) {
            return;
         }
      }
      if (number instanceof Byte) {
         Byte asByte = (byte) (int) rounded;
         super.setValue(new Object[]{asByte});
         if (mode == 0) {
            return;
         }
      }
      super.setValue(new Object[]{number});
   }

   @Override
   @SuppressWarnings("unchecked")
   public T getValue(Object... args) {
      return (T) super.getValue(args);
   }

   public Number getMin(Object[] args) {
      return this.min;
   }

   public Number getMax(Object[] args) {
      return this.max;
   }

   public Number getStep(Object[] args) {
      return this.step;
   }

   /**
    * Number.equals also compares types, so an Integer 5 does not match a Long 5 default.
    */
   public boolean matchesDefault(Object[] args) {
      return getValue(new Object[0]).equals(getDefaultValue());
   }

   @Override
   public void setValue(Object[] args) {
      // The guard and step rules in quantize decide what is actually stored.
      Number number = (Number) args[0];
      quantize(new Object[]{number});
   }

   @Override
   public Object fromString(Object[] args) {
      String text = (String) args[0];
      return parse(new Object[]{text});
   }

   public static void setGuard(int guard) {
      RangedNumberSetting.guard = guard;
   }

   public static int getGuard() {
      return guard;
   }

   // Guard read by EnumListSetting's parse: 0 lets it read every part.
   public static int getState() {
      return state;
   }

   public static void setState(int value) {
      state = value;
   }

   /** The game's sound handler, which a panel button's click is played through. */
   public static ParticleManager getParticleManager(Object[] args) {
      return GameContext.getInstance().getParticleManager();
   }

   public static int computeDefault() {
      return getGuard() == 0 ? 87 : 0;
   }
}
