/*
 * Reads floats, booleans, strings and fixed-length numeric arrays out of Gson JSON trees,
 * returning a caller-supplied default when a key or element is absent. Class loading first fills
 * an index table and then six message fragments, each decoded from a stored string by DES
 * decryption, another cipher, or Base64 followed by XOR. The array parsers check the array length
 * and, on a mismatch, throw a JsonParseException whose text interleaves three of those fragments
 * with the actual size, expected size and the array itself.
 */
package optifine;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Json
{
    private static String[] decodedStrings;
    private static int[]    constants;

    /**
     * Each index holds its own value except index 7, which holds 8; the entries serve as array
     * indices, loop starts, the cipher mode and the DES key length.
     */
    private static void initConstants()
    {
        constants = new int[8];
        constants[0] = 0;
        constants[1] = 1;
        constants[2] = 2;
        constants[3] = 3;
        constants[4] = 4;
        constants[5] = 5;
        constants[6] = 6;
        constants[7] = 8;
    }

    /**
     * initConstants must run first, because initDecodedStrings and every decoder read constants;
     * the reverse order would dereference a null array.
     */
    static
    {
        Json.initConstants();
        Json.initDecodedStrings();
    }

    /**
     * The default applies only when the key is missing, since JsonObject.get returns null then; an
     * explicit JSON null arrives as JsonNull and goes on to getAsFloat.
     */
    public static float getFloat(JsonObject jsonObj, String key, float defaultVal)
    {
        final JsonElement elem = jsonObj.get(key);
        return Json.isNull(elem) ? defaultVal : elem.getAsFloat();
    }

    public static boolean getBoolean(JsonObject jsonObj, String key, boolean defaultVal)
    {
        final JsonElement elem = jsonObj.get(key);
        return Json.isNull(elem) ? defaultVal : elem.getAsBoolean();
    }

    public static String getString(JsonObject jsonObj, String key, String defaultVal)
    {
        final JsonElement elem = jsonObj.get(key);
        return Json.isNull(elem) ? defaultVal : elem.getAsString();
    }

    /**
     * Returns null when the key is absent.
     */
    public static String getString(JsonObject jsonObj, String key)
    {
        return Json.getString(jsonObj, key, null);
    }

    public static float[] parseFloatArray(JsonElement elem, int len)
    {
        return Json.parseFloatArray(elem, len, null);
    }

    /**
     * When elem is null, def is returned as given. For example, [1,2] with len 2 yields {1.0f,
     * 2.0f}, and with len 3 it throws; a non-array element makes getAsJsonArray throw.
     */
    public static float[] parseFloatArray(JsonElement elem, int len, float[] def)
    {
        if (Json.isNull(elem))
        {
            return def;
        }
        else
        {
            final JsonArray elemArr = elem.getAsJsonArray();

            if (Json.isNotEqual(elemArr.size(), len))
            {
                // Fragments 0 to 2 surround the actual size and the expected length, followed by
                // the array's JSON text.
                throw new JsonParseException(new StringBuilder(Json.decodedStrings[Json.constants[0]]).append(elemArr.size()).append(Json.decodedStrings[Json.constants[1]]).append(len).append(Json.decodedStrings[Json.constants[2]]).append(elemArr).toString());
            }
            else
            {
                final float[] afloat = new float[elemArr.size()];

                for (int i = Json.constants[0]; Json.isLess(i, afloat.length); ++i)
                {
                    afloat[i] = elemArr.get(i).getAsFloat();
                }

                return afloat;
            }
        }
    }

    public static int[] parseIntArray(JsonElement elem, int len)
    {
        return Json.parseIntArray(elem, len, null);
    }

    /**
     * Mirrors parseFloatArray, reading each element with getAsInt instead.
     */
    public static int[] parseIntArray(JsonElement elem, int len, int[] def)
    {
        if (Json.isNull(elem))
        {
            return def;
        }
        else
        {
            final JsonArray elemArr = elem.getAsJsonArray();

            if (Json.isNotEqual(elemArr.size(), len))
            {
                // Uses fragments 3 to 5, which are kept apart from the float message.
                throw new JsonParseException(new StringBuilder(Json.decodedStrings[Json.constants[3]]).append(elemArr.size()).append(Json.decodedStrings[Json.constants[4]]).append(len).append(Json.decodedStrings[Json.constants[5]]).append(elemArr).toString());
            }
            else
            {
                final int[] aint = new int[elemArr.size()];

                for (int j = Json.constants[0]; Json.isLess(j, aint.length); ++j)
                {
                    aint[j] = elemArr.get(j).getAsInt();
                }

                return aint;
            }
        }
    }

    private static boolean isNull(Object obj)
    {
        return obj == null;
    }

    private static boolean isGreaterOrEqual(int left, int right)
    {
        return left >= right;
    }

    private static boolean isLess(int left, int right)
    {
        return left < right;
    }

    private static boolean isNotEqual(int left, int right)
    {
        return left != right;
    }

    /**
     * Decrypts a Base64-encoded DES cipher text with a key taken from the digest of keyStr.
     */
    private static String desDecrypt(String cypherStr, String keyStr)
    {
        try
        {
            // The digest of keyStr is cut to 8 bytes (constants[7]) to fit a DES key, and mode 2
            // is Cipher.DECRYPT_MODE.
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(keyStr.getBytes(StandardCharsets.UTF_8)), Json.constants[7]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Json.constants[2], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(cypherStr.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception)
        {
            // Any failure, such as bad Base64, bad padding or an unknown algorithm, is printed and
            // leaves the caller's fragment slot null.
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Follows the same Base64, decrypt, then UTF-8 path as desDecrypt, but uses the whole digest
     * as the key without truncation.
     */
    private static String cipherDecrypt(String cypherStr, String keyStr)
    {
        try
        {
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(keyStr.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(Json.constants[2], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(cypherStr.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes the input and XORs each character with the repeating key.
     */
    private static String base64XorDecode(String ClosedStrXor, String Xor)
    {
        // The XOR works on UTF-16 chars of the decoded text, not on raw bytes.
        final String ClosedStr = new String(Base64.getDecoder().decode(ClosedStrXor.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder str = new StringBuilder();
        final char[] xorChars = Xor.toCharArray();
        int xorI = Json.constants[0];
        final char[] strChars = ClosedStr.toCharArray();
        final int l = strChars.length;

        // xorI moves in step with i, and the modulo wraps the key: with a 3-char key, char 4 is
        // XORed with key char 1.
        for (int i = Json.constants[0]; Json.isLess(i, l); ++i, ++xorI)
        {
            final char c = strChars[i];
            str.append((char) (c ^ xorChars[xorI % xorChars.length]));
        }

        return String.valueOf(str);
    }

    private static void initDecodedStrings()
    {
        // Six slots; the float length message reads slots 0 to 2 and the int message reads slots 3
        // to 5.
        Json.decodedStrings = new String[Json.constants[6]];
        Json.decodedStrings[Json.constants[0]] = Json.desDecrypt("", "");
        Json.decodedStrings[Json.constants[1]] = Json.cipherDecrypt("", "");
        Json.decodedStrings[Json.constants[2]] = Json.base64XorDecode("", "");
        Json.decodedStrings[Json.constants[3]] = Json.base64XorDecode("", "");
        Json.decodedStrings[Json.constants[4]] = Json.cipherDecrypt("", "");
        Json.decodedStrings[Json.constants[5]] = Json.base64XorDecode("", "");
    }
}
