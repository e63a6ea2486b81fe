/*
 * Resolves a method on another class by reflection and caches the result, so callers can ask
 * whether it exists, fetch it or read its return type. The constructors record the owning
 * ReflectorClass, the method name and optional parameter types, then resolve at once unless lazy
 * resolution is requested. Resolution happens in getTargetMethod at most once per instance: the
 * checked flag is set before the lookup, so a failed lookup is remembered as null instead of
 * retried. Matching uses the two static scanners, by name only or by name plus
 * Reflector.matchesTypes. Failures are reported through Config.log or Config.warn with text held
 * in stringTable.
 */
package optifine;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ReflectorMethod {
    /**
     * Message fragments filled once by initStringTable; getTargetMethod joins them with the class
     * and method names to build its log and warning lines.
     */
    private static String[] stringTable;
    private ReflectorClass reflectorClass = null;
    private String targetMethodName = null;
    /**
     * Small integer constants used as array indices, flag values, the cipher mode and the key
     * length; it must be filled before stringTable is.
     */
    private static int[] intTable;
    private Method targetMethod;
    /**
     * True once a lookup has been attempted or deactivate ran; from then on targetMethod is
     * returned as is, even when it is null.
     */
    private boolean checked;
    /**
     * When null, the method is matched by name alone and must be unique in the target class.
     */
    private Class[] targetMethodParameterTypes = null;

    static {
        // Order matters: initStringTable indexes and sizes its array with intTable entries, so the
        // int table must exist first.
        initIntTable();
        initStringTable();
    }

    /**
     * Hashes the key, keeps the first intTable[8] bytes of the digest as a DES key, then
     * Base64-decodes and decrypts the input as UTF-8 text; any exception is printed and null is
     * returned.
     */
    private static String decryptDesWithKey(String encrypted, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(
                Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intTable[8]),
                "DES"
            );
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intTable[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    /**
     * Entries 1 to 3 are the lengths of one-, two- and three-space literals, so 1, 2 and 3; the
     * rest come from fixed constant expressions, and entry 7 sizes stringTable.
     */
    private static void initIntTable() {
        intTable = new int[9];
        intTable[0] = (113 + 122 - 231 + 190 ^ 130 + 95 - 166 + 86) & (0x28 ^ 0xA ^ (0x68 ^ 0x19) ^ -" ".length());
        intTable[1] = " ".length();
        intTable[2] = "  ".length();
        intTable[3] = "   ".length();
        intTable[4] = 0x6A ^ 0x20 ^ (0xCC ^ 0x82);
        intTable[5] = 0x87 ^ 0x82;
        intTable[6] = 0x40 ^ 6 ^ (0x47 ^ 7);
        intTable[7] = 0x96 ^ 0x91;
        intTable[8] = 88 + 9 - 64 + 152 ^ 51 + 133 - 161 + 154;
    }

    private static boolean isZero(int number) {
        return number == 0;
    }

    /**
     * Name-only form: with null parameter types the lookup succeeds only when exactly one declared
     * method has this name.
     */
    public ReflectorMethod(ReflectorClass reflectorClass, String targetMethodName) {
        this(reflectorClass, targetMethodName, null, intTable[0] != 0);
    }

    /**
     * Scans only methods declared on cls itself, not inherited ones, and returns the first whose
     * name is equal and whose parameter types Reflector.matchesTypes accepts; the order of
     * getDeclaredMethods is unspecified, so when several overloads match, which one wins is not
     * fixed.
     */
    public static Method getMethod(Class cls, String methodName, Class[] paramTypes) {
        Method[] ms = cls.getDeclaredMethods();
        int n = intTable[0];
        "".length();
        if (("  ".length() & ("  ".length() ^ -" ".length())) > ((17 + 40 - -108 + 27 ^ 163 + 153 - 182 + 64) & (21 + 2 - -38 + 81 ^ 98 + 78 - 108 + 68 ^ -" ".length()))) {
            return null;
        }
        while (!isAtLeast(n, ms.length)) {
            Method method = ms[n];
            if (isNotZero(method.getName().equals(methodName) ? 1 : 0)) {
                Class[] mps = method.getParameterTypes();
                if (isNotZero(Reflector.matchesTypes(paramTypes, mps) ? 1 : 0)) {
                    return method;
                }
            }

            ++n;
        }

        return null;
    }

    /**
     * Resolves the method if that has not happened yet; returns null whenever no method could be
     * resolved.
     */
    public Class getReturnType() {
        Method method = this.getTargetMethod();
        Class returnType;
        if (isNull(method)) {
            returnType = null;
            "".length();
            if ("   ".length() == ((77 + 93 - 104 + 68 ^ 61 + 145 - 188 + 133) & (0x6A ^ 0x5C ^ (0xB2 ^ 0x95) ^ -" ".length()))) {
                return null;
            }
        } else {
            returnType = method.getReturnType();
        }

        return returnType;
    }

    public ReflectorMethod(ReflectorClass reflectorClass, String targetMethodName, Class[] targetMethodParameterTypes) {
        this(reflectorClass, targetMethodName, targetMethodParameterTypes, intTable[0] != 0);
    }

    /**
     * Marks the lookup as done with no result, so exists reports false and getTargetMethod returns
     * null without searching again.
     */
    public void deactivate() {
        this.checked = intTable[1] != 0;
        this.targetMethod = null;
    }

    private static boolean isNotPositive(int number) {
        return number <= 0;
    }

    private static boolean isGreaterThan(int a, int b) {
        return a > b;
    }

    /**
     * Base64-decodes the value, then XORs each character with the secret, cycling through it; with
     * a secret of length 2, characters 0, 1, 2, 3 use secret characters 0, 1, 0, 1.
     */
    private static String decodeXorString(String value, String secret) {
        value = new String(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        char[] secretChars = secret.toCharArray();
        int index = intTable[0];
        char[] chars = value.toCharArray();
        int length = chars.length;
        int i = intTable[0];

        while (isLessThan(i, length)) {
            char c = chars[i];
            // index grows in step with i, so the modulo wraps the secret position back to its
            // start once every secret character has been used.
            decoded.append((char)(c ^ secretChars[index % secretChars.length]));
            "".length();
            ++index;
            ++i;
            "".length();
            if (((0xB6 ^ 0x88) & ~(0x9f ^ 0xa1)) != 0) {
                return null;
            }
        }

        return String.valueOf(decoded);
    }

    /**
     * Unlike decryptDesWithKey, the whole digest becomes the key without truncation; exceptions
     * are printed and give null.
     */
    private static String decryptDesDefault(String encrypted, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intTable[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * checked starts from intTable[0], and targetMethod starts empty, so the first getTargetMethod
     * call performs the real search.
     */
    public ReflectorMethod(ReflectorClass reflectorClass, String targetMethodName, Class[] targetMethodParameterTypes, boolean lazyResolve) {
        this.checked = intTable[0] != 0;
        this.targetMethod = null;
        this.reflectorClass = reflectorClass;
        this.targetMethodName = targetMethodName;
        this.targetMethodParameterTypes = targetMethodParameterTypes;
        // Resolve eagerly unless lazy resolution was requested
        if (isZero(lazyResolve ? 1 : 0)) {
            this.getTargetMethod();
        }

    }

    private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    /**
     * When a lookup has already run, the cached method is tested without another search; otherwise
     * getTargetMethod is called, which resolves it and caches the result. n holds intTable[1] for
     * a found method or intTable[0] otherwise, and its low bit is the answer.
     */
    public boolean exists() {
        int n;
        if (isNotZero(this.checked ? 1 : 0)) {
            if (isNotNull(this.targetMethod)) {
                n = intTable[1];
                "".length();
                if ("   ".length() < " ".length()) {
                    return ((0x9A ^ 0xC3 ^ (0x23 ^ 0x5D)) & (0x7F ^ 0x4B ^ (0xD ^ 0x1E) ^ -" ".length()) & 1) != 0;
                }
            } else {
                n = intTable[0];
                "".length();
                if ("  ".length() < 0) {
                    return ((0x77 ^ 0x3F) & ~(0x2A ^ 0x62) & 1) != 0;
                }
            }
        } else if (isNotNull(this.getTargetMethod())) {
            n = intTable[1];
            "".length();
            if (" ".length() != " ".length()) {
                return ((106 + 173 - 195 + 115 ^ 5 + 73 - 70 + 135) & (0xF3 ^ 0x93 ^ (0x5F ^ 0x77) ^ -" ".length()) & 1) != 0;
            }
        } else {
            n = intTable[0];
        }

        return (n & 1) != 0;
    }

    private static boolean isNotZero(int number) {
        return number != 0;
    }

    /**
     * Seven entries built once at class load; a helper that fails leaves null in its slot. Slots 0
     * and 1 frame the not-found message, 2 and 3 the ambiguity warning, 4 prefixes each listed
     * candidate, and 5 and 6 frame the message for a failed lookup.
     */
    private static void initStringTable() {
        stringTable = new String[intTable[7]];
        stringTable[intTable[0]] = decodeXorString("", "");
        stringTable[intTable[1]] = decryptDesDefault("", "");
        stringTable[intTable[2]] = decryptDesWithKey("", "");
        stringTable[intTable[3]] = decryptDesWithKey("", "");
        stringTable[intTable[4]] = decryptDesDefault("", "");
        stringTable[intTable[5]] = decryptDesWithKey("", "");
        stringTable[intTable[6]] = decodeXorString("", "");
    }

    /**
     * Collects every declared method of cls with exactly this name; when none match, the result is
     * an empty array rather than null.
     */
    public static Method[] getMethods(Class cls, String methodName) {
        List<Object> list = new ArrayList<>();
        Method[] ms = cls.getDeclaredMethods();
        int i = intTable[0];
        "".length();
        if ("  ".length() <= " ".length()) {
            return null;
        }
        while (!isAtLeast(i, ms.length)) {
            Method method = ms[i];
            if (isNotZero(method.getName().equals(methodName) ? 1 : 0)) {
                list.add(method);
                "".length();
            }

            ++i;
        }

        Method[] methods = list.toArray(new Method[list.size()]);
        return methods;
    }

    /**
     * The first call does the search and caches its outcome; later calls return the cached method
     * or null.
     */
    public Method getTargetMethod() {
        if (isNotZero(this.checked ? 1 : 0)) {
            return this.targetMethod;
        } else {
            // Set before any work, so an early return or a caught exception below still leaves the
            // instance marked as looked up.
            this.checked = intTable[1] != 0;
            Class targetClass = this.reflectorClass.getTargetClass();
            if (isNull(targetClass)) {
                return null;
            } else {
                try {
                    if (isNull(this.targetMethodParameterTypes)) {
                        Method[] ms = getMethods(targetClass, this.targetMethodName);
                        // With no method of that name, the lookup is logged as absent and null is
                        // cached.
                        if (isNotPositive(ms.length)) {
                            Config.log(String.valueOf(new StringBuilder(stringTable[intTable[0]]).append(targetClass.getName()).append(stringTable[intTable[1]]).append(this.targetMethodName)));
                            return null;
                        }

                        // Two or more same-named methods make a name-only lookup ambiguous: every
                        // candidate is listed as a warning and null is returned instead of
                        // guessing one.
                        if (isGreaterThan(ms.length, intTable[1])) {
                            Config.warn(String.valueOf(new StringBuilder(stringTable[intTable[2]]).append(targetClass.getName()).append(stringTable[intTable[3]]).append(this.targetMethodName)));
                            int index = intTable[0];
                            "".length();
                            if (" ".length() <= -" ".length()) {
                                return null;
                            }

                            while (!isAtLeast(index, ms.length)) {
                                Method m = ms[index];
                                Config.warn(String.valueOf(new StringBuilder(stringTable[intTable[4]]).append(m)));
                                ++index;
                            }

                            return null;
                        }

                        // Exactly one candidate remains here, so it is taken as the target.
                        this.targetMethod = ms[intTable[0]];
                        "".length();
                        if (-" ".length() > "  ".length()) {
                            return null;
                        }
                    } else {
                        this.targetMethod = getMethod(targetClass, this.targetMethodName, this.targetMethodParameterTypes);
                    }

                    if (isNull(this.targetMethod)) {
                        Config.log(String.valueOf(new StringBuilder(stringTable[intTable[5]]).append(targetClass.getName()).append(stringTable[intTable[6]]).append(this.targetMethodName)));
                        return null;
                    } else {
                        // Allows the method to be invoked even when its declared access would
                        // forbid it.
                        this.targetMethod.setAccessible(intTable[1] != 0);
                        return this.targetMethod;
                    }
                } catch (Throwable throwable) {
                    // Any reflective error, including security or linkage errors, is printed and
                    // treated as a missing method; checked is already set, so it is not retried.
                    throwable.printStackTrace();
                    return null;
                }
            }
        }
    }
}
