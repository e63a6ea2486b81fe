// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.client.gui;

import net.minecraft.client.settings.GameSettings;

/**
 * A button that steps an option.
 */
public class GuiOptionButton extends GuiButton {
    private final GameSettings.Options enumOptions;

    public GuiOptionButton(int id, int x, int y, String text) {
        this(id, x, y, null, text);
    }

    public GuiOptionButton(int id, int x, int y, GameSettings.Options option, String text) {
        super(id, x, y, 150, 20, text);
        enumOptions = option;
    }

    public GameSettings.Options returnEnumOptions() {
        return enumOptions;
    }
}
