/*
 * Shader pack read from a zip file. The ZipFile is opened lazily by the first hasDirectory or
 * getResourceAsStream call, kept in packZipFile and shared by later calls. close releases it and
 * clears the field, so a later lookup reopens it. Names have a prefix from stringTable stripped
 * before ZipFile.getEntry, and the two lookup methods strip different table entries.
 */
package wellevia.client;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import optifine.StrUtils;

public class ShaderPackZip implements IShaderPack
{
    protected File packFile;
    /**
     * Null until the first lookup, and null again after close.
     */
    protected ZipFile packZipFile;
    
    /**
     * Only the file is kept. getName reports the file's own name.
     */
    public ShaderPackZip(final String name, final File file) {
        this.packFile = file;
        this.packZipFile = null;
    }
    
    @Override
    public void close() {
        if (isNotNull(this.packZipFile)) {
            try {
                // Closing a ZipFile also closes input streams already returned by
                // getResourceAsStream, so readers must finish before close. Exceptions are
                // swallowed, and the field is cleared either way.
                this.packZipFile.close();
                "".length();
                if ("  ".length() == 0) {
                    return;
                }
            }
            catch (Exception ex) {}
            this.packZipFile = null;
        }
    }
    
    @Override
    public boolean hasDirectory(final String name) {
        try {
            if (isNull(this.packZipFile)) {
                // If opening fails, the IOException lands in the catch and gives intTable[0] != 0,
                // the same answer as a missing entry.
                this.packZipFile = new ZipFile(this.packFile);
            }
            // Strips the prefix stringTable[intTable[1]]. The check succeeds for any entry with
            // the remaining name, whether file or directory.
            final String reqPath = StrUtils.removePrefix(name, ShaderPackZip.stringTable[ShaderPackZip.intTable[1]]);
            final ZipEntry dir = this.packZipFile.getEntry(reqPath);
            if (isNotNull(dir)) {
                return ShaderPackZip.intTable[1] != 0;
            }
            return ShaderPackZip.intTable[0] != 0;
        }
        catch (IOException e) {
            return ShaderPackZip.intTable[0] != 0;
        }
    }
    
    @Override
    public InputStream getResourceAsStream(final String resName) {
        try {
            if (isNull(this.packZipFile)) {
                this.packZipFile = new ZipFile(this.packFile);
            }
            // Uses stringTable[intTable[0]] as the prefix, a different entry from the one
            // hasDirectory strips.
            final String reqPath = StrUtils.removePrefix(resName, ShaderPackZip.stringTable[ShaderPackZip.intTable[0]]);
            final ZipEntry entry = this.packZipFile.getEntry(reqPath);
            InputStream stream;
            // A missing entry gives null rather than an exception.
            if (isNull(entry)) {
                stream = null;
                "".length();
                if (3 < 0) {
                    return null;
                }
            }
            else {
                stream = this.packZipFile.getInputStream(entry);
            }
            return stream;
        }
        catch (Exception e) {
            return null;
        }
    }
    
    @Override
    public String getName() {
        return this.packFile.getName();
    }

    private static int[] intTable;
    private static String[] stringTable;

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    static {
        initInts();
        initStrings();
    }

    // Decodes the encrypted string constants used by this class.
    private static void initStrings() {
        // Two slots: index 0 is the prefix for resources and index 1 the prefix for directories.
        ShaderPackZip.stringTable = new String[ShaderPackZip.intTable[2]];
        ShaderPackZip.stringTable[ShaderPackZip.intTable[0]] = decryptDes("", "");
        ShaderPackZip.stringTable[ShaderPackZip.intTable[1]] = decodeXor("", "");
    }

    private static void initInts() {
        ShaderPackZip.intTable = new int[4];
        ShaderPackZip.intTable[0] = (53 + 110 - 116 + 86 ^ 68 + 20 - -55 + 33) & (0 ^ 0x47 ^ (0xca ^ 0xb8) ^ -" ".length());
        ShaderPackZip.intTable[1] = " ".length();
        ShaderPackZip.intTable[2] = "  ".length();
        ShaderPackZip.intTable[3] = 0xa8 ^ 0x96 ^ (0x3e ^ 8);
    }

    private static String decryptDes(final String secret, String key) {
        try {
            // The digest is cut to intTable[3] bytes as the DES key. Errors print and return null,
            // leaving that prefix slot null.
            final SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), ShaderPackZip.intTable[3]), "DES");
            final Cipher desCipher = Cipher.getInstance("DES");
            // intTable[2] is 2, which is Cipher.DECRYPT_MODE.
            desCipher.init(ShaderPackZip.intTable[2], secretKey);
            key = new String(desCipher.doFinal(Base64.getDecoder().decode(secret.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return key;
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes s, then XORs each character with the key s2, whose characters are taken in
     * turn and wrap around.
     */
    private static String decodeXor(String s, final String s2) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder stringBuilder = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        int n = ShaderPackZip.intTable[0];
        final char[] charArray2 = s.toCharArray();
        final int length = charArray2.length;
        int i = ShaderPackZip.intTable[0];
        while (isLessThan(i, length)) {
            stringBuilder.append((char)(charArray2[i] ^ charArray[n++ % charArray.length]));
            ++i;
            "".length();
            if (" ".length() != " ".length()) {
                return null;
            }
        }
        return String.valueOf(stringBuilder);
    }
}
