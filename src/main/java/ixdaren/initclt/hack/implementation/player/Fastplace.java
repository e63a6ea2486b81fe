package ixdaren.initclt.hack.implementation.player;

import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.setting.impl.NumberSetting;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

@HI(category = Category.PLAYER,
        description = "Place blocks faster",
        name = "Fastplace") public
class Fastplace extends Hack {
    NumberSetting speed = new NumberSetting(Fastplace.strings[Fastplace.constants[0]], this, 0.0D, 0.0D, 4.0D,
            1.0D);
    private static String[] strings;
    private static int[] constants;

    static {
        Fastplace.initConstants();
        Fastplace.initStrings();
    }

    private static void initConstants() {
        constants = new int[2];
        Fastplace.constants[0] = (85 + 6 - -27 + 67 ^ 38 + 78 - 68 + 124) & (65 + 95 - 61 + 56 ^ 19 + 67 -
                64 + 120 ^ -" ".length());
        Fastplace.constants[1] = " ".length();
    }

    private static void initStrings() {
        strings = new String[Fastplace.constants[1]];
        strings[Fastplace.constants[0]] = Fastplace.xorDecrypt("", "");
    }

    private static boolean isNonNegative(int n) {
        return n >= 0;
    }

    // Base64-decodes the input and XORs it with the repeating key
    private static String xorDecrypt(String string, String string2) {
        string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] cArray = string2.toCharArray();
        int n = Fastplace.constants[0];
        char[] cArray2 = string.toCharArray();
        int n2 = cArray2.length;
        int n3 = Fastplace.constants[0];
        while (Fastplace.isLessThan(n3, n2)) {
            char c = cArray2[n3];
            stringBuilder.append((char) (c ^ cArray[n % cArray.length]));
            "".length();
            n++;
            ++n3;
            "".length();
            if (" ".length() == ((0xde ^ 0xbf ^ (0xbc ^ 0xc0)) & (0x74 ^ 0x1e ^ (0x43 ^ 0x34) ^ -" ".length()))) {
                return null;
            }
        }
        return String.valueOf(stringBuilder);
    }

    @Override
    public
    void onPreMotion(PreMotionEvent preMotionEvent) {
        if (Fastplace.isNonNegative(Fastplace.compareDoubles(super.mc.rightClickDelayTimer,
                this.speed.getValue()))) {
            super.mc.rightClickDelayTimer = (int) this.speed.getValue();
        }
    }

    private static boolean isLessThan(int value, int n) {
        return value < n;
    }

    private static int compareDoubles(double a, double b) {
        return a > b ? 1 : a == b ? 0 : -1;
    }
}
