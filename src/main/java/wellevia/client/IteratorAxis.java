/*
 * Walks a 3D box of block positions one slice along x at a time, shifting the y/z window by fixed
 * deltas after each slice so the sampled region slants as x grows. The constructor sets the cursor
 * and decides whether any position exists. Each call to next returns the cursor, advances it
 * through nextPos (z fastest, then y, then x), then re-checks whether the cursor is still inside
 * the bounds. One mutable BlockPosM is shared across all calls. A static block fills the int
 * constant table first and then the string table built from it.
 */
package wellevia.client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.NoSuchElementException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.util.BlockPos;

import optifine.BlockPosM;

public class IteratorAxis implements Iterator<BlockPos> {
   private static String[] decodedStrings;
   /**
    * Filled by initConstants: index 0 is 0, 1 is 1, 5 is 2, 8 is 3, 9 is 4, 10 is 5 and 11 is 8.
    * Indices 2 to 7 are the coordinates used in main.
    */
   private static int[] constants;
   /**
    * Reused by every next call, so a caller that keeps a returned position must copy it before
    * calling next again.
    */
   private BlockPosM pos;
   private boolean hasNext;
   private int xStart;
   private int xEnd;
   private double yStart;
   private double yEnd;
   private double zStart;
   private double zEnd;
   /**
    * Added to the y and z bounds after each finished x slice, which slides the window while
    * keeping its size.
    */
   private double yDelta;
   private double zDelta;
   private int xNext;
   private double yNext;
   private double zNext;

   public IteratorAxis(BlockPos start, BlockPos end, double yDelta, double zDelta) {
      this.pos = new BlockPosM(constants[0], constants[0], constants[0]);
      // Starts false; the end of the constructor sets the real value.
      this.hasNext = constants[0] != 0;
      this.yDelta = yDelta;
      this.zDelta = zDelta;
      this.xStart = start.getX();
      this.xEnd = end.getX();
      this.yStart = (double)start.getY();
      this.yEnd = (double)end.getY() - 0.5D;
      this.zStart = (double)start.getZ();
      this.zEnd = (double)end.getZ() - 0.5D;
      this.xNext = this.xStart;
      this.yNext = this.yStart;
      this.zNext = this.zStart;
      int flag;
      // The iterator is non-empty only if all three ranges are non-empty. The x end is exclusive.
      if (isLessThan(this.xNext, this.xEnd) && isNegative(compareAscending(this.yNext, this.yEnd)) && isNegative(compareAscending(this.zNext, this.zEnd))) {
         flag = constants[1];
         if (0 < 0) {
            throw null;
         }
      } else {
         flag = constants[0];
      }

      this.hasNext = (flag & 1) != 0;
   }

   // Steps z first, then y; once y wraps, the y/z window is shifted by the deltas and x advances.
   private void nextPos() {
      this.zNext += 1.0D;
      if (isAtLeast(compareDescending(this.zNext, this.zEnd))) {
         this.zNext = this.zStart;
         this.yNext += 1.0D;
         if (isAtLeast(compareDescending(this.yNext, this.yEnd))) {
            this.yNext = this.yStart;
            // In main's example, slice one covers y 10 to 11 and z 20 to 21. After the shift,
            // yStart is 9.5, yEnd is 11.0, zStart is 20.5 and zEnd is 22.0, so slice two covers y
            // 9.5 to 10.5 and z 20.5 to 21.5.
            this.yStart += this.yDelta;
            this.yEnd += this.yDelta;
            this.yNext = this.yStart;
            this.zStart += this.zDelta;
            this.zEnd += this.zDelta;
            this.zNext = this.zStart;
            // x never wraps here. Running past xEnd is caught by the hasNext check in next.
            this.xNext += constants[1];
            if (isAtLeast(this.xNext, this.xEnd)) {
               ;
            }
         }
      }

   }

   @Override
   public boolean hasNext() {
      return this.hasNext;
   }

   @Override
   public BlockPos next() {
      if (isZero(this.hasNext ? 1 : 0)) {
         throw new NoSuchElementException();
      } else {
         // The position is captured before advancing, so the value returned is the one that was
         // current on entry.
         this.pos.setXyz(this.xNext, this.yNext, this.zNext);
         this.nextPos();
         int flag;
         // This is the same bounds test as the constructor, applied to the advanced cursor. Once x
         // reaches xEnd, hasNext turns false.
         if (isLessThan(this.xNext, this.xEnd) && isNegative(compareAscendingAlt(this.yNext, this.yEnd)) && isNegative(compareAscendingAlt(this.zNext, this.zEnd))) {
            flag = constants[1];
            if (3 < 2) {
               return null;
            }
         } else {
            flag = constants[0];
         }

         this.hasNext = (flag & 1) != 0;
         return this.pos;
      }
   }

