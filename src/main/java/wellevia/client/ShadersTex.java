package wellevia.client;

import java.util.Arrays;

/**
 * Texture helpers for the shaders. The renderer is the game's and is not rebuilt, so textures are
 * made as pixel arrays and not uploaded.
 */
public class ShadersTex {

    /** A square image of size by size pixels, each of the given colour. */
    public static int[] createAIntImage(int size, int color) {
        int[] pixels = new int[size * size];
        Arrays.fill(pixels, color);
        return pixels;
    }

    public static void setupTexture(MultiTexID textures, int[] pixels, int width, int height, boolean linear, boolean clamp) {
    }
}
