/*
 * Supplies the client's theme color as a java.awt.Color or as a packed ARGB int, and holds a
 * settable custom client name. Every color overload funnels into the three-argument getThemeColor,
 * and the int forms return that Color's hashCode, which is its ARGB value. The static initializer
 * fills the int table before the string table because the decoding helpers index the int table,
 * then seeds the client name from string slot 0.
 */
package ixdaren.initclt.util.render.theme;

import ixdaren.initclt.Client;
import ixdaren.initclt.MCInstances;
import ixdaren.initclt.util.math.TimeUtil;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final
class ThemeUtil implements MCInstances {
    /**
     * Mutable global, replaced by setCustomClientName with no checks.
     */
    private static String customClientName;
    private static String theme;
    private static final Color color1;
    private static final Color color2;
    private static boolean switcher;
    private static Color color;
    private static final TimeUtil timer;
    private static String[] stringConstants;
    private static int[] intConstants;
    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }
    private static String decryptDes(String string, String string2) {
        try {
            // The password's digest is cut to its first intConstants[7] = 8 bytes, the key length
            // DES takes.
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(string2.getBytes(StandardCharsets.UTF_8)), ThemeUtil.intConstants[7]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // intConstants[6] is 2, the value of Cipher.DECRYPT_MODE, so the Base64 text is
            // decrypted rather than encrypted.
            cipher.init(ThemeUtil.intConstants[6], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            // Any failure, whether bad Base64, padding or key, is printed and yields null, so the
            // string table can hold null.
            exception.printStackTrace();
            return null;
        }
    }
    public static Color getThemeColor(ThemeType themeType) {
        return ThemeUtil.getThemeColor(0.0f, themeType, 1.0f);
    }
    public static int getThemeColorInt(float f, ThemeType themeType, float f2) {
        return ThemeUtil.getThemeColor(f, themeType, f2).hashCode();
    }
    public static Color getThemeColor(float f, ThemeType themeType) {
        return ThemeUtil.getThemeColor(f, themeType, 1.0f);
    }
    public static void setCustomClientName(String string) {
        customClientName = string;
    }
    public static Color getThemeColor(float f, ThemeType themeType, float f2) {
        // The result depends only on Client.CLIENT_THEME_COLOR; the two floats and the type are
        // never read, so every overload returns the same color.
        return new Color(Client.CLIENT_THEME_COLOR);
    }
    public static String getCustomClientName() {
        return customClientName;
    }
    private static void initStringConstants() {
        // The size is intConstants[6] = 2: slot 0 holds the initial client name and slot 1
        // (intConstants[5]) holds the constructor's message.
        stringConstants = new String[ThemeUtil.intConstants[6]];
        ThemeUtil.stringConstants[ThemeUtil.intConstants[0]] = ThemeUtil.decryptDes("", "");
        ThemeUtil.stringConstants[ThemeUtil.intConstants[5]] = ThemeUtil.decodeXor("", "");
    }
    private static void initIntConstants() {
        intConstants = new int[8];
        ThemeUtil.intConstants[0] = 0;
        ThemeUtil.intConstants[1] = 71;
        ThemeUtil.intConstants[2] = 148;
        ThemeUtil.intConstants[3] = 253;
        ThemeUtil.intConstants[4] = 160;
        // The string lengths give 1 and 2, used as an array index and as the cipher mode.
        ThemeUtil.intConstants[5] = " ".length();
        ThemeUtil.intConstants[6] = "  ".length();
        ThemeUtil.intConstants[7] = 8;
    }
    // Base64-decodes the input and XORs it with the repeating key
    private static String decodeXor(String string, String string2) {
        string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] cArray = string2.toCharArray();
        int n = ThemeUtil.intConstants[0];
        char[] cArray2 = string.toCharArray();
        int n2 = cArray2.length;
        int n3 = ThemeUtil.intConstants[0];
        while (ThemeUtil.isLessThan(n3, n2)) {
            char c = cArray2[n3];
            // n cycles through the key, so with a three-char key the fifth char (n = 4) is XORed
            // with key[1].
            stringBuilder.append((char)(c ^ cArray[n++ % cArray.length]));
            "".length();
            ++n3;
            "".length();
            if (((0x27 ^ 0x3B) & ~(0xF6 ^ 0xC2)) >= " ".length()) continue;
            return null;
        }
        return String.valueOf(stringBuilder);
    }
    private ThemeUtil() {
        // Always throws, so the class is used only through its static members.
        throw new UnsupportedOperationException(ThemeUtil.stringConstants[ThemeUtil.intConstants[5]]);
    }
    public static int getThemeColorInt(ThemeType themeType) {
        return ThemeUtil.getThemeColor(themeType).hashCode();
    }
    public static int getThemeColorInt(float f, ThemeType themeType) {
        return ThemeUtil.getThemeColor(f, themeType, 1.0f).hashCode();
    }
    static {
        ThemeUtil.initIntConstants();
        ThemeUtil.initStringConstants();
        customClientName = stringConstants[intConstants[0]];
        color1 = new Color(intConstants[1], intConstants[2], intConstants[3]);
        color2 = new Color(intConstants[1], intConstants[3], intConstants[4]);
        timer = new TimeUtil();
    }
}
