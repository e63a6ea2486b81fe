/*
 * Makes vertex format elements that the parent class sees as padding at index 0, while keeping the
 * caller's usage number in a separate field.
 */
package wellevia.client;

import net.minecraft.client.renderer.vertex.VertexFormatElement;

public class SVertexFormatElement extends VertexFormatElement
{
    /**
     * Holds the usage passed to the constructor, since the superclass always receives PADDING.
     */
    int sUsage;

    private static int[] elementIndex;

    private static void initElementIndex()
    {
        int i = 0;
        elementIndex = new int[i + 1];
        int j = i;
        // evaluates to 0
        elementIndex[j] = (0x23 & 0x49) & ~(0xCF & 0x85);
    }

    public SVertexFormatElement(int usage, EnumType type, int count)
    {
        super(elementIndex[0], type, EnumUsage.PADDING, count);
        this.sUsage = usage;
    }

    /**
     * Fills elementIndex before any constructor reads elementIndex[0].
     */
    static
    {
        initElementIndex();
    }
}
