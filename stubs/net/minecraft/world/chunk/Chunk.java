// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.world.chunk;

/**
 * A 16 by 16 column of the world.
 */
public class Chunk {
    public final int xPosition, zPosition;

    public Chunk(int x, int z) {
        xPosition = x;
        zPosition = z;
    }
}
