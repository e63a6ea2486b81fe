// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.client.renderer.texture;

/**
 * A texture's place on the block atlas, known by its name.
 */
public class TextureAtlasSprite {
    private final String iconName;

    public TextureAtlasSprite(String iconName) {
        this.iconName = iconName;
    }
}
