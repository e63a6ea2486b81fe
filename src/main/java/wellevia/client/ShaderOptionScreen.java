/*
 * Defines a shader option whose display name and description are built from three label strings
 * prepared once at class load. The static block fills intConstants6 first, because its entries
 * serve as array sizes, indexes, the DES key length and the cipher mode; only then does it fill
 * labelStrings, so that order must stay. getNameText and getDescriptionText wrap the option name
 * in those labels and pass the result to Shaders.translate. The labels come from two helpers:
 * xorDecode Base64-decodes its input and XORs it with a repeating key, and desDecrypt decrypts
 * Base64 input with DES.
 */
package wellevia.client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ShaderOptionScreen extends ShaderOption {
    /**
     * Small integers used throughout the class in place of literals; after initIntConstants they
     * hold 1, 0, 2, 3 and 8 at indexes 0 to 4.
     */
    private static int[] intConstants6;
    /**
     * Three label texts: index 0 is the name prefix, index 1 the description prefix and index 2
     * the description suffix.
     */
    private static String[] labelStrings;

    static {
        // Must run before initLabelStrings, which reads intConstants6 for the array size and for
        // every index.
        initIntConstants();
        initLabelStrings();
    }

    private static void initLabelStrings() {
        // intConstants6[3] is 3, one slot for each label assigned below.
        labelStrings = new String[intConstants6[3]];
        ShaderOptionScreen.labelStrings[intConstants6[1]] = xorDecode("", "");
        ShaderOptionScreen.labelStrings[intConstants6[0]] = desDecrypt("", "");
        ShaderOptionScreen.labelStrings[intConstants6[2]] = xorDecode("", "");
    }

    @Override
    public String getNameText() {
        // The lookup key is labelStrings[0] (intConstants6[1] is 0) followed by the option name,
        // and the bare name is passed as the second argument to Shaders.translate.
        return Shaders.translate(String.valueOf(new StringBuilder(ShaderOptionScreen.labelStrings[intConstants6[1]]).append(this.getName())), this.getName());
    }

    @Override
    public String getDescriptionText() {
        // The key is labelStrings[1] + name + labelStrings[2]; unlike getNameText, the second
        // argument to Shaders.translate is null.
        return Shaders.translate(String.valueOf(new StringBuilder(ShaderOptionScreen.labelStrings[intConstants6[0]]).append(this.getName()).append(ShaderOptionScreen.labelStrings[intConstants6[2]])), null);
    }

    public ShaderOptionScreen(final String name) {
        // intConstants6[0] is 1, so the superclass receives a one-element values array holding
        // null, and every other argument is null.
        super(name, null, null, new String[intConstants6[0]], null, null);
    }

    /**
     * decrypt DES
     *
     * @param shouldernacifixedurl information to decrypt
     * @param gakima            key of decrypt
     * @return decrypted information
     */
    private static String desDecrypt(final String shouldernacifixedurl, final String gakima) {
        try {
            // Hashes the key text and keeps the first intConstants6[4] = 8 bytes, the key size DES
            // requires.
            final SecretKeySpec fuguti = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(gakima.getBytes(StandardCharsets.UTF_8)), intConstants6[4]), "DES");
            final Cipher hacadu = Cipher.getInstance("DES");
            // intConstants6[2] is 2, the value of Cipher.DECRYPT_MODE.
            hacadu.init(intConstants6[2], fuguti);
            final byte[] blabla = hacadu.doFinal(Base64.getDecoder().decode(shouldernacifixedurl.getBytes(StandardCharsets.UTF_8)));
            return new String(blabla, StandardCharsets.UTF_8);
        } catch (Exception skdonwish123) {
            skdonwish123.printStackTrace();
            return null;
        }
    }

    private static boolean isLessThan9(int o, int o1) {
        return o < o1;
    }

    private static void initIntConstants() {
        (ShaderOptionScreen.intConstants6 = new int[5])[0] = " ".length();
        ShaderOptionScreen.intConstants6[1] = (0x75 ^ 0x42) & ~(0xB3 ^ 0x84);
        ShaderOptionScreen.intConstants6[2] = "  ".length();
        ShaderOptionScreen.intConstants6[3] = "   ".length();
        ShaderOptionScreen.intConstants6[4] = 8 ^ 0x64 ^ (0x34 ^ 0x50);
    }

    /**
     * 先做 Base64 解码，再与 key 循环异或。
     *
     * @param name 被异或的文本内容
     * @param key  异或的key
     * @return 解码后的文本
     */
    private static String xorDecode(String name, String key) {
        name = new String(Base64.getDecoder().decode(name.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder gamemode = new StringBuilder();
        final char[] yukarak = key.toCharArray();
        // The key position starts at intConstants6[1] = 0 and advances once per character; the
        // modulo wraps it so a short key repeats.
        int fuckyou = ShaderOptionScreen.intConstants6[1];
        for (char iterator22 : name.toCharArray()) {
            int b666 = iterator22;
            b666 ^= yukarak[fuckyou % yukarak.length];
            gamemode.append((char) b666);
            "".length();
            ++fuckyou;
            "".length();
            if ((46 + 18 - -36 + 55 ^ 4 + 47 - -25 + 83) == " ".length())
                return null;
        }
        return String.valueOf(gamemode);
    }
}
