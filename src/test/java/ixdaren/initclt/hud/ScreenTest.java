package ixdaren.initclt.hud;

import static ixdaren.initclt.GameTest.MC;
import static ixdaren.initclt.GameTest.play;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ixdaren.initclt.Client;
import ixdaren.initclt.GameTest;
import ixdaren.initclt.alt.GuiAltManager;

import java.awt.Color;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The client's screens, opened and clicked as the game does it.
 */
class ScreenTest {

    @BeforeEach
    @AfterEach
    void freshWorld() {
        MC.loadWorld();
        GameTest.disableModules();
    }

    @Test
    void leavingTheWorldShowsTheTitleMenu() {
        // The game menu's Disconnect button sits at 113,180 on the 427x240 screen.
        String out = play(":key ESCAPE", ":click 120 185");
        assertInstanceOf(GuiCMenu.class, MC.currentScreen);
        // The files it reads the theme from are named by hidden strings, null at run time.
        assertTrue(out.contains("at ixdaren.initclt.hud.GuiCMenu.initGui"));
    }

    @Test
    void theSetupScreenSetsTheThemeColourAndBackground() {
        MC.displayGuiScreen(new GuiSetupClient());
        // The lowest swatch, red, fills 0,220 to 20,240; its colour file has a hidden name.
        String out = play(":click 10 230");
        assertEquals(Color.red.getRGB(), Client.CLIENT_THEME_COLOR);
        assertTrue(out.contains("at ixdaren.initclt.Client.saveColor"));
        play(":click 150 140");
        assertEquals(Color.black.getRGB(), Client.BACKGROUND);
    }

    @Test
    void theAltManagerTakesANameAndStartsTheLogin() {
        MC.displayGuiScreen(new GuiAltManager());
        String out = play(":key A", ":key L", ":key E", ":key X", ":key BACK", ":click 120 125");
        assertEquals("ale", Client.altManager.getAlts().get(0).getUsername());
        // The login thread's name is a hidden string, null at run time.
        assertTrue(out.contains("at ixdaren.initclt.alt.AltLoginThread.<init>"));
    }

    @Test
    void theHudListsTheEnabledModulesWidestFirst() {
        play(".t Eagle", ".t KillSults", ".t AutoGap", ".t Armor", ".t AntiWeather", ":tick 1");
        List<String> drawn = MC.fontRendererObj.drawn;
        assertEquals(List.of("KillSults", "AutoGap", "Eagle"), drawn.subList(drawn.size() - 3, drawn.size()));
    }
}
