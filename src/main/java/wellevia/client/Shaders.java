/*
 * Keeps the shaders state in static fields: the chosen pack name, the loaded pack, the options
 * read from its sources, and the settings that EnumShaderOption lists. loadConfig reads
 * optionsshaders.txt, applies each setting and then loads the pack, while setShaderPack saves
 * first and then loads. Loading closes the previous pack, picks the internal, zip or empty pack by
 * name, updates block aliases, and scans a fixed set of shader sources line by line for option
 * declarations. getEnumShaderOption and setEnumShaderOption turn each setting into text and back,
 * so saving and loading go through the same switch.
 */
package wellevia.client;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import net.minecraft.client.Minecraft;

import optifine.Config;
import optifine.Lang;
import optifine.PropertiesOrdered;

/**
 * The shader packs in the game folder's shaderpacks/, the chosen pack and its options, and the
 * shaders settings, kept in optionsshaders.txt. The renderer is the game's and is not rebuilt:
 * nothing is compiled or drawn.
 */
public class Shaders {
    /**
     * Stored and listed when no pack is chosen; loadShaderPack gives the empty pack for it unless
     * shaderpacks/ holds a file with this name.
     */
    public static final String packNameNone = "OFF";
    /**
     * loadShaderPack matches this name before any file lookup, so it always gives the internal
     * pack, even if shaderpacks/ holds a file with this name.
     */
    public static final String packNameDefault = "(internal)";
    /** The shader sources whose option lines are read. */
    private static final String[] PROGRAMS = {"final", "composite", "gbuffers_terrain", "shadow"};

    /**
     * Settings that EnumShaderOption mirrors; the starting values equal its defaults, and
     * loadConfig overwrites every one of them.
     */
    public static int configAntialiasingLevel;
    public static boolean configNormalMap = true, configSpecularMap = true, configCloudShadow = true;
    public static boolean configShadowClipFrustrum = true, configTweakBlockDamage;
    public static float configRenderResMul = 1, configShadowResMul = 1, configHandDepthMul = 0.125f;
    /**
     * Its key is also EnumShaderOption.OLD_HAND_LIGHT's, so loadConfig and saveConfig reach it
     * twice: through the enum switch and through loadFrom or saveTo.
     */
    public static PropertyDefaultTrueFalse configOldHandLight = new PropertyDefaultTrueFalse("oldHandLight", "default", 0);
    public static PropertyDefaultTrueFalse configOldLighting = new PropertyDefaultTrueFalse("oldLighting", "default", 0);

    /**
     * Holds OFF until loadConfig reads the saved name; it keeps a name even when no such file
     * exists.
     */
    private static String currentShaderName = packNameNone;
    /**
     * Starts as the empty pack, and loadShaderPack closes it before each replacement.
     */
    private static IShaderPack shaderPack = new ShaderPackNone();
    /**
     * loadShaderPack empties this before BlockAliases.update, so nothing reads the previous pack's
     * options while the new pack is set up.
     */
    private static ShaderOption[] shaderPackOptions = new ShaderOption[0];

    /**
     * Built again on each call from the game's data folder; the folder is not created here.
     */
    public static File getShaderPacksDir() {
        return new File(Minecraft.getMinecraft().mcDataDir, "shaderpacks");
    }

    private static File getOptionsFile() {
        return new File(Minecraft.getMinecraft().mcDataDir, "optionsshaders.txt");
    }

    /** "OFF", the internal pack, then the zip files in shaderpacks/ by name. */
    public static List<String> listOfShaders() {
        List<String> names = new ArrayList<>(List.of(packNameNone, packNameDefault));
        // listFiles returns null when the folder is missing or unreadable, hence the check; the
        // suffix test ignores case, so "Pack.ZIP" is listed.
        File[] files = getShaderPacksDir().listFiles((dir, name) -> name.toLowerCase().endsWith(".zip"));
        if (files != null) {
            // All files share one folder, so sorting File objects by path orders them by file
            // name.
            java.util.Arrays.sort(files);
            for (File file : files) {
                names.add(file.getName());
            }
        }
        return names;
    }

