// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.client.gui;

/**
 * The game menu: back to the game, the options, or leave the world.
 */
public class GuiIngameMenu extends GuiScreen {

    @Override
    public void initGui() {
        buttonList.add(new GuiButton(4, width / 2 - 100, height / 4 + 24, "Back to Game"));
        buttonList.add(new GuiButton(0, width / 2 - 100, height / 4 + 96, "Options..."));
        buttonList.add(new GuiButton(1, width / 2 - 100, height / 4 + 120, "Disconnect"));
    }

    @Override
    protected void actionPerformed(GuiButton button) {
        if (button.id == 4) {
            mc.displayGuiScreen(null);
        } else if (button.id == 0) {
            mc.displayGuiScreen(new GuiOptions(this, mc.gameSettings));
        } else if (button.id == 1) {
            mc.leaveWorld();
        }
    }
}
