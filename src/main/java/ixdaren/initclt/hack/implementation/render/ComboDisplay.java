package ixdaren.initclt.hack.implementation.render;

import ixdaren.initclt.Client;
import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.event.implementation.other.AttackEvent;
import ixdaren.initclt.event.implementation.render.Render2DEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.setting.impl.NumberSetting;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.Gui;

@HI(name = "Combo Display", description = "Shows the amount of hits you got into an opponent", category = Category.RENDER)
public class ComboDisplay extends Hack {
    NumberSetting x, y;
    private static int[] intConstants;
    int hits = intConstants[0];
    int ticks = intConstants[0];
    private static String[] decodedStrings;

    static {
        initIntConstants();
        initDecodedStrings();
    }

    private static String decryptDes(String encrypted, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), (intConstants[0x1B55E78 ^ 0x1B55E70])), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init((intConstants[("   ".length())]), secretKeySpec);
            byte[] encryptedBytes = Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void initDecodedStrings() {
        decodedStrings = new String[intConstants[7]];
        decodedStrings[intConstants[0]] = decryptAes("", "");
        decodedStrings[intConstants[(" ".length())]] = decryptDes("", "");
        decodedStrings[intConstants[("   ".length())]] = decryptDes("", "");
        decodedStrings[intConstants[4]] = decryptAes("", "");
        decodedStrings[intConstants[5]] = decryptAes("", "");
        decodedStrings[intConstants[6]] = decodeXor("", "");
    }

    @Override
    public void onAttackEvent(AttackEvent event) {
        if (isNotSame(event.getTarget(), mc.thePlayer)) {
            hits += intConstants[(" ".length())];
            ticks = intConstants[0];
        }
    }

    private static boolean isNotSame(Object x, Object y) {
        return x != y;
    }

    public ComboDisplay() {
        x = new NumberSetting(decodedStrings[intConstants[0]], this, 2, 0, 300, 10);
        y = new NumberSetting(decodedStrings[intConstants[(" ".length())]], this, 300, 0, 600, 10);
    }

    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[0];
        char[] charArray;
        int length = (charArray = encoded.toCharArray()).length;
        int i = intConstants[0];
        while (isLessThan(i, length)) {
            char ch = charArray[i];
            decoded.append((char)(ch ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
            ++i;
        }
        return String.valueOf(decoded);
    }

    @Override
    public void onPreMotion(PreMotionEvent event) {
        if (!isNonPositive(mc.thePlayer.hurtTime) || isPositive(mc.thePlayer.deathTime)) {
            hits = intConstants[0];
        }
        ++ticks;
        if (isGreaterThan(ticks, intConstants[2])) {
            hits = intConstants[0];
            ticks = intConstants[0];
        }
    }

    private static boolean isNonPositive(int n) {
        return n <= 0;
    }

    private static boolean isPositive(int n) {
        return n > 0;
    }

    private static boolean isGreaterThan(int a, int b) {
        return a > b;
    }

    private static void initIntConstants() {
        intConstants = new int[9];
        intConstants[0] = 0;
        intConstants[1] = 1;
        intConstants[2] = 30;
        intConstants[3] = 2;
        intConstants[4] = 3;
        intConstants[5] = 4;
        intConstants[6] = 5;
        intConstants[7] = 6;
        intConstants[8] = 8;
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    @Override
    public void onRender2DEvent(Render2DEvent event) {
        if (isPositive(hits)) {
            Gui.drawRect(x.value - 1, y.value - 1, x.value + 1 + fontRenderer.getWidth(String.valueOf(new StringBuilder(String.valueOf(hits)).append(decodedStrings[intConstants[3]]))), y.value + 1 + fontRenderer.getHeight(), Client.BACKGROUND);
            fontRenderer.drawString(String.valueOf(new StringBuilder(String.valueOf(hits)).append(decodedStrings[intConstants[0x67B25900 ^ 0x67B25904]])), (float) x.value, (float) y.value, Client.CLIENT_THEME_COLOR);
        } else {
            Gui.drawRect(x.value - 1, y.value - 1, x.value + 1 + fontRenderer.getWidth(decodedStrings[intConstants[5]]), y.value + 1 + fontRenderer.getHeight(), Client.BACKGROUND);
            fontRenderer.drawString(decodedStrings[intConstants[0x4897368F ^ 0x48973689]], (float) x.value, (float) y.value, Client.CLIENT_THEME_COLOR);
        }
    }

    private static String decryptAes(String encrypted, String key) {
        try {
            MessageDigest digestOfPassword = MessageDigest.getInstance("");
            byte[] keyBytes = digestOfPassword.digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init((intConstants[("   ".length())]), secretKeySpec);
            byte[] encryptedBytes = Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
