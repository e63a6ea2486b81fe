/*
 * Switches the client to a named config. The text comes from the first Configs.configs entry whose
 * id matches cid ignoring case, or else from a file. That text is saved to the config file and
 * loaded through Client.loadConfig, and a notification names the config. Both static tables are
 * filled once in the static block, and any string that fails to decrypt stays null.
 */
package ixdaren.initclt.hack;

import ixdaren.initclt.Client;
import ixdaren.initclt.config.Configs;
import ixdaren.initclt.util.misc.FileUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ConfigH extends Hack {
    /**
     * Four slots reached through constants: 0 is the fallback file read by get, 1 the default
     * name, 2 the config file path and 3 the notification prefix.
     */
    private static String[] decryptedStrings;
    private static int[] constants;

    static {
        // initInts must run first, because initStrings and decryptDes index constants, which would
        // still be null.
        initInts();
        initStrings();
    }

    public String cid;

    /**
     * The file that onEnable saves the config to and Client.loadConfig reads back.
     */
    public static String getConfigFile() {
        return decryptedStrings[constants[2]];
    }

    public ConfigH(String id) {
        cid = id;
    }

    private static String decryptBlowfish(String message, String key) {
        try {
            MessageDigest messageDigest =
                    MessageDigest.getInstance("MD5");
            String result = null;

            // The key is the 16-byte MD5 digest of the key text and the message is Base64 text. A
            // wrong key or bad padding lands in the catch and returns null.
            SecretKeySpec keySpec = new SecretKeySpec(messageDigest.digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            result = new String(cipher.doFinal(Base64.getDecoder().decode(message.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);

            return result;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static void initStrings() {
        decryptedStrings = new String[constants[4]];
        decryptedStrings[constants[0]] = decryptBlowfish("ADLqRRSSqPvne2if8LzyVw==", "IxQdd");
        decryptedStrings[constants[1]] = decryptBlowfish("sJeUoL058bM=", "dUkkd");
        decryptedStrings[constants[2]] = decryptDes("njH6gViptlBP9DUNSGgXVw==", "MByhb");
        decryptedStrings[constants[3]] = decryptDes("IdyYcvdgZvHH+kzgpWlyMA==", "JNFTh");
    }

    public String get() {
        for (
                final Configs.Code code : Configs.configs) {
            // isNonZero(x ? 1 : 0) is just x, and the first matching id returns.
            if (isNonZero(code.id.equalsIgnoreCase(cid) ? 1 : 0)) {
                return code.text;
            }
        }
        return FileUtil.loadFile(decryptedStrings[constants[0]]);
    }

    @Override
    public boolean isInvisibleWhenNotificating() {
        // constants[1] is 1, so this always returns true.
        return constants[1] != 0;
    }

    @Override
    protected void onEnable() {
        String name = decryptedStrings[constants[1]];
        for (final Configs.Code code : Configs.configs) {
            // There is no break, so with duplicate ids the last match names the notification while
            // get returns the first match's text.
            if (isNonZero(code.id.equalsIgnoreCase(cid) ? 1 : 0)) {
                name = code.id;
            }
        }

        toggleModule();
        // constants[1] != 0 is true, and get runs its lookup again here.
        FileUtil.saveFile(decryptedStrings[constants[2]], (constants[1] != 0), get());

        try {
            // Load failures are printed and swallowed, so the notification below is still sent.
            Client.INSTANCE.loadConfig();
        } catch (Exception e) {
            e.printStackTrace();
        }

        registerNotification((new StringBuilder(decryptedStrings[constants[3]]).append(name).toString()));
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    private static String decryptDes(String message, String key) {
        try {
            MessageDigest messageDigest =
                    MessageDigest.getInstance("MD5");
            String result = null;

            // DES needs an 8-byte key, so the 16-byte MD5 digest is cut to its first constants[5]
            // bytes.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(messageDigest.digest(key.getBytes(StandardCharsets.UTF_8)), constants[5]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            result = new String(cipher.doFinal(Base64.getDecoder().decode(message.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);

            return result;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static void initInts() {
        // Slots 0 to 3 hold their own index, so constants[i] used elsewhere is just i.
        constants = new int[6];
        constants[0] = 0;
        constants[1] = 1;
        constants[2] = 2;
        constants[3] = 3;
        // number of decrypted strings
        constants[4] = 4;
        // DES key length in bytes
        constants[5] = 8;
    }
}
