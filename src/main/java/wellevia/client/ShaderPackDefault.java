/*
 * Shader pack backed by the classpath. Resources come from this class's getResourceAsStream,
 * hasDirectory gives one fixed answer for every name, and close has nothing to release.
 */
package wellevia.client;

import java.io.InputStream;

public class ShaderPackDefault implements IShaderPack
{
    @Override
    public void close() {
    }
    
    @Override
    public InputStream getResourceAsStream(final String resName) {
        // Class.getResourceAsStream resolves a name without a leading '/' relative to this class's
        // package, and gives null when the resource is absent.
        return ShaderPackDefault.class.getResourceAsStream(resName);
    }
    
    @Override
    public boolean hasDirectory(final String name) {
        return ShaderPackDefault.intTable[0] != 0;
    }
    
    @Override
    public String getName() {
        return Shaders.packNameDefault;
    }

    private static int[] intTable;

    static {
        ShaderPackDefault.initInts();
    }

    private static void initInts() {
        ShaderPackDefault.intTable = new int[1];
        ShaderPackDefault.intTable[0] = ((0x6C ^ 0x5E) & ~(0x6C ^ 0x5E)) << "".length();
    }
}
