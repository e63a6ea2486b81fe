// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.minecraft.client.Minecraft;

/**
 * Starts the game. Takes --gameDir and --username from the arguments (the folder defaults to
 * ./run); blank arguments and unknown options are skipped.
 */
public class Main {
    public static void main(String[] args) {
        File gameDir = new File("run");
        String username = "Player";
        for (int i = 0; i + 1 < args.length; i++) {
            if ("--gameDir".equals(args[i]) && args[i + 1] != null) {
                gameDir = new File(args[++i]);
            } else if ("--username".equals(args[i]) && args[i + 1] != null) {
                username = args[++i];
            }
        }
        Minecraft mc = new Minecraft(gameDir, username);
        mc.startGame();
        mc.run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
    }
}
