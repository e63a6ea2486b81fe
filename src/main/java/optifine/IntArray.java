/*
 * Holds a fixed-capacity int buffer with a write cursor (position) and a high-water mark (limit),
 * in the style of an NIO buffer. Relative puts write at the cursor and advance it, raising the
 * limit when the cursor passes it. clear only resets both counters and leaves the old values in
 * the backing array. No method grows the array, so writing past its end throws
 * ArrayIndexOutOfBoundsException.
 */
package optifine;

public class IntArray {

    public IntArray(int size) {
        this.position = constants[0];
        this.limit = constants[0];
        this.array = new int[size];
    }

    public int get(int index) {
        return this.array[index];
    }

    public int[] getArray() {
        return this.array;
    }

    public void clear() {
        this.position = constants[0];
        this.limit = constants[0];
    }

    /**
     * The new position is not checked; a bad value fails only on the next put.
     */
    public void position(int pos) {
        this.position = pos;
    }

    public void put(int val) {
        this.array[this.position] = val;
        this.position += constants[1];

        if (isLessThan(this.limit, this.position)) {
            this.limit = this.position;
        }
    }

    /**
     * All values are copied before the limit is raised once, so the limit ends equal to the final
     * cursor whenever that cursor is past it.
     */
    public void put(int[] val) {
        int num = val.length;

        for (int i = constants[0]; !isAtLeast(i, num); ++i) {
            this.array[this.position] = val[i];
            this.position += constants[1];
        }

        if (isLessThan(this.limit, this.position)) {
            this.limit = this.position;
        }
    }

    public int getPosition() {
        return this.position;
    }

    public int getLimit() {
        return this.limit;
    }

    /**
     * This absolute write leaves the cursor unchanged and raises the limit to index itself.
     */
    public void put(int index, int val) {
        this.array[index] = val;

        if (isLessThan(this.limit, index)) {
            this.limit = index;
        }
    }

    private static int[] constants;
    private int position;
    private int limit;
    private int[] array = null;

    static {
        initConstants();
    }

    private static void initConstants() {
        constants = new int[2];
        constants[0] = 0;
        constants[1] = " ".length();
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }
}
