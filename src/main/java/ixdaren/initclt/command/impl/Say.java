package ixdaren.initclt.command.impl;

import ixdaren.initclt.Client;
import ixdaren.initclt.command.Command;
import ixdaren.initclt.command.api.CommandInfo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.network.play.client.C01PacketChatMessage;

@CommandInfo(name = "Say",
        description = "Says the given message in chat",
        syntax = ".say <message>",
        aliases = "say")
public final class Say extends Command {
    @Override
    public void onCommand(String command, String[] args) throws Exception {
        String message = String.join(strings[0], args);

        if (isNotNull(mc.getNetHandler())) {
            mc.getNetHandler().addToSendQueue(new C01PacketChatMessage(message));
            Client.INSTANCE.getNotificationManager().registerNotification(strings[1]);
        } else
            Client.INSTANCE.getNotificationManager().registerNotification(strings[2]);
    }

    private static void initNumbers() {
        (numbers = new int[5])[0] = 0;
        numbers[1] = " ".length();
        numbers[2] = "  ".length();
        numbers[3] = "   ".length();
        numbers[4] = (0xA5 ^ 0xAF ^ 0x5E ^ 0x5A) & (0x1E ^ 0x16);
    }

    // DES key taken from the first 8 bytes of the digest of the key string
    private static String decryptDes(String encrypted, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), numbers[4]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(numbers[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static void initStrings() {
        (strings = new String[numbers[3]])[numbers[0]] = decryptDes("", "");
        strings[numbers[1]] = decryptDes("", "");
        strings[numbers[2]] = decryptCipher("", "");
    }

    // Key is the full digest of the key string
    private static String decryptCipher(String encrypted, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(numbers[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    static {
        initNumbers();
        initStrings();
    }

    private static String[] strings;
    private static int[] numbers;
}
