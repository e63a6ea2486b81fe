// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.client.renderer.vertex;

/**
 * One element of a vertex: its type, what it is used for, and how many values it holds.
 */
public class VertexFormatElement {
    private final int index;
    private final EnumType type;
    private final EnumUsage usage;
    private final int elementCount;

    public VertexFormatElement(int index, EnumType type, EnumUsage usage, int count) {
        this.index = index;
        this.type = type;
        this.usage = usage;
        elementCount = count;
    }

    public enum EnumType {
        FLOAT, UBYTE, BYTE, USHORT, SHORT, UINT, INT
    }

    public enum EnumUsage {
        POSITION, NORMAL, COLOR, UV, PADDING
    }
}
