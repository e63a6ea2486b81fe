/*
 * Holds an account entry: a fixed username and a mask string that can be changed. When the class
 * loads, two strings are decoded by DES using a key made from the first eight bytes of a password
 * digest. The one-argument constructor takes one of these strings as the default mask, and the
 * two-argument constructor sets the mask directly. The integer table is filled first because both
 * the decoding and the indexes read it.
 */
package ixdaren.initclt.alt;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Alt
{
    private final String username;
    private String mask = stringConstants[intConstants[1]];

    private static int[] intConstants;
    private static String[] stringConstants;

    static {
        initIntConstants();
        initStringConstants();
    }

    public String getUsername()
    {
    	return username;
    }
    
    private static String decryptDes(String input, String password) {
        try {
            // The key is the digest cut to intConstants[3] = 8 bytes, and mode intConstants[2] = 2
            // is decryption.
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), intConstants[3]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ignored) {
            ignored.printStackTrace();
            return null;
        }
    }

    public String getMask()
    {
        return mask;
    }
    
    public Alt(String username)
    {
        // intConstants[0] is 0, so the first decoded string becomes the mask.
        this(username, stringConstants[intConstants[0]]);
    }
    
    public void setMask(String mask)
    {
        this.mask = mask;
    }

    private static void initStringConstants() {
        stringConstants = new String[intConstants[2]];
        stringConstants[intConstants[0]] = decryptDes("", "");
        stringConstants[intConstants[1]] = decryptDes("", "");
    }

    public Alt(String username, String mask)
    {
        this.username = username;
        this.mask = mask;
    }

    private static void initIntConstants() {
        intConstants = new int[4];
        // 59 & ~59 = 0.
        intConstants[0] = ((133 ^ 169) ^ (121 ^ 110)) & ((15 + 76 - 19 + 104) ^ (126 + 89 - 170 + 94) ^ -" ".length());
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = 131 ^ 139;
    }

}
