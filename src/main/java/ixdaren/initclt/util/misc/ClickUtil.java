/*
 * Computes randomized click delays in milliseconds and holds a small table of strings decoded once
 * when the class loads. The static initializer fills the integer table first, because the string
 * table's size, its slot indices, the cipher mode and the DES key length all read from it. Each
 * decoder Base64-decodes its input, then either XORs it with a repeating key or runs it through a
 * cipher keyed by a digest of the key. A failed decode leaves null in that slot.
 */
package ixdaren.initclt.util.misc;

import ixdaren.initclt.Client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Click utility class used for general functions related to clicking
 */

public final class ClickUtil {

    /**
     * Returns a random value to use as a click delay
     *
     * @param min the minimum clicks per second
     * @param max the maximum clicks per second
     * @return the value retrieved from the click calculation
     */
    public static long randomClickDelay(final int min, final int max) {
        // The inner cast picks a whole number of milliseconds between 1000/max and 1000/min, using
        // integer division, and a second random factor then scales it toward zero. Example with
        // min=10 and max=20: 1000/10=100 and 1000/20=50, so the first step yields 50 to 100 and
        // the final result lies in 0 to 99. A min or max of 0 throws ArithmeticException.
        return (long) ((long) (Math.random() * ((1000 / min) - (1000 / max) + 1) + (1000 / max)) * Math.random());
    }


    /**
     * Runs before the static block only because it sits above it; a static block placed higher
     * would have its filled table reset to null here.
     */
    private static String[] clickStrings = null;
    private static int[] clickInts = null;

    private static String decryptWithKey(String input, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");

            Cipher cipher = Cipher.getInstance("");
            // Mode 2 is Cipher.DECRYPT_MODE, so this only turns ciphertext back into text.
            cipher.init(clickInts[2], secretKeySpec);

            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure prints the trace and falls through to return null, which then becomes
            // that string slot.
            e.printStackTrace();
        }

        return null;
    }

    private static boolean isLessThan(final int value, final int limit) {
        return value < limit;
    }

    private static String decryptDes(String input, String key) {
        try {
            // Arrays.copyOf cuts or zero-pads the digest to 8 bytes, the key length DES requires.
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), clickInts[9]), "DES");

            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(clickInts[2], secretKeySpec);

            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    static {
        // initInts must run first, since initStrings and every decoder index clickInts and would
        // otherwise hit a null array.
        initInts();
        initStrings();
        String.valueOf(clickStrings[0] + Client.CLIENT_NAME + clickStrings[1] + Client.PRICE);
        String.valueOf(Client.CLIENT_NAME + clickStrings[2]);
        final String discarded = clickStrings[3];
        new String(new char[] {(char) clickInts[5], (char) clickInts[5], (char) clickInts[5], (char) clickInts[5]});
        new String(new char[] {(char) clickInts[7], (char) clickInts[5], (char) clickInts[5], (char) clickInts[5], (char) clickInts[5]});
    }

    /**
     * Decodes the Base64 input and XORs it with the repeating key
     */
    private static String xorDecode(String input, String key) {
        final String base64Decode = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder output = new StringBuilder();
        int i;
        // Each character is XORed with the key character at the same index modulo key length, e.g.
        // with a 3-character key, index 4 uses key[1].
        for (i = clickInts[0]; isLessThan(i, base64Decode.toCharArray().length);) {
            output.append((char) (base64Decode.toCharArray()[i] ^ key.toCharArray()[i % key.toCharArray().length]));
            ++i;
            "".length();
            if ("  ".length() <= " ".length()) {
                return null;
            }
        }
        return String.valueOf(output);
    }

    private static void initStrings() {
        // Five slots (clickInts[6]), filled at indices 0 through 4.
        clickStrings = new String[clickInts[6]];
        clickStrings[ClickUtil.clickInts[0]] = decryptWithKey("", "");
        clickStrings[ClickUtil.clickInts[1]] = xorDecode("", "");
        clickStrings[ClickUtil.clickInts[2]] = decryptDes("", "");
        clickStrings[ClickUtil.clickInts[3]] = decryptDes("", "");
        clickStrings[ClickUtil.clickInts[4]] = decryptWithKey("", "");
    }

    private ClickUtil() {
        // Blocks instantiation, reflective calls included, using the decoded slot 4 as the
        // message.
        throw new UnsupportedOperationException(ClickUtil.clickStrings[ClickUtil.clickInts[4]]);
    }

    /**
     * Fills the constant table used by the string decoding and the static initializer
     */
    private static void initInts() {
        // Slots 1 to 3 hold 1, 2 and 3, and slot 2 doubles as the decrypt mode.
        clickInts = new int[10];
        clickInts[0] = 0;
        clickInts[1] = " ".length();
        clickInts[2] = "  ".length();
        clickInts[3] = "   ".length();
        clickInts[4] = 4;
        clickInts[5] = 0x20AC;
        clickInts[6] = 5;
        clickInts[7] = 0x2DC;
        clickInts[8] = 1000;
        clickInts[9] = 8;
    }
}
