package ixdaren.initclt.hack;

import static ixdaren.initclt.GameTest.MC;
import static ixdaren.initclt.GameTest.play;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ixdaren.initclt.Client;
import ixdaren.initclt.GameTest;
import ixdaren.initclt.setting.impl.BooleanSetting;
import ixdaren.initclt.setting.impl.ModeSetting;
import ixdaren.initclt.setting.impl.NumberSetting;
import ixdaren.initclt.util.misc.FileUtil;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

/**
 * The rules the modules rest on: the EventHandler's dispatch, key binds, settings and configs.
 */
class HackRulesTest {
    private final Hack eagle = Client.INSTANCE.getModuleManager().getModule("Eagle");
    private final Hack noWeather = Client.INSTANCE.getModuleManager().getModule("AntiWeather");

    @BeforeEach
    void freshWorld() {
        MC.loadWorld();
    }

    @AfterEach
    void reset() {
        GameTest.disableModules();
        eagle.setKeyBind(0);
        noWeather.setKeyBind(0);
        eagle.settings.clear();
    }

    @Test
    void disabledModulesGetNoEvents() {
        play(":tick 1");
        assertEquals(1.0f, MC.theWorld.getRainStrength(1));
    }

    @Test
    void aKeyTogglesEveryModuleBoundToIt() {
        eagle.setKeyBind(Keyboard.getKeyIndex("G"));
        noWeather.setKeyBind(Keyboard.getKeyIndex("G"));
        String out = play(":key G");
        assertTrue(eagle.isEnabled());
        assertTrue(noWeather.isEnabled());
        assertTrue(out.contains("[notification] Eagle enabled"));
        play(":key G");
        assertFalse(eagle.isEnabled());
    }

    @Test
    void aKeyTypedIntoAScreenTogglesNothing() {
        eagle.setKeyBind(Keyboard.getKeyIndex("G"));
        play(":key ESCAPE", ":key G", ":key ESCAPE");
        assertFalse(eagle.isEnabled());
    }

    @Test
    void numberSettingsStayWithinTheirBounds() {
        NumberSetting number = new NumberSetting("Speed", eagle, 2, 1, 5, 1);
        number.setValue(7);
        assertEquals(5, number.getValue());
        number.setValue(-3);
        assertEquals(1, number.getValue());
    }

    @Test
    void modeSettingsWrapAndIgnoreUnknownModes() {
        ModeSetting mode = new ModeSetting("Mode", eagle, "A", "A", "B", "C");
        mode.cycle(false);
        assertEquals("C", mode.getMode());
        mode.cycle(true);
        assertEquals("A", mode.getMode());
        mode.set("D");
        assertTrue(mode.is("A"));
    }

    @Test
    void aConfigSetsModulesKeysAndSettingsAndSkipsWhatItDoesNotKnow() {
        NumberSetting number = new NumberSetting("Speed", eagle, 2, 1, 5, 1);
        BooleanSetting flag = new BooleanSetting("Flag", eagle, false);
        ModeSetting mode = new ModeSetting("Mode", eagle, "A", "A", "B");
        FileUtil.saveFile(ConfigH.getConfigFile(), true, "CONFIG_version_1.6\r\nEnable_Eagle_true\r\nKey_Eagle_34\r\n"
                + "Double_Eagle_Speed_4.0\r\nBoolean_Eagle_Flag_true\r\nString_Eagle_Mode_B\r\nEnable_Fly_true\r\n"
                + "Double_Eagle_Height_3.0");
        Client.INSTANCE.loadConfig();
        assertTrue(eagle.isEnabled());
        assertEquals(34, eagle.getKeyBind());
        assertEquals(4.0, number.getValue());
        assertTrue(flag.isEnabled());
        assertEquals("B", mode.getMode());
    }
}
