/*
 * Holds a numeric setting with a value, bounds, a step size and optional replacement labels, and
 * registers itself with the given hack. Only setValue enforces the bounds. The constructors and
 * the other setters store their arguments as given. percentage and renderPercentage are plain
 * stored fields that this class never derives from value.
 */
package ixdaren.initclt.setting.impl;

import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.setting.Setting;

import java.util.Arrays;
import java.util.List;

public final class NumberSetting extends Setting {

   public double value, percentage;
   
   public double renderPercentage;

   public double minimum, maximum;

   public double increment;

   /**
    * The six-argument constructor leaves this null; the varargs constructor sets it to a
    * fixed-size list backed by the passed array.
    */
   List<String> replacements;

   public NumberSetting(final String name, final Hack hack, final double value, final double minimum,
         final double maximum, final double increment) {
      this.name = name;
      hack.settings.add(this);
      // The value is stored without clamping, so an initial value outside minimum and maximum
      // stays until setValue is called.
      this.value = value;
      this.minimum = minimum;
      this.maximum = maximum;
      this.increment = increment;
   }

   public NumberSetting(final String name, final Hack hack, final double value, final double minimum,
         final double maximum, final double increment, final String... replacements) {
      this.name = name;
      hack.settings.add(this);
      this.value = value;
      this.minimum = minimum;
      this.maximum = maximum;
      this.increment = increment;
      this.replacements = Arrays.asList(replacements);
   }
   
   public double getRenderPercentage() {
	   return renderPercentage;
   }
   
   public double getPercentage() {
	   return percentage;
   }
   
   public void setPercentage(final double percentage) {
	   this.percentage = percentage;
   }
   
   public double getMinimum() {
	   return minimum;
   }
   
   public double getValue() {
	   return value;
   }
   
   public void setMinimum(final double minimum) {
	   this.minimum = minimum;
   }
   
   public void setRenderPercentage(final double renderPercentage) {
	   this.renderPercentage = renderPercentage;
   }
   
   public double getMaximum() {
	   return maximum;
   }
   
   public double getIncrement() {
	   return increment;
   }
   
   public void setMaximum(final double maximum) {
	   this.maximum = maximum;
   }
   
   public void setIncrement(final double increment) {
	   this.increment = increment;
   }
   
   public void setValue(final double n) {
      this.value = n;
      // Clamps to the maximum first and the minimum second. With bounds 0 and 10, 12 becomes 10
      // and -3 becomes 0. If minimum exceeds maximum, the minimum wins. NaN passes both checks
      // unchanged, because every comparison with NaN is false.
      if (isPositive(compareDescending(this.value, this.maximum))) {
         this.value = this.maximum;
      }
      if (isNegative(compare(this.value, this.minimum))) {
         this.value = this.minimum;
      }
   }
   
   private static int compareDescending(double n, double n2) {
      return (n > n2) ? 1: ((n == n2) ? 0 : -1);
   }
   
   private static int compare(double n, double n2) {
      return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
   }
   
   private static boolean isPositive(int n) {
      return n > 0;
   }
   
   private static boolean isNegative(int n) {
      return n < 0;
   }
   
   public void setReplacements(List<String> replacements) {
	      this.replacements = replacements;
   }
   
   public List<String> getReplacements() {
	      return replacements;
   }
}
