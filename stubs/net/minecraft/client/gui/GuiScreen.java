// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;

public class GuiScreen extends Gui {
    protected Minecraft mc;
    public int width, height;
    protected FontRenderer fontRendererObj;
    protected List<GuiButton> buttonList = new ArrayList<>();

    /**
     * Called when the screen opens: sets its size and builds its buttons.
     */
    public void setWorldAndResolution(Minecraft mc, int width, int height) {
        this.mc = mc;
        this.width = width;
        this.height = height;
        fontRendererObj = mc.fontRendererObj;
        buttonList.clear();
        initGui();
    }

    public void initGui() {
    }

    public void updateScreen() {
    }

    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        for (GuiButton button : buttonList) {
            button.drawButton(mc, mouseX, mouseY);
        }
    }

    public void drawDefaultBackground() {
    }

    /** Escape closes the screen. */
    protected void keyTyped(char typedChar, int keyCode) throws IOException {
        if (keyCode == Keyboard.KEY_ESCAPE) {
            mc.displayGuiScreen(null);
        }
    }

    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
        if (mouseButton == 0) {
            for (GuiButton button : new ArrayList<>(buttonList)) {
                if (button.mousePressed(mc, mouseX, mouseY)) {
                    actionPerformed(button);
                }
            }
        }
    }

    protected void actionPerformed(GuiButton button) throws IOException {
    }

    public void onGuiClosed() {
    }

    /** A key typed while the screen is open. */
    public void handleKeyboardInput(char typedChar, int keyCode) throws IOException {
        keyTyped(typedChar, keyCode);
    }

    /** A click at x, y while the screen is open. */
    public void handleMouseInput(int mouseX, int mouseY, int mouseButton) throws IOException {
        mouseClicked(mouseX, mouseY, mouseButton);
    }

    public List<GuiButton> getButtonList() {
        return buttonList;
    }
}
