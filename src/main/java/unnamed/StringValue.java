/*
 * Immutable holder of one string; getText ignores its argument array.
 */
package unnamed;

public final class StringValue extends Value {

   private final String text;


   public StringValue(String text) {
      this.text = text;
   }

   public String getText(Object[] args) {
      return this.text;
   }
}
