// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

/**
 * The block texture atlas: one sprite for each texture name asked for.
 */
public class TextureMap {
    private final Map<String, TextureAtlasSprite> sprites = new HashMap<>();

    public TextureAtlasSprite getAtlasSprite(String name) {
        return sprites.computeIfAbsent(name, TextureAtlasSprite::new);
    }
}
