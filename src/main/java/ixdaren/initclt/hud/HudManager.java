/*
 * Static drawing helpers for client screens: one stretches the client background texture over the
 * current screen, one outlines a rectangle in a darker shade, and one picks a random integer.
 */
package ixdaren.initclt.hud;

import ixdaren.initclt.Client;
import ixdaren.initclt.MCInstances;
import ixdaren.initclt.util.render.RenderUtil;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;

public class HudManager implements MCInstances {
    /**
     * Requires mc.currentScreen to be non-null. The whole texture is scaled to the screen size
     * because the texture size passed equals the drawn size. The colour is reset to white first so
     * the texture is not tinted by an earlier colour, and again afterwards so later drawing is not
     * tinted either.
     */
    public static void drawBackground() {
        RenderUtil.color(Color.white);
        Minecraft.getMinecraft().getTextureManager().bindTexture(Client.backgroundTexture);
        Gui.drawModalRectWithCustomSizedTexture(0, 0, 0, 0, mc.currentScreen.width, mc.currentScreen.height, mc.currentScreen.width, mc.currentScreen.height);
        RenderUtil.color(Color.white);
    }

    /**
     * Draws four one-pixel strips just inside the box. They overlap at the corners, and each uses
     * a darker shade of the given colour.
     */
    public static void borderRect(double x, double y, double width, double height, Color color) {
        Gui.drawRect(x, y, x + width, y + 1, color.darker().getRGB());
        Gui.drawRect(x, y, x + 1, y + height, color.darker().getRGB());
        Gui.drawRect(x + width - 1, y, x + width, y + height, color.darker().getRGB());
        Gui.drawRect(x, y + height - 1, x + width, y + height, color.darker().getRGB());
    }

    /**
     * Excludes max: random(3, 7) yields 3 to 6, and equal bounds always give min.
     */
    public static int random(int min, int max) {
        return (int) (Math.random() * (max - min) + min);
    }
}
