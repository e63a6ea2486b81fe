/*
 * Builds padded strings by repeating a unit string a number of times tied to a text's length, and
 * frames a text with that padding on both sides. A static initializer fills an int table first and
 * then a three-slot string table indexed through it; the generators take their starting and
 * framing pieces from that string table, whose entries come from private Base64-based cipher and
 * XOR helpers. Since the class extends Obj, Obj's static initializer always runs before this one.
 */
package me.coconut.open.jlb.lang;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Concatter extends Obj
{

    private static int[] intTable;
    private static String[] stringTable3;

    static
    {
        // The int table must exist first, because initStringTable3 and every decoding helper index
        // into it.
        initIntTable2();
        initStringTable3();
    }

    /**
     * Starts from stringTable3[intTable[0]] and appends unit once per loop step, counting from
     * intTable[0] up to text.length() plus an extra amount: intTable[1] when isCircle is set,
     * otherwise intTable[0]. Only the text's length matters, so each added character adds one
     * unit.
     */
    public static String generateCharacterWithLength(String unit, String text, boolean isCircle) {
        String result = stringTable3[intTable[0]];

        int len = text.length();
        int x = isCircle ? intTable[1] : intTable[0];

        for(int i = intTable[0]; !isGreaterOrEqual(i, len + x); i ++) {
            result=result+unit;
        }

        return result;
    }

    /**
     * Joins padding, stringTable3[1], two units, the text, two units, stringTable3[2], and padding
     * again; intTable[2] is 1, so both padding calls take the isCircle branch and the two sides
     * match.
     */
    public static String generateCircle(String text, String unit) {
        return generateCharacterWithLength(unit, text, intTable[2] != 0) + stringTable3[intTable[2]] + unit + unit
                + text + unit + unit + stringTable3[intTable[3]] +
                generateCharacterWithLength(unit, text, intTable[2] != 0);
    }

    /**
     * Obj.createString reaches the generator through this overload.
     */
    public static String generateCharacterWithLength(String unit, String text) {
        return generateCharacterWithLength(unit, text, intTable[0] != 0);
    }

    /**
     * Puts right before left; String.concat needs both arguments non-null.
     */
    public static String concatLeft(String left, String right) {
        return right.concat(left);
    }

    public static String concatRight(String left, String right) {
        return left.concat(right);
    }

    /**
     * Entries 2, 3 and 4 are 1, 2 and 3, built from a one-character string's length; entry 3 is
     * also the cipher mode, Cipher.DECRYPT_MODE.
     */
    private static void initIntTable2() {
        intTable = new int[6];
        intTable[0] = (0xE6 ^ 0x82 ^ (0x3C ^ 0x4C)) & (0x2C ^ 0x6C ^ (0xE0 ^ 0xB4) ^ -" ".length());
        intTable[1] = 0x1B ^ 0x1F;
        intTable[2] = " ".length();
        intTable[3] = " ".length() + " ".length();
        intTable[4] = " ".length() + " ".length() + " ".length();
        intTable[5] = 0x91 ^ 0x8C ^ (0xAC ^ 0xB9);
    }

    /**
     * The size is 3, and the generators read slots 1 and 2 as framing pieces. The cipher helpers
     * yield null on failure, but xorDecode4 has no catch, so its exceptions leave the static
     * initializer.
     */
    private static void initStringTable3() {
        stringTable3 = new String[intTable[4]];
        stringTable3[intTable[0]] = decryptDes4("", "");
        stringTable3[intTable[2]] = decryptBlowfish("", "MReeb");
        stringTable3[intTable[3]] = xorDecode4("", "");
    }

    private static boolean isGreaterOrEqual(int e1, int e2) {
        return e1 >= e2;
    }

    /**
     * Arrays.copyOf resizes the digest to intTable[5] bytes, padding with zero bytes if it is
     * short. Any exception is printed and turns into a null result.
     */
    private static String decryptDes4(String encryptedText, String secretKey) {
        try
        {
            // Derive the key from a digest of the secret key, cut to the DES key length
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(secretKey.getBytes(StandardCharsets.UTF_8)), intTable[5]), "DES");

            // Create a DES cipher instance
            Cipher cipher = Cipher.getInstance("DES");

            // Initialize the cipher in decryption mode with the key
            cipher.init(intTable[3], key);

            // Decrypt the encrypted text
            byte[] encryptedBytes = Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);

            // Convert the decrypted bytes to a string
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Unlike decryptDes4, the whole digest is the key, with no resizing.
     */
    private static String decryptBlowfish(String encryptedText, String secretKey) {
        try {
            // Derive the key from a digest of the secret key
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(secretKey.getBytes(StandardCharsets.UTF_8)), "Blowfish");

            // Create a Blowfish cipher instance
            Cipher cipher = Cipher.getInstance("Blowfish");

            // Initialize the cipher in decryption mode with the key
            cipher.init(intTable[3], key);

            // Decrypt the encrypted text
            byte[] encryptedBytes = Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);

            // Convert the decrypted bytes to a string
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * XORs each decoded char with a key char whose position advances by one per char and wraps
     * modulo the key length, so an empty key makes the modulo throw ArithmeticException.
     */
    private static String xorDecode4(String encodedText, String secretKey)
    {
        // Decode the text from Base64
        String decodedText = new String(Base64.getDecoder().decode(encodedText.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decryptedText = new StringBuilder();

        // Get the key characters
        char[] keyChars = secretKey.toCharArray();
        int keyIndex = intTable[0];

        // Decrypt each character using XOR
        for (char c : decodedText.toCharArray())
        {
            char decryptedChar = (char) (c ^ keyChars[keyIndex % keyChars.length]);
            decryptedText.append(decryptedChar);
            keyIndex++;
        }

        return String.valueOf(decryptedText);
    }

    private static boolean isLess2(int e1, int e2) {
        return e1 < e2;
    }
}
