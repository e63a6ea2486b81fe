// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.client.resources.model;

import java.util.List;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.util.EnumFacing;

public interface IBakedModel {
    List<BakedQuad> getFaceQuads(EnumFacing facing);
}
