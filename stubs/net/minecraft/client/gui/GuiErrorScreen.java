// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.client.gui;

/**
 * A message with a button back to the title screen.
 */
public class GuiErrorScreen extends GuiScreen {
    private final String title, message;

    public GuiErrorScreen(String title, String message, boolean toTitle) {
        this.title = title;
        this.message = message;
    }

    @Override
    public void initGui() {
        buttonList.add(new GuiButton(0, width / 2 - 100, 140, "Cancel"));
    }

    @Override
    protected void actionPerformed(GuiButton button) {
        mc.displayGuiScreen(null);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawCenteredString(fontRendererObj, title, width / 2, 90, -1);
        drawCenteredString(fontRendererObj, message, width / 2, 110, -1);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
