// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    public void bindTexture(ResourceLocation location) {
    }
}
