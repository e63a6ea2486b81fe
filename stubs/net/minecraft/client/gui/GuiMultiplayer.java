// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.client.gui;

/**
 * The server list: joining leads into the local world, as the game's server is not rebuilt.
 */
public class GuiMultiplayer extends GuiSelectWorld {
    public GuiMultiplayer(GuiScreen parent) {
        super(parent, "Join Server");
    }
}