    public static String getShaderPackName() {
        return currentShaderName;
    }

    public static IShaderPack getShaderPack() {
        return shaderPack;
    }

    public static ShaderOption[] getShaderPackOptions() {
        return shaderPackOptions;
    }

    /** Chooses the pack, saves the choice and loads the pack. */
    public static void setShaderPack(String name) {
        // The name is saved before the pack is loaded, so a missing file still leaves the saved
        // choice in place while loadShaderPack falls back to the empty pack.
        currentShaderName = name;
        saveConfig();
        loadShaderPack();
    }

    public static void loadShaderPack() {
        shaderPack.close();
        File file = new File(getShaderPacksDir(), currentShaderName);
        if (currentShaderName.equals(packNameDefault)) {
            shaderPack = new ShaderPackDefault();
        } else if (file.isFile()) {
            shaderPack = new ShaderPackZip(currentShaderName, file);
        } else {
            shaderPack = new ShaderPackNone();
        }
        shaderPackOptions = new ShaderOption[0];
        BlockAliases.update(shaderPack);
        // Options are read only after the new pack is in place, since loadShaderPackOptions reads
        // from the shaderPack field.
        shaderPackOptions = loadShaderPackOptions();
    }

    /** The options that the pack's shader sources declare, one line each. */
    private static ShaderOption[] loadShaderPackOptions() {
        // Files are read in PROGRAMS order, with .fsh before .vsh, and the first declaration of a
        // name wins: if final.fsh and shadow.vsh both declare one name, only the final.fsh option
        // is kept.
        List<ShaderOption> options = new ArrayList<>();
        for (String program : PROGRAMS) {
            for (String extension : new String[] {".fsh", ".vsh"}) {
                String path = "/shaders/" + program + extension;
                InputStream in = shaderPack.getResourceAsStream(path);
                // A null stream means the pack lacks that file, which is skipped without a
                // warning.
                if (in == null) {
                    continue;
                }
                // The resources block closes the pack's stream; bytes outside ASCII are decoded as
                // replacement characters and do not stop the read.
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.US_ASCII))) {
                    for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                        // The variable form is tried first, and the switch form is tried only when
                        // that gives null.
                        ShaderOption variable = ShaderOptionVariableConst.parseOption(line, path);
                        ShaderOption option = variable != null ? variable : ShaderOptionSwitchConst.parseOption(line, path);
                        if (option != null && options.stream().noneMatch(known -> known.getName().equals(option.getName()))) {
                            options.add(option);
                        }
                    }
                } catch (IOException e) {
                    // A read error ends only this file; options found earlier are kept and the
                    // loop goes on to the next file.
                    Config.warn("Error reading " + path + ": " + e);
                }
            }
        }
        return options.toArray(new ShaderOption[0]);
    }

    public static String getEnumShaderOption(EnumShaderOption option) {
        // The default branch serves TWEAK_BLOCK_DAMAGE, so an enum constant added without its own
        // case would land there too.
        switch (option) {
            case ANTIALIASING:
                return String.valueOf(configAntialiasingLevel);
            case NORMAL_MAP:
                return String.valueOf(configNormalMap);
            case SPECULAR_MAP:
                return String.valueOf(configSpecularMap);
            case RENDER_RES_MUL:
                // String.valueOf(1f) is "1.0", the same text as the enum default, so an untouched
                // setting saves as its default.
                return String.valueOf(configRenderResMul);
            case SHADOW_RES_MUL:
                return String.valueOf(configShadowResMul);
            case HAND_DEPTH_MUL:
                return String.valueOf(configHandDepthMul);
            case CLOUD_SHADOW:
                return String.valueOf(configCloudShadow);
            case OLD_HAND_LIGHT:
                return configOldHandLight.getPropertyValue();
            case OLD_LIGHTING:
                return configOldLighting.getPropertyValue();
            case SHADOW_CLIP_FRUSTRUM:
                return String.valueOf(configShadowClipFrustrum);
            default:
                return String.valueOf(configTweakBlockDamage);
        }
    }

    public static void setEnumShaderOption(EnumShaderOption option, String value) {
        switch (option) {
            case ANTIALIASING:
                configAntialiasingLevel = Config.parseInt(value, 0);
                break;
            case NORMAL_MAP:
                // parseBoolean gives true only for "true" in any case, so a malformed value turns
                // a setting that defaults to true into false.
                configNormalMap = Boolean.parseBoolean(value);
                break;
            case SPECULAR_MAP:
                configSpecularMap = Boolean.parseBoolean(value);
                break;
            case RENDER_RES_MUL:
                configRenderResMul = Config.parseFloat(value, 1);
                break;
            case SHADOW_RES_MUL:
                configShadowResMul = Config.parseFloat(value, 1);
                break;
            case HAND_DEPTH_MUL:
                configHandDepthMul = Config.parseFloat(value, 0.125f);
                break;
            case CLOUD_SHADOW:
                configCloudShadow = Boolean.parseBoolean(value);
                break;
            case OLD_HAND_LIGHT:
                configOldHandLight.setPropertyValue(value);
                break;
            case OLD_LIGHTING:
                configOldLighting.setPropertyValue(value);
                break;
            case SHADOW_CLIP_FRUSTRUM:
                configShadowClipFrustrum = Boolean.parseBoolean(value);
                break;
            default:
                configTweakBlockDamage = Boolean.parseBoolean(value);
        }
    }

    /** The text for the key in the pack's language, or the default. */
    public static String translate(String key, String defaultValue) {
        // Lang.get returns the default when the translation is null or equals the key;
        // translate("option.FOO", "FOO") with no entry gives "FOO".
        return Lang.get(key, defaultValue);
    }

    /** Reads the chosen pack and the settings from optionsshaders.txt, then loads the pack. */
    public static void loadConfig() {
        Properties props = new PropertiesOrdered();
        File file = getOptionsFile();
        // A missing file leaves props empty, so every setting below takes its default and the pack
        // becomes OFF.
        if (file.exists()) {
            try (FileReader reader = new FileReader(file, StandardCharsets.US_ASCII)) {
                props.load(reader);
            } catch (IOException e) {
                // After a read error the loop below still runs, and defaults fill in any keys that
                // were not read.
                Config.warn("Error reading " + file + ": " + e);
            }
        }
        for (EnumShaderOption option : EnumShaderOption.values()) {
            setEnumShaderOption(option, props.getProperty(option.getPropertyKey(), option.getValueDefault()));
        }
        // Runs after the enum loop, so these two properties end up with what loadFrom sets.
        configOldHandLight.loadFrom(props);
        configOldLighting.loadFrom(props);
        currentShaderName = props.getProperty("shaderPack", packNameNone);
        // The pack is loaded after the settings are applied, and loading runs even when the file
        // was missing.
        loadShaderPack();
    }

    public static void saveConfig() {
        Properties props = new PropertiesOrdered();
        // The pack choice is always written, even when it is OFF.
        props.setProperty("shaderPack", currentShaderName);
        for (EnumShaderOption option : EnumShaderOption.values()) {
            String value = getEnumShaderOption(option);
            // The guard only matters for the two property values; the other branches never return
            // null.
            if (value != null) {
                props.setProperty(option.getPropertyKey(), value);
            }
        }
        configOldHandLight.saveTo(props);
        configOldLighting.saveTo(props);
        // The file is rewritten in full each time, so a key not set above is lost on the next
        // save.
        try (FileWriter writer = new FileWriter(getOptionsFile(), StandardCharsets.US_ASCII)) {
            props.store(writer, null);
        } catch (IOException e) {
            // A failed save is only warned about; the settings in memory stay as they are.
            Config.warn("Error saving " + getOptionsFile() + ": " + e);
        }
    }
}
