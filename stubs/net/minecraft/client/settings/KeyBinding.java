// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

/**
 * An action bound to a key code (mouse buttons are -100 and up): held while pressed, and
 * counting the presses not yet handled.
 */
public class KeyBinding {
    private static final List<KeyBinding> KEYBINDS = new ArrayList<>();

    private final String keyDescription;
    private int keyCode;
    private boolean pressed;
    private int pressTime;

    public KeyBinding(String description, int keyCode) {
        keyDescription = description;
        this.keyCode = keyCode;
        KEYBINDS.add(this);
    }

    /** A press of the key: each binding on it counts one press. */
    public static void onTick(int keyCode) {
        for (KeyBinding binding : KEYBINDS) {
            if (keyCode != 0 && binding.keyCode == keyCode) {
                binding.pressTime++;
            }
        }
    }

    /** Lets go of every binding, as when a screen opens. */
    public static void unPressAllKeys() {
        for (KeyBinding binding : KEYBINDS) {
            binding.pressed = false;
        }
    }

    public static void setKeyBindState(int keyCode, boolean pressed) {
        for (KeyBinding binding : KEYBINDS) {
            if (keyCode != 0 && binding.keyCode == keyCode) {
                binding.pressed = pressed;
            }
        }
    }

    public int getKeyCode() {
        return keyCode;
    }

    public void setKeyCode(int keyCode) {
        this.keyCode = keyCode;
    }

    public String getKeyDescription() {
        return keyDescription;
    }

    public boolean isKeyDown() {
        return pressed;
    }

    public void setKeyPressed(boolean pressed) {
        this.pressed = pressed;
    }

    /** Whether a press is waiting; takes it. */
    public boolean isPressed() {
        if (pressTime == 0) {
            return false;
        }
        pressTime--;
        return true;
    }
}
