/*
 * Runs on its own thread to switch the client session to a given username and reports progress
 * through a status string. The constructor names the thread and sets a gray status. run sets the
 * session username on the Minecraft instance captured at construction, then replaces the status
 * with a green message containing the username. The thread name and messages come from four
 * strings decoded at class load by a cipher with a digest key, DES with an eight-byte digest key,
 * or a repeating-key XOR. The integer table is filled first because every index and decoder reads
 * it.
 */
package ixdaren.initclt.alt;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.util.EnumChatFormatting;

public class AltLoginThread extends Thread
{
	private final String username;
	/**
	 * Captured when the thread object is built, so run uses the instance that existed then.
	 */
	private Minecraft mc = Minecraft.getMinecraft();
	/**
	 * Read by callers through getStatus; it starts gray and turns green after run has set the
	 * username.
	 */
	private String status;

    private static int[] intConstants;
    private static String[] stringConstants;

    private static boolean lessThan(int i, int i1) {
        return i < i1;
    }

    static {
        initIntConstants();
        initStringConstants();
    }

    private static String decryptWithDigestKey(String input, String password) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            // intConstants[2] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(intConstants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ignored) {
            ignored.printStackTrace();
            return null;
        }
    }

    public String getStatus()
    {
       return status;
    }

    private static String decodeXor(String input, String password) {
        input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decrypted = new StringBuilder();
        char[] characters = password.toCharArray();
        // intConstants[0] is 0, so the first input character pairs with the first password
        // character.
        int index = intConstants[0];
        char[] inputChars = input.toCharArray();
        for (char current : inputChars) {
            decrypted.append((char) (current ^ characters[index % characters.length]));
            ++index;
        }
        return String.valueOf(decrypted);
    }

    public void setStatus(final String status)
    {
       this.status = status;
    }

    private static void initStringConstants() {
        stringConstants = new String[intConstants[4]];
        stringConstants[intConstants[0]] = decryptWithDigestKey("", "");
        stringConstants[intConstants[1]] = decryptDes("", "");
        stringConstants[intConstants[2]] = decodeXor("", "");
        stringConstants[intConstants[3]] = decryptDes("", "");
    }

    public AltLoginThread(final String name)
    {
       // The thread name is the decoded string at index 0.
       super(stringConstants[intConstants[0]]);
       this.username = name;
		// Initial status is gray formatting followed by the string at index 1.
		this.status = new StringBuilder().append(EnumChatFormatting.GRAY).append(stringConstants[intConstants[1]]).toString();
    }
    
    private static String decryptDes(String input, String password) {
        try {
            // The digest is cut or zero-padded to intConstants[5] = 8 bytes, the key length DES
            // requires.
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), intConstants[5]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ignored) {
            ignored.printStackTrace();
            return null;
        }
    }

    private static void initIntConstants() {
        intConstants = new int[6];
        // 6 & ~6 = 0.
        intConstants[0] = ((93 + 136 - 197 + 117) ^ (136 + 8 - 94 + 97)) & ((16 + 106 - 117 + 187) ^ (87 + 64 - 76 + 123) ^ -" ".length());
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();
        intConstants[4] = 48 ^ 52;
        // 174 ^ 166 = 8, the DES key length used in decryptDes.
        intConstants[5] = (161 + 91 - 121 + 43) ^ (0 + 32 - 3 + 137);
    }

    @Override
    public void run()
    {
       // Only the username is changed on the session.
       mc.session.setUsername(username);
		// Status is built from green formatting, the string at index 2, the username, and then the
		// string at index 3.
		this.status = new StringBuilder().append(EnumChatFormatting.GREEN).append(stringConstants[intConstants[2]]).append(username).append(stringConstants[intConstants[3]]).toString();
    }
}
