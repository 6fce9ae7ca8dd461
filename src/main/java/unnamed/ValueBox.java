/*
 * Stores a rectangle as four int edges plus one value of type T, with getters and setters that
 * take their input from the first element of an Object array.
 */
package unnamed;

public abstract class ValueBox<T> implements EventHandler2 {

   protected int left;
   protected int top;
   protected int right;
   protected int bottom;
   protected T value;
   private static int guard;

   static {
      // guard starts at 0, so class loading sets it to 11 and defaultCode then returns 0 unless
      // setGuard(0) is called later.
      if (getGuard() == 0) {
         setGuard(11);
      }
   }

   public ValueBox(int left, int top, int right, int bottom) {
      this.left = left;
      int code = defaultCode();
      this.top = top;
      this.right = right;
      this.bottom = bottom;
      // With the guard left at 11, code is 0 and Entity5's flag is not flipped.
      if (code != 0) {
         Entity5.setFlag(!Entity5.getFlag());
      }
   }

   public int getLeft(Object[] args) {
      return this.left;
   }

   public int getTop(Object[] args) {
      return this.top;
   }

   public int getRight(Object[] args) {
      return this.right;
   }

   public int getBottom(Object[] args) {
      return this.bottom;
   }

   public Object getValue(Object[] args) {
      return this.value;
   }

   public void setValue(Object[] args) {
      // T is erased at run time, so this cast checks nothing; an object of the wrong type shows up
      // only where the value is later used as T.
      this.value = (T) args[0];
   }

   public void setLeft(Object[] args) {
      // A null first element throws NullPointerException on unboxing and a non-Integer one throws
      // ClassCastException.
      this.left = (Integer) args[0];
   }

   public void setTop(Object[] args) {
      this.top = (Integer) args[0];
   }

   public void setRight(Object[] args) {
      this.right = (Integer) args[0];
   }

   public void setBottom(Object[] args) {
      this.bottom = (Integer) args[0];
   }

   public static void setGuard(int guard) {
      ValueBox.guard = guard;
   }

   public static int getGuard() {
      return guard;
   }

   public static int defaultCode() {
      return getGuard() == 0 ? 125 : 0;
   }
}
