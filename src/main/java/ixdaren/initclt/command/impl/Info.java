package ixdaren.initclt.command.impl;

import ixdaren.initclt.Client;
import ixdaren.initclt.command.Command;
import ixdaren.initclt.command.CommandManager;
import ixdaren.initclt.command.api.CommandInfo;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hud.GuiCMenu;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@CommandInfo(name = "Info", description = "Give information about the client", syntax = ".info", aliases = { "info" })
public class Info extends Command {
    private static String[] stringTable;
    private static int[] intConstants;
    static {
        Info.initConstants();
        Info.initStrings();
    }

    @Override
    public void onCommand(final String s, final String[] array) throws Exception {
        this.mc.thePlayer.addChatMessage(new StringBuilder(Info.stringTable[Info.intConstants[0]]).append(Client.CLIENT_NAME).append(Info.stringTable[Info.intConstants[1]]).append(Client.VERSION).toString());
        this.mc.thePlayer.addChatMessage(Info.stringTable[Info.intConstants[2]]);
        this.mc.thePlayer.addChatMessage(Info.stringTable[Info.intConstants[3]]);
        this.mc.thePlayer.addChatMessage(Info.stringTable[Info.intConstants[4]]);
        final String[] changelog = GuiCMenu.changelog;
        final int changelogLength = changelog.length;
        int i = Info.intConstants[0];
        "".length();
        if (" ".length() != " ".length()) {
            return;
        }
        while (!isGreaterOrEqual0(i, changelogLength)) {
            final String s2 = changelog[i];
            if (isNonZero4(s2.startsWith(Info.stringTable[Info.intConstants[5]]) ? 1 : 0)) {
                this.mc.thePlayer.addChatMessage(new StringBuilder(Info.stringTable[Info.intConstants[6]]).append(s2.replace(Info.stringTable[Info.intConstants[7]], Info.stringTable[Info.intConstants[8]])).toString());
                "".length();
                if ("  ".length() < 0) {
                    return;
                }
            }
            else {
                this.mc.thePlayer.addChatMessage(s2);
            }
            ++i;
        }
        this.mc.thePlayer.addChatMessage(Info.stringTable[Info.intConstants[9]]);
        this.mc.thePlayer.addChatMessage(Info.stringTable[Info.intConstants[10]]);
        this.mc.thePlayer.addChatMessage(Info.stringTable[Info.intConstants[11]]);
        final Command[] commands = CommandManager.COMMANDS;
        final int length = commands.length;
        i = Info.intConstants[0];
        "".length();
        if (" ".length() > "  ".length()) {
            return;
        }
        while (!isGreaterOrEqual0(i, length)) {
            final Command command = commands[i];
            this.mc.thePlayer.addChatMessage(new StringBuilder(Info.stringTable[Info.intConstants[12]]).append(command.getCommandInfo().name()).append(Info.stringTable[Info.intConstants[13]]).append(command.getCommandInfo().description()).toString());
            ++i;
        }
        this.mc.thePlayer.addChatMessage(Info.stringTable[Info.intConstants[14]]);
        this.mc.thePlayer.addChatMessage(Info.stringTable[Info.intConstants[15]]);
        this.mc.thePlayer.addChatMessage(Info.stringTable[Info.intConstants[16]]);
        final Iterator<Hack> iterator = Client.INSTANCE.getModuleManager().modules.iterator();
        "".length();
        if ((0x60 ^ 0x31 ^ (0xE ^ 0xC)) <= "  ".length()) {
            return;
        }
        while (!isZero(iterator.hasNext() ? 1 : 0)) {
            final Hack hack = iterator.next();
            this.mc.thePlayer.addChatMessage(new StringBuilder(Info.stringTable[Info.intConstants[17]]).append(hack.getModuleInfo().name()).append(Info.stringTable[Info.intConstants[18]]).append(hack.getModuleInfo().description()).toString());
        }
    }

    private static boolean isNonZero4(final int n) {
        return n != 0;
    }

    private static boolean isGreaterOrEqual0(final int i, final int j) {
        return i >= j;
    }

    private static String decryptDesDefault(final String s, final String s2) {
        try {
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(Info.intConstants[2], key);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static void initStrings() {
        Info.stringTable = new String[Info.intConstants[19]];
        Info.stringTable[Info.intConstants[0]] = decryptDes("", "");
        Info.stringTable[Info.intConstants[1]] = decryptDes("", "");
        Info.stringTable[Info.intConstants[2]] = decryptDes("", "");
        Info.stringTable[Info.intConstants[3]] = decryptDesDefault("", "");
        Info.stringTable[Info.intConstants[4]] = decodeXorString2("", "");
        Info.stringTable[Info.intConstants[5]] = decodeXorString2("", "");
        Info.stringTable[Info.intConstants[6]] = decryptDes("", "");
        Info.stringTable[Info.intConstants[7]] = decryptDes("", "");
        Info.stringTable[Info.intConstants[8]] = decodeXorString2("", "");
        Info.stringTable[Info.intConstants[9]] = decryptDes("", "");
        Info.stringTable[Info.intConstants[10]] = decryptDesDefault("", "");
        Info.stringTable[Info.intConstants[11]] = decryptDesDefault("", "");
        Info.stringTable[Info.intConstants[12]] = decryptDesDefault("", "");
        Info.stringTable[Info.intConstants[13]] = decryptDesDefault("", "");
        Info.stringTable[Info.intConstants[14]] = decryptDesDefault("", "");
        Info.stringTable[Info.intConstants[15]] = decryptDes("", "");
        Info.stringTable[Info.intConstants[16]] = decodeXorString2("", "");
        Info.stringTable[Info.intConstants[17]] = decryptDes("", "");
        Info.stringTable[Info.intConstants[18]] = decryptDes("", "");
    }

    private static String decodeXorString2(final String s, final String s2) {
        final String s3 = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        int n = Info.intConstants[0];
        final char[] chars = s3.toCharArray();
        final int length = chars.length;
        int i = Info.intConstants[0];
        while (isLessThan(i, length)) {
            final char c = chars[i];
            sb.append((char)(c ^ charArray[n % charArray.length]));
            "".length();
            ++n;
            ++i;
            "".length();
            if (" ".length() < 0) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    private static boolean isLessThan(final int i, final int j) {
        return i < j;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static String decryptDes(final String s, final String s2) {
        try {
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), Info.intConstants[8]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(Info.intConstants[2], key);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static void initConstants() {
        (Info.intConstants = new int[20])[0] = 0;
        Info.intConstants[1] = " ".length();
        Info.intConstants[2] = "  ".length();
        Info.intConstants[3] = "   ".length();
        Info.intConstants[4] = 4;
        Info.intConstants[5] = 5;
        Info.intConstants[6] = 6;
        Info.intConstants[7] = 7;
        Info.intConstants[8] = 8;
        Info.intConstants[9] = 9;
        Info.intConstants[10] = 10;
        Info.intConstants[11] = 11;
        Info.intConstants[12] = 12;
        Info.intConstants[13] = 13;
        Info.intConstants[14] = 14;
        Info.intConstants[15] = 15;
        Info.intConstants[16] = 16;
        Info.intConstants[17] = 17;
        Info.intConstants[18] = 18;
        Info.intConstants[19] = 19;
    }
}
