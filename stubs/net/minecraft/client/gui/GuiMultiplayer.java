// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.client.gui;

/**
 * One button enters the local world (the game's server is not rebuilt), the other goes back.
 */
public class GuiMultiplayer extends GuiScreen {
    private final GuiScreen parent;

    public GuiMultiplayer(GuiScreen parent) {
        this.parent = parent;
    }

    @Override
    public void initGui() {
        buttonList.add(new GuiButton(1, width / 2 - 100, height - 52, "Join Server"));
        buttonList.add(new GuiButton(0, width / 2 - 100, height - 28, "Cancel"));
    }

    @Override
    protected void actionPerformed(GuiButton button) {
        if (button.id == 1) {
            mc.loadWorld();
        } else {
            mc.displayGuiScreen(parent);
        }
    }
}
