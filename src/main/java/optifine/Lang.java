package optifine;

import net.minecraft.client.resources.I18n;

/**
 * Translated texts for the graphics options.
 */
public class Lang {

    public static String get(String key) {
        return I18n.format(key);
    }

    /** The translation, or the default where the key has none. */
    public static String get(String key, String defaultValue) {
        String text = I18n.format(key);
        return text == null || text.equals(key) ? defaultValue : text;
    }

    public static String getOn() {
        return get("options.on");
    }

    public static String getOff() {
        return get("options.off");
    }

    public static String getDefault() {
        return get("generator.default");
    }
}
