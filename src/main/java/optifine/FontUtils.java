/*
 * Loads per-font settings from a properties resource stored beside a font texture, applies them to
 * a character-width table, and can redirect a font location to an alternative path when custom
 * fonts are on and that resource exists. The static initializer fills an int table and then a
 * string table. The string table supplies the path prefixes, suffixes and log text that the public
 * methods use. readFontProperties produces the Properties that readCustomCharWidths and readFloat
 * then read. When a resource, key or value is missing or cannot be parsed, these methods fall back
 * to their input, an empty result or a default rather than throwing.
 */
package optifine;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.util.ResourceLocation;

public class FontUtils
{
    /**
     * Filled once by initStringConstants; every read indexes it through intConstants, never with a
     * literal.
     */
    private static String[] stringConstants;
    private static int[] intConstants;

    /**
     * Order matters: initStringConstants sizes and indexes its array from intConstants, and the
     * decoders read it too, so running it first would dereference a null array.
     */
    static
    {
        initIntConstants();
        initStringConstants();
    }

    private static boolean isZero(int n)
    {
        return n == 0;
    }

    private static boolean isLessThan(int n, int n2)
    {
        return n < n2;
    }

    /**
     * Returns defVal when the key is absent or its value fails to parse, so callers never see the
     * parse sentinel.
     */
    public static float readFloat(Properties props, String key, float defVal)
    {
        String valStr = props.getProperty(key);

        if (isNull(valStr))
        {
            return defVal;
        }
        else
        {
            // Float.MIN_VALUE is passed to parseFloat as its failure marker, so a result equal to
            // it counts as unparsable; a stored value that is exactly Float.MIN_VALUE is therefore
            // also treated as invalid.
            float val = Config.parseFloat(valStr, Float.MIN_VALUE);

            if (isZero(compareFloatOrder(val, Float.MIN_VALUE)))
            {
                // The warning names both the key and the raw text, and then the default is used.
                Config.warn(String.valueOf((new StringBuilder(stringConstants[intConstants[5]])).append(key).append(stringConstants[intConstants[6]]).append(valStr)));
                return defVal;
            }
            else
            {
                return val;
            }
        }
    }

    /**
     * Returns loc unchanged when custom fonts are disabled, when loc is null, or when its path
     * lacks pathPrefix; only then does it look for the alternative resource.
     */
    public static ResourceLocation getHdFontLocation(ResourceLocation loc)
    {
        if (isZero(Config.isCustomFonts() ? 1 : 0))
        {
            return loc;
        }
        else if (isNull(loc))
        {
            return loc;
        }
        else
        {
            String path = loc.getResourcePath();
            String pathPrefix = stringConstants[intConstants[7]];
            String hdPrefix = stringConstants[intConstants[8]];

            if (isZero(path.startsWith(pathPrefix) ? 1 : 0))
            {
                return loc;
            }
            else
            {
                // For example, a path made of pathPrefix followed by "a.png" becomes hdPrefix
                // followed by "a.png", in the same domain as loc.
                path = path.substring(pathPrefix.length());
                path = String.valueOf((new StringBuilder(String.valueOf(hdPrefix))).append(path));
                ResourceLocation locHd = new ResourceLocation(loc.getResourceDomain(), path);
                // The new location is returned only if the resource manager has it; otherwise the
                // caller keeps the original.
                return isNonZero(Config.hasResource(Config.getResourceManager(), locHd) ? 1 : 0) ? locHd : loc;
            }
        }
    }

    private static boolean isNonNegative(int n)
    {
        return n >= 0;
    }

    /**
     * Yields 1, 0 or -1; a NaN argument makes both comparisons false, so the result is -1.
     */
    private static int compareFloatValues(float f, float f2)
    {
        return f > f2 ? 1 : (f == f2 ? 0 : -1);
    }

    /**
     * Entries serve as string-table indices, the string-table size, loop and substring start
     * positions, the Cipher mode, the DES key length and the parseInt default used in
     * readCustomCharWidths.
     */
    private static void initIntConstants()
    {
        intConstants = new int[10];
        intConstants[0] = (0xD2 ^ 0x93 ^ (0x7E ^ 0x14)) & (0x97 ^ 0x9B ^ (0x28 ^ 0xF) ^ -" ".length());
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();
        intConstants[4] = -" ".length();
        intConstants[5] = 0x56 ^ 0x52;
        intConstants[6] = 4 ^ 0x2B ^ (0xB3 ^ 0x99);
        intConstants[7] = 0x65 ^ 0x63;
        intConstants[8] = 0xAD ^ 0xAA;
        intConstants[9] = 3 ^ 0x54 ^ (0xC6 ^ 0x99);
    }

