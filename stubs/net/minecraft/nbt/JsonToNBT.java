// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.nbt;

public class JsonToNBT {
    public static NBTTagCompound getTagFromJson(String json) {
        return new NBTTagCompound(json);
    }
}