   @Override
   public void remove() {
      // Removal is not supported. The message comes from slot 0 of the string table.
      throw new RuntimeException(decodedStrings[constants[0]]);
   }

   public static void main(String[] args) throws Exception {
      // The box runs from (-2,10,20) to (2,12,22). That gives 4 x slices of 2 y by 2 z positions
      // each, so the loop prints 16 positions.
      BlockPos start = new BlockPos(constants[2], constants[3], constants[4]);
      BlockPos end = new BlockPos(constants[5], constants[6], constants[7]);
      double yDelta = -0.5D;
      double zDelta = 0.5D;
      IteratorAxis iterator = new IteratorAxis(start, end, yDelta, zDelta);
      System.out.println(String.valueOf(new StringBuilder(decodedStrings[constants[1]]).append(start).append(decodedStrings[constants[5]]).append(end).append(decodedStrings[constants[8]]).append(yDelta).append(decodedStrings[constants[9]]).append(zDelta)));
      if (3 <= 0) {
         return;
      }

      while(!isZero(iterator.hasNext() ? 1 : 0)) {
         BlockPos position = iterator.next();
         System.out.println("" + position);
      }
   }

   private static boolean isLessThan(int first, int second) {
      return first < second;
   }

   /**
    * The text is Base64-decoded as UTF-8, and each char is XORed with the key chars, cycling
    * through the key by index modulo its length.
    */
   private static String decodeXorText(String text, String key) {
      text = new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = constants[0];
      char[] chars = text.toCharArray();
      int length = chars.length;
      int i = constants[0];

      while(isLessThan(i, length)) {
         char c = chars[i];
         result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
         "".length();
         ++keyIndex;
         ++i;
         "".length();
         if (" ".length() * -" ".length() >= 0) {
            return null;
         }
      }

      return String.valueOf(result);
   }

   private static int compareAscending(double first, double second) {
      return first < second ? -1 : first == second ? 0 : 1;
   }

   private static int compareAscendingAlt(double first, double second) {
      return first < second ? -1 : first == second ? 0 : 1;
   }

   private static int compareDescending(double first, double second) {
      return first > second ? 1 : first == second ? 0 : -1;
   }

   private static boolean isAtLeast(int value) {
      return value >= 0;
   }

   private static boolean isAtLeast(int first, int second) {
      return first >= second;
   }

   private static boolean isNegative(int value) {
      return value < 0;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   /**
    * Mode 2 is Cipher.DECRYPT_MODE. The key is a digest of the key string. Any exception is
    * printed and null is returned.
    */
   private static String decryptCipherText(String text, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(constants[5], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception exception) {
         exception.printStackTrace();
         return null;
      }
   }

   private static String decryptDesText(String text, String key) {
      try {
         // The digest is cut to 8 bytes (constants[11]), the key length DES requires.
         SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[11]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(constants[5], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception exception) {
         exception.printStackTrace();
         return null;
      }
   }

   /**
    * This reads constants for the array size and indices, so initConstants must run first. It
    * fills slots 0 to 4 of the 5-slot table.
    */
   private static void initStrings() {
      decodedStrings = new String[constants[10]];
      decodedStrings[constants[0]] = decryptCipherText("", "");
      decodedStrings[constants[1]] = decryptCipherText("", "");
      decodedStrings[constants[5]] = decodeXorText("", "");
      decodedStrings[constants[8]] = decodeXorText("", "");
      decodedStrings[constants[9]] = decryptDesText("", "");
   }

   private static void initConstants() {
      constants = new int[12];
      constants[0] = 0;
      constants[1] = " ".length();
      constants[2] = -"  ".length();
      constants[3] = 10;
      constants[4] = 20;
      constants[5] = "  ".length();
      constants[6] = 12;
      constants[7] = 22;
      constants[8] = "   ".length();
      constants[9] = 4;
      constants[10] = 5;
      constants[11] = 104 ^ 96;
   }

   static {
      // The order matters: initStrings and every constructor index into constants.
      initConstants();
      initStrings();
   }
}
