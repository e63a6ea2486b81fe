/*
 * Draws a four-box movement-key overlay (forward on top, left, back and right in the row below) at
 * a screen origin set by the x and y settings, with each box a square of side width. Each 2D
 * render event builds four Keystroke objects and calls draw on each, but only in game with no
 * screen open or while the module settings screen is open. Keystroke adds its offset to the
 * origin, fills the box with the theme color when its binding is held, and labels it via key(),
 * which the mode setting switches between keyboard key names and fixed per-binding text. Both
 * classes fill their static tables at class load.
 */
package ixdaren.initclt.hack.implementation.render;

import ixdaren.initclt.Client;
import ixdaren.initclt.event.implementation.render.Render2DEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.hud.feather.screen.GuiModuleSettingsScreen;
import ixdaren.initclt.setting.impl.ModeSetting;
import ixdaren.initclt.setting.impl.NumberSetting;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.settings.KeyBinding;

import org.lwjgl.input.Keyboard;

@HI(name = "Keystrokes", description = "Shows your movement keys", category = Category.RENDER)
public class KeyStrokes extends Hack {
    /**
     * Read by Keystroke.key(): when it matches Keystroke's stringTable[0], labels are key names,
     * otherwise fixed per-binding text.
     */
    ModeSetting mode;
    /**
     * x and y form the origin added to every box offset; width is both the side of each square and
     * the step between boxes.
     */
    NumberSetting x, y, width;

    public KeyStrokes() {
        super();
        // Setting names and mode options are read from stringTable, which the static initializer
        // fills before any instance can be built.
        mode = new ModeSetting(stringTable[0], this, stringTable[1], new String[]{stringTable[2], stringTable[3]});
        x = new NumberSetting(stringTable[4], this, 2, 0, 5000, 10);
        y = new NumberSetting(stringTable[5], this, 20, 0, 5000, 10);
        width = new NumberSetting(stringTable[6], this, 36, 36, 45, 1);
    }

    /**
     * Offsets are multiples of width, so with width 36 forward sits at (36,0), left at (0,36),
     * back at (36,36) and right at (72,36); with origin (2,20) forward spans x 38 to 74 and y 20
     * to 56.
     */
    @Override
    public void onRender2DEvent(Render2DEvent event) {
        // in game with no screen open
        if (KeyStrokes.mc.currentScreen == null) {
            final Keystroke forward = new Keystroke(mc.gameSettings.keyBindForward, width.value, 0, (int) width.value);
            final Keystroke left = new Keystroke(mc.gameSettings.keyBindLeft, 0, width.value, (int) width.value);
            final Keystroke back = new Keystroke(mc.gameSettings.keyBindBack, width.value, width.value, (int) width.value);
            final Keystroke right = new Keystroke(mc.gameSettings.keyBindRight, width.value * 2.0, width.value, (int) width.value);

            forward.draw();
            left.draw();
            back.draw();
            right.draw();
        }

        // also drawn while the module settings screen is open
        if (KeyStrokes.mc.currentScreen != null && KeyStrokes.mc.currentScreen instanceof GuiModuleSettingsScreen) {
            final Keystroke forward2 = new Keystroke(mc.gameSettings.keyBindForward, width.value, 0, (int) width.value);
            final Keystroke left2 = new Keystroke(mc.gameSettings.keyBindLeft, 0, width.value, (int) width.value);
            final Keystroke back2 = new Keystroke(mc.gameSettings.keyBindBack, width.value, width.value, (int) width.value);
            final Keystroke right2 = new Keystroke(mc.gameSettings.keyBindRight, width.value * 2.0, width.value, (int) width.value);

            forward2.draw();
            left2.draw();
            back2.draw();
            right2.draw();
        }
    }

    /**
     * Always returns true.
     */
    @Override
    public boolean isInvisibleWhenNotificating() {
        return 1 != 0;
    }

    private static String[] stringTable;
    private static int[] intTable;
    static {
        initInts();
        initStrings();
    }
    private static void initStrings() {
        // intTable[7] is 7, so the slots are indices 0 to 6, matching what the constructor reads.
        stringTable = new String[intTable[7]];
        stringTable[intTable[0]] = xorDecode("", "");
        stringTable[intTable[1]] = decryptBase64Cipher("", "");
        stringTable[intTable[2]] = decryptBase64Cipher("", "");
        stringTable[intTable[3]] = decryptDes("", "");
        stringTable[intTable[4]] = decryptBase64Cipher("", "");
        stringTable[intTable[5]] = decryptDes("", "");
        stringTable[intTable[6]] = xorDecode("", "");
    }

