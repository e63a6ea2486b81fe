// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.client.gui;

public class GuiChat extends GuiScreen {
}
