// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class Slot {
    private final ItemStack[] inventory;
    private final int index;
    public final int slotNumber;

    public Slot(ItemStack[] inventory, int index, int slotNumber) {
        this.inventory = inventory;
        this.index = index;
        this.slotNumber = slotNumber;
    }

    public ItemStack getStack() {
        return inventory[index];
    }
}
