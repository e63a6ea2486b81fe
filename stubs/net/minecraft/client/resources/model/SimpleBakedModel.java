// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.client.resources.model;

import java.util.List;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.EnumFacing;

/**
 * A model of quads: one list for each facing, in facing order.
 */
public class SimpleBakedModel implements IBakedModel {
    private final List<List<BakedQuad>> faceQuads;

    public SimpleBakedModel(List<BakedQuad> generalQuads, List<List<BakedQuad>> faceQuads, boolean ambientOcclusion,
                            boolean gui3d, TextureAtlasSprite texture, ItemCameraTransforms cameraTransforms) {
        this.faceQuads = faceQuads;
    }

    @Override
    public List<BakedQuad> getFaceQuads(EnumFacing facing) {
        return faceQuads.get(facing.ordinal());
    }
}
