/*
 * Prints values to standard output or standard error and keeps a history of what was printed in a
 * shared Group of strings. Each write or err call picks the stream through the err flag, resets
 * line, turns listening on, prints, stores the value's toString in line, and end() then appends
 * line to the history unless it matches strings[ints[2]] ignoring case. All state is static and is
 * set up once by the static block.
 */
package me.coconut.open.cs;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.jlb.chain.Group;

public final class Console {
   /**
    * The same instance is handed out by lines(); it is emptied by reset.
    */
   private static Group<String> lines;
   private static boolean listening;
   private static String[] strings;
   private static int[] ints;
   private static boolean closed;
   private static boolean protect;
   private static boolean err;
   private static String line;

   private static void sysout(Object value) {
      protect(ints[0] != 0);
      if (isNonZero(err ? 1 : 0)) {
         System.err.print(value);
      } else {
         System.out.print(value);
      }

      protect(ints[1] != 0);
   }

   private static void clear() {
      line = strings[ints[1]];
   }

   private static void start() {
      listening = ints[1] != 0;
   }

   private static boolean greaterOrEqual(int first, int second) {
      return first >= second;
   }

   /**
    * Hashes the UTF-8 key to form a Blowfish key, Base64-decodes the input and runs the cipher
    * with mode ints[2], which is 2, the value of Cipher.DECRYPT_MODE; any exception is printed and
    * yields null.
    */
   private static String decrypt(String encoded, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
         Cipher cipher = Cipher.getInstance("Blowfish");
         cipher.init(ints[2], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   public static void write(Object value) {
      protect(ints[0] != 0);
      red(ints[0] != 0);
      clear();
      start();
      sysout(value);
      set(value);
      // end must follow set because it records whatever line holds, and it switches listening off
      // so later prints are not recorded until start runs again.
      end();
      protect(ints[1] != 0);
   }

   public static void close() {
      closed = ints[1] != 0;
   }

   public static void remove(int index) {
      protect(ints[0] != 0);
      lines.remove(index);
      protect(ints[1] != 0);
   }

   private static void sysline() {
      sysline(strings[ints[3]]);
   }

   public static void open() {
      closed = ints[0] != 0;
   }

   public static void writeLine(Object value) {
      write(value);
      // line(1) runs its loop once, printing strings[ints[3]] with println and offering it to the
      // history like any other write.
      line(ints[1]);
   }

   private static void set(Object value) {
      set(value.toString());
   }

   private static void protect(boolean value) {
      protect = value;
   }

   public static void errLine(Object value) {
      err(value);
      line(ints[1]);
   }

   private static void reset() {
      lines.clear();
      clear();
      end();
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   public static void writeUpdate(Object value) {
      write(value);
      // After the write, drops the history entry at index ints[0].
      remove(ints[0]);
   }

   public static void lineError(Object value) {
      errLine(value);
      remove(ints[0]);
   }

   /**
    * The no-argument errLine and writeLine never set err, so the newline goes to whichever stream
    * the previous write or err chose.
    */
   public static void errLine() {
      clear();
      line(ints[1]);
   }

   private static void line(int count) {
      protect(ints[0] != 0);
      clear();
      int i = ints[0];

      // Runs count - ints[0] times; each pass brackets the print with start and end so the printed
      // string is offered to the history.
      while(!greaterOrEqual(i, count)) {
         start();
         sysline();
         end();
         ++i;
      }

      protect(ints[1] != 0);
   }

   private static void set(String value) {
      protect(ints[0] != 0);
      line = value;
      protect(ints[1] != 0);
   }

   public static Group<String> lines() {
      // Returns the history only while protect is set and the console is not closed; close() sets
      // closed and open() assigns it from ints[0]. The clear() call also resets the pending line.
      if (isNonZero(protect ? 1 : 0) && isZero(closed ? 1 : 0)) {
         clear();
         return lines;
      } else {
         return null;
      }
   }

   public static void err(Object value) {
      protect(ints[0] != 0);
      red(ints[1] != 0);
      clear();
      start();
      sysout(value);
      set(value);
      end();
      protect(ints[1] != 0);
   }

   private static boolean less(int first, int second) {
      return first < second;
   }

   // table of the numbers 0, 1, 2, 3 and 4
   private static void initInts() {
      ints = new int[5];
      ints[0] = (82 ^ 48) & ~(47 ^ 77);
      ints[1] = " ".length();
      ints[2] = "  ".length();
      ints[3] = "   ".length();
      ints[4] = 121 + 110 - 217 + 116 ^ 18 + 107 - 117 + 126;
   }

   private static void red(boolean value) {
      err = value;
   }

   public static void writeLine() {
      clear();
      line(ints[1]);
   }

   public static void writeError(Object value) {
      err(value);
      remove(ints[0]);
   }

   private static void end() {
      // Lines equal to strings[ints[2]], ignoring case, are not recorded; listening is reset
      // afterwards in either case.
      if (isNonZero(listening ? 1 : 0) && isZero(line.equalsIgnoreCase(strings[ints[2]]) ? 1 : 0)) {
         lines.add(line);
      }

      listening = ints[0] != 0;
   }

   public static void init(Object value) {
      // reset empties the history before the value is printed with a newline and recorded as a new
      // entry.
      reset();
      start();
      sysline(value);
      set(value);
      end();
   }

   // decodes the string table used by this class
   private static void initStrings() {
      strings = new String[ints[4]];
      strings[ints[0]] = decrypt("", "bafwd");
      strings[ints[1]] = decrypt("", "");
      strings[ints[2]] = xorDecode("", "");
      strings[ints[3]] = xorDecode("", "");
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   public static void lineUpdate(Object value) {
      writeLine(value);
      remove(ints[0]);
   }

   private static String xorDecode(String encoded, String key) {
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder builder = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = ints[0];
      char[] chars = encoded.toCharArray();
      int length = chars.length;

      for(int i = ints[0]; less(i, length); ++i) {
         char c = chars[i];
         // The key repeats: with a three-character key, the character at index 4 is XORed with
         // keyChars[1].
         builder.append((char)(c ^ keyChars[keyIndex++ % keyChars.length]));
      }

      return String.valueOf(builder);
   }

   private static void sysline(Object value) {
      protect(ints[0] != 0);
      if (isNonZero(err ? 1 : 0)) {
         System.err.println(value);
      } else {
         System.out.println(value);
      }

      protect(ints[1] != 0);
   }

   static {
      // initInts must run first, since initStrings sizes and indexes its array through ints.
      initInts();
      initStrings();
      listening = ints[0] != 0;
      lines = new Group<>();
      line = strings[ints[0]];
      err = ints[0] != 0;
      protect = ints[0] != 0;
      closed = ints[0] != 0;
   }
}
