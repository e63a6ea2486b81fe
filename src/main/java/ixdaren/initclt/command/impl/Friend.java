/*
 * Implements the friend command. A static initializer fills two lookup tables, then onCommand
 * reads the lowercased first argument and either adds a name to, removes a name from, or lists the
 * friend collection held by Client.INSTANCE. Results reach the user as notifications through the
 * client's NotificationManager or, for the listing, as chat lines. All text the user sees comes
 * from the decoded strings table, indexed through intConstants, so both tables must be ready
 * before any command runs. Name matching ignores case, while added names are stored exactly as
 * typed.
 */
package ixdaren.initclt.command.impl;

import ixdaren.initclt.Client;
import ixdaren.initclt.command.Command;
import ixdaren.initclt.command.api.CommandInfo;
import ixdaren.initclt.notifications.NotificationManager;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The syntax value declared here is appended to the usage notifications that onCommand sends when
 * the player name argument is empty.
 */
@CommandInfo(
        name = "Friend",
        description = "Adds a player as a friend",
        syntax = ".friend <add/remove/list> <player>",
        aliases = {"friend", "friends", "f"}
)
public final class Friend extends Command {
    // Twelve decoded entries at indexes 0 to 11, used by onCommand as action names to compare
    // against, as message text and as String.format patterns.
    private static String[] strings;
    // Each slot i from 0 to 12 evaluates to i, so for example intConstants[8] is 8 and
    // intConstants[12] is 12; onCommand and the decoders read their indexes and sizes from it.
    private static int[] intConstants;
    static {
        // Order matters: initStrings sizes its array with intConstants[12], and every decoder
        // reads intConstants, so calling initStrings first would throw a NullPointerException.
        initInts();
        initStrings();
    }

