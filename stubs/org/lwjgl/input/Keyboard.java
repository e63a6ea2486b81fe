// Stand-in for the window library's class of this name: key codes and names, and the keys held.
package org.lwjgl.input;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keys are held only when setKeyDown says so, and isKeyDown needs no created keyboard, where the
 * library throws; only some keys are named, so others such as the numpad ones give KEY_NONE.
 */
public class Keyboard {
    public static final int KEY_NONE = 0, KEY_ESCAPE = 1, KEY_BACK = 14, KEY_RETURN = 28;
    private static final Map<String, Integer> CODES = new HashMap<>();
    private static final Map<Integer, String> NAMES = new HashMap<>();
    private static final Set<Integer> HELD = new HashSet<>();

    static {
        String[] names = {"NONE", "ESCAPE", "1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "MINUS", "EQUALS", "BACK",
                "TAB", "Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P", "LBRACKET", "RBRACKET", "RETURN", "LCONTROL",
                "A", "S", "D", "F", "G", "H", "J", "K", "L", "SEMICOLON", "APOSTROPHE", "GRAVE", "LSHIFT", "BACKSLASH",
                "Z", "X", "C", "V", "B", "N", "M", "COMMA", "PERIOD", "SLASH", "RSHIFT", "MULTIPLY", "LMENU", "SPACE",
                "CAPITAL", "F1", "F2", "F3", "F4", "F5", "F6", "F7", "F8", "F9", "F10", "NUMLOCK", "SCROLL"};
        for (int i = 0; i < names.length; i++) {
            add(names[i], i);
        }
        add("F11", 87);
        add("F12", 88);
        add("RCONTROL", 157);
        add("RMENU", 184);
        add("HOME", 199);
        add("UP", 200);
        add("LEFT", 203);
        add("RIGHT", 205);
        add("END", 207);
        add("DOWN", 208);
        add("INSERT", 210);
        add("DELETE", 211);
    }

    private static void add(String name, int code) {
        CODES.put(name, code);
        NAMES.put(code, name);
    }

    /** The code of the key with this name, or KEY_NONE. */
    public static int getKeyIndex(String name) {
        return CODES.getOrDefault(name, KEY_NONE);
    }

    public static String getKeyName(int code) {
        return NAMES.get(code);
    }

    public static boolean isKeyDown(int code) {
        return HELD.contains(code);
    }

    /** Set by the game's console input. */
    public static void setKeyDown(int code, boolean down) {
        if (down) {
            HELD.add(code);
        } else {
            HELD.remove(code);
        }
    }
}
