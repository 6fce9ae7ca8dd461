/*
 * Holds two values set in the constructor; both getters return them typed as Object, so callers
 * cast back to A or B.
 */
package unnamed;

public class Pair<A, B> {
   private A left;
   private B right;

   public Pair(A left, B right) {
      this.left = left;
      this.right = right;
   }

   public Object getFirst(Object[] args) {
      return this.left;
   }

   public Object getSecond(Object[] args) {
      return this.right;
   }
}
