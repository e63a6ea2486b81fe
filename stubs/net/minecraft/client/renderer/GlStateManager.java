// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.client.renderer;

/**
 * The GL state; nothing is drawn, so these change nothing.
 */
public class GlStateManager {
    public static void color(float red, float green, float blue, float alpha) {
    }

    public static void pushMatrix() {
    }

    public static void popMatrix() {
    }

    public static void scale(float x, float y, float z) {
    }

    public static void translate(float x, float y, float z) {
    }
}
