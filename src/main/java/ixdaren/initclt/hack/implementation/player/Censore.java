package ixdaren.initclt.hack.implementation.player;

import ixdaren.initclt.event.implementation.other.EventChat;
import ixdaren.initclt.event.implementation.other.EventReceiveChat;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.setting.impl.BooleanSetting;
import ixdaren.initclt.setting.impl.ModeSetting;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@HI(category = Category.PLAYER,
        description = "Filter the chat messages you send",
        name = "Censore") public
class Censore extends Hack {
    private static String[] strings;
    private static int[] constants;
    BooleanSetting toxicity;
    BooleanSetting lag;
    ModeSetting mode;

    static {
        Censore.initConstants();
        Censore.initStrings();
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    String handle(String message) {
        if (Censore.isNonZero(this.mode.is(strings[Censore.constants[7]]) ? 1 : 0)) {
            String replaced1 = replaceIgnoreCase(message,
                    strings[Censore.constants[8]], this.mode.getMode());
            String replaced2 = replaceIgnoreCase(replaced1,
                    strings[Censore.constants[9]], this.mode.getMode());
            String replaced3 = replaceIgnoreCase(replaced2,
                    strings[Censore.constants[10]], this.mode.getMode());
            String replaced4 = replaceIgnoreCase(replaced3,
                    strings[Censore.constants[11]], this.mode.getMode());
            String replaced5 = replaceIgnoreCase(replaced4,
                    strings[Censore.constants[12]], this.mode.getMode());
            String afterToxicity = replaced5;
            if (Censore.isNonZero(this.toxicity.enabled ? 1 : 0)) {
                afterToxicity = replaceIgnoreCase(replaced5,
                        strings[Censore.constants[13]], strings[Censore.constants[14]]);
            }
            String afterLag = afterToxicity;
            if (Censore.isNonZero(this.lag.enabled ? 1 : 0)) {
                afterLag = replaceIgnoreCase(afterToxicity,
                        strings[Censore.constants[15]], strings[Censore.constants[16]]);
            }
            return afterLag;
        }
        String replaced1 = replaceIgnoreCase(message,
                strings[Censore.constants[17]], createString(strings[Censore.constants[18]], this.mode.getMode()));
        String replaced2 = replaceIgnoreCase(replaced1,
                strings[Censore.constants[19]], createString(strings[Censore.constants[20]], this.mode.getMode()));
        String replaced3 = replaceIgnoreCase(replaced2,
                strings[Censore.constants[21]], createString(strings[Censore.constants[22]], this.mode.getMode()));
        String replaced4 = replaceIgnoreCase(replaced3,
                strings[Censore.constants[23]], createString(strings[Censore.constants[24]], this.mode.getMode()));
        String replaced5 = replaceIgnoreCase(replaced4,
                strings[Censore.constants[25]], createString(strings[Censore.constants[26]], this.mode.getMode()));
        String afterToxicity = replaced5;
        if (Censore.isNonZero(this.toxicity.enabled ? 1 : 0)) {
            afterToxicity = replaceIgnoreCase(replaced5,
                    strings[Censore.constants[27]], strings[Censore.constants[28]]);
        }
        String afterLag = afterToxicity;
        if (Censore.isNonZero(this.lag.enabled ? 1 : 0)) {
            afterLag = replaceIgnoreCase(afterToxicity,
                    strings[Censore.constants[29]], strings[Censore.constants[30]]);
        }
        return afterLag;
    }

    // Base64-decodes the input and XORs it with the repeating key
    private static String xorDecrypt(String string, String string2) {
        string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] cArray = string2.toCharArray();
        int n = Censore.constants[0];
        char[] cArray2 = string.toCharArray();
        int n2 = cArray2.length;
        int n3 = Censore.constants[0];
        while (Censore.isLessThan(n3, n2)) {
            char c = cArray2[n3];
            stringBuilder.append((char) (c ^ cArray[n % cArray.length]));
            "".length();
            n++;
            ++n3;
            "".length();
            if (null != null) {
                return null;
            }
        }
        return String.valueOf(stringBuilder);
    }

