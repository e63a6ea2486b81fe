/*
 * Keeps a shared, size-bounded list of log lines, each stamped with the current local time. The
 * static initializer fills the integer table, then decodes the four strings the class uses: a time
 * pattern, two pieces of framing text and the constructor's exception message. Only after that
 * does it create the message list with a size of 2000. println reads the decoded strings on every
 * call, so it relies on that initializer having completed.
 */
package ixdaren.initclt.util.misc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Class used for managing client logging
 */

public final class ClientLogger {

    /**
     * List used for storing client messages
     */
    private static final EvictingList<String> messages;

    /**
     * Adds the message to the client log, prefixed with the current time
     *
     * @param message The message to log
     */
    public static void println(final String message) {
        // A new formatter is built from slot 0 on each call; if that slot decoded to null,
        // DateTimeFormatter.ofPattern throws NullPointerException.
        final DateTimeFormatter formatter = DateTimeFormatter.ofPattern(ClientLogger.loggerStrings[ClientLogger.loggerInts[1]]);
        final LocalDateTime localDateTime = LocalDateTime.now();

        // The entry is slot 1, then the formatted time, then slot 2, then the message; a null slot
        // or message is appended as the text "null".
        messages.add(ClientLogger.loggerStrings[ClientLogger.loggerInts[2]] + formatter.format(localDateTime) + ClientLogger.loggerStrings[ClientLogger.loggerInts[3]] + message);
    }

    /**
     * Runs before the static block because it sits above it; if the block moved higher, this would
     * reset the filled table to null.
     */
    private static String[] loggerStrings = null;

    private static void initStrings() {
        // Four slots (loggerInts[5]), filled at indices 0 through 3.
        loggerStrings = new String[ClientLogger.loggerInts[5]];
        ClientLogger.loggerStrings[ClientLogger.loggerInts[1]] = xorDecode("", "");
        ClientLogger.loggerStrings[ClientLogger.loggerInts[2]] = decryptWithKey("", "");
        ClientLogger.loggerStrings[ClientLogger.loggerInts[3]] = decryptDes("", "");
        ClientLogger.loggerStrings[ClientLogger.loggerInts[4]] = xorDecode("", "");
    }

    private ClientLogger() {
        // Blocks instantiation, reflective calls included, with slot 3 as the message.
        throw new UnsupportedOperationException(ClientLogger.loggerStrings[ClientLogger.loggerInts[4]]);
    }

    private static int[] loggerInts = null;

    private static boolean isLessThan(final int o1, final int o2) {
        return o1 < o2;
    }

    private static String decryptDes(String input, String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), ClientLogger.loggerInts[6]), "DES");

            final Cipher cipher = Cipher.getInstance("DES");
            // loggerInts[3] is 2, which is Cipher.DECRYPT_MODE.
            cipher.init(ClientLogger.loggerInts[3], secretKeySpec);

            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // On any failure the trace is printed and null is returned and stored in the slot.
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Gets the message list
     *
     * @return {@link #messages}
     */
    public static EvictingList<String> getMessages() {
        // Returns the shared list itself, so whatever a caller does to it affects what every other
        // caller sees.
        return messages;
    }

    /**
     * Decodes the Base64 input and XORs it with the repeating key
     */
    private static String xorDecode(String input, String key) {
        final String base64Decode = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder output = new StringBuilder();
        int i = ClientLogger.loggerInts[1];
        while (isLessThan(i, base64Decode.toCharArray().length)) {
            // Index i uses key character i modulo key length; with a 2-character key, indices 0,
            // 1, 2 use key[0], key[1], key[0].
            output.append((char) (base64Decode.toCharArray()[i] ^ key.toCharArray()[i % key.toCharArray().length]));
            ++i;
            "".length();
            if ("   ".length() == -" ".length()) {
                return null;
            }
        }
        return String.valueOf(output);
    }

    private static String decryptWithKey(String input, String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");

            final Cipher cipher = Cipher.getInstance("");
            // Same decrypt mode as decryptDes; failures yield null rather than throwing.
            cipher.init(ClientLogger.loggerInts[3], secretKeySpec);

            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    static {
        initInts();
        initStrings();
        // Created last; println called before this point would find messages unassigned.
        messages = new EvictingList<>(loggerInts[0]);
    }

    /**
     * Fills the constant table used by the string decoding and the message list size
     */
    private static void initInts() {
        loggerInts = new int[7];
        // Passed to the EvictingList constructor as its size.
        loggerInts[0] = 2000;
        loggerInts[1] = 0;
        loggerInts[2] = " ".length();
        loggerInts[3] = "  ".length();
        loggerInts[4] = "   ".length();
        loggerInts[5] = 4;
        loggerInts[6] = 8;
    }
}
