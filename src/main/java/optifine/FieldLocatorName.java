/*
 * Resolves a field by its declared name on the class that a ReflectorClass supplies, and makes it
 * accessible. The static initializer fills the int table, then two log-message pieces produced by
 * xorDecode and decryptDes. getField returns null in three cases: the class is unresolved, the
 * name is absent (which logs a message), or another error occurs (which prints a stack trace).
 */
package optifine;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class FieldLocatorName
        implements IFieldLocator {
    /**
     * Queried on every getField call, so the target class is resolved at lookup time rather than
     * at construction.
     */
    private ReflectorClass reflectorClass = null;
    private String targetFieldName = null;
    private static String[] stringConstants;
    private static int[] intConstants;

    private static boolean isNull(Object object) {
        return object == null;
    }

    public FieldLocatorName(ReflectorClass reflectorClass, String string) {
        this.reflectorClass = reflectorClass;
        this.targetFieldName = string;
    }

    @Override
    public Field getField() {
        // An unresolved target class returns null without any log entry.
        Class<?> clazz = this.reflectorClass.getTargetClass();
        if (FieldLocatorName.isNull(clazz)) {
            return null;
        }
        try {
            // getDeclaredField sees only fields declared on this class itself, not inherited ones.
            Field field = clazz.getDeclaredField(this.targetFieldName);
            // intConstants[0] is one, so this passes true and lets private fields be read and
            // written.
            field.setAccessible(FieldLocatorName.intConstants[0] != 0);
            return field;
        } catch (NoSuchFieldException noSuchFieldException) {
            // The message is the string piece at intConstants[1], then the class name, then the
            // piece at intConstants[0], then the requested field name.
            String string3 = String.valueOf(new StringBuilder(FieldLocatorName.stringConstants[FieldLocatorName.intConstants[1]])
                    .append(clazz.getName()).append(FieldLocatorName.stringConstants[FieldLocatorName.intConstants[0]])
                    .append(this.targetFieldName));
            Config.log(string3);
            return null;
        } catch (SecurityException securityException) {
            securityException.printStackTrace();
            return null;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return null;
        }
    }

    /**
     * Builds four entries; entries 0 and 2 are the lengths of one and two spaces, so they hold 1
     * and 2.
     */
    private static void initIntConstants() {
        int n = 4;
        int[] nArray = new int[n];
        nArray[0] = " ".length();
        nArray[1] = (222 ^ 151) & ~(73 ^ 50);
        nArray[2] = "  ".length();
        nArray[3] = 0x79 ^ 0x71;
        intConstants = nArray;
    }

    /**
     * Same cycling XOR as the other locator: Base64 decoding, then each character XORed with the
     * key character at position n modulo the key length.
     */
    private static String xorDecode(String string, String string2) {
        byte[] byArray = Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8));
        string = new String(byArray, StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] cArray = string2.toCharArray();
        int n = FieldLocatorName.intConstants[1];
        char[] cArray2 = string.toCharArray();
        int n2 = cArray2.length;
        int n3 = FieldLocatorName.intConstants[1];
        while (FieldLocatorName.isLessThan(n3, n2)) {
            int n4;
            char c = cArray2[n3];
            int n5 = cArray[n4 = n % cArray.length];
            char c2 = (char)(c ^ n5);
            stringBuilder.append(c2);
            "".length();
            ++n;
            ++n3;
            "".length();
            if ("   ".length() != 0) continue;
            return null;
        }
        return String.valueOf(stringBuilder);
    }

    /**
     * Sizes the array by intConstants[2], which is two slots: the slot at intConstants[1] comes
     * from xorDecode and the slot at intConstants[0] from decryptDes.
     */
    private static void initStrings() {
        String[] stringArray = new String[FieldLocatorName.intConstants[2]];
        String string = "";
        String string2 = "";
        int n2 = FieldLocatorName.intConstants[1];
        stringArray[n2] = FieldLocatorName.xorDecode(string, string2);
        String string3 = "";
        String string4 = "";
        int n3 = FieldLocatorName.intConstants[0];
        stringArray[n3] = FieldLocatorName.decryptDes(string3, string4);
        stringConstants = stringArray;
    }

    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }

    /**
     * Truncates the key digest to intConstants[3] bytes for DES and decrypts in mode 2
     * (Cipher.DECRYPT_MODE). A failure prints its trace and stores null.
     */
    private static String decryptDes(String string, String sKey) {
        try {
            int n;
            byte[] byArray = MessageDigest.getInstance("").digest(sKey.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(byArray, n = FieldLocatorName.intConstants[3]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(FieldLocatorName.intConstants[2], secretKeySpec);
            byte[] byArray2 = Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8));
            byte[] byArray3 = cipher.doFinal(byArray2);
            return new String(byArray3, StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    static {
        // initStrings indexes into intConstants, so this call must run first.
        FieldLocatorName.initIntConstants();
        FieldLocatorName.initStrings();
    }
}
