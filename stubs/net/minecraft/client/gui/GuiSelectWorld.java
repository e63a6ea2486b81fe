// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.client.gui;

/**
 * One button enters the local world (the game's server is not rebuilt), the other goes back.
 */
public class GuiSelectWorld extends GuiScreen {
    private final GuiScreen parent;
    private final String playLabel;

    public GuiSelectWorld(GuiScreen parent) {
        this(parent, "Play Selected World");
    }

    protected GuiSelectWorld(GuiScreen parent, String playLabel) {
        this.parent = parent;
        this.playLabel = playLabel;
    }

    @Override
    public void initGui() {
        buttonList.add(new GuiButton(1, width / 2 - 100, height - 52, playLabel));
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
