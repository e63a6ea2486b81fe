// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.client.gui;

/**
 * A question with Yes and No buttons; the answer goes back to the screen that asked.
 */
public class GuiYesNo extends GuiScreen {
    private final GuiYesNoCallback parentScreen;
    private final String messageLine1, messageLine2;
    private final int parentButtonClickedId;

    public GuiYesNo(GuiYesNoCallback parent, String line1, String line2, int id) {
        parentScreen = parent;
        messageLine1 = line1;
        messageLine2 = line2;
        parentButtonClickedId = id;
    }

    @Override
    public void initGui() {
        buttonList.add(new GuiButton(0, width / 2 - 155, height / 6 + 96, 150, 20, "Yes"));
        buttonList.add(new GuiButton(1, width / 2 + 5, height / 6 + 96, 150, 20, "No"));
    }

    @Override
    protected void actionPerformed(GuiButton button) {
        parentScreen.confirmClicked(button.id == 0, parentButtonClickedId);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawCenteredString(fontRendererObj, messageLine1, width / 2, 70, -1);
        drawCenteredString(fontRendererObj, messageLine2, width / 2, 90, -1);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
