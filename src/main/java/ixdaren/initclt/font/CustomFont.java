package ixdaren.initclt.font;

import ixdaren.initclt.font.fontrenderer.TTFFontRenderer;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out one font renderer per font name.
 */
public final class CustomFont {
    public static final CustomFont FONT_MANAGER = new CustomFont();

    private final Map<String, TTFFontRenderer> fonts = new HashMap<>();

    public TTFFontRenderer getFont(String name) {
        return fonts.computeIfAbsent(name, key -> new TTFFontRenderer());
    }

    public static void drawCenteredString(String text, double x, double y, int color) {
        FONT_MANAGER.getFont("regular").drawCenteredStringWithShadow(text, (float) x, (float) y, color);
    }
}
