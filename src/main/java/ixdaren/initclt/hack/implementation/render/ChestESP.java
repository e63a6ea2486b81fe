package ixdaren.initclt.hack.implementation.render;

import ixdaren.initclt.Client;
import ixdaren.initclt.event.implementation.render.Render3DEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;
import ixdaren.initclt.setting.impl.ModeSetting;
import ixdaren.initclt.util.render.RenderUtil;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.tileentity.TileEntityEnderChest;

import org.lwjgl.opengl.GL11;

@HI(name = "ChestESP", description = "Draw a box around chests", category = Category.RENDER)
public class ChestESP extends Hack {

    private final ModeSetting mode = new ModeSetting(decodedStrings[((0x64 ^ 0x4C) & ~(0x4D ^ 0x65))], this, decodedStrings[(" ".length())], new String[] {decodedStrings[("  ".length())]});

    static {
        initIntConstants();
        initDecodedStrings();
    }

    private void render(int textureLocation, TileEntity tileEntity) {
        GL11.glPushMatrix();
        RenderManager renderManager = mc.getRenderManager();
        double x = tileEntity.getPos().getX() + 0.5 - renderManager.renderPosX,
               y = tileEntity.getPos().getY() - renderManager.renderPosY,
               z = tileEntity.getPos().getZ() + 0.5 - renderManager.renderPosZ;
        GL11.glTranslated(x, y, z);
        GL11.glRotated(-renderManager.playerViewY, 0, 1, 0);
        double thirdPersonView = equalsInt(mc.gameSettings.thirdPersonView, intConstants[("  ".length())]) ? -1 : 1;
        GL11.glRotated(renderManager.playerViewX, thirdPersonView, 0, 0);
        float a = 0.01f;
        GL11.glScalef(-a, -a, a);
        float f = renderManager.playerViewX * 0.5f;
        Color hexColor = new Color(Client.CLIENT_THEME_COLOR);
        RenderUtil.lineNoGl(-50, f, 50, f, hexColor);
        RenderUtil.lineNoGl(-50, -95 + f, -50, f, hexColor);
        RenderUtil.lineNoGl(-50, -95 + f, 50, -95 + f, hexColor);
        RenderUtil.lineNoGl(50, -95 + f, 50, f, hexColor);
        GL11.glPopMatrix();
    }

    private static String decodeXor(String decoded, String key) {
        decoded = new String(Base64.getDecoder().decode(decoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder result = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int c = intConstants[((0x64 ^ 0x4C) & ~(0x4D ^ 0x65))];
        final char[] charArray;
        final int length = (charArray = decoded.toCharArray()).length;
        int j = intConstants[((0x64 ^ 0x4C) & ~(0x4D ^ 0x65))];
        while (isLessThan(j, length)) {
            final char ch = charArray[j];
            result.append((char)(ch ^ keyChars[c % keyChars.length]));
            ++c;
            ++j;
        }
        return String.valueOf(result);
    }

    private static String decryptAes(String encrypted, String key) {
        try {
            MessageDigest digestOfPassword = MessageDigest.getInstance("");
            byte[] keyBytes = digestOfPassword.digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init((intConstants[("  ".length())]), secretKeySpec);
            byte[] encryptedBytes = Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onRender3DEvent(Render3DEvent event) {
        String currentMode;
        // Only the mode whose name hashes to 1618 and matches the stored name draws boxes
        switch ((currentMode = mode.getMode()).hashCode()) {
            case 1618:
                if (isZero(currentMode.equals(decodedStrings[intConstants[3]]) ? 1 : 0)) {
                    break;
                }
                GL11.glPushAttrib(intConstants[4]);
                GL11.glPushMatrix();
                int textureName = intConstants[((0x64 ^ 0x4C) & ~(0x4D ^ 0x65))];
                for (final Iterator<TileEntity> iterator = mc.theWorld.loadedTileEntityList.iterator(); !isZero(iterator.hasNext() ? 1 : 0);) {
                    TileEntity tileEntity = iterator.next();
                    if (isZero(tileEntity instanceof TileEntityChest ? 1 : 0) && !isNonZero(tileEntity instanceof TileEntityEnderChest ? 1 : 0)) continue;
                    render(textureName, tileEntity);
                    ++textureName;
                }
                GL11.glPopMatrix();
                GL11.glPopAttrib();
                break;
            default:
                break;
        }
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean equalsInt(int a, int b) {
        return a == b;
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static void initIntConstants() {
        intConstants = new int[6];
        intConstants[0] = (0x64 ^ 0x4C) & ~(0x4D ^ 0x65);
        intConstants[(" ".length())] = 1;
        intConstants[("  ".length())] = 2;
        intConstants[("   ".length())] = 3;
        intConstants[4] = ~0x966 & 0x2966;
        intConstants[5] = 4;
    }

    private static void initDecodedStrings() {
        decodedStrings = new String[intConstants[5]];
        decodedStrings[intConstants[((0x64 ^ 0x4C) & ~(0x4D ^ 0x65))]] = decodeXor("", "");
        decodedStrings[intConstants[(" ".length())]] = decryptAes("", "");
        decodedStrings[intConstants[("  ".length())]] = decodeXor("", "");
        decodedStrings[intConstants[("   ".length())]] = decryptAes("", "");
    }

    public ChestESP() {
    }

    private static int[] intConstants;

    private static String[] decodedStrings;
}
