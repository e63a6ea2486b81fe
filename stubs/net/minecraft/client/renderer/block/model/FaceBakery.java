// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.client.renderer.block.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.ModelRotation;
import net.minecraft.util.EnumFacing;

import org.lwjgl.util.vector.Vector3f;

/**
 * Bakes a model face into a quad. The stand-in draws nothing, so the quad keeps only the corner
 * positions of the face, its tint and its facing.
 */
public class FaceBakery {
    public BakedQuad makeBakedQuad(Vector3f from, Vector3f to, BlockPartFace face, TextureAtlasSprite sprite, EnumFacing facing,
                                   ModelRotation rotation, BlockPartRotation partRotation, boolean uvLocked, boolean shade) {
        int[] corners = {Float.floatToIntBits(from.x), Float.floatToIntBits(from.y), Float.floatToIntBits(from.z),
                Float.floatToIntBits(to.x), Float.floatToIntBits(to.y), Float.floatToIntBits(to.z)};
        return new BakedQuad(corners, face.tintIndex, facing);
    }
}
