/*
 * Prints start and end banners for an application run to standard output and remembers when the
 * run began. The banner text comes from a string table that the static initializers build at class
 * load, in declaration order: the index table first, then the strings through three decoders, then
 * the block that resets startMillis and takes mode from entry 0. startRuntimeInfo stores the start
 * time and prints the application name, mode, joined arguments, current time and OS.
 * endRuntimeInfo prints the stored start time beside the current one, so it belongs after a start
 * call.
 */
package me.coconut.open.jlb.debug;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.exc.SampleException;
import me.coconut.open.jlb.system.Enviroment;

public class Debugger {
    
    public static long getStartMillis() {
        return Debugger.startMillis;
    }

    public static String getMode() {
        return Debugger.mode;
    }

    
    /**
     * Declared to throw Throwable, though the body only throws the SampleException built from
     * text.
     */
    public static void sendTestException(String text) throws Throwable {
        throw new SampleException(text);
    }
    public static void sendTestException() throws Throwable {
        // Uses string entry 1 as the message.
        sendTestException(Debugger.stringConstants[Debugger.intConstants[1]]);
    }

    public static void debugStart(String[] args) {
        startRuntimeInfo(args);
    }
    
    public static void debugEnd() {
        endRuntimeInfo();
    }

    public static void startRuntimeInfo(String[] args) {
        // Stored before anything is printed, so endRuntimeInfo can report it; without a prior
        // start call it stays at the 0 set during class load.
        startMillis = System.currentTimeMillis();
        System.out.println(String.valueOf(new StringBuilder(stringConstants[intConstants[2]]).append(Enviroment.application.getName())
                .append(stringConstants[intConstants[3]]).append(mode).append(stringConstants[intConstants[4]])));
        System.out.println(stringConstants[intConstants[5]]);
        System.out.println(String.valueOf(new StringBuilder(stringConstants[intConstants[6]]).append(start(args))));
        System.out.println(stringConstants[intConstants[8]]);
        // This is a fresh reading, a little later than startMillis.
        System.out.println(System.currentTimeMillis());
        System.out.println(stringConstants[intConstants[9]]);
        System.out.println(Enviroment.system.getOS());
        System.out.println();
        System.out.println(
                String.valueOf(new StringBuilder(String.valueOf(Enviroment.application.getName())).append(stringConstants[intConstants[10]])));
        System.out.println();
        System.out.println();
    }

    public static void endRuntimeInfo() {
        System.out.println();
        System.out.println(
                String.valueOf(new StringBuilder(stringConstants[intConstants[11]]).append(Enviroment.application.getName())
                        .append(stringConstants[intConstants[12]])));
        System.out.println(String.valueOf(new StringBuilder(stringConstants[intConstants[13]]).append(startMillis)));
        System.out.println(
                String.valueOf(new StringBuilder(stringConstants[intConstants[14]]).append(System.currentTimeMillis())));
    }

    private static long startMillis;
    private static String mode;
    private static int[] intConstants;
    static {
        initIntConstants();
    }
    private static void initIntConstants() {
        // Each slot from 1 to 15 holds its own index; slot 0 is computed below.
        intConstants = new int[16];
        // Evaluates to 0: 0x68^0x14 is 0x7C, masking with ~0x6B leaves 0x14, masking with ~0x99
        // leaves 0x04, and -0xDF+1 is -222, whose bit for 4 is clear.
        intConstants[0] = ((0x68 ^ 0x14) & ~(0x65 ^ 0xe) & ~((0xd9 & 0x9b) | (0x0 & 0xd9)) & (-((-1 & 0xdf) | (0 & -1)) + 1));
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();
        intConstants[4] = 4;
        intConstants[5] = 5;
        intConstants[6] = 6;
        intConstants[7] = 7;
        intConstants[8] = 8;
        intConstants[9] = 9;
        intConstants[10] = 10;
        intConstants[11] = 11;
        intConstants[12] = 12;
        intConstants[13] = 13;
        intConstants[14] = 14;
        intConstants[15] = 15;
    }

    private static String[] stringConstants;
    static {
        initStringConstants();
    }
    // Needs the constant tables, so it runs after both are filled
    static {
        startMillis = 0L;
        // Index 0 gives the first decoded string.
        mode = Debugger.stringConstants[Debugger.intConstants[0]];
    }
    private static void initStringConstants() {
        // 15 slots, indices 0 to 14, one filled by each line below.
        stringConstants = new String[intConstants[15]];
        stringConstants[intConstants[0]] = decryptDes("", "");
        stringConstants[intConstants[1]] = decodeXor("", "");
        stringConstants[intConstants[2]] = decryptDes("", "");
        stringConstants[intConstants[3]] = decryptAes("", "");
        stringConstants[intConstants[4]] = decodeXor("", "");
        stringConstants[intConstants[5]] = decodeXor("", "");
        stringConstants[intConstants[6]] = decryptAes("", "");
        stringConstants[intConstants[7]] = decryptDes("", "");
        stringConstants[intConstants[8]] = decodeXor("", "");
        stringConstants[intConstants[9]] = decodeXor("", "");
        stringConstants[intConstants[10]] = decodeXor("", "");
        stringConstants[intConstants[11]] = decryptDes("", "");
        stringConstants[intConstants[12]] = decryptAes("", "");
        stringConstants[intConstants[13]] = decryptDes("", "");
        stringConstants[intConstants[14]] = decryptAes("", "");
    }

    
    // Base64-decodes the input and XORs it with the repeating secret
    private static String decodeXor(String code, String secret) {
        String means = new String(Base64.getDecoder().decode(code.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder a = new StringBuilder();
        char[] characters = secret.toCharArray();
        // Starts at 0, so the secret is walked from its first character and wraps by modulo.
        int t = intConstants[0];
        for (char c : means.toCharArray()) {
            a.append((char) (c ^ characters[t % characters.length]));
            t++;
        }
        return String.valueOf(a);
    }

    /**
     * Hashes the key, keeps the first 8 bytes of the digest as the DES key, and decrypts the
     * Base64-decoded input in mode 2, which is Cipher.DECRYPT_MODE.
     */
    private static String decryptDes(String code, String key) {
        try {
            MessageDigest md = MessageDigest.getInstance("");
            byte[] digestOfPassword = md.digest(key.getBytes(StandardCharsets.UTF_8));
            byte[] keyBytes = Arrays.copyOf(digestOfPassword, intConstants[8]);
            SecretKeySpec sky = new SecretKeySpec(keyBytes, "DES");
            Cipher decipher = Cipher.getInstance("DES");
            decipher.init(intConstants[2], sky);
            byte[] encrypted = Base64.getDecoder().decode(code.getBytes(StandardCharsets.UTF_8));
            return new String(decipher.doFinal(encrypted), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    
    /**
     * Unlike decryptDes, the whole digest becomes the key; the cipher is also set to mode 2 for
     * decryption, and any failure yields null.
     */
    private static String decryptAes(String code, String key) {
        try {
            MessageDigest sha = MessageDigest.getInstance("");
            SecretKeySpec sks = new SecretKeySpec(sha.digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[2], sks);
            byte[] encrypted = Base64.getDecoder().decode(code.getBytes(StandardCharsets.UTF_8));
            return new String(cipher.doFinal(encrypted), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Every argument is followed by separator entry 7, so ["a","b"] becomes a, separator, b,
     * separator, with a trailing separator; an empty array gives an empty string.
     */
    private static String start(String[] args) {
        StringBuilder strings = new StringBuilder();
        for (String element : args)
            strings.append(element).append(stringConstants[intConstants[7]]);
        return strings.toString();
    }
}
