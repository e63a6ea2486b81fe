// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.client.resources;

/**
 * Translations. The stand-in has no language files, so a key stands for itself.
 */
public class I18n {
    public static String format(String key, Object... args) {
        return args.length == 0 || key == null ? key : String.format(key, args);
    }
}
