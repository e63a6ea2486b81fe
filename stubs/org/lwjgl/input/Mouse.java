// Stand-in for the window library's class of this name: the mouse buttons held.
package org.lwjgl.input;

import java.util.HashSet;
import java.util.Set;

public class Mouse {
    private static final Set<Integer> HELD = new HashSet<>();

    public static void poll() {
    }

    public static boolean isButtonDown(int button) {
        return HELD.contains(button);
    }

    /** Set by the game's console input. */
    public static void setButtonDown(int button, boolean down) {
        if (down) {
            HELD.add(button);
        } else {
            HELD.remove(button);
        }
    }
}
