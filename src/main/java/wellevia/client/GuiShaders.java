/*
 * Builds the shaders screen's buttons from the Shaders state on each initGui and changes that
 * state when a button is clicked. Pack buttons take ids counted from PACK_ID and pack option
 * buttons ids counted from OPTION_ID, while the fixed settings are recognised by their button
 * type; actionPerformed relies on this. Choosing a pack rebuilds the screen so that the marker and
 * the option list follow the new pack. Done saves the configuration before returning to the parent
 * screen.
 */
package wellevia.client;

import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.settings.GameSettings;

import optifine.Lang;

/**
 * The shaders screen: the packs to choose from on the left, the chosen pack's options below
 * them, the shaders settings on the right.
 */
public class GuiShaders extends GuiScreen {
    /**
     * Pack and option ids are offsets into packs and into the filtered options; DONE_ID lies below
     * both ranges.
     */
    private static final int PACK_ID = 1000, OPTION_ID = 2000, DONE_ID = 201;
    private final GuiScreen parentGui;
    private List<String> packs;

    public GuiShaders(GuiScreen parent, GameSettings settings) {
        parentGui = parent;
    }

    @Override
    public void initGui() {
        packs = Shaders.listOfShaders();
        for (int i = 0; i < packs.size(); i++) {
            String name = packs.get(i);
            // Pack buttons are 21 pixels apart, and the current pack gets a "> " prefix.
            buttonList.add(new GuiButton(PACK_ID + i, 10, 20 + i * 21, 190, 20,
                    (name.equals(Shaders.getShaderPackName()) ? "> " : "") + name));
        }
        // Hidden options get no button and take no row.
        ShaderOption[] options = java.util.Arrays.stream(Shaders.getShaderPackOptions()).filter(ShaderOption::isVisible)
                .toArray(ShaderOption[]::new);
        for (int i = 0; i < options.length; i++) {
            // Options start one row plus 10 pixels below the last pack: with 3 packs the first
            // sits at y 93.
            buttonList.add(new GuiButtonShaderOption(OPTION_ID + i, 10, 30 + (packs.size() + i) * 21, 190, 20, options[i],
                    options[i].getNameText() + ": " + options[i].getValue()));
        }
        EnumShaderOption[] settings = EnumShaderOption.values();
        for (int i = 0; i < settings.length; i++) {
            buttonList.add(new GuiButtonEnumShaderOption(settings[i], width - 170, 20 + i * 18, 160, 17));
        }
        buttonList.add(new GuiButton(DONE_ID, width - 170, height - 21, 160, 20, "Done"));
    }

    @Override
    protected void actionPerformed(GuiButton button) {
        // The type checks come first because option button ids are also at least PACK_ID and would
        // otherwise be read as packs.
        if (button instanceof GuiButtonEnumShaderOption) {
            EnumShaderOption option = ((GuiButtonEnumShaderOption) button).getEnumShaderOption();
            stepEnumShaderOption(option);
            ((GuiButtonEnumShaderOption) button).updateButtonText();
        } else if (button instanceof GuiButtonShaderOption) {
            ShaderOption option = ((GuiButtonShaderOption) button).getShaderOption();
            option.nextValue();
            button.displayString = option.getNameText() + ": " + option.getValue();
        } else if (button.id == DONE_ID) {
            Shaders.saveConfig();
            mc.displayGuiScreen(parentGui);
        } else if (button.id >= PACK_ID) {
            Shaders.setShaderPack(packs.get(button.id - PACK_ID));
            // GuiScreen.setWorldAndResolution clears the buttons and calls initGui, so the "> "
            // marker and the option list show the new pack.
            setWorldAndResolution(mc, width, height);
        }
    }

    /** Steps a setting to its next value, after the last back to the first. */
    private static void stepEnumShaderOption(EnumShaderOption option) {
        String value = Shaders.getEnumShaderOption(option);
        String[] values;
        switch (option) {
            case ANTIALIASING:
                values = new String[] {"0", "2", "4"};
                break;
            case RENDER_RES_MUL:
            case SHADOW_RES_MUL:
                values = new String[] {"0.5", "1.0", "2.0"};
                break;
            case HAND_DEPTH_MUL:
                values = new String[] {"0.0625", "0.125", "0.25"};
                break;
            // These two settings cycle through their own objects and return before the list
            // stepping below.
            case OLD_HAND_LIGHT:
                Shaders.configOldHandLight.nextValue();
                return;
            case OLD_LIGHTING:
                Shaders.configOldLighting.nextValue();
                return;
            // Every remaining setting is a boolean.
            default:
                values = new String[] {"false", "true"};
        }
        // A current value missing from the list gives index -1 and so steps to the first entry.
        // After the last entry the modulo wraps around: ANTIALIASING at "4" goes to "0".
        int index = java.util.Arrays.asList(values).indexOf(value);
        Shaders.setEnumShaderOption(option, values[(index + 1) % values.length]);
    }

    public static String toStringAa(int level) {
        // 0 shows the translated off text and 4 shows "4x".
        return level == 0 ? Lang.getOff() : level + "x";
    }

    public static String toStringOnOff(boolean on) {
        return on ? Lang.getOn() : Lang.getOff();
    }

    public static String toStringQuality(float multiplier) {
        return multiplier + "x";
    }

    public static String toStringHandDepth(float multiplier) {
        return multiplier + "x";
    }
}
