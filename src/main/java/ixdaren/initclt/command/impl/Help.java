/*
 * Prints every registered command to chat: a white header line, then one line per entry of
 * CommandManager.COMMANDS, made of its first alias, a decoded separator and its description. The
 * static initializer builds the index table before the three-entry strings table, because the
 * decoders and onCommand both index it. Commands whose first alias contains a decoded marker
 * string are left out of the listing.
 */
package ixdaren.initclt.command.impl;

import ixdaren.initclt.command.Command;
import ixdaren.initclt.command.CommandManager;
import ixdaren.initclt.command.api.CommandInfo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.util.EnumChatFormatting;

@CommandInfo(
        name = "Help",
        description = "Sends all of the commands that currently exists in chat",
        syntax = ".help",
        aliases = {"help"}
)
public final class Help extends Command {
    private static String[] strings;
    // Holds 0 to 3. Slot 3 sizes the strings table, and slot 2 is passed to Cipher.init as the
    // value of Cipher.DECRYPT_MODE.
    private static int[] intConstants;

    static {
        // initInts must run first, because initStrings and the decoders read intConstants.
        initInts();
        initStrings();
    }

    private static void initInts() {
        intConstants = new int[4];
        // The first factor works out to 0x61 & ~0x61, which is 0, and ANDing 0 with the rest keeps
        // it 0.
        intConstants[0] = (8 ^ 0x19 ^ (0x24 ^ 0x54)) & (0xF1 ^ 0xAC ^ (0x1F ^ 0x23) ^ -" ".length()) & ((29 + 202 - 191 + 171 ^ 97 + 77 - 120 + 74) & (106 + 76 - -7 + 21 ^ 99 + 4 - 45 + 71 ^ -" ".length()) ^ -" ".length());
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();
    }

    private static void initStrings() {
        strings = new String[intConstants[3]];
        strings[intConstants[0]] = decodeXor("", "");
        strings[intConstants[1]] = decryptCipher("", "");
        strings[intConstants[2]] = decryptCipher("", "");
    }

    // Uses the whole digest of the key text as the key and decrypts the Base64-decoded input. Any
    // exception is printed and the method returns null.
    private static String decryptCipher(String encrypted, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isAtLeast(int n, int n2) {
        return n >= n2;
    }

    // Base64-decodes the input and XORs it with the repeating key
    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // Both counters start at 0. With a 2-char key, chars 0, 2 and 4 are XORed with key char 0,
        // and chars 1 and 3 with key char 1.
        int keyIndex = intConstants[0];
        char[] cs = encoded.toCharArray();
        int length = cs.length;
        int index = intConstants[0];
        while (Help.isLessThan4(index, length)) {
            char c = cs[index];
            sb.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++index;
            "".length();
            if (-" ".length() != -" ".length()) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    @Override
    public void onCommand(final String label, final String[] args) throws Exception {
        // The string form of EnumChatFormatting.WHITE is a colour code, so prepending it makes the
        // header render white.
        addChatMessage(String.valueOf(new StringBuilder().append(EnumChatFormatting.WHITE).append(Help.strings[intConstants[0]])));
        final Command[] commands = CommandManager.COMMANDS;
        int length = commands.length;
        int i = intConstants[0];
        "".length();
        if (-" ".length() != -" ".length()) {
            return;
        }
        // Walks the shared command array in stored order, from index 0 up to length minus 1.
        for (; !isAtLeast(i, length); ++i) {
            final Command command = commands[i];
            final String description = command.getCommandInfo().description();
            // Only the first alias is shown, so every command's aliases() must hold at least one
            // entry or this throws.
            final String alias = command.getCommandInfo().aliases()[intConstants[0]];
            // Commands whose alias contains strings[1] are skipped. Every other command prints as
            // its alias, then strings[2], then its description.
            if (isZero(alias.contains(Help.strings[intConstants[1]]) ? 1 : 0)) {
                addChatMessage(String.valueOf(new StringBuilder(String.valueOf(alias)).append(Help.strings[intConstants[2]]).append(description)));
            }
        }
    }

    private static boolean isLessThan4(int n, int n2) {
        return n < n2;
    }
}
