// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.EnumFacing;

/**
 * One baked face of a block model: its vertex data, tint and facing.
 */
public class BakedQuad {
    protected final int[] vertexData;
    protected final int tintIndex;
    protected final EnumFacing face;

    public BakedQuad(int[] vertexData, int tintIndex, EnumFacing face) {
        this.vertexData = vertexData;
        this.tintIndex = tintIndex;
        this.face = face;
    }
}
