/*
 * Holds an on/off setting that registers itself in the hack's settings list when it is
 * constructed.
 */
package ixdaren.initclt.setting.impl;

import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.setting.Setting;

public final class BooleanSetting extends Setting {
   
   public boolean enabled;
   private static int[] toggleValues;
   
   public boolean isEnabled() {
      return enabled;
   }
   
   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }
   
   /**
    * When enabled, this picks toggleValues[0], whose expression reduces to 11 & ~11, which is
    * zero. When disabled, it picks toggleValues[1], which is one. It stores whether the pick is
    * nonzero, so each call flips the flag.
    */
   public void toggle() {
      enabled = (isNonZero(enabled ? 1 : 0) ? toggleValues[0] : toggleValues[1]) != 0;
   }
   
   public BooleanSetting(String name, Hack hack, boolean enabled) {
      this.name = name;
      hack.settings.add(this);
      this.enabled = enabled;
   }
   
   private static boolean isNonZero(int n) {
      return n != 0;
   }
   
   private static void initToggleValues() {
      int[] array = new int[2];
      array[0] = (8 + 22 - -116 + 38 ^ 55 + 146 - 25 + 3) & (0xC3 ^ 0xBA ^ (0xCE ^ 0xBC) ^ -" ".length());
      array[1] = " ".length();
      toggleValues = array;
   }
   
   static {
      initToggleValues();
   }
}
