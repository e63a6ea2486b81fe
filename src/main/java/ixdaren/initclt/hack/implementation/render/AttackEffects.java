/*
 * Spawns hit particles around the last living entity the player attacked. onAttackEvent records
 * the target. On each pre-motion event, onPreMotion checks whether that target has a hurtTime of
 * at least 9 and is within 10 blocks. If so, it emits `amount` particles in the style chosen by
 * `mode`, then clears the target so one recorded hit yields at most one burst. The static
 * initializer must fill iArray and strArray before any instance is built, because the setting
 * fields take their names and options from strArray.
 */
package ixdaren.initclt.hack.implementation.render;

import ixdaren.initclt.event.implementation.motion.PreMotionEvent;
import ixdaren.initclt.event.implementation.other.AttackEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.setting.impl.ModeSetting;
import ixdaren.initclt.setting.impl.NumberSetting;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumParticleTypes;

@HI(name = "AttackEffects", description = "Renders an effect when you attack someone", category = Category.RENDER)
public final class AttackEffects extends Hack {

    /**
     * Filled by onClinit; both cipher helpers pass iArray[3], which holds 2, as the mode argument
     * to Cipher.init.
     */
    private static int[] iArray = new int[10];
    private static String[] strArray = new String[9];

    static {
        onClinit();
        onClinitStr();
    }

    /**
     * The setting's name, its default and its three options all come from strArray entries 0 to 4.
     */
    private final ModeSetting mode = new ModeSetting(strArray[0],
            this, strArray[1], new String[] { strArray[2], strArray[3], strArray[4] });
    /**
     * Particles per burst: default 50, range 10 to 100, step 1.
     */
    private final NumberSetting amount = new NumberSetting(strArray[5], this, 50.0, 10.0, 100.0, 1.0);
    /**
     * Set by onAttackEvent and cleared after a burst; null means no hit is pending.
     */
    private EntityLivingBase target;

    @Override
    public void onPreMotion(PreMotionEvent event) {
        // If the target is not hurt enough or is 10 or more blocks away, nothing happens and the
        // target stays set, so a later qualifying tick can still trigger the burst.
        if (this.target != null && this.target.hurtTime >= 9
                && this.mc.thePlayer.getDistance(this.target.posX, this.target.posY, this.target.posZ) < 10.0F) {
            // During the player's first three ticks no particles spawn, but the target is still
            // cleared below.
            if (this.mc.thePlayer.ticksExisted > 3) {
                String modeName = this.mode.getMode();
                byte modeIndex = -1;
                // The switch on hashCode, confirmed by equals, maps the mode name to 0, 1 or 2. A
                // name matching none of strArray entries 6 to 8 leaves -1, and the second switch
                // then spawns nothing.
                switch (modeName.hashCode()) {
                case -1903846252:
                    if (modeName.equals(strArray[6])) {
                        modeIndex = 1;
                    }
                    break;
                case 64280026:
                    if (modeName.equals(strArray[7])) {
                        modeIndex = 0;
                    }
                    break;
                case 74103181:
                    if (modeName.equals(strArray[8])) {
                        modeIndex = 2;
                    }
                }

                switch (modeIndex) {
                case 0:
                    // The int counter is compared against a double value, so a setting of 50.0
                    // runs 50 iterations.
                    for (int i = 0; i < this.amount.getValue(); i++) {
                        // Redstone-block crack particles appear 0.75 below the top of the target's
                        // height, with zero velocity.
                        this.mc.theWorld.spawnParticle(EnumParticleTypes.BLOCK_CRACK, this.target.posX,
                                this.target.posY + this.target.height - 0.75,
                                this.target.posZ, 0.0, 0.0, 0.0,
                                new int[] { Block.getStateId(Blocks.redstone_block.getDefaultState()) });
                    }
                    break;
                case 1:
                    for (int i = 0; i < this.amount.getValue(); i++) {
                        this.mc.effectRenderer.emitParticleAtEntity(this.target, EnumParticleTypes.CRIT);
                    }
                    break;
                case 2:
                    for (int i = 0; i < this.amount.getValue(); i++) {
                        this.mc.effectRenderer.emitParticleAtEntity(this.target, EnumParticleTypes.CRIT_MAGIC);
                    }
                }
            }

            // The target is cleared whether or not particles spawned, so the same hit is never
            // rendered twice.
            this.target = null;
        }
    }

    @Override
    public void onAttackEvent(AttackEvent event) {
        // Non-living targets are ignored and leave any earlier target in place.
        if (event.getTarget() instanceof EntityLivingBase) {
            this.target = (EntityLivingBase) event.getTarget();
        }
    }

    private static boolean isLess(int paramInt1, int paramInt2) {
        return paramInt1 < paramInt2;
    }

    private static void onClinit() {
        iArray[0] = 0;
        iArray[1] = 1;
        iArray[2] = 3;
        iArray[3] = 2;
        iArray[4] = 4;
        iArray[5] = 5;
        iArray[6] = 9;
        iArray[7] = 6;
        iArray[8] = 7;
        iArray[9] = 8;
    }

    // Decodes the setting names and mode names used by this module
    private static void onClinitStr() {
        strArray[0] = xorDecode("", "");
        strArray[1] = desDecrypt("", "");
        strArray[2] = xorDecode("", "");
        strArray[3] = xorDecode("", "");
        strArray[4] = desDecrypt("", "");
        strArray[5] = xorDecode("", "");
        strArray[6] = desDecrypt("", "");
        strArray[7] = aesDecrypt("", "");
        strArray[8] = aesDecrypt("", "");
    }

    /**
     * The input is Base64-decoded to UTF-8 text, then each char is XORed with the key chars in a
     * cycle. For example, a 5-char input with a 2-char key uses key indices 0, 1, 0, 1, 0.
     */
    private static String xorDecode(String encodedString, String key) {
        encodedString = new String(Base64.getDecoder().decode(encodedString.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder decodedStringBuilder = new StringBuilder();
        char[] keyCharArray = key.toCharArray();
        int keyIndex = 0;
        char[] encodedCharArray = encodedString.toCharArray();
        int encodedLength = encodedCharArray.length;
        for (int rightBound = 0; isLess(rightBound, encodedLength); rightBound++) {
            char encodedChar = encodedCharArray[rightBound];
            decodedStringBuilder
                    .append((char) (encodedChar ^ keyCharArray[keyIndex++ % keyCharArray.length]));
        }
        return String.valueOf(decodedStringBuilder);
    }

    private static String aesDecrypt(String encryptedData, String key) {
        try {
            // The key bytes are the message digest of the UTF-8 key string.
            SecretKeySpec secretKeySpec = new SecretKeySpec(
                    MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
                    "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(iArray[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String desDecrypt(String encryptedData, String key) {
        try {
            // DES takes an 8-byte key, so the digest is cut down to its first 8 bytes.
            SecretKeySpec secretKeySpec = new SecretKeySpec(
                    Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
                            8),
                    "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(iArray[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
