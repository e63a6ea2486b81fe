/*
 * Parses lines that fully match one pattern into hidden switch options, and writes such options
 * back out as source lines. Class loading fills intConstants first, then stringConstants (partly
 * by DES decryption, partly by Base64 plus repeating-key XOR), and only then compiles
 * PATTERN_CONST from stringConstants[0], so the three static steps depend on that order.
 * parseOption reads the name, value and comment from pattern groups 1 to 3 and strips a prefix
 * from the path. matchesLine reuses the same pattern to compare a line's name group with this
 * option's name. Options built here start invisible and report checkUsed as false.
 */
package wellevia.client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import optifine.StrUtils;

public class ShaderOptionSwitchConst extends ShaderOptionSwitch {
    /**
     * Five texts: the pattern at index 0, the three pieces of getSourceLine at indexes 1 to 3, and
     * the path prefix at index 4.
     */
    private static String[] stringConstants;
    /**
     * After initIntConstants this holds 0, 1, 2, 3, 4, 5, 8, used as indexes, the string count,
     * the DES key length and the cipher mode.
     */
    private static int[] intConstants;
    final private static Pattern PATTERN_CONST;

    static {
        initIntConstants();
        initStringConstants();
        PATTERN_CONST = Pattern.compile(ShaderOptionSwitchConst.stringConstants[ShaderOptionSwitchConst.intConstants[0]]);
    }

    private static void initIntConstants() {
        (intConstants = new int[7])[0] = ((0xC1 ^ 0x88) & ~(0x29 ^ 0x60));
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();
        intConstants[4] = (0x79 ^ 0x7D);
        intConstants[5] = ((83 + 109 - 182 + 137) ^ (78 + 25 - 24 + 71));
        intConstants[6] = ((43 + 16 - 3 + 114) ^ (155 + 60 - 155 + 102));
    }

    private static boolean isPositive(final int length) {
        return length > 0;
    }

    public ShaderOptionSwitchConst(final String name, final String description, final String value, final String path) {
        super(name, description, value, path);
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
        final StringBuilder gua2 = new StringBuilder();
        final char[] nmsl = key.toCharArray();
        // The key position starts at intConstants[0] = 0 and wraps with the modulo, so the key
        // repeats over longer text.
        int gua3 = ShaderOptionSwitchConst.intConstants[0];
        for (char iterator22 : name.toCharArray()) {
            int b666 = iterator22;
            b666 ^= nmsl[gua3 % nmsl.length];
            gua2.append((char) b666);
            "".length();
            ++gua3;
            "".length();
            if (((69 + 26 - -8 + 39 ^ 61 + 93 - 39 + 68) & (0x7a ^ 0x68 ^ (0x13 ^ 0x38) ^ -" ".length())) < 0) return null;
        }
        return String.valueOf(gua2);
    }

    private static void initStringConstants() {
        // intConstants[5] is 5, matching the five slots filled below.
        stringConstants = new String[intConstants[5]];
        ShaderOptionSwitchConst.stringConstants[ShaderOptionSwitchConst.intConstants[0]] = desDecrypt("", "");
        // Unlike its neighbours, this slot uses desDecryptDefault, which keeps the whole digest as
        // the key.
        ShaderOptionSwitchConst.stringConstants[ShaderOptionSwitchConst.intConstants[1]] = desDecryptDefault("", "");
        ShaderOptionSwitchConst.stringConstants[ShaderOptionSwitchConst.intConstants[2]] = desDecrypt("", "");
        ShaderOptionSwitchConst.stringConstants[ShaderOptionSwitchConst.intConstants[3]] = desDecrypt("", "");
        ShaderOptionSwitchConst.stringConstants[ShaderOptionSwitchConst.intConstants[4]] = xorDecode("", "");
    }

