package wellevia.client;

import java.io.InputStream;

/**
 * A shader pack: its name and the files it holds.
 */
public interface IShaderPack {
    String getName();

    InputStream getResourceAsStream(String path);

    boolean hasDirectory(String name);

    void close();
}
