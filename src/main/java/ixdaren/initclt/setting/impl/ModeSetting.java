/*
 * Stores named choices and the index of the selected one, and registers itself with the given
 * hack. cycle moves the index with wraparound, set and is look choices up by name, and getMode
 * reads the choice at the index. setIndex and setModes change state without any range check, so
 * getMode can throw after them.
 */
package ixdaren.initclt.setting.impl;

import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.setting.Setting;

import java.util.Arrays;
import java.util.List;

public final class ModeSetting extends Setting {
   
   public List<String> modes;
   public int index;
   private static int[] indexValues;
   
   public ModeSetting(String name, Hack hack, String value, String... modes) {
      this.name = name;
      hack.settings.add(this);
      // Arrays.asList gives a fixed-size list backed by the varargs array. If value is not among
      // the modes, indexOf leaves index at -1 and getMode throws until cycle or set moves it;
      // cycling forward from -1 gives 0.
      this.modes = Arrays.asList(modes);
      index = this.modes.indexOf(value);
   }
   
   public List<String> getModes() {
      return modes;
   }
   
   public int getIndex() {
      return index;
   }
   
   public void setIndex(int index) {
      this.index = index;
   }
   
   public String getMode() {
      return modes.get(index);
   }
   
   public void setModes(List<String> modes) {
      this.modes = modes;
   }
   
   public void cycle(boolean forwards) {
      if (isNonZero(forwards ? 1 : 0)) {
         // indexValues[0] is one and indexValues[1] reduces to zero. With three modes, moving
         // forward from index 2 wraps to 0, and moving backward from 0 wraps to 2.
         if (isLessThan(index, modes.size() - indexValues[0])) {
            index += indexValues[0];
         } else {
            index = indexValues[1];
         }
      }
      if (isZero(forwards ? 1 : 0)) {
         if (isPositive(index)) {
            index -= indexValues[0];
         } else {
            index = modes.size() - indexValues[0];
         }
      }
   }
   
   public void set(String mode) {
      // A name that is not in the list leaves the index unchanged, so an index that was valid
      // stays valid.
      if (isNonZero(modes.contains(mode) ? 1 : 0)) {
         index = modes.indexOf(mode);
      }
   }
   
   public boolean is(String mode) {
      // An unknown name makes indexOf return -1, which matches only when index itself is -1.
      return isEqual(index, modes.indexOf(mode)) ? (indexValues[0] != 0) : (indexValues[1] != 0);
   }
   
   private static boolean isNonZero(int n) {
      return n != 0;
   }
   
   private static boolean isZero(int n) {
      return n == 0;
   }
   
   private static boolean isEqual(int n, int n2) {
      return n == n2;
   }
   
   private static boolean isLessThan(int n, int n2) {
      return n < n2;
   }
   
   private static boolean isPositive(int n) {
      return n > 0;
   }
   
   private static void initIndexValues() {
      int[] array = new int[2];
      array[0] = " ".length();
      array[1] = (0xCD ^ 0xC0) & ~(0x93 ^ 0x9E);
      indexValues = array;
   }
   
   static {
      initIndexValues();
   }
}
