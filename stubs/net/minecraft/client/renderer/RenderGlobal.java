// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.chunk.RenderChunk;
import net.minecraft.util.EnumFacing;

/**
 * Renders the world; nothing is drawn.
 */
public class RenderGlobal {

    /** A chunk to render, the face it was reached through, and its distance in steps. */
    public static class ContainerLocalRenderInformation {
        final RenderChunk renderChunk;
        final EnumFacing facing;
        final int counter;

        public ContainerLocalRenderInformation(RenderChunk renderChunk, EnumFacing facing, int counter) {
            this.renderChunk = renderChunk;
            this.facing = facing;
            this.counter = counter;
        }
    }
}
