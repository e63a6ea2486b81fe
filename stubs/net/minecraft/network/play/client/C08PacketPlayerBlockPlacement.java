// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.network.play.client;

import net.minecraft.item.ItemStack;
import net.minecraft.network.Packet;

/**
 * Using the held item.
 */
public class C08PacketPlayerBlockPlacement implements Packet<Object> {
    private final ItemStack stack;

    public C08PacketPlayerBlockPlacement(ItemStack stack) {
        this.stack = stack;
    }
}