    private static void initConstants() {
        constants = new int[32];
        Censore.constants[0] = (4 ^ 0x5a) & ~(0x1b ^ 0x45);
        Censore.constants[1] = " ".length();
        Censore.constants[2] = "   ".length();
        Censore.constants[3] = "  ".length();
        Censore.constants[4] = 0x3d ^ 0x39;
        Censore.constants[5] = 0xae ^ 0xab;
        Censore.constants[6] = 0x71 ^ 0x77;
        Censore.constants[7] = 0x6c ^ 0x62 ^ (0x87 ^ 0x8e);
        Censore.constants[8] = 2 ^ 0xa;
        Censore.constants[9] = 0x55 ^ 0x34 ^ (0xc5 ^ 0xad);
        Censore.constants[10] = 0x21 ^ 0x2b;
        Censore.constants[11] = 0xe ^ 0x34 ^ (0x57 ^ 0x66);
        Censore.constants[12] = 0x52 ^ 0x45 ^ (0x19 ^ 2);
        Censore.constants[13] = 0x41 ^ 0x4c;
        Censore.constants[14] = 0x44 ^ 0x4a;
        Censore.constants[15] = 0xe5 ^ 0x91 ^ (0x7a ^ 1);
        Censore.constants[16] = "  ".length() ^ (0x54 ^ 0x46);
        Censore.constants[17] = 0x77 ^ 0x66;
        Censore.constants[18] = 0x57 ^ 0x45;
        Censore.constants[19] = 0x99 ^ 0x8a;
        Censore.constants[20] = 0x57 ^ 0x70 ^ (0x23 ^ 0x10);
        Censore.constants[21] = 0x89 ^ 0x9c;
        Censore.constants[22] = 5 ^ 0x13;
        Censore.constants[23] = 0x35 ^ 0x5c ^ (0x33 ^ 0x4d);
        Censore.constants[24] = 0x1d ^ 5;
        Censore.constants[25] = 0x98 ^ 0x81;
        Censore.constants[26] = 0x52 ^ 0x48;
        Censore.constants[27] = 0x96 ^ 0x8d;
        Censore.constants[28] = 0x6d ^ 0x71;
        Censore.constants[29] = 12 + 84 - -36 + 31 ^ 168 + 185 - 290 + 127;
        Censore.constants[30] = 0x16 ^ 8;
        Censore.constants[31] = 69 + 113 - 179 + 132 ^ 62 + 15 - -29 + 46;
    }

    @Override
    public
    void onReceiveChat(EventReceiveChat eventReceiveChat) {
        eventReceiveChat.setMessage(this.handle(eventReceiveChat.getMessage()));
    }

    private static boolean isLessThan(int value, int n) {
        return value < n;
    }

    private static String cipherDecrypt(String string, String string2) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(string2.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Censore.constants[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static void initStrings() {
        strings = new String[Censore.constants[31]];
        strings[Censore.constants[0]] = Censore.cipherDecrypt("", "");
        strings[Censore.constants[1]] = Censore.desDecrypt("", "");
        strings[Censore.constants[3]] = Censore.desDecrypt("", "");
        strings[Censore.constants[2]] = Censore.desDecrypt("", "");
        strings[Censore.constants[4]] = Censore.xorDecrypt("", "");
        strings[Censore.constants[5]] = Censore.cipherDecrypt("", "");
        strings[Censore.constants[6]] = Censore.cipherDecrypt("", "");
        strings[Censore.constants[7]] = Censore.cipherDecrypt("", "");
        strings[Censore.constants[8]] = Censore.desDecrypt("", "");
        strings[Censore.constants[9]] = Censore.cipherDecrypt("", "");
        strings[Censore.constants[10]] = Censore.xorDecrypt("", "");
        strings[Censore.constants[11]] = Censore.cipherDecrypt("", "");
        strings[Censore.constants[12]] = Censore.xorDecrypt("", "");
        strings[Censore.constants[13]] = Censore.xorDecrypt("", "");
        strings[Censore.constants[14]] = Censore.cipherDecrypt("", "");
        strings[Censore.constants[15]] = Censore.desDecrypt("", "");
        strings[Censore.constants[16]] = Censore.cipherDecrypt("", "");
        strings[Censore.constants[17]] = Censore.xorDecrypt("", "");
        strings[Censore.constants[18]] = Censore.cipherDecrypt("", "");
        strings[Censore.constants[19]] = Censore.xorDecrypt("", "");
        strings[Censore.constants[20]] = Censore.xorDecrypt("", "");
        strings[Censore.constants[21]] = Censore.desDecrypt("", "");
        strings[Censore.constants[22]] = Censore.cipherDecrypt("", "");
        strings[Censore.constants[23]] = Censore.xorDecrypt("", "");
        strings[Censore.constants[24]] = Censore.desDecrypt("", "");
        strings[Censore.constants[25]] = Censore.cipherDecrypt("", "");
        strings[Censore.constants[26]] = Censore.desDecrypt("", "");
        strings[Censore.constants[27]] = Censore.desDecrypt("", "");
        strings[Censore.constants[28]] = Censore.xorDecrypt("", "");
        strings[Censore.constants[29]] = Censore.cipherDecrypt("", "");
        strings[Censore.constants[30]] = Censore.desDecrypt("", "");
    }

    @Override
    public
    void onChatSent(EventChat eventChat) {
        eventChat.setMessage(this.handle(eventChat.getMessage()));
    }

    private static String desDecrypt(String string, String string2) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(string2.getBytes(StandardCharsets.UTF_8)), Censore.constants[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Censore.constants[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    public Censore() {
        String string = strings[Censore.constants[0]];
        String string2 = strings[Censore.constants[1]];
        String[] stringArray = new String[Censore.constants[2]];
        stringArray[Censore.constants[0]] = strings[Censore.constants[3]];
        stringArray[Censore.constants[1]] = strings[Censore.constants[2]];
        stringArray[Censore.constants[3]] = strings[Censore.constants[4]];
        this.mode = new ModeSetting(string, this, string2, stringArray);
        this.toxicity = new BooleanSetting(strings[Censore.constants[5]], this, Censore.constants[1] != 0);
        this.lag = new BooleanSetting(strings[Censore.constants[6]], this, Censore.constants[1] != 0);
    }
}
