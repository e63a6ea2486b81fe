/*
 * Event recording a screen switch, holding the screen being opened and the one it replaces; both
 * references are final.
 */
package ixdaren.initclt.event.implementation.other;

import ixdaren.initclt.event.Event;

import net.minecraft.client.gui.GuiScreen;

public class OpenGUIEvent extends Event {
    private final GuiScreen oldScreen, newScreen;

    /**
     * Takes the new screen first and the old one second, the reverse of the field declaration
     * order.
     */
    public OpenGUIEvent(GuiScreen newScreen, GuiScreen oldScreen) {
        this.newScreen = newScreen;
        this.oldScreen = oldScreen;
    }

    public GuiScreen getOldScreen() {
        return oldScreen;
    }

    public GuiScreen getNewScreen() {
        return newScreen;
    }
}
