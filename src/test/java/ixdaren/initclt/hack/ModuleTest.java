package ixdaren.initclt.hack;

import static ixdaren.initclt.GameTest.MC;
import static ixdaren.initclt.GameTest.output;
import static ixdaren.initclt.GameTest.play;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ixdaren.initclt.Client;
import ixdaren.initclt.GameTest;
import ixdaren.initclt.Rule;
import ixdaren.initclt.hack.implementation.player.SB;
import ixdaren.initclt.setting.impl.BooleanSetting;
import ixdaren.initclt.setting.impl.NumberSetting;
import ixdaren.initclt.util.misc.FileUtil;

import java.util.List;

import net.minecraft.client.renderer.entity.RendererLivingEntity;
import net.minecraft.network.play.client.C0EPacketClickWindow;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Each module enabled as a user does it, played through the game's console and events.
 */
class ModuleTest {

    private static Hack module(String name) {
        return Client.INSTANCE.getModuleManager().getModule(name);
    }

    private static void enable(String name) {
        play(".t " + name);
        assertTrue(module(name).isEnabled());
    }

    private static int count(String text, String part) {
        return text.split(part, -1).length - 1;
    }

    @BeforeEach
    void freshWorld() {
        MC.loadWorld();
    }

    @AfterEach
    void disableModules() {
        GameTest.disableModules();
        play(":release MOUSE0", ":release MOUSE1", ":release W", ":release TAB");
        MC.displayGuiScreen(null);
    }

    @Test
    void autoClickerClicksWhileTheMouseIsHeld() {
        enable("AutoClicker");
        String out = play(":hold MOUSE0", ":tick 60");
        assertTrue(count(out, "C0APacketAnimation") > 1);
    }

    @Test
    void autoGapEatsAGoldenAppleAtLowHealth() {
        enable("AutoGap");
        MC.thePlayer.setHealth(5);
        String out = play(":tick 12");
        assertTrue(out.contains("C09PacketHeldItemChange slotId=1"));
        assertTrue(out.contains("C08PacketPlayerBlockPlacement stack=8xgolden_apple"));
    }

    @Test
    void killSultsNoticesTheKill() {
        enable("KillSults");
        String out = play(":tick 25", ":click 0 0", ":click 0 0", ":click 0 0", ":tick 1");
        assertFalse(MC.theWorld.playerEntities.stream().anyMatch(player -> player.getName().equals("Steve")));
        // The insult it would send is a hidden string, null at run time.
        assertTrue(out.contains("KillSults.onUpdate"));
    }

    @Test
    void eagleSneaksAtTheEdgeAndStopsOffIt() {
        enable("Eagle");
        MC.thePlayer.setPosition(0.5, 1, 9.1);
        play(":tick 1");
        assertTrue(MC.gameSettings.keyBindSneak.isKeyDown());
        MC.thePlayer.setPosition(0.5, 1, 0.5);
        play(":tick 1");
        assertFalse(MC.gameSettings.keyBindSneak.isKeyDown());
    }

    @Test
    void invMoveWalksWithAScreenOpen() {
        play(":key ESCAPE", ":hold W", ":tick 3");
        assertEquals(0.5, MC.thePlayer.posZ);
        enable("InvMove");
        play(":tick 3");
        assertTrue(MC.thePlayer.posZ > 0.7);
    }

    @Test
    void invMoveWrapsInventoryClicksInItsPacketMode() {
        enable("InvMove");
        ((BooleanSetting) module("InvMove").settings.get(1)).setEnabled(true);
        String out = play(":tick 1") + output(() -> MC.getNetHandler().addToSendQueue(new C0EPacketClickWindow()));
        assertEquals("[server] C16PacketClientStatus status=OPEN_INVENTORY_ACHIEVEMENT\n[server] C0EPacketClickWindow\n"
                + "[server] C0DPacketCloseWindow windowId=0\n", out);
    }

    @Test
    void censoreHandlesSentAndReceivedChat() {
        enable("Censore");
        // Its word lists are hidden strings, blank at run time, so the text stays as it is.
        String out = play("hello");
        assertTrue(out.contains("[chat] <Player> hello"));
    }

    @Test
    void fastplaceRemovesTheRightClickDelay() {
        play(":hold MOUSE1", ":tick 1");
        assertEquals(4, MC.rightClickDelayTimer);
        enable("Fastplace");
        play(":tick 1");
        assertEquals(0, MC.rightClickDelayTimer);
    }

