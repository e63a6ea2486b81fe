/*
 * Launches the Minecraft client through net.minecraft.client.main.Main, with ten built-in
 * arguments placed before any given on the command line. The static initializer first fills a
 * table of small integers and then decodes the ten argument strings, which are indexed by those
 * integers. Each string comes from one of three decoders: a repeating-key XOR over Base64 text, or
 * a cipher decryption whose key is a password digest, used whole or cut to eight bytes for DES.
 * main copies the decoded strings into an array and passes it, joined with args, to Main.main.
 */
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.main.Main;

public class Start {

   /**
    * Filled by initIntConstants with 10 and then 0 through 9, so intConstants[0] is the array size
    * and intConstants[1..10] are the indexes 0..9.
    */
   private static int[] intConstants;
   /**
    * The ten decoded argument strings; an entry is null when its cipher decryption failed.
    */
   private static String[] stringConstants;

   static {
      // Must run before initStringConstants, since the decoders and every index expression there
      // read this table.
      initIntConstants();
      initStringConstants();
   }

   private static boolean lessThan(int i, int i1) {
      return i < i1;
   }

   public static void main(String[] args) {
      // intConstants[0] is 10, so the array has exactly the ten slots filled below, indexes 0 to
      // 9.
      String[] totalArguments = new String[intConstants[0]];
      totalArguments[intConstants[1]] = stringConstants[intConstants[1]];
      totalArguments[intConstants[2]] = stringConstants[intConstants[2]];
      totalArguments[intConstants[3]] = stringConstants[intConstants[3]];
      totalArguments[intConstants[4]] = stringConstants[intConstants[4]];
      totalArguments[intConstants[5]] = stringConstants[intConstants[5]];
      totalArguments[intConstants[6]] = stringConstants[intConstants[6]];
      totalArguments[intConstants[7]] = stringConstants[intConstants[7]];
      totalArguments[intConstants[8]] = stringConstants[intConstants[8]];
      totalArguments[intConstants[9]] = stringConstants[intConstants[9]];
      totalArguments[intConstants[10]] = stringConstants[intConstants[10]];
      // built-in arguments come first, followed by the ones given on the command line
      Main.main(concat(totalArguments, args));
   }

   /**
    * Returns a new array holding first followed by second: Arrays.copyOf widens first to the
    * combined length, and arraycopy fills the tail from offset 0 of second. Example: 10 built-ins
    * plus 2 arguments gives 12 elements, with the arguments at indexes 10 and 11.
    */
   public static <T> T[] concat(T[] first, T[] second) {
      T[] result = Arrays.copyOf(first, first.length + second.length);
      System.arraycopy(second, intConstants[1], result, first.length, second.length);
      return result;
   }

   private static void initIntConstants() {
      intConstants = new int[11];
      // 144 ^ 154 = 10, the number of argument strings.
      intConstants[0] = (56 + 92 - 68 + 64) ^ (5 + 74 - 74 + 149);
      // 0x14 & ~0x14 = 0, also used as the copy offset in concat and the starting position in
      // decodeXor.
      intConstants[1] = (0x77 ^ 0x63) & ~(0x90 ^ 0x84);
      intConstants[2] = " ".length();
      intConstants[3] = "  ".length();
      intConstants[4] = "   ".length();
      intConstants[5] = 0x98 ^ 0x9C;
      intConstants[6] = 7 ^ 2;
      intConstants[7] = 0x34 ^ 0x32;
      intConstants[8] = 0x8B ^ 0x8C;
      intConstants[9] = 0xB2 ^ 0xBA;
      // 18 ^ 27 = 9, the last argument index.
      intConstants[10] = 59 ^ 41 ^ (21 ^ 14);
   }

   /**
    * Base64-decodes input as UTF-8 text, then XORs each character with the password character at
    * the same position modulo the password length; a three-character password repeats every three
    * characters.
    */
   private static String decodeXor(String input, String password) {
      input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder decrypted = new StringBuilder();
      char[] characters = password.toCharArray();
      int index = intConstants[1];
      char[] inputChars = input.toCharArray();
      for (char current : inputChars) {
         decrypted.append((char) (current ^ characters[index % characters.length]));
         ++index;
      }
      return String.valueOf(decrypted);
   }

   private static String decryptWithDigestKey(String input, String password) {
      try {
         SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         // intConstants[3] is 2, the value of Cipher.DECRYPT_MODE.
         cipher.init(intConstants[3], secretKeySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception ignored) {
         // Any failure, such as an unknown algorithm, bad key, bad padding or malformed Base64, is
         // printed and yields null, and main passes that null on as an argument.
         ignored.printStackTrace();
         return null;
      }
   }

   private static void initStringConstants() {
      stringConstants = new String[intConstants[0]];
      stringConstants[intConstants[1]] = decodeXor("", "");
      stringConstants[intConstants[2]] = decryptWithDigestKey("", "");
      stringConstants[intConstants[3]] = decryptDes("", "");
      stringConstants[intConstants[4]] = decryptWithDigestKey("", "");
      stringConstants[intConstants[5]] = decryptWithDigestKey("", "");
      stringConstants[intConstants[6]] = decryptDes("", "");
      stringConstants[intConstants[7]] = decryptDes("", "");
      stringConstants[intConstants[8]] = decryptDes("", "");
      stringConstants[intConstants[9]] = decodeXor("", "");
      stringConstants[intConstants[10]] = decryptDes("", "");
   }

   private static String decryptDes(String input, String password) {
      try {
         // The digest is cut or zero-padded to intConstants[9] = 8 bytes, the key length DES
         // requires.
         SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), intConstants[9]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(intConstants[3], secretKeySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception ignored) {
         ignored.printStackTrace();
         return null;
      }
   }

}
