package ixdaren.initclt.util.render;

import java.awt.Color;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.GlStateManager;

import org.lwjgl.opengl.GL11;

public final class RenderUtil {
    /** Set by the EventHandler before each Render2DEvent and Render3DEvent. */
    public static float delta2DFrameTime, delta3DFrameTime;
    public static long last2DFrame = System.currentTimeMillis(), last3DFrame = System.currentTimeMillis();

    public static void color(Color color) {
        GlStateManager.color(color.getRed() / 255f, color.getGreen() / 255f, color.getBlue() / 255f, color.getAlpha() / 255f);
    }

    /**
     * A filled circle of the given radius, drawn as a fan of 36 points.
     */
    public static void circle(double x, double y, double radius, Color color) {
        color(color);
        GL11.glBegin(GL11.GL_TRIANGLE_FAN);
        for (int i = 0; i <= 36; i++) {
            double angle = Math.PI * 2 * i / 36;
            GL11.glVertex2d(x + Math.sin(angle) * radius, y + Math.cos(angle) * radius);
        }
        GL11.glEnd();
    }

    /**
     * A line in the current GL state, without setting it up.
     */
    public static void lineNoGl(double x1, double y1, double x2, double y2, Color color) {
        color(color);
        GL11.glBegin(GL11.GL_LINES);
        GL11.glVertex2d(x1, y1);
        GL11.glVertex2d(x2, y2);
        GL11.glEnd();
    }

    /**
     * A filled rectangle at x, y of the given size; its corners are cut by the radius.
     */
    public static void roundedRect(double x, double y, double width, double height, double radius, Color color) {
        Gui.drawRect(x + radius, y, x + width - radius, y + height, color.getRGB());
        Gui.drawRect(x, y + radius, x + width, y + height - radius, color.getRGB());
    }
}
