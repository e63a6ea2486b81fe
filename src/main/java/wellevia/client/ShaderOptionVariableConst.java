/*
 * Recognizes a constant declaration line in shader source and models it as a shader option.
 * parseOption matches a line against PATTERN_CONST, splits it into type, name, value and
 * description, pulls a values segment out of the description and builds an instance. matchesLine
 * later tests whether another line declares the same constant, and getSourceLine rebuilds a line
 * from the stored parts. Every literal comes from stringTable and intTable, which the static
 * initializer fills before PATTERN_CONST is compiled.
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

public class ShaderOptionVariableConst extends ShaderOptionVariable
{
    /**
     * Compiled once in the static initializer from stringTable[intTable[0]]. parseOption reads
     * group 1 as the type, group 2 as the name, group 3 as the value and group 4 as the
     * description.
     */
    private static final Pattern PATTERN_CONST;
    /**
     * Type text captured from group 1. It is kept here because the superclass constructor takes no
     * type, and getSourceLine reads it.
     */
    private String type = null;
    
    public ShaderOptionVariableConst(final String name, final String type, final String description, final String value, final String[] valueDefaults, final String path) {
        super(name, description, value, valueDefaults, path);
        this.type = type;
    }
    
    @Override
    public boolean matchesLine(final String line) {
        // matches() requires the whole line to fit the pattern, not just a prefix. On a miss the
        // method returns whether intTable[0] is nonzero.
        final Matcher matcher = ShaderOptionVariableConst.PATTERN_CONST.matcher(line);
        if (isZero(matcher.matches() ? 1 : 0)) {
            return ShaderOptionVariableConst.intTable[0] != 0;
        }
        final String constName = matcher.group(ShaderOptionVariableConst.intTable[2]);
        // The stored option name is used as a regular expression against the captured name, so
        // regex metacharacters in the name are interpreted rather than matched literally.
        return constName.matches(this.getName());
    }
    
    public static ShaderOption parseOption(final String line, final String path) {
        // Returns null when the line does not match the pattern, or when the captured name is null
        // or empty.
        final Matcher matcher = ShaderOptionVariableConst.PATTERN_CONST.matcher(line);
        if (isZero(matcher.matches() ? 1 : 0)) {
            return null;
        }
        final String type = matcher.group(ShaderOptionVariableConst.intTable[1]);
        final String name = matcher.group(ShaderOptionVariableConst.intTable[2]);
        final String value = matcher.group(ShaderOptionVariableConst.intTable[3]);
        String description = matcher.group(ShaderOptionVariableConst.intTable[4]);
        // Takes the part of the description between the delimiters stringTable[intTable[5]] and
        // stringTable[intTable[6]]. When that part is non-empty, it is replaced in the description
        // by stringTable[intTable[7]] and the result is trimmed, so the values list does not stay
        // in the shown text.
        final String valuesSegment = StrUtils.getSegment(description, ShaderOptionVariableConst.stringTable[ShaderOptionVariableConst.intTable[5]], ShaderOptionVariableConst.stringTable[ShaderOptionVariableConst.intTable[6]]);
        if (isNotNull(valuesSegment) && isPositive(valuesSegment.length())) {
            description = description.replace(valuesSegment, ShaderOptionVariableConst.stringTable[ShaderOptionVariableConst.intTable[7]]).trim();
        }
        // parseValues receives the segment even when it is null or empty.
        final String[] valueDefaults = parseValues(value, valuesSegment);
        if (isNotNull(name) && isPositive(name.length())) {
            // The stored path has the prefix stringTable[intTable[8]] removed by
            // StrUtils.removePrefix.
            final String pathShort = StrUtils.removePrefix(path, ShaderOptionVariableConst.stringTable[ShaderOptionVariableConst.intTable[8]]);
            final ShaderOption soVariableConst = new ShaderOptionVariableConst(name, type, description, value, valueDefaults, pathShort);
            return soVariableConst;
        }
        return null;
    }
    
    @Override
    public String getSourceLine() {
        // Rebuilds a declaration by interleaving stringTable entries 1 to 4 with the stored type,
        // name and value, in that order.
        return new StringBuilder(ShaderOptionVariableConst.stringTable[ShaderOptionVariableConst.intTable[1]]).append(this.type).append(ShaderOptionVariableConst.stringTable[ShaderOptionVariableConst.intTable[2]]).append(this.getName()).append(ShaderOptionVariableConst.stringTable[ShaderOptionVariableConst.intTable[3]]).append(this.getValue()).append(ShaderOptionVariableConst.stringTable[ShaderOptionVariableConst.intTable[4]]).append(this.getValue()).toString();
    }

    /**
     * Both tables have no initializer, so declaring them after the methods does not reset what the
     * static block stores in them.
     */
    private static int[] intTable;
    private static String[] stringTable;

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static boolean isPositive(int n) {
        return n > 0;
    }

    static {
        // initInts must run first, because initStrings sizes and indexes stringTable through
        // intTable. PATTERN_CONST comes last because it needs a filled stringTable.
        ShaderOptionVariableConst.initInts();
        ShaderOptionVariableConst.initStrings();
        PATTERN_CONST = Pattern.compile(ShaderOptionVariableConst.stringTable[ShaderOptionVariableConst.intTable[0]]);
    }

    // Decodes the encrypted string constants used by this class.
    private static void initStrings() {
        // The array size and every slot index come from intTable. A slot whose decryption fails
        // holds null, because the decrypt helpers return null on any error.
        ShaderOptionVariableConst.stringTable = new String[ShaderOptionVariableConst.intTable[9]];
        ShaderOptionVariableConst.stringTable[ShaderOptionVariableConst.intTable[0]] = decryptAes("", "");
        ShaderOptionVariableConst.stringTable[ShaderOptionVariableConst.intTable[1]] = decryptDes("", "");
        ShaderOptionVariableConst.stringTable[ShaderOptionVariableConst.intTable[2]] = decryptDes("", "");
        ShaderOptionVariableConst.stringTable[ShaderOptionVariableConst.intTable[3]] = decryptDes("", "");
        ShaderOptionVariableConst.stringTable[ShaderOptionVariableConst.intTable[4]] = decryptAes("", "");
        ShaderOptionVariableConst.stringTable[ShaderOptionVariableConst.intTable[5]] = decryptDes("", "");
        ShaderOptionVariableConst.stringTable[ShaderOptionVariableConst.intTable[6]] = decryptDes("", "");
        ShaderOptionVariableConst.stringTable[ShaderOptionVariableConst.intTable[7]] = decodeXor("", "");
        ShaderOptionVariableConst.stringTable[ShaderOptionVariableConst.intTable[8]] = decryptAes("", "");
    }

    private static void initInts() {
        ShaderOptionVariableConst.intTable = new int[10];
        ShaderOptionVariableConst.intTable[0] = (0xa5 ^ 0x8c ^ (0xb4 ^ 0xc1)) & (0x97 ^ 0x90 ^ (0x22 ^ 0x79) ^ -" ".length());
        ShaderOptionVariableConst.intTable[1] = " ".length();
        ShaderOptionVariableConst.intTable[2] = "  ".length();
        ShaderOptionVariableConst.intTable[3] = "   ".length();
        ShaderOptionVariableConst.intTable[4] = "    ".length();
        ShaderOptionVariableConst.intTable[5] = 145 + 109 - 119 + 31 ^ 92 + 130 - 195 + 136;
        ShaderOptionVariableConst.intTable[6] = 26 + 67 - -51 + 29 ^ 85 + 46 - 124 + 164;
        ShaderOptionVariableConst.intTable[7] = 0xa4 ^ 0xa3;
        ShaderOptionVariableConst.intTable[8] = 0x98 ^ 0x90;
        ShaderOptionVariableConst.intTable[9] = 0x91 ^ 0x98;
    }

    /**
     * Hashes key with MessageDigest and keeps the first intTable[8] bytes as the DES key;
     * Arrays.copyOf pads with zeros if the digest is shorter. It then Base64-decodes secret,
     * decrypts it and reads the bytes as UTF-8.
     */
    private static String decryptDes(final String secret, String key) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), ShaderOptionVariableConst.intTable[8]), "DES");
            final Cipher desCipher = Cipher.getInstance("DES");
            // intTable[2] is 2, which is the value of Cipher.DECRYPT_MODE.
            desCipher.init(ShaderOptionVariableConst.intTable[2], secretKey);
            key = new String(desCipher.doFinal(Base64.getDecoder().decode(secret.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return key;
        }
        catch (Exception e) {
            // Any failure is printed and turned into null: unknown algorithm, bad Base64, or bad
            // padding.
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptAes(final String secret, String key) {
        try {
            // Unlike decryptDes, the whole digest is the key, so the key length equals the digest
            // length.
            final SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher aesCipher = Cipher.getInstance("");
            // Mode 2 again, Cipher.DECRYPT_MODE.
            aesCipher.init(ShaderOptionVariableConst.intTable[2], secretKey);
            key = new String(aesCipher.doFinal(Base64.getDecoder().decode(secret.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return key;
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes s as UTF-8, then XORs each character with a character of s2. The key
     * characters are taken in turn and wrap around, so with key "ab" consecutive decoded
     * characters alternate between XOR with 'a' and XOR with 'b'.
     */
    private static String decodeXor(String s, final String s2) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder stringBuilder = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        // n walks the key and i walks the text. Both start at intTable[0], and n is reduced modulo
        // the key length so it wraps.
        int n = ShaderOptionVariableConst.intTable[0];
        final char[] charArray2 = s.toCharArray();
        final int length = charArray2.length;
        int i = ShaderOptionVariableConst.intTable[0];
        while (isLessThan(i, length)) {
            stringBuilder.append((char)(charArray2[i] ^ charArray[n++ % charArray.length]));
            ++i;
            "".length();
            if (-1 != -1) {
                return null;
            }
        }
        return String.valueOf(stringBuilder);
    }
}