    /**
     * Holds each index equal to its own value, so intTable[n] is just n.
     */
    private static void initInts() {
        intTable = new int[9];
        intTable[0] = 0;
        intTable[1] = 1;
        intTable[2] = 2;
        intTable[3] = 3;
        intTable[4] = 4;
        intTable[5] = 5;
        intTable[6] = 6;
        intTable[7] = 7;
        intTable[8] = 8;
    }
    /**
     * Cipher mode 2 is Cipher.DECRYPT_MODE; the key is the digest of the key string, the input is
     * Base64 text, and any exception is printed and turns into a null result.
     */
    private static String decryptBase64Cipher(String str, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intTable[2], secretKey);
            String decryptedString = new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return decryptedString;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    private static String decryptDes(String str, String key) {
        try {
            // The digest is cut to intTable[8], 8 bytes, the key length DES uses.
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intTable[8]), "DES");
            Cipher desCipher = Cipher.getInstance("DES");
            desCipher.init(intTable[2], secretKey);
            String decryptedString = new String(desCipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return decryptedString;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Base64-decodes the input, then XORs each char with the key char at the same position modulo
     * the key length, so the key repeats across the text.
     */
    private static String xorDecode(String str, String key) {
        str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int i = intTable[0];
        char[] chars = str.toCharArray();
        int j = chars.length;
        int k = intTable[0];
        while (compareIntegers(k, j)) {
            char c = chars[k];
            builder.append((char) (c ^ keyChars[(i % keyChars.length)]));
            "b".length();
            i++;
            k++;
        }
        return String.valueOf(builder);
    }
    /**
     * Loop guard for xorDecode: true while the first index is below the length.
     */
    private static boolean compareIntegers(int first, int second) {
        return first < second;
    }
    /**
     * Holds one box's offset from the overlay origin, its side length and its binding; new
     * instances are made every frame, so fields hold no state between frames.
     */
    public class Keystroke {
        public int x, y, width;
        public KeyBinding key;

        public Keystroke(final KeyBinding key, final double x/*relative to keystrokes*/, final double y /*relative to keystrokes*/, final int width) {
            super();
            this.key = key;
            this.x = (int) x;
            this.width = width;
            this.y = (int) y;
        }

        public void draw() {
            final Color color = new Color(Client.CLIENT_THEME_COLOR);
            final double x = KeyStrokes.this.x.value + this.x;
            final double y = KeyStrokes.this.y.value + this.y;
            final double x2 = KeyStrokes.this.x.value + this.x + this.width;
            final double y2 = KeyStrokes.this.y.value + this.y + this.width;
            // A held key fills with the theme color at alpha intTable[0], 140 of 255; an idle key
            // uses the fixed ARGB value in intTable[1].
            Gui.drawRect(x, y, x2, y2, this.key.isKeyDown() ? new Color(color.getRed(), color.getGreen(), color.getBlue(), intTable[0]).getRGB() : intTable[1]);
            // Text x is the box centre, with width/2 as integer division (45 gives 22); text y is
            // 20 below the box top less half the font height, so it does not follow width. Held
            // keys get black text, idle ones -1, opaque white in ARGB.
            KeyStrokes.mc.fontRendererObj.drawCenteredString(this.key(this.key.getKeyCode()), (float) (KeyStrokes.this.x.value + this.x + this.width / intTable[2]), KeyStrokes.this.y.value + this.y + 20 - KeyStrokes.mc.fontRendererObj.FONT_HEIGHT / intTable[2], this.key.isKeyDown() ? Color.black.getRGB() : intTable[3]);
        }
        /**
         * Compares the binding by reference with the four movement bindings and returns the
         * matching stringTable entry (forward 1, right 2, back 3, left 4); any other binding gives
         * null.
         */
        String key(final int keycode) {
            if (KeyStrokes.this.mode.is(stringTable[intTable[4]])) return Keyboard.getKeyName(keycode);
            if (this.key == KeyStrokes.mc.gameSettings.keyBindForward) return stringTable[intTable[5]];
            if (this.key == KeyStrokes.mc.gameSettings.keyBindRight) return stringTable[intTable[2]];
            if (this.key == KeyStrokes.mc.gameSettings.keyBindBack) return stringTable[intTable[6]];
            if (this.key == KeyStrokes.mc.gameSettings.keyBindLeft) return stringTable[intTable[7]];

            return null;
        }

        /**
         * These hide the outer class's tables, so every stringTable and intTable reference inside
         * Keystroke, including in draw and key, uses these.
         */
        private static String[] stringTable;
        private static int[] intTable;
        static {
            Keystroke.initInts();
            Keystroke.initStrings();
        }
        private static void initStrings() {
            // intTable[8] is 5, so indices 0 to 4 are filled: 0 for the mode check and 1 to 4 for
            // labels.
            stringTable = new String[intTable[8]];
            stringTable[intTable[4]] = decryptBase64Cipher("", "");
            stringTable[intTable[5]] = xorDecode("", "");
            stringTable[intTable[2]] = decryptBase64Cipher("", "");
            stringTable[intTable[6]] = decryptDes("", "");
            stringTable[intTable[7]] = xorDecode("", "");
        }
        private static void initInts() {
            // Unlike the outer table, entries do not equal their index: 0 to 3 hold draw colors
            // and a divisor, and 4 to 9 hold indices and the DES key length.
            intTable = new int[10];
            intTable[0] = 140;
            intTable[1] = 0x90000000;
            intTable[2] = 2;
            intTable[3] = -1;
            intTable[4] = 0;
            intTable[5] = 1;
            intTable[6] = 3;
            intTable[7] = 4;
            intTable[8] = 5;
            intTable[9] = 8;
        }
        private static String decryptBase64Cipher(String str, String key) {
            try {
                SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
                Cipher cipher = Cipher.getInstance("");
                cipher.init(intTable[2], secretKey);
                String decryptedString = new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
                return decryptedString;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
        private static String decryptDes(String str, String key) {
            try {
                SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intTable[9]), "DES");
                Cipher desCipher = Cipher.getInstance("DES");
                desCipher.init(intTable[2], secretKey);
                String decryptedString = new String(desCipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
                return decryptedString;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
        private static String xorDecode(String str, String key) {
            str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
            StringBuilder builder = new StringBuilder();
            char[] keyChars = key.toCharArray();
            int i = intTable[4];
            char[] chars = str.toCharArray();
            int j = chars.length;
            int k = intTable[4];
            while (compareIntegers(k, j)) {
                char c = chars[k];
                builder.append((char) (c ^ keyChars[(i % keyChars.length)]));
                "b".length();
                i++;
                k++;
            }
            return String.valueOf(builder);
        }
        private static boolean compareIntegers(int first, int second) {
            return first < second;
        }
    }
}
