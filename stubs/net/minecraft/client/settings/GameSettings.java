// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.client.settings;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/**
 * The player's options and key bindings, saved to options.txt in the game folder.
 */
public class GameSettings {
    public KeyBinding keyBindForward = new KeyBinding("key.forward", Keyboard.getKeyIndex("W"));
    public KeyBinding keyBindLeft = new KeyBinding("key.left", Keyboard.getKeyIndex("A"));
    public KeyBinding keyBindBack = new KeyBinding("key.back", Keyboard.getKeyIndex("S"));
    public KeyBinding keyBindRight = new KeyBinding("key.right", Keyboard.getKeyIndex("D"));
    public KeyBinding keyBindJump = new KeyBinding("key.jump", Keyboard.getKeyIndex("SPACE"));
    public KeyBinding keyBindSneak = new KeyBinding("key.sneak", Keyboard.getKeyIndex("LSHIFT"));
    public KeyBinding keyBindAttack = new KeyBinding("key.attack", -100);
    public KeyBinding keyBindUseItem = new KeyBinding("key.use", -99);
    public KeyBinding[] keyBindings = {keyBindAttack, keyBindUseItem, keyBindForward, keyBindLeft, keyBindBack,
            keyBindRight, keyBindJump, keyBindSneak};
    public int thirdPersonView;
    public float mouseSensitivity = 0.5f;
    private final File optionsFile;

    public GameSettings(File gameDir) {
        optionsFile = new File(gameDir, "options.txt");
    }

    /** Whether the key or mouse button of the binding is held now. */
    public static boolean isKeyDown(KeyBinding binding) {
        int code = binding.getKeyCode();
        return code != 0 && (code < 0 ? Mouse.isButtonDown(code + 100) : Keyboard.isKeyDown(code));
    }

    public void saveOptions() {
        try (PrintWriter writer = new PrintWriter(optionsFile, "UTF-8")) {
            writer.println("mouseSensitivity:" + mouseSensitivity);
            writer.println("perspective:" + thirdPersonView);
            for (KeyBinding binding : keyBindings) {
                writer.println(binding.getKeyDescription() + ":" + binding.getKeyCode());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
