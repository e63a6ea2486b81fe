// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.world.chunk;

/**
 * A chunk that is not loaded.
 */
public class EmptyChunk extends Chunk {
    public EmptyChunk(int x, int z) {
        super(x, z);
    }
}
