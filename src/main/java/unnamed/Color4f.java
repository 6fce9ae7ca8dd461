/*
 * Mutable RGBA colour held as four floats, with accessors that take an argument array like the
 * rest of the program; the getters ignore their array.
 */
package unnamed;

public final class Color4f extends Value {

   private float red;
   private float green;
   private float blue;
   private float alpha;


   public Color4f(float red, float green, float blue, float alpha) {
      this.red = red;
      this.green = green;
      this.blue = blue;
      this.alpha = alpha;
   }

   public float getRed(Object[] args) {
      return this.red;
   }

   /**
    * args[0] must be a boxed Float: another type throws ClassCastException and null throws
    * NullPointerException on unboxing. Every setter below follows the same rule.
    */
   public void setRed(Object[] args) {
      this.red = ((Float)args[0]).floatValue();
   }

   public float getGreen(Object[] args) {
      return this.green;
   }

   public void setGreen(Object[] args) {
      this.green = ((Float)args[0]).floatValue();
   }

   public float getBlue(Object[] args) {
      return this.blue;
   }

   public void setBlue(Object[] args) {
      this.blue = ((Float)args[0]).floatValue();
   }

   public float getAlpha(Object[] args) {
      return this.alpha;
   }

   public void setAlpha(Object[] args) {
      this.alpha = ((Float)args[0]).floatValue();
   }
}
