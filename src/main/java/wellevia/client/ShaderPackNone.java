/*
 * Empty shader pack named by Shaders.packNameNone. It supplies no resources, answers hasDirectory
 * with the fixed value from intTable[0], and has nothing to close.
 */
package wellevia.client;

import java.io.InputStream;

public class ShaderPackNone implements IShaderPack
{
    @Override
    public void close() {
    }
    
    @Override
    public InputStream getResourceAsStream(final String resName) {
        // Every name gets null, the same result as a missing resource in the other packs.
        return null;
    }
    
    @Override
    public boolean hasDirectory(final String name) {
        return ShaderPackNone.intTable[0] != 0;
    }
    
    @Override
    public String getName() {
        return Shaders.packNameNone;
    }

    private static int[] intTable;

    static {
        ShaderPackNone.initInts();
    }

    private static void initInts() {
        ShaderPackNone.intTable = new int[1];
        ShaderPackNone.intTable[0] = ((0x21 ^ 0x4) & ~(0xF5 ^ 0xC2)) << "".length();
    }
}
