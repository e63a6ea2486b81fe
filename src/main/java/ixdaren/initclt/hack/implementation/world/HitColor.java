/*
 * Lets the user choose the tint drawn over living entities when they take damage. On every
 * pre-motion event, four 0–255 number settings (red, green, blue, alpha) are read and written as
 * 0–1 floats into the static damage-colour fields of RendererLivingEntity, so the tint applies to
 * all entity rendering while the module runs. Disabling writes a fixed default back. Setting
 * labels come from a static table that the static block fills with decrypt helpers, and the field
 * initializers and constructor index that table through the constants array.
 */
package ixdaren.initclt.hack.implementation.world;

import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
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

import net.minecraft.client.renderer.entity.RendererLivingEntity;

@HI(name = "HitColor", description = "Change the color of hurting people", category = Category.WORLD)
public class HitColor extends Hack {

    /**
     * Red defaults to 255 and green to 0, the same values onDisable restores; red reads label slot
     * constants[0] = 0 and green reads slot constants[1] = 1.
     */
    private final NumberSetting red = new NumberSetting(HitColor.settingNames[HitColor.constants[0]], this, 255, 0, 255, 1);
    private final NumberSetting blue;
    private final NumberSetting green = new NumberSetting(HitColor.settingNames[HitColor.constants[1]], this, 0, 0, 255, 1);
    private final NumberSetting alpha;

    public HitColor() {
        // Blue and alpha are assigned in the constructor body, which runs after the red and green
        // field initializers; alpha defaults to 76, about 0.3 once divided by 255.
        this.blue = new NumberSetting(HitColor.settingNames[HitColor.constants[2]], this, 0, 0, 255, 1);
        this.alpha = new NumberSetting(HitColor.settingNames[HitColor.constants[3]], this, 76, 0, 255, 1);
    }

    @Override
    public void onPreMotion(PreMotionEvent event) {
        // Dividing by 255 maps each 0–255 setting onto the 0–1 float range, e.g. alpha 76 becomes
        // 76/255 ≈ 0.298; because the fields are rewritten on every pre-motion event, slider
        // changes take effect on the next one.
        RendererLivingEntity.dmgRed = (float) red.getValue() / 255;
        RendererLivingEntity.dmgGreen = (float) green.getValue() / 255;
        RendererLivingEntity.dmgBlue = (float) blue.getValue() / 255;
        RendererLivingEntity.dmgAlpha = (float) alpha.getValue() / 255;

    }

    @Override
    public boolean isHidden() {
        // constants[1] is 1, so this always returns true.
        return HitColor.constants[" ".length()] != 0;
    }

    @Override
    protected void onDisable() {
        // The static fields would otherwise keep the last user colour after the module is off, so
        // this restores red 1, green 0, blue 0 and alpha 76/255, matching the setting defaults.
        RendererLivingEntity.dmgRed = 1;
        RendererLivingEntity.dmgGreen = 0;
        RendererLivingEntity.dmgBlue = 0;
        RendererLivingEntity.dmgAlpha = (float) 76 / 255;
    }

    // Decrypts a Base64 string with DES, keyed by a truncated digest of the key.
    private static String decryptDes(String encrypted, String key) {
        try {
            // Arrays.copyOf cuts or zero-pads the digest to constants[5] = 8 bytes, the key length
            // DES takes; the mode constants[2] = 2 is Cipher.DECRYPT_MODE.
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), HitColor.constants[5]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(HitColor.constants["  ".length()], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            // On any failure the trace is printed and null is returned, which leaves that label
            // slot null.
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Fills a six-slot table with 0, 1, 2, 3, 4 and 8 (0xB0 ^ 0xB4 is 4); initSettingNames sizes
     * and indexes its array through this table, so this must run first.
     */
    private static void initConstants() {
        (HitColor.constants = new int[6])["".length()] = 0;
        HitColor.constants[" ".length()] = " ".length();
        HitColor.constants["  ".length()] = "  ".length();
        HitColor.constants["   ".length()] = "   ".length();
        HitColor.constants[0xB0 ^ 0xB4] = 4;
        HitColor.constants[5] = 8;
    }

    // Decodes a Base64 string and XORs each character with the repeating key.
    private static String decryptXor(String encrypted, String key) {
        encrypted = new String(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = HitColor.constants["".length()];
        final char[] chars = encrypted.toCharArray();
        final int length = chars.length;
        int i = HitColor.constants["".length()];
        while (isLess(i, length)) {
            final char c = chars[i];
            // The key index runs in step with i, so a two-char key "ab" pairs decoded chars 0, 1,
            // 2, 3 with a, b, a, b.
            sb.append((char)
                    (
                            c
                                    ^
                                    keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++i;
            "".length();
            if (((0x74 ^ 0x2a) & ~(0x6c ^ 0x32)) != 0) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    private static boolean isLess(int i, int j) {
        return i < j;
    }

    // Decrypts a Base64 string, keyed by the full digest of the key.
    private static String decryptWithDigestKey(String encrypted, String key) {
        try {
            // Unlike decryptDes, the whole digest is used as key material with no truncation, and
            // the cipher is again opened in mode constants[2].
            final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(HitColor.constants["  ".length()], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    static {
        // Order matters, because initSettingNames reads array sizes and indices from the constants
        // table.
        initConstants();
        initSettingNames();
    }

    /**
     * Builds a four-entry label array (size constants[4] = 4), in which slots 0 to 3 are read by
     * red, green, blue and alpha in that order.
     */
    private static void initSettingNames() {
        (HitColor.settingNames = new String[HitColor.constants[0x42 ^ 0x46]])[HitColor.constants["".length()]] = decryptWithDigestKey("", "");
        HitColor.settingNames[HitColor.constants[" ".length()]] = decryptXor("", "");
        HitColor.settingNames[HitColor.constants["  ".length()]] = decryptDes("", "");
        HitColor.settingNames[HitColor.constants["   ".length()]] = decryptXor("", "");
    }

    /**
     * Static and shared by all instances; the static block fills it before any constructor reads
     * it.
     */
    private static String[] settingNames;
    private static int[] constants;
}
