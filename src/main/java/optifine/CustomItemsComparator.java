/*
 * Orders custom item property entries, highest weight first, then by base path, then by name when
 * base paths match.
 */
package optifine;

import java.util.Comparator;

public class CustomItemsComparator implements Comparator {
   @Override
   public int compare(Object o1, Object o2) {
      CustomItemProperties first = (CustomItemProperties)o1;
      CustomItemProperties second = (CustomItemProperties)o2;
      int i;
      if(first.weight != second.weight) {
         // Subtracting first from second sorts descending: weights 5 and 2 give -3, placing weight
         // 5 first.
         i = second.weight - first.weight;
         return i;
      } else if(Config.equals(first.basePath, second.basePath)) {
         i = first.name.compareTo(second.name);
         return i;
      } else {
         i = first.basePath.compareTo(second.basePath);
         return i;
      }
   }
}
