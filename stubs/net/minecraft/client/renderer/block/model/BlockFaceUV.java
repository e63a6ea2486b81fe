// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.client.renderer.block.model;

public class BlockFaceUV {
    public final float[] uvs;
    public final int rotation;

    public BlockFaceUV(float[] uvs, int rotation) {
        this.uvs = uvs;
        this.rotation = rotation;
    }
}
