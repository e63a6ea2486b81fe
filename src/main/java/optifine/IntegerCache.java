/*
 * Boxes ints, reusing one preallocated Integer for each value from 0 to 4095 and allocating a new
 * Integer for anything else. For example, repeated calls to valueOf(100) return the same object,
 * while valueOf(4096) or valueOf(-1) returns a fresh one each time.
 */
package optifine;

public class IntegerCache {

    public static Integer valueOf(int i) {
        return isNotNegative(i)
                && isLessThan(i, constants[0]) ? cache[i] : new Integer(i);
    }

    private static int[] constants;
    private static final int CACHE_SIZE;
    private static final Integer[] cache;

    static {
        initConstants();
        CACHE_SIZE = constants[0];
        // The whole cache is filled eagerly when the class loads, which creates 4096 Integer
        // objects up front.
        cache = makeCache(constants[0]);
    }

    private static void initConstants() {
        constants = new int[2];
        constants[0] = 4096;
        constants[1] = 0;
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    private static Integer[] makeCache(int byteSz) {
        Integer[] integers = new Integer[byteSz];

        for (int i = constants[1]; !isAtLeast(i, byteSz); ++i) {
            integers[i] = new Integer(i);
        }

        return integers;
    }

    private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }

    private static boolean isNotNegative(int a) {
        return a >= 0;
    }
}
