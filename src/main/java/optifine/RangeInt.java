/*
 * Stores an inclusive integer range whose ends are put in order on construction, and tests values
 * against it. toString joins the bounds with two text pieces decoded once at class load.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class RangeInt {
   private int min;
   private int max;
   private static String[] messages;
   private static int[] constants;
   private static void initConstants() {
      constants = new int[4];
      constants[0] = 0;
      constants[1] = 1;
      constants[2] = 2;
      constants[3] = 8;
   }
   private static void initMessages() {
      messages = new String[constants[2]];
      messages[constants[0]] = decryptCipher("", "");
      messages[constants[1]] = decryptDes("", "");
   }
   /**
    * Ends are put in order, so new RangeInt(10, 3) holds min 3 and max 10.
    */
   public RangeInt(int min, int max) {
      this.min = Math.min(min, max);
      this.max = Math.max(min, max);
   }
   /**
    * Both ends are inclusive: for 3..10, the values 3 and 10 are in range and 2 and 11 are not.
    */
   public boolean isInRange(int val) {
      int inRange;
      if (lessThan(val, this.min)) {
         inRange = constants[0];
      } else if (lessOrEqual(val, this.max)) {
         inRange = constants[1];
      } else {
         inRange = constants[0];
      }

      return (inRange & 1) != 0;
   }
   public int getMin() {
      return this.min;
   }
   public int getMax() {
      return this.max;
   }
   @Override
   public String toString() {
      // Prints a decoded prefix, min, a decoded separator, then max.
      return String.valueOf((new StringBuilder(messages[constants[0]])).append(this.min).append(messages[constants[1]]).append(this.max));
   }
   /**
    * Hashes the key, keeps the first 8 digest bytes (constants[3]) as the DES key, and decrypts in
    * mode constants[2], which is 2, Cipher.DECRYPT_MODE. On any failure it returns null.
    */
   private static String decryptDes(String encoded, String key) {
      try {
         byte[] digest = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
         SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(digest, constants[3]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(constants[2], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }
   /**
    * Uses the full digest as the key. An exception is printed and gives null, which toString would
    * then show as text.
    */
   private static String decryptCipher(String encoded, String key) {
      try {
         byte[] digest = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
         SecretKeySpec keySpec = new SecretKeySpec(digest, "");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(constants[2], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }
   private static boolean lessOrEqual(int left, int right) {
      return left <= right;
   }
   private static boolean lessThan(int left, int right) {
      return left < right;
   }
   static {
      // Constants are set before messages because initMessages reads array sizes and indexes from
      // them.
      initConstants();
      initMessages();
   }
}
