/*
 * Holds a texture id with its width, height and a ByteBuffer in final fields set once by the
 * constructor; Lombok's @Getter generates a getter for each.
 */
package ixdaren.initclt.font.fontrenderer;

import java.nio.ByteBuffer;

import lombok.Getter;

@Getter
public final class TextureData {
    private final int textureId;
    private final int width;
    private final int height;
    private final ByteBuffer buffer;

    public TextureData(int textureId, int width, int height, ByteBuffer buffer) {
        this.textureId = textureId;
        this.width = width;
        this.height = height;
        this.buffer = buffer;
    }
}
