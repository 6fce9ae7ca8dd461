/*
 * A Rule that only passes its map color up and answers false to allowsAll, isAllowed and isValid
 * for any parameters.
 */
package unnamed;

public class InertComponent extends Rule {

   public InertComponent( MapColor mapColor ) {
      super( mapColor );
   }

   @Override
   public boolean allowsAll(Object[] params) {
      return false;
   }

   @Override
   public boolean isAllowed(Object[] params) {
        return false;
   }

   @Override
   public boolean isValid(Object[] params) {
      return false;
   }
}