    @Override
    public String getSourceLine() {
        // Joins stringConstants[1], name, stringConstants[2], value, stringConstants[3] and the
        // value again, so the value appears twice in the output line.
        return String.valueOf(new StringBuilder(ShaderOptionSwitchConst.stringConstants[ShaderOptionSwitchConst.intConstants[1]]).append(this.getName()).append(ShaderOptionSwitchConst.stringConstants[ShaderOptionSwitchConst.intConstants[2]]).append(this.getValue()).append(ShaderOptionSwitchConst.stringConstants[ShaderOptionSwitchConst.intConstants[3]]).append(this.getValue()));
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    public static ShaderOption parseOption(final String line, String path) {
        final Matcher matcher = ShaderOptionSwitchConst.PATTERN_CONST.matcher(line);
        // The line must match the whole pattern, not merely contain it; otherwise no option is
        // built.
        if (isZero(matcher.matches() ? 1 : 0)) {
            return null;
        }
        final String name = matcher.group(ShaderOptionSwitchConst.intConstants[1]);
        final String value = matcher.group(ShaderOptionSwitchConst.intConstants[2]);
        final String comment = matcher.group(ShaderOptionSwitchConst.intConstants[3]);
        // A missing or empty name group gives null even when the line matches.
        if (isNotNull(name) && isPositive(name.length())) {
            // The prefix stringConstants[4] is removed from the path with StrUtils.removePrefix
            // before the path is stored.
            path = StrUtils.removePrefix(path, ShaderOptionSwitchConst.stringConstants[ShaderOptionSwitchConst.intConstants[4]]);
            final ShaderOption so = new ShaderOptionSwitchConst(name, comment, value, path);
            // intConstants[0] is 0, so this passes false and each parsed option starts hidden.
            so.setVisible(ShaderOptionSwitchConst.intConstants[0] != 0);
            return so;
        }
        return null;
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
            final SecretKeySpec fuguti = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(gakima.getBytes(StandardCharsets.UTF_8)), intConstants[6]), "DES");
            final Cipher hacadu = Cipher.getInstance("DES");
            // intConstants[2] is 2, the value of Cipher.DECRYPT_MODE; the key is the first
            // intConstants[6] = 8 digest bytes.
            hacadu.init(intConstants[2], fuguti);
            final byte[] blabla = hacadu.doFinal(Base64.getDecoder().decode(shouldernacifixedurl.getBytes(StandardCharsets.UTF_8)));
            return new String(blabla, StandardCharsets.UTF_8);
        } catch (Exception skdonwish123) {
            skdonwish123.printStackTrace();
            return null;
        }
    }

    @Override
    public boolean checkUsed() {
        // Always false, since intConstants[0] is 0.
        return ShaderOptionSwitchConst.intConstants[0] != 0;
    }


    private static boolean isLessThan(final int loopCounter, final int matchOff) {
        return loopCounter < matchOff;
    }

    @Override
    public boolean matchesLine(final String line) {
        final Matcher matcher = ShaderOptionSwitchConst.PATTERN_CONST.matcher(line);
        if (isZero(matcher.matches() ? 1 : 0)) {
            // A line that does not match the pattern never matches this option.
            return ShaderOptionSwitchConst.intConstants[0] != 0;
        }
        final String name = matcher.group(ShaderOptionSwitchConst.intConstants[1]);
        // The option's own name is used as a regular expression against the line's name group, so
        // characters such as '.' in it act as regex syntax.
        return name.matches(this.getName());
    }

    private static boolean isZero(final int matches) {
        return matches == 0;
    }

    private static String desDecryptDefault(final String shouldernacifixedurl, final String gakima) {
        try {
            // The whole digest becomes the key, without the truncation to intConstants[6] bytes
            // that desDecrypt applies.
            final SecretKeySpec fuguti = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(gakima.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher hacadu = Cipher.getInstance("");
            hacadu.init(intConstants[2], fuguti);
            final byte[] blabla = hacadu.doFinal(Base64.getDecoder().decode(shouldernacifixedurl.getBytes(StandardCharsets.UTF_8)));
            return new String(blabla, StandardCharsets.UTF_8);
        } catch (Exception skdonwish123) {
            skdonwish123.printStackTrace();
            return null;
        }
    }
}
