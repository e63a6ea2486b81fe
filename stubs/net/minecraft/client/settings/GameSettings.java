// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.client.settings;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.EnumMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;

import optifine.ClearWater;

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
    /**
     * Holds only these eight bindings, so saveOptions writes only these; the game's array also has
     * the inventory, drop, chat, hotbar and other keys.
     */
    public KeyBinding[] keyBindings = {keyBindAttack, keyBindUseItem, keyBindForward, keyBindLeft, keyBindBack,
            keyBindRight, keyBindJump, keyBindSneak};
    public int thirdPersonView;
    public int renderDistanceChunks = 8;
    public float mouseSensitivity = 0.5f;
    public boolean snooperEnabled = true;
    public boolean ofClearWater;
    /** Each option's value: the index of its value name, or the number a slider sets. */
    private final Map<Options, Float> values = new EnumMap<>(Options.class);
    private final File optionsFile;

    public GameSettings(File gameDir) {
        optionsFile = new File(gameDir, "options.txt");
        // The game reads options.txt when its settings are built, but this stub only resets every
        // option to its default. Nothing here reads the file back.
        resetSettings();
    }

    /** Steps a button option on by the given number of places, wrapping after its last value. */
    public void setOptionValue(Options option, int steps) {
        int count = option.valueNames.length;
        values.put(option, (float) (((int) getOptionFloatValue(option) + steps) % count + count) % count);
        if (option == Options.CLEAR_WATER) {
            ofClearWater = getOptionFloatValue(Options.CLEAR_WATER) == 1;
            ClearWater.updateWaterOpacity(this, Minecraft.getMinecraft().theWorld);
        }
    }

    public void setOptionFloatValue(Options option, float value) {
        values.put(option, Math.max(option.valueMin, Math.min(option.valueMax, value)));
    }

    public float getOptionFloatValue(Options option) {
        return values.get(option);
    }

    /** The option's label and its value, as its button shows them. */
    public String getKeyBinding(Options option) {
        float value = getOptionFloatValue(option);
        return I18n.format(option.getEnumString()) + ": "
                + (option.getEnumFloat() ? String.valueOf((int) value) : option.valueNames[(int) value]);
    }

    /** Every option back to its first value, sliders to their minimum. */
    public void resetSettings() {
        for (Options option : Options.values()) {
            values.put(option, option.valueMin);
        }
        ofClearWater = false;
    }

    public void setAllAnimations(boolean on) {
        for (Options option : Options.values()) {
            if (option.name().startsWith("ANIMATED_")) {
                values.put(option, on ? 1.0f : 0.0f);
            }
        }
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
                // Writes each binding as its description and code, such as key.attack:-100,
                // without the key_ prefix that the game puts before each binding's line.
                writer.println(binding.getKeyDescription() + ":" + binding.getKeyCode());
            }
            for (Options option : Options.values()) {
                writer.println(option.name().toLowerCase() + ":" + getOptionFloatValue(option));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The video options. A slider holds a number between its bounds; a button cycles through its
     * value names, "OFF" and "ON" unless other names are given.
     */
    public enum Options {
        AA_LEVEL(0, 16), AF_LEVEL(1, 16), ANAGLYPH, ANIMATED_EXPLOSION, ANIMATED_FIRE, ANIMATED_FLAME,
        ANIMATED_LAVA, ANIMATED_PORTAL, ANIMATED_REDSTONE, ANIMATED_SMOKE, ANIMATED_TERRAIN, ANIMATED_TEXTURES,
        ANIMATED_WATER, AUTOSAVE_TICKS(1, 60), BETTER_GRASS("OFF", "Fast", "Fancy"), BETTER_SNOW,
        CHUNK_UPDATES(1, 5), CHUNK_UPDATES_DYNAMIC, CLEAR_WATER, CLOUDS("Default", "Fast", "Fancy", "OFF"),
        CLOUD_HEIGHT(0, 100), CONNECTED_TEXTURES("OFF", "Fast", "Fancy"), CUSTOM_COLORS, CUSTOM_FONTS, CUSTOM_ITEMS,
        CUSTOM_SKY, DRIPPING_WATER_LAVA, DROPPED_ITEMS("Default", "Fast", "Fancy"), DYNAMIC_FOV,
        DYNAMIC_LIGHTS("OFF", "Fast", "Fancy"), ENTITY_SHADOWS, FAST_MATH, FAST_RENDER, FIREWORK_PARTICLES,
        FULLSCREEN_MODE("Default"), HELD_ITEM_TOOLTIPS, LAGOMETER, LAZY_CHUNK_LOADING, MIPMAP_LEVELS(0, 4),
        MIPMAP_TYPE("Nearest", "Linear", "Bilinear", "Trilinear"), NATURAL_TEXTURES, PARTICLES("All", "Decreased", "Minimal"),
        PORTAL_PARTICLES, POTION_PARTICLES, PROFILER, RAIN("Default", "Fast", "Fancy", "OFF"), RAIN_SPLASH,
        RANDOM_MOBS, SHOW_CAPES, SHOW_FPS, SKY, SMOOTH_BIOMES, SMOOTH_FPS, SMOOTH_WORLD, STARS, SUN_MOON,
        SWAMP_COLORS, TIME("Default", "Day Only", "Night Only"), TRANSLUCENT_BLOCKS("Default", "Fast", "Fancy"),
        TREES("Default", "Fast", "Fancy"), USE_FULLSCREEN, VIGNETTE("Default", "Fast", "Fancy"), VOID_PARTICLES,
        WATER_PARTICLES, WEATHER;

        private final boolean isFloat;
        private final float valueMin, valueMax;
        private final String[] valueNames;

        Options(String... valueNames) {
            isFloat = false;
            valueMin = 0;
            valueMax = 0;
            this.valueNames = valueNames.length == 0 ? new String[] {"OFF", "ON"} : valueNames;
        }

        Options(float valueMin, float valueMax) {
            isFloat = true;
            this.valueMin = valueMin;
            this.valueMax = valueMax;
            valueNames = null;
        }

        public static Options getEnumOptions(int ordinal) {
            // An ordinal outside the enum throws ArrayIndexOutOfBoundsException here. The game's
            // lookup searches the options instead and returns null when none matches.
            return values()[ordinal];
        }

        public boolean getEnumFloat() {
            return isFloat;
        }

        public String getEnumString() {
            return "options." + name().toLowerCase();
        }

        public int returnEnumOrdinal() {
            return ordinal();
        }

        public float getValueMin() {
            return valueMin;
        }

        public float getValueMax() {
            return valueMax;
        }
    }
}
