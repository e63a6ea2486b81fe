// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.nbt;

/**
 * Item data; the stand-in keeps the text it was read from.
 */
public class NBTTagCompound {
    private final String text;

    NBTTagCompound(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