    /**
     * Builds the properties name by swapping propsSuffix at the end of the font path for another
     * table string, in the font's domain. It returns an empty Properties when the suffix does not
     * match, the stream is null or the file is not found; on any other IOException it prints the
     * trace and returns whatever had loaded.
     */
    public static Properties readFontProperties(ResourceLocation locFont)
    {
        String fontName = locFont.getResourcePath();
        Properties fontProps = new Properties();
        String propsSuffix = stringConstants[intConstants[0]];

        if (isZero(fontName.endsWith(propsSuffix) ? 1 : 0))
        {
            return fontProps;
        }
        else
        {
            // Cutting at length minus the suffix length removes exactly the suffix confirmed by
            // endsWith above.
            String propName = String.valueOf((new StringBuilder(String.valueOf(fontName.substring(intConstants[0], fontName.length() - propsSuffix.length())))).append(stringConstants[intConstants[1]]));

            try
            {
                ResourceLocation e = new ResourceLocation(locFont.getResourceDomain(), propName);
                InputStream in = Config.getResourceStream(Config.getResourceManager(), e);

                if (isNull(in))
                {
                    return fontProps;
                }

                // Logged before load, so the message appears even if loading then fails.
                Config.log(String.valueOf((new StringBuilder(stringConstants[intConstants[2]])).append(propName)));
                fontProps.load(in);
            }
            catch (FileNotFoundException ex)
            {
                return fontProps;
            }
            catch (IOException ioe)
            {
                ioe.printStackTrace();
            }

            return fontProps;
        }
    }

    private static boolean isNull(Object object)
    {
        return object == null;
    }

    /**
     * Overwrites charWidth only for keys that start with the table prefix and end in an index
     * inside the array bounds whose value parses to a non-negative float; all other entries keep
     * their values. For example, a key made of the prefix and "65" with value "4.5" sets
     * charWidth[65] to 4.5.
     */
    public static void readCustomCharWidths(Properties fontProps, float[] charWidth)
    {
        Set keySet = fontProps.keySet();
        Iterator it = keySet.iterator();

        while (!isZero(it.hasNext() ? 1 : 0))
        {
            Object key = it.next();
            String keyStr = (String) key;
            String prefix = stringConstants[intConstants[3]];

            if (isNonZero(keyStr.startsWith(prefix) ? 1 : 0))
            {
                String suffix = keyStr.substring(prefix.length());
                // The default is negative (-" ".length()), so a suffix that does not parse fails
                // the range check below.
                int num = Config.parseInt(suffix, intConstants[4]);

                if (isNonNegative(num) && isLessThan(num, charWidth.length))
                {
                    String val = fontProps.getProperty(keyStr);
                    // A value that does not parse becomes -1.0, which the non-negative test
                    // rejects.
                    float width = Config.parseFloat(val, -1.0F);

                    // compareFloatValues is at least 0 only when width >= 0; NaN yields -1 and is
                    // skipped.
                    if (isNonNegative(compareFloatValues(width, 0.0F)))
                    {
                        charWidth[num] = width;
                    }
                }
            }
        }
    }

    // Base64-decodes the input and XORs it with the repeating key
    private static String decodeXorString(String encoded, String password)
    {
        // The decoded bytes are read as UTF-8 text. Each char is then XORed with the key char at
        // position i modulo the key length, so the key repeats over longer input.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] array = password.toCharArray();
        int i = intConstants[0];
        final char[] charArray = encoded.toCharArray();
        final int length = charArray.length;
        int j = intConstants[0];
        while (isLessThan(j, length))
        {
            final char c = charArray[j];
            builder.append((char) (c ^ array[i % array.length]));
            "".length();
            ++i;
            ++j;
            "".length();
            if ("  ".length() >= "   ".length())
            {
                return null;
            }
        }
        return String.valueOf(builder);
    }

    private static int compareFloatOrder(float f, float f2)
    {
        return f > f2 ? 1 : (f == f2 ? 0 : -1);
    }

    /**
     * The two cipher-based decoders print any exception and return null, which leaves that slot
     * null.
     */
    private static void initStringConstants()
    {
        stringConstants = new String[intConstants[9]];
        stringConstants[intConstants[0]] = decryptWithHashedKey("", "");
        stringConstants[intConstants[1]] = decryptWithHashedKey("", "");
        stringConstants[intConstants[2]] = decryptDes("", "");
        stringConstants[intConstants[3]] = decodeXorString("", "");
        stringConstants[intConstants[5]] = decodeXorString("", "");
        stringConstants[intConstants[6]] = decryptDes("", "");
        stringConstants[intConstants[7]] = decryptDes("", "");
        stringConstants[intConstants[8]] = decryptDes("", "");
    }

    private static boolean isNonZero(int n)
    {
        return n != 0;
    }

    // Decrypts Base64 input with a key derived from the digest of the second argument
    private static String decryptWithHashedKey(final String s, final String s2)
    {
        // The key bytes are the whole digest of s2 in UTF-8. The input is Base64-decoded before
        // doFinal, and the plaintext is read as UTF-8. Any exception, such as an unknown
        // algorithm, bad Base64 or bad padding, is printed and null is returned.
        try
        {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(intConstants[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Same path as decryptWithHashedKey, except that Arrays.copyOf cuts the digest to, or
     * zero-pads it to, intConstants[9] bytes to form the DES key.
     */
    private static String decryptDes(final String s, final String s2)
    {
        try
        {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), intConstants[9]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(intConstants[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return null;
        }
    }
}
