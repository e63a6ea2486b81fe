// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.client.gui;

/**
 * Drawing helpers; shapes and textures draw nothing.
 */
public class Gui {

    public static void drawRect(double left, double top, double right, double bottom, int color) {
    }

    public static void drawModalRectWithCustomSizedTexture(int x, int y, float u, float v, int width, int height,
                                                           float textureWidth, float textureHeight) {
    }

    public void drawCenteredString(FontRenderer font, String text, double x, double y, int color) {
        font.drawStringWithShadow(text, (float) (x - font.getStringWidth(text) / 2.0), (float) y, color);
    }

    public void drawString(FontRenderer font, String text, int x, int y, int color) {
        font.drawStringWithShadow(text, x, y, color);
    }
}
