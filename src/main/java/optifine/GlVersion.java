/*
 * Holds a version as major, minor and release numbers plus an optional suffix, and turns it into
 * text or into one integer for ordering. The shorter constructors chain down to the four-argument
 * one, which fills in release and a null suffix. The static initializer fills an int table and
 * then the separator strings. toString and toInt read both tables, so they depend on that
 * initialization.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class GlVersion
{
    /**
     * Assigned only in the four-argument constructor and never changed afterwards.
     */
    private int release;
    private String suffix;
    private int minor;
    private int major;
    /**
     * Separator pairs for toString: slots 0 and 1 are used when suffix is null, and slots 2 and 3
     * when it is set.
     */
    private static String[] versionStrings;
    private static int[] intConstants;

    /**
     * Passes a null suffix, which sends toString down the first separator pair.
     */
    public GlVersion(int major, int minor, int release)
    {
        this(major, minor, release, null);

    }

    public int getMajor()
    {
        return this.major;
    }

    private static boolean isNull(final Object object)
    {
        return object == null;
    }

    /**
     * Ints come first, because initVersionStrings sizes and indexes its array with them and the
     * decoders read them.
     */
    static
    {
        initIntConstants();
        initVersionStrings();
    }

    private static boolean isGreaterThan(final int n, final int n2)
    {
        return n > n2;
    }

    // Decrypts Base64 input with a key derived from the digest of the second argument
    private static String decryptWithHashedKey(final String s, final String s2)
    {
        // The key is the full digest of s2, and the cipher mode comes from intConstants[5].
        // Failures print a trace and return null.
        try
        {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(intConstants[5], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return null;
        }
    }

    public int getRelease()
    {
        return this.release;
    }

    /**
     * Entry 1 is the threshold in toInt, 2 and 3 are its multipliers, 4 to 6 are separator indices
     * and 5 is also the cipher mode, and 7 is the size of versionStrings.
     */
    private static void initIntConstants()
    {
        (GlVersion.intConstants = new int[8])[0] = (0x3D ^ 0x40 ^ (0x76 ^ 0x2B)) & (214 + 90 - 239 + 164 ^ 142 + 47 - 104 + 112 ^ -" ".length());
        GlVersion.intConstants[1] = 0xE7 ^ 0xA3 ^ (0x8B ^ 0xC6);
        GlVersion.intConstants[2] = 0xD6 ^ 0xB2;
        GlVersion.intConstants[3] = 0x54 ^ 0x7D ^ (0x38 ^ 0x1B);
        GlVersion.intConstants[4] = " ".length();
        GlVersion.intConstants[5] = "  ".length();
        GlVersion.intConstants[6] = "   ".length();
        GlVersion.intConstants[7] = 0x56 ^ 0x52;
    }

    /**
     * Uses intConstants[0] as the release, the same entry that starts the XOR loop index.
     */
    public GlVersion(int major, int minor)
    {
        this(major, minor, GlVersion.intConstants[0]);
    }

    @Override
    public String toString()
    {
        // With major 3, minor 2, release 1 and no suffix, the result is "3", separator 0, "2",
        // separator 1, "1". With a suffix, separators 2 and 3 are used and the suffix is appended
        // last. A null separator is rendered by StringBuilder as "null".
        return isNull(this.suffix) ? String.valueOf(new StringBuilder().append(this.major).append(GlVersion.versionStrings[GlVersion.intConstants[0]]).append(this.minor).append(GlVersion.versionStrings[GlVersion.intConstants[4]]).append(this.release)) : String.valueOf(new StringBuilder().append(this.major).append(GlVersion.versionStrings[GlVersion.intConstants[5]]).append(this.minor).append(GlVersion.versionStrings[GlVersion.intConstants[6]]).append(this.release).append(this.suffix));
    }

    /**
     * Slots 0 and 2 come from the cipher decoder and slots 1 and 3 from the XOR decoder.
     */
    private static void initVersionStrings()
    {
        (GlVersion.versionStrings = new String[GlVersion.intConstants[7]])[GlVersion.intConstants[0]] = decryptWithHashedKey("", "");
        GlVersion.versionStrings[GlVersion.intConstants[4]] = decodeXorString("", "");
        GlVersion.versionStrings[GlVersion.intConstants[5]] = decryptWithHashedKey("", "");
        GlVersion.versionStrings[GlVersion.intConstants[6]] = decodeXorString("", "");
    }

    // Base64-decodes the input and XORs it with the repeating key
    private static String decodeXorString(final String s, final String s2)
    {
        // Each decoded char is XORed with the key char at index i modulo the key length.
        final String s3 = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        int i = GlVersion.intConstants[0];
        for (final char c : s3.toCharArray())
        {
            sb.append((char) (c ^ charArray[i % charArray.length]));
            "".length();
            ++i;
            "".length();
            if (-"   ".length() > 0)
            {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    /**
     * With threshold T = intConstants[1] and multipliers A = [2] and B = [3]: when minor exceeds
     * T, the result is major*A+minor, and release is ignored. Otherwise release is capped at T,
     * giving major*A+minor*B+min(release,T).
     */
    public int toInt()
    {
        return isGreaterThan(this.minor, GlVersion.intConstants[1]) ? (this.major * GlVersion.intConstants[2] + this.minor) : (isGreaterThan(this.release, GlVersion.intConstants[1]) ? (this.major * GlVersion.intConstants[2] + this.minor * GlVersion.intConstants[3] + GlVersion.intConstants[1]) : (this.major * GlVersion.intConstants[2] + this.minor * GlVersion.intConstants[3] + this.release));
    }

    public int getMinor()
    {
        return this.minor;
    }

    /**
     * Stores the arguments without validation; negative numbers and a null suffix are accepted.
     */
    public GlVersion(int major, int minor, int release, String suffix)
    {
        this.major = major;
        this.minor = minor;
        this.release = release;
        this.suffix = suffix;
    }

    private static boolean isLessThan(final int n, final int n2)
    {
        return n < n2;
    }
}
