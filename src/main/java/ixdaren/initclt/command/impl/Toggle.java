package ixdaren.initclt.command.impl;

import ixdaren.initclt.Client;
import ixdaren.initclt.command.Command;
import ixdaren.initclt.command.api.CommandInfo;
import ixdaren.initclt.hack.Hack;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@CommandInfo(name = "Toggle",
             description = "Toggles the specified module",
             syntax = ".t <module>",
             aliases = {"toggle", "t"})
public final class Toggle extends Command {
    @Override
    public void onCommand(String command, String[] args)
    {
        final ArrayList<Hack> modules = Client.INSTANCE.getModuleManager().getModuleList();

        for (final Hack hack : modules) {
            if (isNonZero6(args[numbers[0]].equalsIgnoreCase(hack.getModuleInfo().name()) ? 1 : 0)) {
                hack.toggleModule();
                return;
            }
        }

        Client.INSTANCE.getNotificationManager().registerNotification(strings[0]);
    }

    private static boolean isNonZero6(int value) {
        return value != 0;
    }

    private static void initNumbers() {
        (numbers = new int[3])[0] = 0;
        numbers[1] = " ".length();
        numbers[2] = "  ".length();
    }

    private static void initStrings() {
        strings = new String[numbers[1]];
        strings[numbers[0]] = decryptBlowfish("", "");
    }

    // Blowfish key is the digest of the key string
    private static String decryptBlowfish(String encrypted, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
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
