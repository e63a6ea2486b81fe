// Stand-in for the window library's class of this name: only what the client uses.
package org.lwjgl.opengl;

/**
 * A screen mode: its size, colour depth and refresh rate.
 */
public class DisplayMode {
    private final int width, height, bitsPerPixel, frequency;

    public DisplayMode(int width, int height, int bitsPerPixel, int frequency) {
        this.width = width;
        this.height = height;
        this.bitsPerPixel = bitsPerPixel;
        this.frequency = frequency;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getBitsPerPixel() {
        return bitsPerPixel;
    }

    public int getFrequency() {
        return frequency;
    }
}
