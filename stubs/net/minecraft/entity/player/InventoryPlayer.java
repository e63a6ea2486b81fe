// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;

/**
 * The hotbar is slots 0 to 8 of the 36 main slots; armour is boots, leggings, chestplate, helmet.
 */
public class InventoryPlayer {
    public final ItemStack[] mainInventory = new ItemStack[36];
    public final ItemStack[] armorInventory = new ItemStack[4];
    public int currentItem;

    public ItemStack getStackInSlot(int index) {
        return index < mainInventory.length ? mainInventory[index] : armorInventory[index - mainInventory.length];
    }

    public ItemStack armorItemInSlot(int slot) {
        return armorInventory[slot];
    }
}
