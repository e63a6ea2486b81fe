// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.world.chunk;

public interface IChunkProvider {
    boolean chunkExists(int x, int z);

    Chunk provideChunk(int x, int z);
}
