/*
 * Sorts ConnectedTextureRule objects by maxLevel, highest first (3 against 1 gives -2). Ties
 * compare basePath when Config2.namesMatch is false, and otherwise compare baseName.
 */
package unnamed;

import java.util.Comparator;

public class LlComparator implements Comparator {

   @Override
   public int compare(Object first, Object second) {
      ConnectedTextureRule left = (ConnectedTextureRule)first;
      ConnectedTextureRule right = (ConnectedTextureRule)second;
      return left.maxLevel != right.maxLevel?right.maxLevel - left.maxLevel:(!Config2.namesMatch(new Object[]{left.basePath, right.basePath})?left.basePath.compareTo(right.basePath):left.baseName.compareTo(right.baseName));
   }
}
