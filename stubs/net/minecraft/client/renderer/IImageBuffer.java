// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.client.renderer;

import java.awt.image.BufferedImage;

/**
 * Turns a downloaded image into the texture, and is told when it is ready.
 */
public interface IImageBuffer {
    BufferedImage parseUserSkin(BufferedImage image);

    void skinAvailable();
}
