/*
 * Finds, by probing the live client, a boolean field of Minecraft that sits after the field
 * backing renderChunksMany. The static initializer builds the int table first and then the string
 * table, whose log-message pieces come from decryptDes, xorDecode and decryptCipher. getField
 * locates the renderChunksMany field by toggling its value, then asks ReflectorRaw.getFieldAfter
 * for the boolean field that follows it. If either step fails, it logs a message made of two
 * string pieces around the class name and returns null.
 */
package optifine;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;

public class FieldLocatorActionKeyF3
        implements IFieldLocator {
    /**
     * Log-message pieces filled once by initStrings; getField joins entries 0 and 1, or entries 2
     * and 3, around the class name.
     */
    private static String[] stringConstants;
    /**
     * Index and flag values shared by every method here; the decoders and initStrings read it, so
     * it must be filled first.
     */
    private static int[] intConstants;

    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }

    /**
     * Builds the six-entry table; entries 1 to 3 are the lengths of one, two and three spaces, so
     * they hold 1, 2 and 3.
     */
    private static void initIntConstants() {
        int n = 6;
        int[] nArray = new int[n];
        nArray[0] = (1 ^ 0x40 ^ (0x49 ^ 0x54)) & (58 + 5 - -159 + 18 ^ 116 + 137 - 98 + 17 ^ -" ".length());
        nArray[1] = " ".length();
        nArray[2] = "  ".length();
        nArray[3] = "   ".length();
        nArray[4] = 75 ^ 109 ^ (2 ^ 32);
        nArray[5] = 155 + 31 - 110 + 125 ^ 126 + 28 - -4 + 35;
        intConstants = nArray;
    }

    /**
     * Hashes the key, keeps the first intConstants[5] digest bytes as a DES key, Base64-decodes
     * the text and runs the cipher in mode 2 (Cipher.DECRYPT_MODE). Any exception is printed and
     * yields null, which StringBuilder.append later turns into the text "null" in a log message.
     */
    private static String decryptDes(String string, String sKey) {
        try {
            int n;
            MessageDigest messageDigest = MessageDigest.getInstance("");
            byte[] byArray = messageDigest.digest(sKey.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(byArray, n = FieldLocatorActionKeyF3.intConstants[5]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(FieldLocatorActionKeyF3.intConstants[2], secretKeySpec);
            byte[] byArray2 = Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8));
            byte[] byArray3 = cipher.doFinal(byArray2);
            return new String(byArray3, StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Identifies the renderChunksMany field without relying on its declared name. It reads every
     * declared field's current boolean value twice, once with the flag forced true and once forced
     * false. Only a field whose value followed the flag both times survives the intersection.
     */
    private Field getFieldRenderChunksMany() {
        Minecraft minecraft = Minecraft.getMinecraft();
        boolean bl = minecraft.renderChunksMany;
        Field[] fieldArray = Minecraft.class.getDeclaredFields();
        // Toggle the flag and keep only the boolean fields that follow it both ways
        minecraft.renderChunksMany = FieldLocatorActionKeyF3.intConstants[1] != 0;
        Field[] fieldArray2 = ReflectorRaw.getFields(minecraft, fieldArray, Boolean.TYPE, Boolean.TRUE);
        minecraft.renderChunksMany = FieldLocatorActionKeyF3.intConstants[0] != 0;
        Field[] fieldArray3 = ReflectorRaw.getFields(minecraft, fieldArray, Boolean.TYPE, Boolean.FALSE);
        // Restores the saved value before any result is checked, so the client's setting is the
        // same whether the lookup succeeds or fails.
        minecraft.renderChunksMany = bl;
        HashSet<Field> hashSet = new HashSet<Field>(Arrays.asList(fieldArray2));
        HashSet<Field> hashSet2 = new HashSet<Field>(Arrays.asList(fieldArray3));
        HashSet<Field> hashSet3 = new HashSet<Field>(hashSet);
        // The intersection drops booleans that were unaffected by the toggle, for example a field
        // that stays true and so is missing from the false set.
        hashSet3.retainAll(hashSet2);
        "".length();
        Field[] fieldArray4 = hashSet3.toArray(new Field[hashSet3.size()]);
        // Exactly one surviving field is required; zero or several candidates make the choice
        // ambiguous, so null is returned.
        if (FieldLocatorActionKeyF3.isNotEqual(fieldArray4.length, FieldLocatorActionKeyF3.intConstants[1])) {
            return null;
        }
        return fieldArray4[FieldLocatorActionKeyF3.intConstants[0]];
    }

    private static boolean isNotEqual(int n, int n2) {
        return n != n2;
    }

    /**
     * Fills four slots: slot 0 from decryptDes, slots 1 and 2 from xorDecode, slot 3 from
     * decryptCipher.
     */
    private static void initStrings() {
        int n = 4;
        String[] stringArray = new String[n];
        String string = "";
        String string2 = "";
        int n2 = FieldLocatorActionKeyF3.intConstants[0];
        stringArray[n2] = FieldLocatorActionKeyF3.decryptDes(string, string2);
        String string3 = "";
        String string4 = "";
        int n3 = FieldLocatorActionKeyF3.intConstants[1];
        stringArray[n3] = FieldLocatorActionKeyF3.xorDecode(string3, string4);
        String string5 = "";
        String string6 = "";
        int n4 = FieldLocatorActionKeyF3.intConstants[2];
        stringArray[n4] = FieldLocatorActionKeyF3.xorDecode(string5, string6);
        String string7 = "";
        String string8 = "";
        int n5 = FieldLocatorActionKeyF3.intConstants[3];
        stringArray[n5] = FieldLocatorActionKeyF3.decryptCipher(string7, string8);
        stringConstants = stringArray;
    }

    /**
     * Works like decryptDes, except that it uses the whole digest as the key and takes its
     * algorithm names from the strings shown. It also returns null after printing any failure.
     */
    private static String decryptCipher(String string, String sKey) {
        try {
            byte[] byArray = MessageDigest.getInstance("").digest(sKey.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKeySpec = new SecretKeySpec(byArray, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(FieldLocatorActionKeyF3.intConstants[2], secretKeySpec);
            byte[] byArray2 = Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8));
            byte[] byArray3 = cipher.doFinal(byArray2);
            return new String(byArray3, StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes the text, reads it as UTF-8, then XORs each character with the key character
     * at position n modulo the key length. For example, with a three-character key, the fourth
     * character reuses key character 0.
     */
    private static String xorDecode(String string, String string2) {
        byte[] byArray = Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8));
        string = new String(byArray, StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] cArray = string2.toCharArray();
        int n = FieldLocatorActionKeyF3.intConstants[0];
        char[] cArray2 = string.toCharArray();
        int n2 = cArray2.length;
        int n3 = FieldLocatorActionKeyF3.intConstants[0];
        while (FieldLocatorActionKeyF3.isLessThan(n3, n2)) {
            char c = cArray2[n3];
            int n4 = cArray[n % cArray.length];
            char c2 = (char)(c ^ n4);
            stringBuilder.append(c2);
            "".length();
            ++n;
            ++n3;
            "".length();
            if (-" ".length() > "   ".length()) {
                return null;
            }
        }
        return String.valueOf(stringBuilder);
    }

    /**
     * Runs the two-step lookup. Each step that fails logs its own message and stops with null, so
     * a caller never receives a partly resolved field.
     */
    @Override
    public Field getField() {
        Class<?> object = Minecraft.class;
        Field field = this.getFieldRenderChunksMany();
        if (FieldLocatorActionKeyF3.isNull(field)) {
            String string3 = String.valueOf(new StringBuilder(FieldLocatorActionKeyF3.stringConstants[FieldLocatorActionKeyF3.intConstants[0]])
                    .append(object.getName()).append(FieldLocatorActionKeyF3.stringConstants[FieldLocatorActionKeyF3.intConstants[1]]));
            Config.log(string3);
            return null;
        }
        // Moves from the located flag field to the boolean field that ReflectorRaw.getFieldAfter
        // selects, passing intConstants[0] as its index argument.
        field = ReflectorRaw.getFieldAfter(Minecraft.class, field, Boolean.TYPE, FieldLocatorActionKeyF3.intConstants[0]);
        if (FieldLocatorActionKeyF3.isNull(field)) {
            String string5 = String.valueOf(new StringBuilder(FieldLocatorActionKeyF3.stringConstants[FieldLocatorActionKeyF3.intConstants[2]])
                    .append(object.getName()).append(FieldLocatorActionKeyF3.stringConstants[FieldLocatorActionKeyF3.intConstants[3]]));
            Config.log(string5);
            return null;
        }
        return field;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    static {
        // The int table must come first, because initStrings and every decoder index into
        // intConstants.
        FieldLocatorActionKeyF3.initIntConstants();
        FieldLocatorActionKeyF3.initStrings();
    }
}
