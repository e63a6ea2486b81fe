/*
 * Builds a ContainerLocalRenderInformation for the current chunk only when it is first asked for,
 * passing null and zero as its other arguments, and reuses it until setRenderChunk is called.
 */
package optifine;

import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.renderer.chunk.RenderChunk;

public class RenderInfoLazy {
	private RenderGlobal.ContainerLocalRenderInformation renderInfo;
	private RenderChunk renderChunk;
	private static int[] intConstants;

	static {
		initConstants();
	}

	private static void initConstants() {
		intConstants = new int[1];
		intConstants[0] = 0;
	}

	public RenderGlobal.ContainerLocalRenderInformation getRenderInfo() {
		if (this.renderInfo == null) {
			this.renderInfo = new RenderGlobal.ContainerLocalRenderInformation(this.renderChunk, null, intConstants[0]);
		}
		return this.renderInfo;
	}

	public void setRenderChunk(final RenderChunk renderChunk)
	{
		this.renderChunk = renderChunk;
		// Dropping the cached object makes the next getRenderInfo build one for the new chunk.
		this.renderInfo = null;
	}

	public RenderChunk getRenderChunk()
	{
		return this.renderChunk;
	}
}
