// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.client.renderer;

import java.awt.image.BufferedImage;

/**
 * The plain image buffer: it keeps a downloaded image as it is.
 */
public class ImageBufferDownload implements IImageBuffer {
    @Override
    public BufferedImage parseUserSkin(BufferedImage image) {
        return image;
    }

    @Override
    public void skinAvailable() {
    }
}
