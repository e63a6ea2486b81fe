/*
 * Checks in a background thread whether a newer release is available. The static initializer first
 * fills an integer table, then a string table whose entries come from Base64 decoding followed by
 * XOR or cipher decryption. run() reads both tables for the URL, header names and values, log
 * texts, the token separator and the release to compare against. When the game's snooper setting
 * is on, run() sends client details as request headers. It then takes the first token of the
 * response as the published release and records it through Config only if it compares as newer;
 * failures are logged without rethrowing.
 */
package optifine;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.ClientBrandRetriever;

public class VersionCheckThread extends Thread {
    private static String[] stringTable;
    private static int[] intTable;

    static {
        // Order matters: initStringTable sizes and indexes its array with intTable, and the
        // decoders read intTable for the cipher mode and key length, so the integer table must be
        // filled first.
        initIntTable();
        initStringTable();
    }

    private static String decryptDes(String word, String word2) {
        try {
            // The key is the digest of the second argument, cut or zero-padded by Arrays.copyOf to
            // intTable[8] bytes, since DES needs a key of fixed length.
            SecretKeySpec secretKeySpec2 = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(word2.getBytes(StandardCharsets.UTF_8)), intTable[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // intTable[2] holds 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(intTable[2], secretKeySpec2);
            // The input is Base64 text, and the decrypted bytes are read back as UTF-8.
            return new String(cipher.doFinal(Base64.getDecoder().decode(word.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            // Any failure, from an unknown algorithm to bad padding, is printed and turned into
            // null, so a table slot can end up null.
            exception.printStackTrace();
            return null;
        }
    }

    private static boolean isLessThan(int left, int right) {
        return left < right;
    }

    private static void initIntTable() {
        intTable = new int[19];
        intTable[0] = (0xd2 ^ 0x85 ^ (0x28 ^ 0x35)) & (173 + 13 - 99 + 144 ^ 70 + 18 - 83 + 168 ^ -" ".length());
        // Entries 1 to 3 are lengths of space-only literals, so they hold 1, 2 and 3.
        intTable[1] = " ".length();
        intTable[2] = "  ".length();
        intTable[3] = "   ".length();
        intTable[4] = 0x17 ^ 0x2f ^ (0x1b ^ 0x27);
        intTable[5] = 0x66 ^ 0x1b ^ (0x15 ^ 0x6d);
        intTable[6] = 0x88 ^ 0xb4 ^ (0x6b ^ 0x51);
        intTable[7] = 0xc0 ^ 0xc7;
        intTable[8] = 0xb1 ^ 0xb9;
        intTable[9] = 0x8c ^ 0x85;
        intTable[10] = 0x3c ^ 0x36;
        intTable[11] = 0xee ^ 0x99 ^ (0x4f ^ 0x33);
        intTable[12] = 0x8f ^ 0xc4 ^ (0xd7 ^ 0x90);
        intTable[13] = 63 + 158 - 67 + 11 ^ 1 + 125 - 58 + 100;
        intTable[14] = 0x28 ^ 0x18 ^ (0x29 ^ 0x17);
        intTable[15] = 204 + 185 - 312 + 129 ^ 50 + 64 - 44 + 123;
        intTable[16] = 0x7c ^ 0x6c;
        intTable[17] = 54 + 126 - 90 + 63 ^ 84 + 74 - 66 + 44;
        intTable[18] = 0x27 ^ 0x35;
    }

    @Override
    public void run() {
        String[] stringArray;
        HttpURLConnection httpURLConnection = null;
        try {
            Config.dbg(stringTable[intTable[0]]);
            URL uRL = new URL(stringTable[intTable[1]]);
            httpURLConnection = (HttpURLConnection)uRL.openConnection();
            // Client details are sent only when the player has the snooper option enabled;
            // otherwise the request goes out without these headers.
            if (Config.getGameSettings().snooperEnabled) {
                httpURLConnection.setRequestProperty(stringTable[intTable[2]], stringTable[intTable[3]]);
                httpURLConnection.setRequestProperty(stringTable[intTable[4]], "" + ClientBrandRetriever.getClientModName());
                httpURLConnection.setRequestProperty(stringTable[intTable[5]], stringTable[intTable[6]]);
                httpURLConnection.setRequestProperty(stringTable[intTable[7]], stringTable[intTable[8]]);
                httpURLConnection.setRequestProperty(stringTable[intTable[9]], "" + System.getProperty(stringTable[intTable[10]]));
                httpURLConnection.setRequestProperty(stringTable[intTable[11]], "" + Config.getAvailableProcessors());
                httpURLConnection.setRequestProperty(stringTable[intTable[12]], "" + Config.openGlVersion);
                httpURLConnection.setRequestProperty(stringTable[intTable[13]], "" + Config.openGlVendor);
            }
            // intTable[1] is 1, so input is enabled, which the response read below depends on.
            httpURLConnection.setDoInput(intTable[1] != 0);
            httpURLConnection.setDoOutput(intTable[0] != 0);
            httpURLConnection.connect();
            // The inner finally disconnects whether reading succeeds or throws, and the outer
            // catch then logs any exception.
            try {
                InputStream inputStream = httpURLConnection.getInputStream();
                String string3 = Config.readInputStream(inputStream);
                inputStream.close();
                stringArray = Config.tokenize(string3, stringTable[intTable[14]]);
                // With intTable[1] equal to 1, this returns when tokenizing yields no tokens,
                // leaving the release unset.
                if (isLessThan(stringArray.length, intTable[1])) {
                    return;
                }
                String string4 = stringArray[intTable[0]].trim();
                Config.dbg(stringTable[intTable[15]] + string4);
                // The release is recorded only when it compares greater than the stored one; an
                // equal or older release ends the check.
                if (Config.compareRelease(string4, stringTable[intTable[16]]) <= 0) {
                    return;
                }
                Config.setNewRelease(string4);
            } finally {
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
            }
        } catch (Exception exception) {
            // Exceptions from connecting, reading or parsing end up as one debug line of class
            // name and message.
            Config.dbg(exception.getClass().getName() + stringTable[intTable[17]] + exception.getMessage());
            return;
        }
    }

    private static String decryptCipher(String word, String word2) {
        try {
            // Unlike decryptDes, the whole digest is used as the key without trimming it to a
            // fixed length.
            SecretKeySpec secretKeySpec2 = new SecretKeySpec(MessageDigest.getInstance("").digest(word2.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intTable[2], secretKeySpec2);
            return new String(cipher.doFinal(Base64.getDecoder().decode(word.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static String decodeXor(String word, String word2) {
        // The input is Base64-decoded first, and the XOR then works on the resulting characters.
        word = new String(Base64.getDecoder().decode(word.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder2 = new StringBuilder();
        char[] cArray = word2.toCharArray();
        int n2 = intTable[0];
        char[] cArray2 = word.toCharArray();
        int n3 = cArray2.length;
        int n4 = intTable[0];
        while (isLessThan(n4, n3)) {
            char c2 = cArray2[n4];
            // The key repeats: n2 modulo the key length walks the key characters cyclically while
            // n4 walks the text, both advancing once per character.
            stringBuilder2.append((char)(c2 ^ cArray[n2 % cArray.length]));
            ++n2;
            ++n4;
        }
        return String.valueOf(stringBuilder2);
    }

    private static void initStringTable() {
        // The array has intTable[18] slots, and each entry below is filled by one of the three
        // decoders.
        stringTable = new String[intTable[18]];
        stringTable[intTable[0]] = decodeXor("", "");
        stringTable[intTable[1]] = decodeXor("", "");
        stringTable[intTable[2]] = decodeXor("", "");
        stringTable[intTable[3]] = decryptCipher("", "");
        stringTable[intTable[4]] = decryptCipher("", "");
        stringTable[intTable[5]] = decodeXor("", "");
        stringTable[intTable[6]] = decryptDes("", "");
        stringTable[intTable[7]] = decryptDes("", "");
        stringTable[intTable[8]] = decryptDes("", "");
        stringTable[intTable[9]] = decryptCipher("", "");
        stringTable[intTable[10]] = decodeXor("", "");
        stringTable[intTable[11]] = decodeXor("", "");
        stringTable[intTable[12]] = decryptDes("", "");
        stringTable[intTable[13]] = decryptDes("", "");
        stringTable[intTable[14]] = decryptDes("", "");
        stringTable[intTable[15]] = decryptCipher("", "");
        stringTable[intTable[16]] = decryptDes("", "");
        stringTable[intTable[17]] = decryptDes("", "");
    }
}
