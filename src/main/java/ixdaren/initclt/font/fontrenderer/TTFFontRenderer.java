package ixdaren.initclt.font.fontrenderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;

/**
 * Measures and draws text through the game's font renderer.
 */
public final class TTFFontRenderer {

    private static FontRenderer font() {
        return Minecraft.getMinecraft().fontRendererObj;
    }

    public float getWidth(String text) {
        return font().getStringWidth(text);
    }

    public float getHeight() {
        return font().FONT_HEIGHT;
    }

    public void drawString(String text, float x, float y, int color) {
        font().drawString(text, x, y, color, false);
    }

    public void drawStringWithShadow(String text, float x, float y, int color) {
        font().drawString(text, x, y, color, true);
    }

    public void drawCenteredStringWithShadow(String text, float x, float y, int color) {
        drawStringWithShadow(text, x - getWidth(text) / 2, y, color);
    }
}
