/*
 * Formats a Throwable into a printable report sent to System.out or System.err. A constructor
 * records each stack frame as one text entry in where, chooses the stream and stores either a
 * caller's format or the text of defaultFormat. printStackTrace then prints either that built-in
 * layout or the caller's format filled with the frame list and exception message. All fixed text
 * pieces come from the static strings table, filled once when the class loads by one of three
 * decoding helpers, so the table is ready before any constructor runs.
 */
package me.coconut.open.jlb.debug;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.hnd.handler.StringHandler;
import me.coconut.open.jlb.lang.Concatter;
import me.coconut.open.jlb.system.Enviroment;

public class ErrorReport {
    /**
     * Holds the 23 decoded text pieces: slots 0 to 15 feed defaultFormat, 16 to 18 the custom
     * branch of printStackTrace, and 19 to 22 the frame separators of the two constructors that
     * record frames.
     */
    private static String[] strings;
    private Throwable parent;
    private List<String> where = new ArrayList<>();
    private String format;
    private String name;
    private PrintStream stream;

    static {
        loadStrings();
    }

    public void printStackTrace() {
        // The comparison itself calls defaultFormat, which reverses where, so with where holding
        // a, b, c on entry the custom branch walks c, b, a. The default branch calls defaultFormat
        // a second time, which flips the list back and prints a, b, c.
        if (!format.equalsIgnoreCase(defaultFormat())) {
            String handled = strings[16];
            for (String it : where) {
                handled += strings[17] + it + strings[18];
            }

            // The built frame list and the exception message are handed to StringHandler.format as
            // its two arguments, in that order.
            stream.println(StringHandler.format(format, new Object[] { handled, parent.getMessage() }));
            return;
        }
        stream.println(defaultFormat());
    }

    public ErrorReport(Throwable parent) {
        this(parent, false);
    }

    /**
     * Each frame becomes file name, separator, line number, separator, method name, with this
     * constructor's separators taken from slots 19 and 20.
     */
    public ErrorReport(Throwable parent, String format, boolean stdout) {
        this.name = parent.getClass().getName();
        for (StackTraceElement element : parent.getStackTrace()) {
            where.add(element.getFileName() + strings[19] + element.getLineNumber() + strings[20] + element.getMethodName());
        }

        this.parent = parent;
        // a false flag selects System.out, a true flag System.err
        this.stream = stdout ? System.err : System.out;
        this.format = format;
    }

    /**
     * Computing the default text at the end of this constructor already reverses where once,
     * before anything is printed.
     */
    public ErrorReport(Throwable parent, boolean stdout) {
        this.name = parent.getClass().getName();
        for (StackTraceElement element : parent.getStackTrace()) {
            where.add(element.getFileName() + strings[21] + element.getLineNumber() + strings[22] + element.getMethodName());
        }

        this.parent = parent;
        // a false flag selects System.out, a true flag System.err
        this.stream = stdout ? System.err : System.out;
        this.format = defaultFormat();
    }

    public ErrorReport(Throwable parent, String format) {
        this(parent, format, false);
    }

    private static String decryptDes(String encrypted, String key) {
        try {
            // The key text is hashed and the digest cut to its first 8 bytes, the key length DES
            // takes.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            // The input is Base64 text; the decoded bytes are decrypted and the result read as
            // UTF-8.
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure prints its trace and returns null, and that null is what gets stored in
            // the strings slot.
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder()
                .decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        char[] cs = encoded.toCharArray();
        int length = cs.length;
        int i = 0;
        while (i < length) {
            char c = cs[i];
            // The key repeats by taking the index modulo its length: with a 3-char key, the fifth
            // char (index 4) is XORed with key char 1.
            builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
            i++;
        }
        return String.valueOf(builder);
    }

    private String defaultFormat() {
        String stackTrace = strings[0];

        // reverses the recorded frames in place on every call
        Collections.reverse(where);

        for (String s : where) {
            stackTrace += strings[1] + s + strings[2];
        }

        // Both clock readings go into the footer, so text from separate calls will normally
        // differ.
        String errorFormat = strings[3] + parent.getClass().getSimpleName() + strings[4] + System.currentTimeMillis() + strings[5] + System.nanoTime();

        String result = Concatter.generateCircle(strings[6], strings[7]) + strings[8];
        result += Concatter.generateCircle(parent.getClass().getSimpleName() + strings[9], strings[10]);

        result += strings[11] + name + strings[12] + Enviroment.application.getSection() + strings[13];

        result += parent.getMessage() + strings[14];
        result += stackTrace + strings[15];
        result += errorFormat;

        return result;
    }

    private static String decryptCipher(String encrypted, String key) {
        try {
            // Unlike decryptDes, the whole digest is used as the key bytes, with no truncation.
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // decodes the text pieces used to build the reports
    private static void loadStrings() {
        strings = new String[23];
        strings[0] = decryptDes("", "");
        strings[1] = decryptDes("", "");
        strings[2] = decryptXor("", "");
        strings[3] = decryptDes("", "");
        strings[4] = decryptCipher("", "");
        strings[5] = decryptDes("", "");
        strings[6] = decryptDes("",
                "");
        strings[7] = decryptDes("", "");
        strings[8] = decryptDes("", "");
        strings[9] = decryptCipher("", "");
        strings[10] = decryptXor("", "");
        strings[11] = decryptDes("", "");
        strings[12] = decryptCipher("", "");
        strings[13] = decryptXor("", "");
        strings[14] = decryptCipher("", "");
        strings[15] = decryptXor("", "");
        strings[16] = decryptXor("", "");
        strings[17] = decryptDes("", "");
        strings[18] = decryptDes("", "");
        strings[19] = decryptDes("", "");
        strings[20] = decryptXor("", "");
        strings[21] = decryptCipher("", "");
        strings[22] = decryptDes("", "");
    }
}
