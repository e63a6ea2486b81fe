// Stand-in for the graphics library's class of this name: nothing is drawn.
package org.lwjgl.opengl;

/**
 * Each call does nothing here; the library's draw or set state.
 */
public class GL11 {
    public static final int GL_LINES = 1, GL_TRIANGLE_FAN = 6;

    public static void glBegin(int mode) {
    }

    public static void glEnd() {
    }

    public static void glVertex2d(double x, double y) {
    }

    public static void glPushMatrix() {
    }

    public static void glPopMatrix() {
    }

    public static void glPushAttrib(int mask) {
    }

    public static void glPopAttrib() {
    }

    public static void glTranslated(double x, double y, double z) {
    }

    public static void glRotated(double angle, double x, double y, double z) {
    }

    public static void glScalef(float x, float y, float z) {
    }
}
