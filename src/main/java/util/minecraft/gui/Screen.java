package util.minecraft.gui;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;

public class Screen
{
    private static int[] constants;
    static FontRenderer renderer;

    static {
        initConstants();
        Screen.renderer = Minecraft.getMinecraft().fontRendererObj;
    }

    public static void drawString(final String text, final int x, final int y, final int width, final int height, final int color, final boolean shadow) {
        Screen.renderer.drawString(text, x + width / Screen.constants[1] - Screen.renderer.getStringWidth(text), y + height / Screen.constants[1] - Screen.renderer.FONT_HEIGHT, color, shadow);
    }

    // Draws the rectangle surrounded by five darkened, translucent outline layers
    public static void drawRectWithShadow(final double left, final double top, final double right, final double bottom, final int rgb) {
        final Color color = new Color(rgb);
        final Color shadowColor = new Color(color.getRed(), color.getGreen(), color.getBlue(), Screen.constants[0]);
        drawRect(left, top, right, bottom, rgb);
        drawRect(left - 1.0, top - 1.0, right + 1.0, bottom + 1.0, shadowColor.darker().darker().getRGB());
        drawRect(left - 2.0, top - 2.0, right + 2.0, bottom + 2.0, shadowColor.darker().darker().getRGB());
        drawRect(left - 3.0, top - 3.0, right + 3.0, bottom + 3.0, shadowColor.darker().darker().getRGB());
        drawRect(left - 4.0, top - 4.0, right + 4.0, bottom + 4.0, shadowColor.darker().darker().getRGB());
        drawRect(left - 5.0, top - 5.0, right + 5.0, bottom + 5.0, shadowColor.darker().darker().getRGB());
    }

    private static void initConstants() {
        (Screen.constants = new int[2])[0] = (114 + 94 - 157 + 95 ^ 62 + 12 - 9 + 71);
        Screen.constants[1] = "  ".length();
    }

    public static double percent(final long value, final long total) {
        return value * 100L / total;
    }

    public static void drawString(final String text, final int x, final int y, final int color, final boolean shadow) {
        Screen.renderer.drawString(text, x, y, color, shadow);
    }

    // Draws a rectangle with rounded corners built from thin stepped strips
    public static void drawRect(final double left, final double top, final double right, final double bottom, final int color) {
        Gui.drawRect(left + 2.0, top, right - 2.0, top + 0.25, color);
        Gui.drawRect(left + 1.5, top + 0.25, right - 1.5, top + 0.5, color);
        Gui.drawRect(left + 1.0, top + 0.5, right - 1.0, top + 0.75, color);
        Gui.drawRect(left + 0.5, top + 0.75, right - 0.5, top + 1.0, color);
        Gui.drawRect(left, top + 1.0, right, bottom - 1.0, color);
        Gui.drawRect(left + 0.5, bottom - 1.0, right - 0.5, bottom - 0.75, color);
        Gui.drawRect(left + 1.0, bottom - 0.75, right - 1.0, bottom - 0.5, color);
        Gui.drawRect(left + 1.5, bottom - 0.5, right - 1.5, bottom - 0.25, color);
        Gui.drawRect(left + 2.0, bottom - 0.25, right - 2.0, bottom, color);
    }

    public static void changeRenderer(final FontRenderer renderer) {
        Screen.renderer = renderer;
    }
}
