// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

/**
 * An open inventory window and its slots.
 */
public class Container {
    public final int windowId;
    public final List<Slot> inventorySlots = new ArrayList<>();

    public Container(int windowId) {
        this.windowId = windowId;
    }
}