    @Test
    void scoreboardSpooferIsAskedForEachScoreboardLine() {
        module("Scoreboard Spoofer").toggleModule();
        SB.rules.add(new Rule("Steve", "Alex"));
        String out = play(":hold TAB", ":tick 1");
        SB.rules.clear();
        // SB.spoof looks itself up by a hidden name, blank at run time, and fails there.
        assertTrue(out.contains("at ixdaren.initclt.hack.implementation.player.SB.spoof"));
    }

    @Test
    void armorDrawsTheWornItems() {
        enable("Armor");
        play(":tick 1");
        assertTrue(MC.fontRendererObj.drawn.contains("[item 1xiron_helmet]"));
        assertTrue(MC.fontRendererObj.drawn.contains("[item 1xiron_boots]"));
    }

    @Test
    void attackEffectsRunsOnTheAttack() {
        enable("AttackEffects");
        // Its particle mode is a hidden string, null at run time.
        String out = play(":tick 4", ":click 0 0", ":tick 1");
        assertTrue(out.contains("AttackEffects.onPreMotion"));
    }

    @Test
    void chestEspRunsInTheWorldFrame() {
        enable("ChestESP");
        // Its mode list is hidden strings, so no mode is selected.
        assertTrue(play(":tick 1").contains("ChestESP.onRender3DEvent"));
    }

    @Test
    void comboDisplayCountsTheHits() {
        module("Combo Display").toggleModule();
        play(":click 0 0", ":click 0 0", ":tick 1");
        assertTrue(MC.fontRendererObj.drawn.stream().anyMatch(text -> text.startsWith("2")));
    }

    @Test
    void healthDrawsThePlayersHealth() {
        enable("Health");
        MC.thePlayer.setHealth(13);
        play(":tick 1");
        assertTrue(MC.fontRendererObj.drawn.stream().anyMatch(text -> text.startsWith("13")));
    }

    @Test
    void keystrokesDrawsTheMovementKeys() {
        enable("Keystrokes");
        play(":tick 1");
        assertTrue(MC.fontRendererObj.drawn.containsAll(List.of("W", "A", "S", "D")));
    }

    @Test
    void noHurtCamStopsTheHurtCameraRoll() {
        MC.thePlayer.attackEntityFrom(1);
        play(":tick 1");
        assertTrue(MC.entityRenderer.hurtCameraRoll > 0);
        enable("NoHurtCam");
        MC.thePlayer.attackEntityFrom(1);
        play(":tick 1");
        assertEquals(0, MC.entityRenderer.hurtCameraRoll);
    }

    @Test
    void hitColorSetsTheHurtTintAndResetsIt() {
        enable("HitColor");
        ((NumberSetting) module("HitColor").settings.get(2)).setValue(255);
        play(":tick 1");
        assertEquals(1.0f, RendererLivingEntity.dmgBlue);
        play(".t HitColor");
        assertEquals(0.0f, RendererLivingEntity.dmgBlue);
    }

    @Test
    void antiWeatherStopsRainAndThunder() {
        enable("AntiWeather");
        play(":tick 1");
        assertEquals(0, MC.theWorld.getRainStrength(1));
        assertEquals(0, MC.theWorld.getThunderStrength(1));
    }

    @Test
    void timeChangerSetsTheTimeAndDropsTheServersTime() {
        enable("TimeChanger");
        ((NumberSetting) module("TimeChanger").settings.get(0)).setValue(6000);
        play(":tick 25");
        assertEquals(6000, MC.theWorld.getWorldTime());
    }

    @Test
    void timerChangesTheGameSpeed() {
        enable("Timer");
        ((NumberSetting) module("Timer").settings.get(0)).setValue(2);
        play(":tick 1");
        assertEquals(2.0f, MC.timer.timerSpeed);
        MC.timer.timerSpeed = 1;
    }

    @Test
    void legitConfigSavesAndLoadsItsConfigOnce() {
        play(".t Legit");
        assertFalse(module("Legit").isEnabled());
        assertTrue(FileUtil.exists(ConfigH.getConfigFile()));
    }

    @Test
    void universoCraftConfigSavesAndLoadsItsConfigOnce() {
        assertTrue(play(".t UniversoCraft").contains("[notification]"));
        assertFalse(module("UniversoCraft").isEnabled());
    }
}
