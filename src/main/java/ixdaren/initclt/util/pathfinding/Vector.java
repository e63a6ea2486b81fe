/*
 * A plain immutable double vector with getters, translation, flooring, squared distance and
 * conversion to Minecraft's Vec3. Unlike Vec3d, it keeps negative zero as given and does not
 * override equals or hashCode, so instances compare by identity. The static block fills the
 * constants table before decoding the four toString fragments, which index it.
 */
package ixdaren.initclt.util.pathfinding;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class Vector {
   private final double x;
   private final double y;
   private final double z;
   // Lookup table of small integer constants (0, 1, 2, 3, 4)
   private static int[] constants;
   // Fragments used to build the toString() output
   private static String[] toStringParts;

   public double getX() {
      return x;
   }

   /**
    * Copies the coordinates into a new Minecraft Vec3 for game APIs that need that type.
    */
   public net.minecraft.util.Vec3 mc() {
      return new net.minecraft.util.Vec3(x, y, z);
   }

   public double squareDistanceTo(Vector other) {
      // Returns the squared distance via Math.pow; from (1,1,1) to (4,5,1) it returns 9+16+0 = 25.
      return Math.pow(other.x - x, 2.0) + Math.pow(other.y - y, 2.0) + Math.pow(other.z - z, 2.0);
   }

   public Vector floor() {
      // Rounds each coordinate toward negative infinity, so (-0.5, 2.7, 3.0) becomes (-1.0, 2.0,
      // 3.0).
      return new Vector(Math.floor(x), Math.floor(y), Math.floor(z));
   }

   private static void initStrings() {
      // Four fragments at indices 0 to 3, in the order toString uses them: prefix, two separators
      // and suffix.
      toStringParts = new String[constants[4]];
      toStringParts[constants[0]] = xorDecrypt("", "");
      toStringParts[constants[1]] = xorDecrypt("", "");
      toStringParts[constants[2]] = xorDecrypt("", "");
      toStringParts[constants[3]] = xorDecrypt("", "");
   }

   public double getY() {
      return y;
   }

   private static void initConstants() {
      constants = new int[5];
      constants[0] = (7 ^ 0x15 ^ (0x59 ^ 0x12)) & (55 + 147 - 162 + 119 ^ 36 + 141 - 40 + 61 ^ -" ".length());
      constants[1] = " ".length();
      constants[2] = "  ".length();
      constants[3] = "   ".length();
      constants[4] = 0x58 ^ 0x5c;
   }

   public Vector addVector(double dx, double dy, double dz) {
      return new Vector(x + dx, y + dy, z + dz);
   }

   static {
      initConstants();
      initStrings();
   }

   public double getZ() {
      return z;
   }

   private static boolean isLess(int first, int second) {
      return first < second;
   }

   @Override
   public String toString() {
      return String.valueOf(new StringBuilder(toStringParts[constants[0]]).append(x)
            .append(toStringParts[constants[1]]).append(y).append(toStringParts[constants[2]]).append(z)
            .append(toStringParts[constants[3]]));
   }

   public Vector add(Vector other) {
      return addVector(other.getX(), other.getY(), other.getZ());
   }

   public Vector(double x, double y, double z) {
      this.x = x;
      this.y = y;
      this.z = z;
   }

   // Base64-decodes the input and XORs it with the repeating key
   private static String xorDecrypt(String encoded, String key) {
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChars = key.toCharArray();
      // Key characters repeat cyclically, because keyIndex is taken modulo the key length, as in
      // Vec3d.
      int keyIndex = constants[0];
      char[] chars = encoded.toCharArray();
      int length = chars.length;
      int i = constants[0];

      while (isLess(i, length)) {
         char c = chars[i];
         result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
         "".length();
         keyIndex++;
         i++;
         "".length();
         if (-(0x2d ^ 0x29) > 0) {
            return null;
         }
      }

      return String.valueOf(result);
   }
}
