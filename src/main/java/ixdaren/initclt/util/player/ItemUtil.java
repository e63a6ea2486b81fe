/*
 * Builds Minecraft ItemStacks from a text form and player-head textures. getItemStack splits a raw
 * string into parts: the item id, then an optional amount and an optional meta, each used only
 * when it matches a pattern from the string table. Any later parts are joined back into NBT JSON
 * for the stack, and any exception gives a barrier block. getCustomSkull and getCustomSkullNBT
 * format a texture, Base64-encode it, and place it in a second template with a random UUID and the
 * caller's text; getCustomSkull then parses the result. The static block must fill intConstants
 * before the string table, because the table is sized and indexed by those constants and the
 * decode helpers read them.
 */
package ixdaren.initclt.util.player;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.util.ResourceLocation;

public final class ItemUtil {
    /**
     * Index and number table shared by every method; it is filled once in the static block before
     * decodedStrings is built.
     */
    private static int[] intConstants;

    static {
        initIntConstants();
        initStringTable();
    }



    private static boolean isNonZero(int value) {
        return value != 0;
    }

    public static ItemStack getCustomSkull(String nbttext, String texture) {
        // Two templates are filled in turn: the texture goes into the first, which is
        // Base64-encoded and then put into the second along with a fresh random UUID and nbttext.
        String textureJson = String.format(decodedStrings[intConstants[0]], texture);
        String encodedTexture = Base64.getEncoder().encodeToString(textureJson.getBytes());
        textureJson = String.format(decodedStrings[intConstants[1]], UUID.randomUUID(), nbttext, encodedTexture);
        return getItemStack(textureJson);
    }

    private static boolean isAtLeast(int value, int threshold) {
        return value >= threshold;
    }

    /**
     * On any failure, such as an unknown id, a bad number or invalid NBT, the stack trace is
     * printed and a barrier block is returned instead of null.
     */
    public static ItemStack getItemStack(String raw) {
        try {
            // '&' colour codes become section signs
            raw = raw.replace((char) intConstants[4], (char) intConstants[5]);
            // Defaults used when the amount or meta part is missing or does not match its pattern;
            // intConstants[1] is the length of one space, so the amount defaults to 1.
            int amount = intConstants[1];
            int meta = intConstants[0];
            String[] dataSplit = raw.split(decodedStrings[intConstants[3]]);
            ResourceLocation location = new ResourceLocation(dataSplit[intConstants[0]]);
            Item item = Item.itemRegistry.getObject(location);
            // The amount is read from the second part only when there are at least two parts and
            // that part matches the pattern; parts[1] = "5" gives an amount of 5.
            if (isAtLeast(dataSplit.length, intConstants[3])
                    && isNonZero(dataSplit[intConstants[1]].matches(decodedStrings[intConstants[2]]) ? 1 : 0)) {
                amount = Integer.parseInt(dataSplit[intConstants[1]]);
            }

            // The meta is read from the third part (index 2) only when there are at least three
            // parts.
            if (isAtLeast(dataSplit.length, intConstants[2])
                    && isNonZero(dataSplit[intConstants[3]].matches(decodedStrings[intConstants[6]]) ? 1 : 0)) {
                meta = Integer.parseInt(dataSplit[intConstants[3]]);
            }

            ItemStack stack = new ItemStack(item, amount, meta);
            if (isAtLeast(dataSplit.length, intConstants[6])) {
                // the remaining parts are joined back into the NBT json
                StringBuilder npbtBuilder = new StringBuilder();
                // Joining starts at index 3, the fourth part. Each part is prefixed with the
                // separator, which undoes the split.
                int index = intConstants[2];

                while (!isAtLeast(index, dataSplit.length)) {
                    npbtBuilder.append(decodedStrings[intConstants[7]]).append(dataSplit[index]);
                    ++index;
                }

                stack.setTagCompound(JsonToNBT.getTagFromJson(String.valueOf(npbtBuilder)));
            }

            return stack;
        } catch (Exception e) {
            e.printStackTrace();
            return new ItemStack(Blocks.barrier);
        }
    }

