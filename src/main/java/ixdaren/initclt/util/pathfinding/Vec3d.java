/*
 * An immutable double-precision 3D vector for the pathfinding code. Every arithmetic method
 * returns a new instance through the main constructor, which folds negative zero to positive zero
 * so that equals and hashCode, both bit-level, agree for 0.0 and -0.0. The static block must run
 * initConstants before initStrings and before any toString, equals or hashCode call, because all
 * of them index the constants table.
 */
package ixdaren.initclt.util.pathfinding;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.util.Vec3i;

public class Vec3d {
   public final double xCoord;
   public final double yCoord;
   public final double zCoord;
   public static final Vec3d ZERO;
   // Lookup table of small integer constants (1, 0, 32, 31, 2, 3, 4, 8)
   private static int[] constants;
   // Fragments used to build the toString() output
   private static String[] toStringParts;

   // Three-way comparison; NaN compares as greater
   private static int compareNaNGreater(double first, double second) {
      return first < second ? -1 : first == second ? 0 : 1;
   }

   public Vec3d add(Vec3d other) {
      return addVector(other.xCoord, other.yCoord, other.zCoord);
   }

   // Three-way comparison; NaN compares as less
   private static int compareNaNLess(double first, double second) {
      return first > second ? 1 : first == second ? 0 : -1;
   }

   public Vec3d scale(double factor) {
      return new Vec3d(xCoord * factor, yCoord * factor, zCoord * factor);
   }

   /**
    * Returns the squared Euclidean distance, skipping the square root so callers can compare
    * distances cheaply; from (0,0,0) to (1,2,2) it returns 1+4+4 = 9 rather than 3.
    */
   public double squareDistanceTo(Vec3d other) {
      double dx = other.xCoord - xCoord;
      double dy = other.yCoord - yCoord;
      double dz = other.zCoord - zCoord;
      return dx * dx + dy * dy + dz * dz;
   }

   /**
    * A length below 0.0001 returns the shared ZERO instead of dividing by a near-zero length.
    * Otherwise each component is divided by the length, so (3,0,4) with length 5 becomes
    * (0.6,0,0.8). A NaN length compares as greater in compareNaNGreater, so it takes the division
    * branch and gives NaN components.
    */
   public Vec3d normalize() {
      double length = Math.sqrt(xCoord * xCoord + yCoord * yCoord + zCoord * zCoord);
      Vec3d vec3d;
      if (isNegative(compareNaNGreater(length, 0.0001))) {
         vec3d = ZERO;
         "".length();
         if (" ".length() > (0x82 ^ 0x86)) {
            return null;
         }
      } else {
         vec3d = new Vec3d(xCoord / length, yCoord / length, zCoord / length);
      }
      return vec3d;
   }

   @Override
   public String toString() {
      // Joins the decoded fragments around the coordinates in the order prefix, x, separator, y,
      // separator, z, suffix; a fragment left null by a failed DES decryption is appended as the
      // text null.
      return String.valueOf(new StringBuilder(toStringParts[constants[1]]).append(xCoord)
            .append(toStringParts[constants[0]]).append(yCoord).append(toStringParts[constants[4]]).append(zCoord)
            .append(toStringParts[constants[5]]));
   }

   @Override
   public boolean equals(Object obj) {
      // By the constants table, constants[0] is 1 and constants[1] is 0, so these returns mean
      // true and false respectively.
      if (isSame(this, obj)) {
         return constants[0] != 0;
      }
      if (isZero(obj instanceof Vec3d ? 1 : 0)) {
         return constants[1] != 0;
      }
      Vec3d other = (Vec3d) obj;
      // Double.compare treats NaN as equal to NaN but -0.0 as distinct from 0.0, which is why the
      // constructor folds negative zero.
      if (isZero(Double.compare(other.xCoord, xCoord))
            && isZero(Double.compare(other.yCoord, yCoord))
            && isZero(Double.compare(other.zCoord, zCoord))) {
         return constants[0] != 0;
      }
      return constants[1] != 0;
   }

   private static boolean isNegative(int value) {
      return value < 0;
   }

   private static boolean isLess(int first, int second) {
      return first < second;
   }

