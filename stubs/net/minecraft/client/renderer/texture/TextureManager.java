// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

/**
 * The loaded textures by their location.
 */
public class TextureManager {
    private final Map<ResourceLocation, ITextureObject> textures = new HashMap<>();

    public void bindTexture(ResourceLocation location) {
    }

    public ITextureObject getTexture(ResourceLocation location) {
        return textures.get(location);
    }

    /** Keeps the texture; a downloaded one starts its download. */
    public boolean loadTexture(ResourceLocation location, ITextureObject texture) {
        textures.put(location, texture);
        if (texture instanceof net.minecraft.client.renderer.ThreadDownloadImageData) {
            ((net.minecraft.client.renderer.ThreadDownloadImageData) texture).loadTexture();
        }
        return true;
    }
}
