// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.client.gui;

public interface GuiYesNoCallback {
    void confirmClicked(boolean result, int id);
}
