package ixdaren.initclt.util.player;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;

public final class PositionUtil {
    private static int[] intConstants;

    private static String[] stringConstants;

    private static final Minecraft mc;

    private static void initStringConstants() {
        stringConstants = new String[intConstants[1]];
        stringConstants[intConstants[0]] = decryptString("JmcqSZ7V9FZUNXVCMiunvOJW6RY1BSjnvOP4DldfT/ya9kfFiPxCR1djRs3dYG4/7N4eH46IfwU=", "GtzQF");
    }

    private PositionUtil() {
        throw new UnsupportedOperationException(stringConstants[intConstants[0]]);
    }

    private static void initIntConstants() {
        intConstants = new int[4];
        intConstants[0] = (0x91 ^ 0xc4 ^ (0xa4 ^ 0xb0)) & (36 + 41 - 75 + 128 ^ 141 + 180 - 257 + 131 ^ -" ".length());
        intConstants[1] = " ".length();
        intConstants[2] = 0x95 ^ 0xc5 ^ (0xe7 ^ 0xbf);
        intConstants[3] = "  ".length();
    }

    public static double getZ() {
        return mc.thePlayer.posZ;
    }

    public static double getY() {
        return mc.thePlayer.posY;
    }

    static {
        initIntConstants();
        initStringConstants();
        mc = Minecraft.getMinecraft();
    }

    public static void setXYZ(double x, double y, double z) {
        mc.thePlayer.setPosition(x, y, z);
    }

    public static void setY(double y) {
        PositionUtil.setXYZ(PositionUtil.getX(), y, PositionUtil.getZ());
    }

    private static String decryptString(String encrypted, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[2]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static double getX() {
        return mc.thePlayer.posX;
    }

    public static void setXZ(double x, double z) {
        PositionUtil.setXYZ(x, PositionUtil.getY(), z);
    }
}
