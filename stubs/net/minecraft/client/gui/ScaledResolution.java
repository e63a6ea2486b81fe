// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

/**
 * The window's size in GUI units: the stand-in draws at scale 2.
 */
public class ScaledResolution {
    private final int scaledWidth, scaledHeight;

    public ScaledResolution(Minecraft mc) {
        scaledWidth = mc.displayWidth / 2;
        scaledHeight = mc.displayHeight / 2;
    }

    public int getScaledWidth() {
        return scaledWidth;
    }

    public int getScaledHeight() {
        return scaledHeight;
    }
}
