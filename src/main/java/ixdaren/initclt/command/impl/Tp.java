package ixdaren.initclt.command.impl;

import ixdaren.initclt.Client;
import ixdaren.initclt.command.Command;
import ixdaren.initclt.command.api.CommandInfo;
import ixdaren.initclt.util.misc.TPAura;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.BlockPos;

@CommandInfo(name = "TP", description = "Teleports you to the position or player given",
        syntax = ".tp <location/name>", aliases = {"teleport", "tp"})
public final class Tp extends Command {

    private static String[] messages;
    private static int[] constants;

    static {
        initConstants();
        initStrings();
    }

    // Notification texts are kept encoded and decoded once when the class loads.
    private static void initStrings() {
        messages = new String[constants[7]];
        messages[constants[1]] = decryptDes("", "");
        messages[constants[2]] = decryptXor("", "");
        messages[constants[3]] = decryptAes("", "");
        messages[constants[0]] = decryptXor("", "");
        messages[constants[4]] = decryptDes("", "");
        messages[constants[5]] = decryptAes("", "");
        messages[constants[6]] = decryptAes("", "");
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static String decryptAes(String encrypted, String key) {
        try {
            final MessageDigest sha = MessageDigest.getInstance("");
            final byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
            final SecretKeySpec secretKey = new SecretKeySpec(sha.digest(keyBytes), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[3], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (final Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder()
                .decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = constants[1];
        for (final char c : encoded.toCharArray()) sb.append((char)
                (c ^ keyChars[keyIndex++ % keyChars.length]));
        return String.valueOf(sb);
    }

    private static boolean isLessThan(int left, int right) {
        return left < right;
    }

    // Index constants: 0 -> 3, 1 -> 0, 2 -> 1, 3 -> 2 (also Cipher.DECRYPT_MODE), 8 -> DES key length.
    private static void initConstants() {
        constants = new int[9];
        constants[0] = "   ".length();
        constants[1] = ((0xD5 ^ 0x9A ^ (0xE4 ^ 0xB9)) & (116 + 123 - 121 + 55 ^
                108 + 5 - 13 + 91 ^ -" ".length()));
        constants[2] = " ".length();
        constants[3] = "  ".length();
        constants[4] = 5 + 10 - -112 + 59 ^ 140 + 181 - 304 + 173;
        constants[5] = (0x26 ^ 0x23);
        constants[6] = (0x7B ^ 0x38 ^ (3 ^ 0x46));
        constants[7] = (0x31 ^ 0x1F ^ (0x64 ^ 0x4D));
        constants[8] = 42 + 90 - 86 + 133 ^ 154 + 36 - 36 + 33;
    }

    @Override
    public void onCommand(final String command, final String[] args) throws Exception {

        if (isEqual(args.length, constants[0])) {
            final double x = Double.parseDouble(args[constants[1]]);
            final double y = Double.parseDouble(args[constants[2]]);
            final double z = Double.parseDouble(args[constants[3]]);

            TPAura.tpToLocation(500.0, 9.5, 9.0, new ArrayList<>(), new ArrayList<>(),
                    new BlockPos(x, y, z));
            mc.thePlayer.setPosition(x, y, z);
            Client.INSTANCE.getNotificationManager()
                    .registerNotification(String.valueOf(new StringBuilder(messages[constants[1]])
                            .append(x).append(messages[constants[2]])
                            .append(y).append(messages[constants[3]])
                            .append(z).append(messages[constants[0]])));
        } else {
            final EntityPlayer player = mc.theWorld.playerEntities.stream()
                    .filter(entity -> entity.getGameProfile().getName().equalsIgnoreCase(args[constants[1]]))
                    .findFirst()
                    .orElse(null);
            if (isNotNull(player)) {
                final double x = player.posX;
                final double y = player.posY;
                final double z = player.posZ;

                TPAura.tpToLocation(500.0, 9.5, 9.0, new ArrayList<>(), new ArrayList<>(),
                        new BlockPos(x, y, z));
                mc.thePlayer.setPosition(x, y, z);
                Client.INSTANCE.getNotificationManager()
                        .registerNotification(String.valueOf(new StringBuilder(messages[constants[4]])
                                .append(player.getName()).append(messages[constants[5]])));
            } else Client.INSTANCE.getNotificationManager().registerNotification(messages[constants[6]]);
        }
    }

    private static boolean isEqual(int left, int right) {
        return left == right;
    }

    private static String decryptDes(String encrypted, String key) {
        try {
            MessageDigest sha = MessageDigest.getInstance("");
            byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
            keyBytes = sha.digest(keyBytes);
            keyBytes = Arrays.copyOf(keyBytes, constants[8]);

            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "DES");

            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[3], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
