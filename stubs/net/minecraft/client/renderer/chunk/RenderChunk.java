// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.client.renderer.chunk;

/**
 * A 16-block cube of the world, rendered as one; the stand-in renders nothing.
 */
public class RenderChunk {
}
