/*
 * Builds a one-pixel placeholder texture as soon as it is constructed, with sizes and flags taken
 * from a constants table that the static block fills.
 */
package wellevia.client;

import net.minecraft.client.renderer.texture.AbstractTexture;
import net.minecraft.client.resources.IResourceManager;

public class DefaultTexture extends AbstractTexture {
	
	private static int[] constants;
	
    @Override
    public void loadTexture(IResourceManager resourceManager) {
        int[] pixels = ShadersTex.createAIntImage(constants[0], constants[1]);
        // Passes 1 and -1 to createAIntImage, then uploads the result to this texture's
        // multi-texture id as 1 by 1, with both boolean flags false because constants[2] is 0.
        ShadersTex.setupTexture(this.getMultiTexID(), pixels, constants[0], constants[0], constants[2] != 0, constants[2] != 0);
    }
    
    static {
    	initConstants();
    }
    
    private static void initConstants() {
		constants = new int[3];
		constants[0] = " ".length();
       
 constants[1] = -" ".length();
       
 constants[2] = 0;
	}

	public DefaultTexture() {
        // loadTexture never reads its resource manager, so null is passed; the constants are
        // already set, because class initialization runs before any construction.
        this.loadTexture(null);
    }
}
