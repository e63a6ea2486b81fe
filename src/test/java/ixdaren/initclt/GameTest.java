package ixdaren.initclt;

import ixdaren.initclt.hack.Hack;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;

/**
 * Starts the stand-in game, and with it the client, once for all tests, in a fresh game folder.
 */
public final class GameTest {
    public static final Minecraft MC = start();

    /** What the game prints on standard output while the action runs. */
    public static String output(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        return buffer.toString();
    }

    /** What the game prints while it takes these console lines. */
    public static String play(String... lines) {
        return output(() -> {
            for (String line : lines) {
                MC.handleInput(line);
            }
        });
    }

    /** Turns off every enabled module. */
    public static void disableModules() {
        for (Hack hack : Client.INSTANCE.getModuleManager().getEnabledModules()) {
            hack.toggleModule();
        }
    }

    /** Clicks the middle of the open screen's button with this id. */
    public static String clickButton(int id) {
        GuiButton button = MC.currentScreen.getButtonList().stream().filter(b -> b.id == id).findFirst().orElseThrow();
        return play(":click " + (button.xPosition + button.width / 2) + " " + (button.yPosition + button.height / 2));
    }

    private static Minecraft start() {
        try {
            File dir = Files.createTempDirectory("game").toFile();
            Minecraft mc = new Minecraft(dir, "Player");
            mc.startGame();
            return mc;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