    // Base64-decodes the input and XORs it with the repeating key
    private static String decodeXor(String encoded, String key) {
        // The Base64 bytes are turned back into UTF-8 text before the XOR, so the key is applied
        // to chars rather than to raw bytes.
        encoded = new String(Base64.getDecoder()
                .decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // keyIndex and index both start at 0 and rise together, so keyIndex always equals index.
        int keyIndex = intConstants[0];
        char[] cs = encoded.toCharArray();
        int length = cs.length;
        int index = intConstants[0];
        while (isLessThan3(index, length)) {
            char c = cs[index];
            // The key repeats: with a 3-char key, input char 4 is XORed with keyChars[4 % 3],
            // which is keyChars[1].
            sb.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            keyIndex++;
            index++;
            "".length();
            if ("  ".length() <= ((0xA4 ^ 0x87) & ~(0x8C ^ 0xAF))) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    private static void initStrings() {
        // Length intConstants[12], which is 12, matches the twelve slots filled below.
        strings = new String[intConstants[12]];
        strings[intConstants[0]] = decryptDes("", "");
        strings[intConstants[1]] = decryptDes("", "");
        strings[intConstants[2]] = decryptCipher("", "");
        strings[intConstants[3]] = decryptCipher("", "");
        strings[intConstants[4]] = decryptCipher("", "");
        strings[intConstants[5]] = decryptCipher("", "");
        strings[intConstants[6]] = decryptCipher("", "");
        strings[intConstants[7]] = decodeXor("", "");
        strings[intConstants[8]] = decryptDes("", "");
        strings[intConstants[9]] = decryptCipher("", "");
        strings[intConstants[10]] = decryptCipher("", "");
        strings[intConstants[11]] = decryptDes("", "");
    }

    private static boolean isLessThan3(int paramInt1, int paramInt2) {
        return paramInt1 < paramInt2;
    }

    // onCommand turns booleans into 1 or 0 and tests them with isZero or isNonZero3.
    private static boolean isZero(int paramInt) {
        return paramInt == 0;
    }

    private static boolean isNonZero3(int paramInt) {
        return paramInt != 0;
    }

    private static String decryptDes(String encrypted, String key) {
        try {
            // The key is the digest of the UTF-8 key text, cut to intConstants[8] bytes. That is 8
            // bytes, the length a DES key needs, so any extra digest bytes are dropped.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                            .digest(key.getBytes(StandardCharsets.UTF_8)),
                    intConstants[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // intConstants[2] is 2, the value of Cipher.DECRYPT_MODE, so the cipher decrypts the
            // Base64-decoded input.
            cipher.init(intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure, such as an unknown algorithm, a bad key, bad padding or malformed
            // Base64, is printed, and the method returns null instead of throwing.
            e.printStackTrace();
        }
        return null;
    }

    private static void initInts() {
        intConstants = new int[13];
        // Both XOR pairs give 0x44, so the expression is 0x44 & ~0x44, which is 0.
        intConstants[0] = (0xC7 ^ 0x83) & ~(0xDD ^ 0x99);
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();
        intConstants[4] = 0x52 ^ 0x56;
        // Addition and subtraction bind tighter than ^, so this is 142 ^ 139, which is 5.
        intConstants[5] = 69 + 49 - 100 + 124 ^ 70 + 47 - -21 + 1;
        intConstants[6] = 41 + 80 - 88 + 104 ^ 104 + 54 - 147 + 132;
        intConstants[7] = 0xB0 ^ 0xB7;
        intConstants[8] = 0x51 ^ 0x59;
        intConstants[9] = 107 + 106 - 80 + 17 ^ 114 + 15 - 86 + 116;
        intConstants[10] = 0x61 ^ 0x26 ^ (4 ^ 0x49);
        intConstants[11] = 0x4F ^ 0x44;
        // 0xD0 ^ 0xAC is 0x7C and 0x16 ^ 0x66 is 0x70, so the result is 0x7C ^ 0x70, which is 12.
        intConstants[12] = 0xD0 ^ 0xAC ^ (0x16 ^ 0x66);
    }

    private static boolean isPositive(int paramInt) {
        return paramInt > 0;
    }

    private static String decryptCipher(String encrypted, String key) {
        try {
            // Unlike decryptDes, the full digest becomes the key with no truncation. Decryption
            // and returning null on failure work the same way.
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onCommand(final String command, final String[] args) throws Exception {
        String action;
        // The switch dispatches on the hash of the lowercased first argument. Each case then
        // checks equals against a decoded name, so a different word whose hash collides falls out
        // through break without acting.
        switch ((action = args[intConstants[0]].toLowerCase()).hashCode()) {
            case -934610812: {
                if (isZero(action.equals(strings[intConstants[0]]) ? 1 : 0)) {
                    "".length();
                    if (-(7 ^ 0x34 ^ (7 ^ 0x30)) >= 0) {
                        return;
                    }
                    break;
                }
                // Read without a length check, so this action needs a second argument.
                final String playerName2 = args[intConstants[1]];
                if (isZero(playerName2.isEmpty() ? 1 : 0)) {
                    Iterator iterator = Client.INSTANCE.getFriends().iterator();
                    "".length();
                    if (((0xD8 ^ 0x88 ^ (0x64 ^ 0x60)) & (0x10 ^ 0x7F ^ (0xFE ^ 0xC5) ^ -" ".length()))
                            > " ".length()) {
                        return;
                    }
                    String friend2;
                    // The loop ends only on a case-insensitive match. If the iterator runs out
                    // first, the not-found notification is sent and the method returns. Removal
                    // happens only after iteration has stopped, so the collection is never changed
                    // while it is being iterated.
                    do {
                        if (isZero(iterator.hasNext() ? 1 : 0)) {
                            Client.INSTANCE.getNotificationManager().registerNotification(strings[intConstants[7]]);
                            "".length();
                            if ((0x28 ^ 0x2D ^ " ".length()) < 0) {
                                return;
                            }
                            return;
                        }
                        friend2 = (String) iterator.next();
                    } while (!isNonZero3(friend2.equalsIgnoreCase(playerName2) ? 1 : 0));
                    // remove the stored entry, whose case may differ from the typed name
                    Client.INSTANCE.getFriends().remove(friend2);
                    "".length();
                    NotificationManager notificationManager = Client.INSTANCE.getNotificationManager();
                    String format = strings[intConstants[6]];
                    Object[] formatArgs = new Object[intConstants[1]];
                    // The message shows the name as typed, not the stored spelling that was
                    // removed.
                    formatArgs[intConstants[0]] = playerName2;
                    notificationManager.registerNotification(String.format(format, formatArgs));
                    return;
                }
                // An empty name gets a usage notification: the decoded prefix followed by the
                // command's syntax text.
                Client.INSTANCE.getNotificationManager()
                        .registerNotification(String.valueOf(new StringBuilder(strings[intConstants[8]])
                        .append(commandInfo.syntax())));
                "".length();
                if (null != null) {
                    return;
                }
                break;
            }
            case 96417: {
                if (isZero(action.equals(strings[intConstants[1]]) ? 1 : 0)) {
                    "".length();
                    if (-" ".length() >= 0) {
                        return;
                    }
                    break;
                }
                // Like the remove action, this reads a second argument without a length check.
                final String playerName = args[intConstants[1]];
                if (isZero(playerName.isEmpty() ? 1 : 0)) {
                    Iterator iterator = Client.INSTANCE.getFriends().iterator();
                    "".length();
                    if (((0x48 ^ 0x34 ^ (0x4A ^ 0x11)) & (0x72 ^ 0x7B ^ (0x11 ^ 0x3F) ^ -" ".length()))
                            > "   ".length()) {
                        return;
                    }
                    String friend;
                    // Once the iterator runs out with no case-insensitive match, the name is added
                    // and the method returns at once, so the collection is never changed while it
                    // is being iterated. A match instead leaves the loop and sends the
                    // notification built from strings[3].
                    do {
                        if (isZero(iterator.hasNext() ? 1 : 0)) {
                            // The name is stored as typed, so later lookups depend on
                            // equalsIgnoreCase rather than on exact spelling.
                            Client.INSTANCE.getFriends().add(playerName);
                            "".length();
                            NotificationManager notificationManager = Client.INSTANCE.getNotificationManager();
                            String format = strings[intConstants[4]];
                            Object[] formatArgs = new Object[intConstants[1]];
                            formatArgs[intConstants[0]] = playerName;
                            notificationManager.registerNotification(String.format(format, formatArgs));
                            "".length();
                            if (((77 + 5 - 49 + 98 ^ 53 + 63 - 90 + 120)
                                    & (0x62 ^ 7 ^ (0xED ^ 0x99) ^ -" ".length())) != 0) {
                                return;
                            }
                            return;
                        }
                        friend = (String) iterator.next();
                    } while (!isNonZero3(friend.equalsIgnoreCase(playerName) ? 1 : 0));
                    NotificationManager notificationManager = Client.INSTANCE.getNotificationManager();
                    String format = strings[intConstants[3]];
                    Object[] formatArgs = new Object[intConstants[1]];
                    formatArgs[intConstants[0]] = playerName;
                    notificationManager.registerNotification(String.format(format, formatArgs));
                    return;
                }
                // An empty name gets a usage notification: the decoded prefix strings[5] followed
                // by the syntax text.
                Client.INSTANCE.getNotificationManager()
                        .registerNotification(String.valueOf(new StringBuilder(strings[intConstants[5]])
                        .append(commandInfo.syntax())));
                "".length();
                if ((0x3D ^ 0x39) < 0) {
                    return;
                }
                break;
            }
            case 3322014:
                if (isZero(action.equals(strings[intConstants[2]]) ? 1 : 0)) {
                    "".length();
                    if ((0x7B ^ 0x1E ^ (0x5A ^ 0x3B)) != (0x2F ^ 0x69 ^ (0x69 ^ 0x2B))) {
                        return;
                    }
                    break;
                }
                // This action ignores args[1]. A non-empty collection prints a header line and
                // then one chat line per friend, each with a decoded prefix, in the collection's
                // iteration order.
                if (isPositive(Client.INSTANCE.getFriends().size())) {
                    Client.addChatMessage(strings[intConstants[9]]);
                    Iterator iterator = Client.INSTANCE.getFriends().iterator();
                    "".length();
                    if ("  ".length() <= 0) {
                        return;
                    }
                    while (!isZero(iterator.hasNext() ? 1 : 0)) {
                        String friend3 = (String) iterator.next();
                        Client.addChatMessage(String.valueOf(new StringBuilder(strings[intConstants[10]])
                                .append(friend3)));
                    }
                    "".length();
                    if ("  ".length() < "  ".length()) {
                        return;
                    }
                    break;
                }
                // An empty collection gives a single notification instead of chat output.
                Client.INSTANCE.getNotificationManager().registerNotification(strings[intConstants[11]]);
                break;
            // An unrecognised action does nothing and gives no feedback.
            default:
                break;
        }
    }
}
