/*
 * Declares a receiver for quad data: the quad's tint, facing and colored flag, plus indexed float
 * values passed through put.
 */
package net.minecraftforge.client.model.pipeline;

import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.util.EnumFacing;

public interface IVertexConsumer
{
    void setQuadTint(final int p0);
    
    void setQuadOrientation(final EnumFacing p0);
    
    void setQuadColored();
    
    void put(final int p0, final float... p1);
    
    VertexFormat getVertexFormat();
}
