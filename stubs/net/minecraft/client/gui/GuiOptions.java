// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.client.gui;

import net.minecraft.client.settings.GameSettings;

public class GuiOptions extends GuiScreen {
    private final GuiScreen parent;
    private final GameSettings settings;

    public GuiOptions(GuiScreen parent, GameSettings settings) {
        this.parent = parent;
        this.settings = settings;
    }

    @Override
    public void initGui() {
        // Only two buttons here; the game's options screen has many more.
        buttonList.add(new GuiButton(101, width / 2 - 155, height / 6 + 72 - 6, 150, 20, "Video Settings..."));
        buttonList.add(new GuiButton(200, width / 2 - 100, height / 6 + 168, "Done"));
    }

    @Override
    protected void actionPerformed(GuiButton button) {
        if (button.id == 101) {
            settings.saveOptions();
            mc.displayGuiScreen(new GuiVideoSettings(this, settings));
        } else if (button.id == 200) {
            settings.saveOptions();
            mc.displayGuiScreen(parent);
        }
    }
}
