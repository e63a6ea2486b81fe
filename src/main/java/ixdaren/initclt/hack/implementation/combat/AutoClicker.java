package ixdaren.initclt.hack.implementation.combat;

import ixdaren.initclt.event.implementation.render.Render3DEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.setting.impl.NumberSetting;
import ixdaren.initclt.util.math.MathUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.util.MovingObjectPosition;

import org.lwjgl.input.Mouse;

@HI(category = Category.COMBAT, description = "Automatically Click", name = "AutoClicker")
public class AutoClicker extends Hack {
    private static String[] empty;
    private static int[] values;
    private final NumberSetting minCps = new NumberSetting(AutoClicker.empty[AutoClicker.values["".length()]], this, 8.0, 1.0, 20.0, 1.0);
    private final NumberSetting maxCps = new NumberSetting(AutoClicker.empty[AutoClicker.values[" ".length()]], this, 18.0, 1.0, 20.0, 1.0);

    static {
        $createIntArrays();
        $createStringArrays();
    }

    @Override
    public void onRender3DEvent(final Render3DEvent render3DEvent) {
        // Holding the button over a block keeps the attack key pressed so blocks can be broken
        if ($isNonZero(Mouse.isButtonDown(AutoClicker.values["".length()]) ? 1 : 0) && $onObject(AutoClicker.mc.objectMouseOver)
                && $equalsReference(AutoClicker.mc.objectMouseOver.typeOfHit, MovingObjectPosition.MovingObjectType.BLOCK)) {
            AutoClicker.mc.gameSettings.keyBindAttack.setKeyPressed(AutoClicker.values[" ".length()] != 0);
        } else if ($isNull(AutoClicker.mc.currentScreen) && $matchIntegers(AutoClicker.mc.thePlayer.isBlocking() ? 1 : 0)) {
            Mouse.poll();
            if ($isNonZero(Mouse.isButtonDown(AutoClicker.values["".length()]) ? 1 : 0) && $compare(Math.random() * 50.0, this.minCps.getValue() + MathUtil.RANDOM.nextDouble() * (this.maxCps.getValue() - this.minCps.getValue())) <= 0) {
                sendClick(AutoClicker.values["".length()], AutoClicker.values[" ".length()] != 0);
                sendClick(AutoClicker.values["".length()], AutoClicker.values["".length()] != 0);
            }
        }
    }

    private void sendClick(final int n, final boolean b) {
        final Minecraft getMinecraft = Minecraft.getMinecraft();
        int keyCode;
        if ($matchIntegers(n)) {
            keyCode = getMinecraft.gameSettings.keyBindAttack.getKeyCode();
            "".length();
            if (2 <= -1) {
                return;
            }
        } else {
            keyCode = getMinecraft.gameSettings.keyBindUseItem.getKeyCode();
        }
        final int n2 = keyCode;
        int keyCode2;
        if ($matchIntegers(n)) {
            keyCode2 = getMinecraft.gameSettings.keyBindAttack.getKeyCode();
            "".length();
            if (4 <= 1) {
                return;
            }
        } else {
            keyCode2 = getMinecraft.gameSettings.keyBindUseItem.getKeyCode();
        }
        KeyBinding.setKeyBindState(keyCode2, b);
        if ($isNonZero(b ? 1 : 0)) {
            KeyBinding.onTick(n2);
        }
    }

    private static void $createIntArrays() {
        AutoClicker.values = new int[0x8A ^ 0x8E];
        AutoClicker.values["".length()] = (8 ^ 0x37 ^ " ".length()) & (84 + 79 - 159 + 136 ^ 162 + 27 - 128 + 117 ^ -" ".length());
        AutoClicker.values[" ".length()] = " ".length();
        AutoClicker.values["  ".length()] = "  ".length();
        AutoClicker.values["   ".length()] = 73 + 55 - 28 + 102 ^ 16 + 150 - 107 + 135;
    }

    private static void $createStringArrays() {
        AutoClicker.empty = new String[AutoClicker.values["  ".length()]];
        AutoClicker.empty[AutoClicker.values["".length()]] = $aes$("", "");
        AutoClicker.empty[AutoClicker.values[" ".length()]] = $des$("", "");
    }

    // Decrypts Base64-encoded DES text with a key cut from the digest of the given key string.
    private static String $des$(final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), AutoClicker.values[0x17 ^ 0x14]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(AutoClicker.values["  ".length()], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static boolean $onObject(final Object o) {
        return o != null;
    }

    private static boolean $equalsReference(final Object o, final Object o2) {
        return o == o2;
    }

    // Decrypts Base64-encoded text with a key taken from the digest of the given key string.
    private static String $aes$(final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(AutoClicker.values["  ".length()], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static boolean $isNull(final Object o) {
        return o == null;
    }

    private static boolean $isNonZero(final int n) {
        return n != 0;
    }

    private static boolean $matchIntegers(final int n) {
        return n == 0;
    }

    private static int $compare(final double n, final double n2) {
        return (n < n2) ? -" ".length() : ((n == n2) ? "".length() : " ".length());
    }
}
