/*
 * Event carrying the screen being closed; the reference is final, so listeners can read it but not
 * replace it.
 */
package ixdaren.initclt.event.implementation.other;

import ixdaren.initclt.event.Event;

import net.minecraft.client.gui.GuiScreen;

public class CloseGUIEvent extends Event {
    private final GuiScreen closedScreen;

    public GuiScreen getClosedScreen() {
        return closedScreen;
    }

    public CloseGUIEvent(GuiScreen closedScreen) {
        this.closedScreen = closedScreen;
    }
}
