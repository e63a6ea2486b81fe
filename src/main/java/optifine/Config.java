/*
 * Gathers the static helpers the graphics options code calls: the running game, its settings and
 * resource manager, number and list parsing that does not throw, console logging, small array and
 * stream utilities, and comparison of release names. The settings getters read the live
 * GameSettings on every call and keep no copy, so they reflect changes made elsewhere at once. The
 * parsing helpers return a default the caller gives instead of throwing, so properties readers can
 * skip bad values and carry on.
 */
package optifine;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.ResourceLocation;

import wellevia.client.Shaders;

/**
 * The graphics options' shared helpers: the game and its settings, resources, parsing, logging
 * and the version.
 */
public class Config {
    /** The GL strings; the renderer is not rebuilt, so there are none. */
    public static String openGlVersion, openGlRenderer, openGlVendor;
    private static String newRelease;

    public static String getVersion() {
        return "";
    }

    public static void setNewRelease(String release) {
        newRelease = release;
    }

    /**
     * Compares two releases such as "L5" or "M6_pre2": by their letters, then their number; a
     * pre-release, which has more after the number, comes before the release itself. Negative
     * when the first is older.
     */
    public static int compareRelease(String first, String second) {
        // Each release splits into letters, digits and the rest, so "M6_pre2" gives "M", "6" and
        // "_pre2".
        String[] a = splitRelease(first), b = splitRelease(second);
        // Letters compare as strings, so "L5" comes before "M1" whatever the numbers are.
        int letters = a[0].compareTo(b[0]);
        if (letters != 0) {
            return letters;
        }
        // A release with no digits parses to -1 and so sorts before every numbered release with
        // the same letters.
        int numbers = Integer.compare(parseInt(a[1], -1), parseInt(b[1], -1));
        // Equal numbers with equal rests are the same release and give 0.
        if (numbers != 0 || a[2].equals(b[2])) {
            return numbers;
        }
        // An empty rest is the release itself and so the newer one: "M6" against "M6_pre2" gives
        // 1. Two pre-releases compare their rests as plain strings, so "_pre10" sorts before
        // "_pre2".
        return a[2].isEmpty() ? 1 : b[2].isEmpty() ? -1 : a[2].compareTo(b[2]);
    }

    /**
     * Scans a leading run of letters, then a run of digits; the result always has three entries,
     * some possibly empty, so compareRelease can index them without checks.
     */
    private static String[] splitRelease(String release) {
        int letters = 0;
        while (letters < release.length() && Character.isLetter(release.charAt(letters))) {
            letters++;
        }
        int digits = letters;
        while (digits < release.length() && Character.isDigit(release.charAt(digits))) {
            digits++;
        }
        return new String[] {release.substring(0, letters), release.substring(letters, digits), release.substring(digits)};
    }

    public static Minecraft getMinecraft() {
        return Minecraft.getMinecraft();
    }

    public static GameSettings getGameSettings() {
        return getMinecraft().gameSettings;
    }

    public static IResourceManager getResourceManager() {
        return getMinecraft().getResourceManager();
    }

    /**
     * The caller owns the returned stream and must close it; hasResource below treats an
     * IOException from getResource as absence.
     */
    public static InputStream getResourceStream(IResourceManager manager, ResourceLocation location) throws IOException {
        return manager.getResource(location).getInputStream();
    }

    public static boolean hasResource(ResourceLocation location) {
        return hasResource(getResourceManager(), location);
    }

    public static boolean hasResource(IResourceManager manager, ResourceLocation location) {
        // Opening the stream and closing it at once proves the resource is readable without
        // keeping a handle open; any IOException counts as absent.
        try {
            manager.getResource(location).getInputStream().close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean isMinecraftThread() {
        return getMinecraft().isCallingFromMinecraftThread();
    }

    public static int getAvailableProcessors() {
        return Runtime.getRuntime().availableProcessors();
    }

    /**
     * The option is stored as a float, so only exactly 1 counts as on.
     */
    public static boolean isCustomFonts() {
        return getGameSettings().getOptionFloatValue(GameSettings.Options.CUSTOM_FONTS) == 1;
    }

    /**
     * The cast truncates the stored float to a whole level.
     */
    public static int getMipmapLevels() {
        return (int) getGameSettings().getOptionFloatValue(GameSettings.Options.MIPMAP_LEVELS);
    }

    public static int getAntialiasingLevel() {
        return (int) getGameSettings().getOptionFloatValue(GameSettings.Options.AA_LEVEL);
    }

    public static int getAnisotropicFilterLevel() {
        return (int) getGameSettings().getOptionFloatValue(GameSettings.Options.AF_LEVEL);
    }

    public static int getChunkViewDistance() {
        return getGameSettings().renderDistanceChunks;
    }

    /** Whether blocks are drawn with normal and specular maps beside their colours. */
    public static boolean isMultiTexture() {
        return Shaders.configNormalMap || Shaders.configSpecularMap;
    }

    public static void log(String text) {
        System.out.println("[INFO] " + text);
    }

    public static void dbg(String text) {
        System.out.println("[DEBUG] " + text);
    }

    public static void warn(String text) {
        System.out.println("[WARN] " + text);
    }

    public static int parseInt(String text, int defaultValue) {
        try {
            // Spaces are trimmed first, so " 12 " gives 12, while null or "1.5" gives the default.
            return text == null ? defaultValue : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static float parseFloat(String text, float defaultValue) {
        try {
            return text == null ? defaultValue : Float.parseFloat(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * StringTokenizer treats a run of delimiters as one, so "1,,2" split on "," gives two tokens
     * and no empty ones.
     */
    public static String[] tokenize(String text, String delimiters) {
        List<String> tokens = new ArrayList<>();
        for (StringTokenizer tokenizer = new StringTokenizer(text, delimiters); tokenizer.hasMoreTokens(); ) {
            tokens.add(tokenizer.nextToken());
        }
        return tokens.toArray(new String[0]);
    }

    public static boolean equals(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static double limit(double value, double min, double max) {
        // When min is greater than max the result is min, because Math.max is applied last.
        return Math.max(min, Math.min(max, value));
    }

    public static String arrayToString(Object[] array) {
        StringBuilder text = new StringBuilder();
        // The separator goes only between items: {"a", null} gives "a, null".
        for (int i = 0; i < array.length; i++) {
            text.append(i > 0 ? ", " : "").append(array[i]);
        }
        return text.toString();
    }

    /** A copy of the array one longer, with the object at the end. */
    public static Object[] addObjectToArray(Object[] array, Object object) {
        // Creating the array with the input's component type keeps its runtime type, so the result
        // can be cast back to, say, String[]. Storing an object of another type throws
        // ArrayStoreException.
        Object[] longer = (Object[]) Array.newInstance(array.getClass().getComponentType(), array.length + 1);
        System.arraycopy(array, 0, longer, 0, array.length);
        longer[array.length] = object;
        return longer;
    }

    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Copies to the end of the stream and then closes the input, so callers must not use it
        // again.
        in.transferTo(out);
        in.close();
        return out.toByteArray();
    }

    public static String readInputStream(InputStream in) throws IOException {
        // The bytes are decoded as US-ASCII, so any byte above 127 becomes the replacement
        // character.
        return new String(readAll(in), StandardCharsets.US_ASCII);
    }
}
