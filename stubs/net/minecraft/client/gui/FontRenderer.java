// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

/**
 * Measures 6 px a character and draws nothing; it remembers the strings drawn in the current
 * frame.
 */
public class FontRenderer {
    public int FONT_HEIGHT = 9;
    /** What was drawn in the current frame, one entry each. */
    public final List<String> drawn = new ArrayList<>();

    public int getStringWidth(String text) {
        return text == null ? 0 : text.length() * 6;
    }

    public int drawString(String text, float x, float y, int color, boolean shadow) {
        drawn.add(text);
        return (int) x + getStringWidth(text);
    }

    public int drawString(String text, int x, int y, int color) {
        return drawString(text, x, y, color, false);
    }

    public int drawStringWithShadow(String text, float x, float y, int color) {
        return drawString(text, x, y, color, true);
    }

    public void drawCenteredString(String text, double x, double y, int color) {
        drawString(text, (float) (x - getStringWidth(text) / 2.0), (float) y, color, false);
    }
}
