package wellevia.common;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class SMCVersion
{
    private static int[] constants;
    private static String[] strings;
    public static final int versionNumber;
    public static final int buildNumber;
    public static final String mcVersion;
    public static final String versionString;

    // Base64-decodes the input and decrypts it with a key hashed from the given key string
    private static String decrypt(final String encoded, final String key) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(SMCVersion.constants[4], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initStrings() {
        SMCVersion.strings = new String[SMCVersion.constants[4]];
        SMCVersion.strings[SMCVersion.constants[1]] = xorDecode("", "");
        SMCVersion.strings[SMCVersion.constants[2]] = decrypt("", "");
    }

    // Base64-decodes the input and XORs each character with the repeating key
    private static String xorDecode(String encoded, final String key) {
        final String source = encoded;
        final byte[] decoded = Base64.getDecoder().decode(source.getBytes(StandardCharsets.UTF_8));
        encoded = new String(decoded, StandardCharsets.UTF_8);
        final StringBuilder result = new StringBuilder();
        final String keyString = key;
        final char[] keyChars = keyString.toCharArray();
        int keyIndex = SMCVersion.constants[1];
        final char[] chars = encoded.toCharArray();
        final int length = chars.length;
        int i = SMCVersion.constants[1];
        while (lessThan(i, length)) {
            final char c = chars[i];
            result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
            ++i;
        }
        return String.valueOf(result);
    }

    private static boolean lessThan(final int n, final int n2) {
        return n < n2;
    }

    private static void initConstants() {
        (SMCVersion.constants = new int[5])[0] = (~0x72a1 & 0x276ad);
        SMCVersion.constants[1] = ((11 + 108 - 104 + 121 ^ 78 + 90 - 152 + 142) & (0x6d ^ 0x78 ^ "   ".length() ^ -" ".length()));
        SMCVersion.constants[2] = " ".length();
        SMCVersion.constants[3] = (0x62 ^ 0x55 ^ (0xf9 ^ 0x9d));
        SMCVersion.constants[4] = "  ".length();
    }

    static {
        initConstants();
        initStrings();
        versionNumber = SMCVersion.constants[0];
        mcVersion = SMCVersion.strings[SMCVersion.constants[1]];
        versionString = SMCVersion.strings[SMCVersion.constants[2]];
        buildNumber = SMCVersion.constants[3];
    }
}