   // Base64-decodes the input and XORs it with the repeating key
   private static String xorDecrypt(String encoded, String key) {
      // The Base64 payload is decoded as UTF-8 text, and each character is XORed with the key
      // character at keyIndex modulo the key length, so the key repeats: with a three-character
      // key, the fourth character reuses key character 0.
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = constants[1];
      char[] chars = encoded.toCharArray();
      int length = chars.length;
      int i = constants[1];

      while (isLess(i, length)) {
         char c = chars[i];
         result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
         "".length();
         keyIndex++;
         i++;
         "".length();
         if (-(10 + 26 - -48 + 47 ^ 44 + 111 - 95 + 75) >= 0) {
            return null;
         }
      }

      return String.valueOf(result);
   }

   public Vec3d(double x, double y, double z) {
      // Replace negative zero with positive zero
      if (isZero(compareNaNLess(x, -0.0))) {
         x = 0.0;
      }

      if (isZero(compareNaNLess(y, -0.0))) {
         y = 0.0;
      }

      if (isZero(compareNaNLess(z, -0.0))) {
         z = 0.0;
      }

      xCoord = x;
      yCoord = y;
      zCoord = z;
   }

   @Override
   public int hashCode() {
      // Follows the Double.hashCode pattern: each coordinate's bit pattern has its high half XORed
      // onto its low half (shift constants[2], 32) and is combined with multiplier constants[3],
      // 31. For ZERO every pattern is 0, so the hash is 31*(31*0+0)+0 = 0.
      long bits = Double.doubleToLongBits(xCoord);
      int hash = (int) (bits ^ bits >>> constants[2]);
      bits = Double.doubleToLongBits(yCoord);
      hash = constants[3] * hash + (int) (bits ^ bits >>> constants[2]);
      bits = Double.doubleToLongBits(zCoord);
      hash = constants[3] * hash + (int) (bits ^ bits >>> constants[2]);
      return hash;
   }

   public Vec3d(Vec3i vec) {
      this(vec.getX(), vec.getY(), vec.getZ());
   }

   private static void initStrings() {
      // Sized from constants[6] (4) and filled at the indices toString reads: the prefix at
      // constants[1] from the XOR helper, and the other three from the DES helper.
      toStringParts = new String[constants[6]];
      toStringParts[constants[1]] = xorDecrypt("", "");
      toStringParts[constants[0]] = desDecrypt("", "");
      toStringParts[constants[4]] = desDecrypt("", "");
      toStringParts[constants[5]] = desDecrypt("", "");
   }

   private static boolean isSame(Object first, Object second) {
      return first == second;
   }

   public double squareDistanceTo(double x, double y, double z) {
      double dx = x - xCoord;
      double dy = y - yCoord;
      double dz = z - zCoord;
      return dx * dx + dy * dy + dz * dz;
   }

   public Vec3d addVector(double x, double y, double z) {
      return new Vec3d(xCoord + x, yCoord + y, zCoord + z);
   }

   public Vec3d subtract(double x, double y, double z) {
      return addVector(-x, -y, -z);
   }

   private static void initConstants() {
      constants = new int[8];
      constants[0] = " ".length();
      constants[1] = (119 + 6 - 51 + 167 ^ 163 + 114 - 210 + 104) & (0x65 ^ 0x62 ^ (0x51 ^ 0xc) ^ -" ".length());
      constants[2] = 0x4d ^ 0x59 ^ (0xe ^ 0x3a);
      constants[3] = 0xa7 ^ 0xb8;
      constants[4] = "  ".length();
      constants[5] = "   ".length();
      constants[6] = 0x7f ^ 0x7b;
      constants[7] = 0x4c ^ 0x13 ^ (5 ^ 0x52);
   }

   public Vec3d subtract(Vec3d other) {
      return subtract(other.xCoord, other.yCoord, other.zCoord);
   }

   // Base64-decodes the input and decrypts it with DES, keyed by a digest of the key
   private static String desDecrypt(String encoded, String key) {
      try {
         // The hashed key is truncated to constants[7] (8) bytes to form the DES key, and the
         // cipher opens in mode constants[4], which is 2, Cipher.DECRYPT_MODE. Any exception is
         // printed and null is returned, so class initialization continues.
         SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
               .digest(key.getBytes(StandardCharsets.UTF_8)), constants[7]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(constants[4], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder()
               .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   /**
    * The float factor is widened to double first, so 0.1f scales by its exact binary value,
    * slightly off from the double 0.1.
    */
   public Vec3d mul(float factor) {
      return new Vec3d(xCoord * factor, yCoord * factor, zCoord * factor);
   }

   static {
      initConstants();
      initStrings();
      ZERO = new Vec3d(0.0, 0.0, 0.0);
   }
}
