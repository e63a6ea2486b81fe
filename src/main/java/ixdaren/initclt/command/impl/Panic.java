package ixdaren.initclt.command.impl;

import ixdaren.initclt.Client;
import ixdaren.initclt.command.Command;
import ixdaren.initclt.command.api.CommandInfo;
import ixdaren.initclt.hack.Hack;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Iterator;

@CommandInfo(name = "Panic", description = "Disables all modules", syntax = ".panic", aliases = {"panic"})
public final class Panic extends Command {
    private static String[] stringTable;
    private static int[] intConstants;
    static {
        Panic.initConstants();
        Panic.initStrings();
    }

    @Override
    public void onCommand(final String s, final String[] array) throws Exception {
        Client.INSTANCE.getNotificationManager().registerNotification(Panic.stringTable[Panic.intConstants[0]]);
        final Iterator<Hack> iterator = Client.INSTANCE.getModuleManager().getModuleList().iterator();
        "".length();
        if (" ".length() == "   ".length()) {
            return;
        }
        while (!isZero(iterator.hasNext() ? 1 : 0)) {
            final Hack hack = iterator.next();
            if (isNonZero5(hack.isEnabled() ? 1 : 0)) {
                hack.toggleModule();
                "".length();
            }
        }
        this.mc.timer.timerSpeed = 1.0f;
        this.mc.thePlayer.speedInAir = 0.02f;
    }

    private static void initStrings() {
        Panic.stringTable = new String[Panic.intConstants[1]];
        Panic.stringTable[Panic.intConstants[0]] = decodeXorString3("", "");
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static String decodeXorString3(final String s, final String s2) {
        final String s3 = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        int n = Panic.intConstants[0];
        final char[] chars = s3.toCharArray();
        final int length = chars.length;
        int i = Panic.intConstants[0];
        while (isLessThan6(i, length)) {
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

    private static boolean isNonZero5(final int n) {
        return n != 0;
    }

    private static boolean isLessThan6(final int i, final int j) {
        return i < j;
    }

    private static void initConstants() {
        (Panic.intConstants = new int[2])[0] = (" ".length() & ~" ".length());
        Panic.intConstants[1] = " ".length();
    }
}
