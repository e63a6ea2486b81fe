/*
 * Provides static numeric helpers: interpolation, mean, squared spread, rounding, tolerant
 * equality and random ranges, plus a private string decryptor. The static initializer fills
 * intConstants before stringTable, because decrypting the table's single entry needs the key
 * length and the cipher mode from intConstants. The private constructor throws with that decrypted
 * text, so any attempt to instantiate the class fails.
 */
package ixdaren.initclt.util.math;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.ThreadLocalRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class MathUtil {
   
   public static final SecureRandom RANDOM = new SecureRandom();
   
   // Constructors --
   
   private MathUtil() {
      throw new UnsupportedOperationException(stringTable[intConstants[1]]);
   }
   
   // Computation --
   
   public static float lerp(float start, float end, float delta) {
      // A delta of 0 gives start and 1 gives end. Delta is not clamped, so values outside that
      // range extrapolate; for example, lerp(2, 4, 1.5) is 5.
      return start + delta * (end - start);
   }
   
   public static double lerp(double start, double end, double delta) {
      return start + delta * (end - start);
   }
   
   public static double getAverage(final Collection<? extends Number> numbers) {
      double averageValue = 0.0;
      for (Number number : numbers) {
         averageValue += number.doubleValue();
      }
      // An empty collection divides 0.0 by zero and yields NaN.
      return averageValue / numbers.size();
   }
   
   public static double getVariance(final Collection<? extends Number> numbers) {
      // intConstants[1] reduces to zero, so counting starts from nothing.
      int count = intConstants[1];
      double sum = 0.0;
      double variance = 0.0;
      for (Number number : numbers) {
         sum += number.doubleValue();
         ++count;
      }
      final double average = sum / count;
      for (Number number : numbers) {
         // Adds the squared deviations without dividing by count. For 1, 2, 3 the average is 2 and
         // the result is 2.0; an empty collection returns 0.0.
         variance += Math.pow(number.doubleValue() - average, 2.0);
      }
      return variance;
   }
   
   public static double getStandardDeviation(final Collection<? extends Number> numbers) {
      return Math.sqrt(getVariance(numbers));
   }
   
   public static double getCps(final Collection<? extends Number> numbers) {
      // Scales the mean by 20, so an average of 0.5 gives 10.0.
      return 20.0 * getAverage(numbers);
   }
   
   public static double round(double value, int places) {
      if (places < 0) {
         throw new IllegalArgumentException();
      }
      // Going through Double.toString rounds the printed decimal form rather than the exact binary
      // value, so round(2.675, 2) gives 2.68.
      final BigDecimal decimal = new BigDecimal(Double.toString(value));
      return decimal.setScale(places, RoundingMode.HALF_UP).doubleValue();
   }
   
   // Misc. --
   
   public static boolean roughlyEquals(double a, double b) {
      // intConstants[0] is one and intConstants[1] is zero, so the result is true exactly when the
      // values differ by less than 0.0001.
      return (isNegative(compare(Math.abs(a - b), 0.0001))) 
            ? (intConstants[0] != 0) : (intConstants[1] != 0);
   }
   
   public static double getRandom(double first, double second) {
      // Equal bounds return first directly, because nextDouble requires the origin to be below the
      // bound. Reversed bounds are swapped, so getRandom(5, 2) draws from [2, 5).
      if (isZero(compareDescending(first, second))) {
         return first;
      }
      if (isPositive(compareDescending(first, second))) {
         double temp = first;
         first = second;
         second = temp;
      }
      return ThreadLocalRandom.current().nextDouble(first, second);
   }
   
   // Decodes Base64 and decrypts it with DES, keyed by the first bytes of the password's MD5 digest
   private static String decrypt(String string, String password) {
      try {
        // The digest is cut to intConstants[2] bytes, which is eight, the DES key length.
        // intConstants[3] is two, the value of Cipher.DECRYPT_MODE.
        SecretKeySpec key = new SecretKeySpec(Arrays.copyOf
              (MessageDigest.getInstance("MD5").digest(password.getBytes
              (StandardCharsets.UTF_8)), intConstants[2]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(intConstants[3], key);
         return new String(cipher.doFinal(Base64.getDecoder().decode
              (string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      }
      catch (Exception exception) {
         // Any failure prints its stack trace and returns null, so the caller's table entry
         // becomes null.
         exception.printStackTrace();
         return null;
      }
   }
   
   // Method preludes --
   
   private static boolean isZero(int n) {
      return n == 0;
   }
   
   private static boolean isNegative(int n) {
      return n < 0;
   }
   
   private static boolean isPositive(int n) {
      return n > 0;
   }
   
   private static int compareDescending(final double doubleValue, final double doubleValue2) {
      return (doubleValue > doubleValue2) ? 1 : ((doubleValue == doubleValue2) ? 0 : -1);
   }
   
   private static int compare(final double doubleValue, final double doubleValue2) {
      return (doubleValue < doubleValue2) ? -1 : ((doubleValue == doubleValue2) ? 0 : 1);
   }
   
   // Value init methods --
   
   private static String[] stringTable;
   private static int[] intConstants;

   
   private static void initIntConstants() {
      int[] array = new int[4];
      array[0] = " ".length();
      array[1] = (0x5E ^ 0x3D) & ~(0x44 ^ 0x27);
      array[2] = 0xAA ^ 0xBD ^ (0xB2 ^ 0xAD);
      array[3] = "  ".length();
      intConstants = array;
   }
   
   private static void initStringTable() {
	  // The table's length is intConstants[0], which is one, so it holds exactly one decrypted
	  // entry, at index zero.
	  String[] array = new String[intConstants[0]];
	  array[intConstants[1]] = decrypt("ijLo8Xl8rPI8+qQZAua3fS"
			  + "JuZWQ4okpcQb5INY+mx2Bv+Q6sDpL"
			  + "MsNZxhuFESmeSYDHpufctshY=", 
              "GKdli");
      stringTable = array;
   }
   static {
      initIntConstants();
      initStringTable();
   }
}
