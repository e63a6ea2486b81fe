// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.client.gui;

import net.minecraft.client.settings.GameSettings;

import optifine.GuiAnimationSettingsOF;
import optifine.GuiDetailSettingsOF;
import optifine.GuiOtherSettingsOF;
import optifine.GuiPerformanceSettingsOF;
import optifine.GuiQualitySettingsOF;
import wellevia.client.GuiShaders;

/**
 * The video settings: a button for each page of the graphics options and for the shaders.
 */
public class GuiVideoSettings extends GuiScreen {
    private final GuiScreen parentGuiScreen;
    private final GameSettings guiGameSettings;

    public GuiVideoSettings(GuiScreen parent, GameSettings settings) {
        parentGuiScreen = parent;
        guiGameSettings = settings;
    }

    /**
     * Only page buttons and Done appear, while the game's screen also lists video options itself.
     */
    @Override
    public void initGui() {
        String[] labels = {"Quality...", "Details...", "Animations...", "Performance...", "Other...", "Shaders..."};
        for (int i = 0; i < labels.length; i++) {
            buttonList.add(new GuiButton(201 + i, width / 2 - 155 + i % 2 * 160, height / 6 + 21 * (i / 2) + 12, 150, 20, labels[i]));
        }
        buttonList.add(new GuiButton(200, width / 2 - 100, height / 6 + 168, "Done"));
    }

    @Override
    protected void actionPerformed(GuiButton button) {
        GuiScreen[] pages = {new GuiQualitySettingsOF(this, guiGameSettings), new GuiDetailSettingsOF(this, guiGameSettings),
                new GuiAnimationSettingsOF(this, guiGameSettings), new GuiPerformanceSettingsOF(this, guiGameSettings),
                new GuiOtherSettingsOF(this, guiGameSettings), new GuiShaders(this, guiGameSettings)};
        if (button.id == 200) {
            guiGameSettings.saveOptions();
            mc.displayGuiScreen(parentGuiScreen);
        } else {
            mc.displayGuiScreen(pages[button.id - 201]);
        }
    }

    public static int getButtonWidth(GuiButton button) {
        return button.width;
    }

    public static int getButtonHeight(GuiButton button) {
        return button.height;
    }

    /**
     * Draws nothing here, unlike the game's gradient fill.
     */
    public static void drawGradientRect(GuiScreen screen, int left, int top, int right, int bottom, int startColor, int endColor) {
    }
}
