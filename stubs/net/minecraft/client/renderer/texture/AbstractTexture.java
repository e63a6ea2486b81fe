// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.client.renderer.texture;

import net.minecraft.client.resources.IResourceManager;

import wellevia.client.MultiTexID;

/**
 * A texture with a GL id; the stand-in hands out numbers, no GL textures.
 */
public abstract class AbstractTexture implements ITextureObject {
    private static int nextId = 1;
    protected int glTextureId = -1;
    private MultiTexID multiTex;

    public void loadTexture(IResourceManager resourceManager) {
    }

    /** The ids of the texture and of its normal and specular maps. */
    public MultiTexID getMultiTexID() {
        if (multiTex == null) {
            multiTex = new MultiTexID(getGlTextureId(), nextId++, nextId++);
        }
        return multiTex;
    }

    @Override
    public int getGlTextureId() {
        if (glTextureId == -1) {
            glTextureId = nextId++;
        }
        return glTextureId;
    }
}
