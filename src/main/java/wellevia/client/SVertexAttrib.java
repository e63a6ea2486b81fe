/*
 * Holds one vertex attribute: its index, component count, element type and offset.
 */
package wellevia.client;

import net.minecraft.client.renderer.vertex.VertexFormatElement;

public class SVertexAttrib
{
    public VertexFormatElement.EnumType type;
    public int index;
    public int count;
    /**
     * The constructor leaves this at 0.
     */
    public int offset;

    public SVertexAttrib(int id, int countIn, VertexFormatElement.EnumType typeIn)
    {
        this.index = id;
        this.count = countIn;
        this.type = typeIn;
    }
}
