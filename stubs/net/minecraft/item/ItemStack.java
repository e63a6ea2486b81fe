// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;

/**
 * A block's stack here makes a new item per call, unlike the game's shared one.
 */
public class ItemStack {
    private final Item item;
    public int stackSize;
    private final int meta;
    private NBTTagCompound tag;

    public ItemStack(Item item, int amount, int meta) {
        this.item = item;
        this.stackSize = amount;
        this.meta = meta;
    }

    public ItemStack(Item item) {
        this(item, 1, 0);
    }

    public ItemStack(Block block) {
        this(new Item("block " + Block.getStateId(block.getDefaultState())), 1, 0);
    }

    public Item getItem() {
        return item;
    }

    public void setTagCompound(NBTTagCompound tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        return stackSize + "x" + item + (meta != 0 ? "@" + meta : "") + (tag != null ? tag : "");
    }
}
