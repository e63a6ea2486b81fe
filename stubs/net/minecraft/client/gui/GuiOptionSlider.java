// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.GameSettings;

/**
 * A slider for a number option: a click sets the value where it lands between the bounds.
 */
public class GuiOptionSlider extends GuiButton {
    private final GameSettings.Options options;

    public GuiOptionSlider(int id, int x, int y, GameSettings.Options option) {
        super(id, x, y, 150, 20, "");
        options = option;
        displayString = Minecraft.getMinecraft().gameSettings.getKeyBinding(option);
    }

    @Override
    public boolean mousePressed(Minecraft mc, int mouseX, int mouseY) {
        if (!super.mousePressed(mc, mouseX, mouseY)) {
            return false;
        }
        float share = (mouseX - (xPosition + 4)) / (float) (width - 8);
        float value = options.getValueMin() + Math.max(0, Math.min(1, share)) * (options.getValueMax() - options.getValueMin());
        mc.gameSettings.setOptionFloatValue(options, Math.round(value));
        displayString = mc.gameSettings.getKeyBinding(options);
        return true;
    }
}
