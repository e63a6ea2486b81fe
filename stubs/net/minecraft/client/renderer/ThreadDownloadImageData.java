// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.client.renderer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.AbstractTexture;
import net.minecraft.util.ResourceLocation;

import optifine.HttpPipeline;

/**
 * A texture downloaded from an address on a thread of its own. imageFound is null until the
 * download ends, then whether an image came.
 */
public class ThreadDownloadImageData extends AbstractTexture {
    private final String imageUrl;
    private final IImageBuffer imageBuffer;
    public Boolean imageFound;
    /** Whether the download goes through the pipelined HTTP connection. */
    public boolean pipeline;

    public ThreadDownloadImageData(File cacheFile, String imageUrl, ResourceLocation textureResourceLocation, IImageBuffer imageBuffer) {
        this.imageUrl = imageUrl;
        this.imageBuffer = imageBuffer;
    }

    public void loadTexture() {
        Thread thread = new Thread(() -> {
            try {
                byte[] bytes = pipeline ? HttpPipeline.get(imageUrl, Minecraft.getMinecraft().getProxy()) : download();
                BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
                BufferedImage bufferedImage = imageBuffer == null ? image : imageBuffer.parseUserSkin(image);
                imageFound = bufferedImage != null;
                if (imageFound && imageBuffer != null) {
                    imageBuffer.skinAvailable();
                }
            } catch (Exception e) {
                imageFound = false;
            }
        }, "Texture Downloader");
        thread.setDaemon(true);
        thread.start();
    }

    private byte[] download() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(imageUrl).openConnection(Minecraft.getMinecraft().getProxy());
        try {
            return connection.getInputStream().readAllBytes();
        } finally {
            connection.disconnect();
        }
    }
}
