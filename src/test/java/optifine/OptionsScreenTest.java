/*
 * Before each test, the world is loaded and every setting is reset. Escape then opens the game
 * menu, and buttons 0 and 101 lead to the video settings. Each test clicks buttons by id to move
 * between the graphics pages, then checks the game settings or the saved options file.
 */
package optifine;

import static ixdaren.initclt.GameTest.MC;
import static ixdaren.initclt.GameTest.clickButton;
import static ixdaren.initclt.GameTest.play;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import net.minecraft.client.gui.GuiVideoSettings;
import net.minecraft.client.gui.GuiYesNo;
import net.minecraft.client.settings.GameSettings.Options;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The graphics options screens, reached from the game menu and clicked as a player does.
 */
class OptionsScreenTest {

    @BeforeEach
    void openVideoSettings() {
        MC.loadWorld();
        MC.gameSettings.resetSettings();
        play(":key ESCAPE");
        clickButton(0);
        clickButton(101);
        assertInstanceOf(GuiVideoSettings.class, MC.currentScreen);
    }

    @Test
    void anOptionButtonStepsItsOptionAndDoneSavesIt() throws Exception {
        clickButton(205);
        assertInstanceOf(GuiOtherSettingsOF.class, MC.currentScreen);
        // An option's button uses its enum ordinal as its id.
        clickButton(Options.LAGOMETER.ordinal());
        assertTrue(MC.currentScreen.getButtonList().stream().anyMatch(b -> b.displayString.equals("options.lagometer: ON")));
        // Button 200 is Done, and leaving the page writes options.txt, where the lagometer setting
        // is stored as 1.0.
        clickButton(200);
        assertInstanceOf(GuiVideoSettings.class, MC.currentScreen);
        String saved = Files.readString(new File(MC.mcDataDir, "options.txt").toPath());
        assertTrue(saved.contains("lagometer:1.0"));
    }

    @Test
    void aSliderSetsItsValueWhereItIsClicked() {
        clickButton(201);
        assertInstanceOf(GuiQualitySettingsOF.class, MC.currentScreen);
        // The mipmap slider spans 58 to 208; its right end gives the highest level, 4.
        play(":click 205 35");
        // A click near the right end of the slider selects the highest mipmap level, 4.
        assertEquals(4, MC.gameSettings.getOptionFloatValue(Options.MIPMAP_LEVELS));
    }

    @Test
    void resetAsksFirstAndThenResetsEveryOption() {
        // SHOW_FPS is turned on first, so the reset below has something to undo.
        MC.gameSettings.setOptionValue(Options.SHOW_FPS, 1);
        clickButton(205);
        // Button 210 asks for confirmation before resetting, and button 0 on that screen confirms
        // it.
        clickButton(210);
        assertInstanceOf(GuiYesNo.class, MC.currentScreen);
        clickButton(0);
        assertEquals(0, MC.gameSettings.getOptionFloatValue(Options.SHOW_FPS));
    }

    @Test
    void allAnimationsGoOnAndOffTogether() {
        clickButton(203);
        assertInstanceOf(GuiAnimationSettingsOF.class, MC.currentScreen);
        // Button 210 turns every animation on, and 211 turns them all off; water and lava are
        // checked as examples.
        clickButton(210);
        assertEquals(1, MC.gameSettings.getOptionFloatValue(Options.ANIMATED_WATER));
        clickButton(211);
        assertEquals(0, MC.gameSettings.getOptionFloatValue(Options.ANIMATED_LAVA));
    }

    @Test
    void eachPageShowsItsOptions() {
        clickButton(202);
        assertInstanceOf(GuiDetailSettingsOF.class, MC.currentScreen);
        // Each page lists its options as buttons whose ids are the options' ordinals.
        assertTrue(MC.currentScreen.getButtonList().stream().anyMatch(b -> b.id == Options.CLOUDS.ordinal()));
        clickButton(200);
        clickButton(204);
        assertInstanceOf(GuiPerformanceSettingsOF.class, MC.currentScreen);
        assertTrue(MC.currentScreen.getButtonList().stream().anyMatch(b -> b.id == Options.FAST_RENDER.ordinal()));
    }
}
