// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.SoundHandler;

public class GuiButton extends Gui {
    public int id;
    public int xPosition, yPosition;
    public int width, height;
    public String displayString;
    public boolean enabled = true, visible = true;

    public GuiButton(int id, int x, int y, String text) {
        this(id, x, y, 200, 20, text);
    }

    public GuiButton(int id, int x, int y, int width, int height, String text) {
        this.id = id;
        xPosition = x;
        yPosition = y;
        this.width = width;
        this.height = height;
        displayString = text;
    }

    public boolean mousePressed(Minecraft mc, int mouseX, int mouseY) {
        return enabled && visible && mouseX >= xPosition && mouseY >= yPosition && mouseX < xPosition + width
                && mouseY < yPosition + height;
    }

    /**
     * Only the label is drawn, unlike the game's textured button.
     */
    public void drawButton(Minecraft mc, int mouseX, int mouseY) {
        if (visible) {
            drawCenteredString(mc.fontRendererObj, displayString, xPosition + width / 2, yPosition + (height - 8) / 2, -1);
        }
    }

    /**
     * Silent here; the game plays a click sound.
     */
    public void playPressSound(SoundHandler soundHandler) {
    }
}
