// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.client.renderer;

/**
 * Renders block models; nothing is drawn.
 */
public class BlockModelRenderer {

    /** The light and brightness of one face for smooth lighting. */
    public static class AmbientOcclusionFace {
    }
}
