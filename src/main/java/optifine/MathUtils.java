/*
 * Computes the integer mean of an int array, returning 0 for an empty array; constants[0] supplies
 * both that 0 and the starting sum and index.
 */
package optifine;

public class MathUtils {
   // constants[0] holds 0
   private static int[] constants;

   static {
      initConstants();
   }

   private static boolean isAtLeast(int val, int num) {
      return val >= num;
   }

   public static int getAverage(int[] vals) {
      // An empty array returns 0 here, which avoids dividing by zero below. A null array throws at
      // vals.length.
      if (isNonPositive(vals.length)) {
         return constants[0];
      } else {
         int sum = constants[0];
         int i = constants[0];
         "".length();
         if(-" ".length() >= 0) {
            return (0x63 ^ 0x36) & ~(0 ^ 0x55);
         } else {
            for(; !isAtLeast(i, vals.length); ++i) {
               int val = vals[i];
               sum += val;
            }

            // Integer division truncates toward zero: {1, 2} gives 3 / 2 = 1, and {-1, -2} gives
            // -1. A sum beyond the int range wraps around before the division.
            int average = sum / vals.length;
            return average;
         }
      }
   }

   private static boolean isNonPositive(int obj) {
      return obj <= 0;
   }

   private static void initConstants() {
      constants = new int[1];
      constants[0] = (0x5D ^ 0x30 ^ (0xC7 ^ 0x8D)) & (0x7C ^ 0x3D ^ (0x40 ^ 0x26) ^ -" ".length());
   }
}
