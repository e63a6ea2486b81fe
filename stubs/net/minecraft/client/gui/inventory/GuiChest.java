// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.network.play.client.C0EPacketClickWindow;

/**
 * An open chest: its rows of nine slots.
 */
public class GuiChest extends GuiScreen {
    public final Container inventorySlots;
    public final int inventoryRows;

    public GuiChest(Container container, int rows) {
        inventorySlots = container;
        inventoryRows = rows;
    }

    /** A click on a slot, sent to the server. */
    public void handleMouseClick(Slot slot, int slotId, int button, int mode) {
        mc.getNetHandler().addToSendQueue(new C0EPacketClickWindow());
    }
}
