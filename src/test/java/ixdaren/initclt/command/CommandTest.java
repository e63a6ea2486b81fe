/*
 * Runs client commands against the shared game from GameTest and checks what they print and the
 * state they leave. Every test starts from a freshly loaded world and ends with every module
 * disabled, so player position and module state do not carry over. call passes a line without its
 * prefix to callCommand and captures the output; server packets show as "[server]" lines and chat
 * as "[chat]" lines.
 */
package ixdaren.initclt.command;

import static ixdaren.initclt.GameTest.MC;
import static ixdaren.initclt.GameTest.output;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ixdaren.initclt.Client;
import ixdaren.initclt.GameTest;
import ixdaren.initclt.hack.Hack;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

/**
 * Each command as the EventHandler runs it: the line after the prefix, through callCommand.
 */
class CommandTest {
    /**
     * StartTest finds this module as "eagle" and this lookup uses "Eagle", and both names must
     * find it.
     */
    private final Hack eagle = Client.INSTANCE.getModuleManager().getModule("Eagle");

    private static String call(String line) {
        return output(() -> Client.INSTANCE.cmdManager.callCommand(line));
    }

    @BeforeEach
    void freshWorld() {
        MC.loadWorld();
    }

    @AfterEach
    void disableModules() {
        // Runs after every test, so a module a test turned on is off again for the next.
        GameTest.disableModules();
    }

    @Test
    void bindSetsTheModulesKeyByItsName() {
        // The module and key are given as "EAGLE" and "r" and come back as "Eagle" and "R", and
        // the stored key code is the one Keyboard gives for "R".
        assertTrue(call("bind EAGLE r").contains("Eagle bound to R"));
        assertEquals(Keyboard.getKeyIndex("R"), eagle.getKeyBind());
    }

    @Test
    void aFailingCommandIsReportedWithItsSyntax() {
        // An unknown module name makes the command fail, and the failure is shown as the command's
        // usage line.
        assertTrue(call("bind nothing R").contains("Usage: .bind <module> <key>"));
    }

    @Test
    void anUnknownCommandIsReported() {
        assertTrue(call("nothing").contains("Unknown command: nothing"));
    }

    @Test
    void toggleFlipsTheModuleByAnyAlias() {
        call("toggle eagle");
        assertTrue(eagle.isEnabled());
        // "T" in upper case works as an alias for toggle, and a second toggle turns the module off
        // again.
        call("T Eagle");
        assertFalse(eagle.isEnabled());
    }

    @Test
    void panicDisablesEveryModuleAndResetsTheTimer() {
        eagle.toggleModule();
        // The speed is set to 2 so the test can see panic put it back to 1.0.
        MC.timer.timerSpeed = 2;
        call("panic");
        assertFalse(eagle.isEnabled());
        assertEquals(1.0f, MC.timer.timerSpeed);
    }

    @Test
    void tpSendsThePathAndMovesThePlayer() {
        // The expected packets are for the position the fresh world starts at: one at (0.25, 1.0,
        // 6.25), half the target's x and z, and one at (0.0, 1.0, 12.0), while posZ ends at 12.5.
        String out = call("tp 0.5 1 12.5");
        assertTrue(out.contains("[server] C04PacketPlayerPosition x=0.25 y=1.0 z=6.25"));
        assertTrue(out.contains("[server] C04PacketPlayerPosition x=0.0 y=1.0 z=12.0"));
        assertEquals(12.5, MC.thePlayer.posZ);
    }

    @Test
    void tpToAPlayerByName() {
        // The player named steve must be at z 3.0 in the freshly loaded world for this packet and
        // position to match.
        assertTrue(call("tp steve").contains("[server] C04PacketPlayerPosition x=0.0 y=1.0 z=3.0"));
        assertEquals(3.0, MC.thePlayer.posZ);
    }

    @Test
    void chatWithThePrefixRunsTheCommandAndIsNotSent() {
        // Chat that starts with "." goes to the command handler, here the alias "t", and nothing
        // is sent to the server.
        String out = output(() -> MC.thePlayer.sendChatMessage(".t eagle"));
        assertTrue(eagle.isEnabled());
        assertFalse(out.contains("[server]"));
    }

    @Test
    void plainChatIsSentAndComesBack() {
        String out = output(() -> MC.thePlayer.sendChatMessage("hello"));
        assertTrue(out.contains("[server] C01PacketChatMessage message=hello"));
        assertTrue(out.contains("[chat] <Player> hello"));
    }

    @Test
    void crashDoesNothing() {
        // The command prints nothing at all, so the captured output is empty.
        assertEquals("", call("crash"));
    }

    // The commands below stop at a string the code hides (blank at run time), and the failure is
    // reported with their syntax.
    @Test
    void sayStopsAtItsHiddenSeparator() {
        String out = call("say hi");
        assertTrue(out.contains("Usage: .say <message>"));
        // The failed command sends nothing to the server.
        assertFalse(out.contains("[server]"));
    }

    @Test
    void helpPrintsItsHeading() {
        assertTrue(call("help").contains("Usage: .help"));
    }

    @Test
    void infoStopsAtItsFirstLine() {
        assertTrue(call("info").contains("Usage: .info"));
    }

    @Test
    void friendWithoutAnActionIsReported() {
        assertTrue(call("friend").contains("Usage: .friend <add/remove/list> <player>"));
    }

    @Test
    void ruleWithoutAnActionIsReported() {
        // startsWith also checks that the usage is the very first line the command prints.
        assertTrue(call("rule").startsWith("[chat] Usage: "));
    }
}
