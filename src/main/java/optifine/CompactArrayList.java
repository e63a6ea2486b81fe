/*
 * Wraps an ArrayList whose slots may hold nulls and keeps a running count of the non-null entries,
 * so compact() can decide cheaply when to squeeze the nulls out. Every mutator (both add methods,
 * set, remove and clear) updates countValid according to whether the element going in or coming
 * out is null, while get, contains, size and isEmpty pass straight through to the list. compact()
 * weighs that count against initialCapacity and loadFactor, and callers must invoke it themselves.
 */
package optifine;

import java.util.ArrayList;

public class CompactArrayList {
   private int initialCapacity;
   private float loadFactor;
   private ArrayList list;
   /**
    * Number of non-null elements in list; it stays correct only while every change goes through
    * this class's methods.
    */
   private int countValid;
   /**
    * Filled once by the static block; index 0 is the default capacity and index 2 is the step of
    * one used when counting.
    */
   private static int[] constants;

   private static void initConstants() {
      constants = new int[3];
      constants[0] = 10;
      constants[1] = (0xC3 ^ 0x8B) & ~(0x8A ^ 0xC2);
      constants[2] = " ".length();
   }

   private static boolean isNull(Object object) {
      return object == null;
   }

   private static boolean greaterOrEqual(int value, int other) {
      return value >= other;
   }

   private static int compareFloat(float f, float f2) {
      return f < f2 ? -" ".length() : (f == f2 ? 0 : " ".length());
   }

   private static boolean isNonPositive(int value) {
      return value <= 0;
   }

   public CompactArrayList(int initialCapacity, float loadFactor) {
      this.list = null;
      this.countValid = constants[1];
      this.list = new ArrayList(initialCapacity);
      this.initialCapacity = initialCapacity;
      this.loadFactor = loadFactor;
   }

   static {
      // Runs at class initialisation, before any constructor reads the constants table.
      initConstants();
   }

   private static boolean isNotSame(Object object, Object object2) {
      return object != object2;
   }

   public boolean add(Object e) {
      if (isNotNull(e)) {
         this.countValid += constants[2];
      }
      return this.list.add(e);
   }

   public void add(int index, Object element) {
      if (isNotNull(element)) {
         this.countValid += constants[2];
      }
      this.list.add(index, element);
   }

   private static boolean lessThan(int value, int other) {
      return value < other;
   }

   private static boolean notEqual(int value, int other) {
      return value != other;
   }

   public Object set(int index, Object object) {
      Object set = this.list.set(index, object);
      // The count changes only when the slot's reference actually changes: a null replaced by a
      // value adds one, a value replaced by null subtracts one, and swapping one non-null value
      // for another leaves it unchanged.
      if (isNotSame(object, set)) {
         if (isNull(set)) {
            this.countValid += constants[2];
         }
         if (isNull(object)) {
            this.countValid -= constants[2];
         }
      }
      return set;
   }

   // Moves non-null elements to the front and drops the trailing slots once the share of valid entries falls to the load factor
   public void compact() {
      // An empty list is simply reset; otherwise compaction is considered only once the list has
      // grown past initialCapacity.
      if (isNonPositive(this.countValid) && isNonPositive(this.list.size())) {
         this.clear();
         "".length();
         if (null != null) {
            return;
         }
      } else if (greaterThan(this.list.size(), this.initialCapacity)) {
         // Example: 20 slots, initialCapacity 10 and 15 non-null entries give a ratio of 0.75,
         // which is not above the default load factor of 0.75, so the list is compacted; 16
         // non-null entries (0.8) would leave it alone.
         float ratio = this.countValid * 1.0f / this.list.size();
         if (isNonPositive(compareFloat(ratio, this.loadFactor))) {
            int writeIndex = constants[1];
            int readIndex = constants[1];
            "".length();
            if (-" ".length() >= " ".length()) {
               return;
            }
            // writeIndex never passes readIndex, so each surviving element is copied into a slot
            // that has already been read, and the original order is kept.
            while (!greaterOrEqual(readIndex, this.list.size())) {
               Object object = this.list.get(readIndex);
               if (isNotNull(object)) {
                  if (notEqual(readIndex, writeIndex)) {
                     this.list.set(writeIndex, object);
                     "".length();
                  }
                  ++writeIndex;
               }
               ++readIndex;
            }
            // Removing from the tail downward avoids shifting elements; every slot from writeIndex
            // on now holds a null or a stale copy.
            int removeIndex = this.list.size() - constants[2];
            "".length();
            if ("   ".length() >= 0) {
               while (!lessThan(removeIndex, writeIndex)) {
                  this.list.remove(removeIndex);
                  "".length();
                  removeIndex += -" ".length();
               }
            }
         }
      }
   }

   private static boolean isNotNull(Object object) {
      return object != null;
   }

   private static boolean greaterThan(int value, int other) {
      return value > other;
   }

   public boolean contains(Object o) {
      return this.list.contains(o);
   }

   public void clear() {
      this.list.clear();
      this.countValid = constants[1];
   }

   public int getCountValid() {
      return this.countValid;
   }

   public int size() {
      return this.list.size();
   }

   public Object get(int index) {
      return this.list.get(index);
   }

   public Object remove(int index) {
      Object remove = this.list.remove(index);
      // Removing a null slot leaves the count unchanged.
      if (isNotNull(remove)) {
         this.countValid -= constants[2];
      }
      return remove;
   }

   public boolean isEmpty() {
      return this.list.isEmpty();
   }

   public CompactArrayList(int initialCapacity) {
      this(initialCapacity, 0.75f);
   }

   public CompactArrayList() {
      // The default capacity comes from constants[0], which is 10.
      this(constants[0], 0.75f);
   }
}