    private static boolean isLessThan(int value, int threshold) {
        return value < threshold;
    }

    private ItemUtil() {
        // Blocks instantiation, since the class holds only static helpers.
        throw new UnsupportedOperationException(decodedStrings[intConstants[10]]);
    }

    private static String decryptDes(String encText, String key) {
        try {
            // The key bytes are a digest of the key string, cut to intConstants[10] bytes for the
            // DES key. Mode intConstants[3] is 2, which is Cipher.DECRYPT_MODE.
            SecretKeySpec sk = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[10]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[3], sk);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String[] decodedStrings;

    private static void initStringTable() {
        // Entries are written by index in any order. Any slot not assigned stays null.
        decodedStrings = new String[intConstants[11]];
        decodedStrings[intConstants[0]] = decodeXor("", "");
        decodedStrings[intConstants[1]] = decodeXor("", "");
        decodedStrings[intConstants[3]] = decodeXor("", "");
        decodedStrings[intConstants[2]] = decodeXor("", "");
        decodedStrings[intConstants[6]] = decryptDes("", "");
        decodedStrings[intConstants[7]] = decodeXor("", "");
        decodedStrings[intConstants[8]] = decryptWithKey("", "");
        decodedStrings[intConstants[9]] = decodeXor("", "");
        decodedStrings[intConstants[10]] = decodeXor("", "");
    }

    private static String decryptWithKey(String encText, String key) {
        try {
            // Unlike decryptDes, the whole digest is used as the key. Any failure yields null,
            // which would then be stored in the table.
            byte[] keyHash = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec sk = new SecretKeySpec(keyHash, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[3], sk);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initIntConstants() {
        intConstants = new int[12];
        intConstants[0] = (0x4d ^ 0x1c ^ (0xa0 ^ 0xc1)) & (151 + 69 - 121 + 55 ^ 31 + 67 - 80 + 152 ^ -" ".length());
        intConstants[1] = " ".length();
        intConstants[2] = "   ".length();
        intConstants[3] = "  ".length();
        intConstants[4] = 0xa4 ^ 0x82;
        intConstants[5] = 4 + 33 - 31 + 161;
        intConstants[6] = 0x6a ^ 0x6e;
        intConstants[7] = 0x8e ^ 0xb6 ^ (0xab ^ 0x96);
        intConstants[8] = 0x4e ^ 0x48;
        intConstants[9] = 5 ^ 2;
        intConstants[10] = 0x26 ^ 0x69 ^ (0x54 ^ 0x13);
        intConstants[11] = 0x11 ^ 0x20 ^ (0x68 ^ 0x50);
    }

    public static String getCustomSkullNBT(String nbttext, String texture) {
        // Same steps as getCustomSkull, but uses templates 8 and 9 and returns the formatted
        // string without building a stack.
        String customhand = String.format(decodedStrings[intConstants[8]], texture);
        String encodedTexture = Base64.getEncoder().encodeToString(customhand.getBytes());
        customhand = String.format(decodedStrings[intConstants[9]], UUID.randomUUID(), nbttext, encodedTexture);
        return customhand;
    }

    private static String decodeXor(String text, String key) {
        // The input is Base64-decoded first, then each char is XORed with the key, which repeats
        // in a cycle. With a three-char key, the fifth char (keyIndex 4) uses key char 4 % 3 = 1.
        text = new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] charKey = key.toCharArray();
        int keyIndex = intConstants[0];
        char[] chars = text.toCharArray();
        int length = chars.length;
        int i = intConstants[0];

        while (isLessThan(i, length)) {
            char c = chars[i];
            result.append((char) (c ^ charKey[keyIndex % charKey.length]));
            ++keyIndex;
            ++i;
        }

        return String.valueOf(result);
    }
}
