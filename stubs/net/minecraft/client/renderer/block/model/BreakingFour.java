// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.client.renderer.block.model;

/**
 * A quad drawn over a block being broken.
 */
public class BreakingFour extends BakedQuad {
    public BreakingFour(BakedQuad quad) {
        super(quad.vertexData, quad.tintIndex, quad.face);
    }
}
