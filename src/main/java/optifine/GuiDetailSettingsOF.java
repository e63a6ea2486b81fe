/*
 * Builds a settings screen that lays out one control for each entry of a static option list in a
 * two-column grid, plus a closing button added last. Float options get a slider and all others get
 * a toggle button. The static block must run before anything else, because every index, size,
 * offset and colour below is read from intConstants. Clicking a toggle cycles its setting and
 * refreshes its label. The closing button saves the game settings and reopens the screen that
 * opened this one, and tooltips are drawn over the buttons each frame.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiOptionButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.GameSettings;

public class GuiDetailSettingsOF extends GuiScreen
{
    /**
     * Option list shared by all instances and filled once in the static block; its order decides
     * each control's grid cell.
     */
    private static GameSettings.Options[] enumOptions;
    /**
     * Screen shown again when the closing button is pressed.
     */
    private GuiScreen prevScreen;
    protected String title;
    private GameSettings settings;
    private static String[] strings;
    /**
     * Integer table behind the indices, array sizes, offsets and colour in this class; it must be
     * filled before strings and enumOptions, since both are built from its entries.
     */
    private static int[] intConstants;
    /**
     * Draws hover tooltips for this screen's buttons and holds a reference to this screen.
     */
    private TooltipManager tooltipManager = new TooltipManager(this);

    public GuiDetailSettingsOF(GuiScreen prevScreenIn, GameSettings settingsIn)
    {
        this.prevScreen = prevScreenIn;
        this.settings = settingsIn;
    }

    private static boolean isLessThan(int first, int second)
    {
        return first < second;
    }

    @Override
    public void initGui()
    {
        // Title is the first decoded string used as a translation key, formatted with an argument
        // array whose length is also taken from the table.
        this.title = I18n.format(strings[intConstants[1]], new Object[intConstants[1]]);
        // Clearing first stops a repeated initGui call, such as after a resize, from stacking
        // duplicate buttons.
        this.buttonList.clear();
        int index = intConstants[1];

        // The loop ends only through the return below, once every option has a control, so the
        // closing button is always added last.
        while (true)
        {
            if (isGreaterOrEqual(index, enumOptions.length))
            {
                // The closing button's id, intConstants[18], is what actionPerformed matches to
                // save and leave; only ids below it reach the toggle branch there.
                this.buttonList.add(new GuiButton(intConstants[18], this.width / intConstants[3] - intConstants[19], this.height / intConstants[7] + intConstants[20] + intConstants[12], I18n.format(strings[intConstants[2]], new Object[intConstants[1]])));
                return;
            }

            GameSettings.Options option = enumOptions[index];
            // Column is index % 2 and row is index / 2, so options fill the grid row by row; index
            // 5, for example, lands in column 1, row 2, shifted by one column width
            // (intConstants[16]) and two row heights (intConstants[17]).
            int x = this.width / intConstants[3] - intConstants[15] + index % intConstants[3] * intConstants[16];
            int y = this.height / intConstants[7] + intConstants[17] * (index / intConstants[3]) - intConstants[13];

            // Non-float options get a toggle button, float options a slider
            if (isZero(option.getEnumFloat() ? 1 : 0))
            {
                // The button id is the option's enum ordinal, which actionPerformed maps back with
                // getEnumOptions, and the label is the option's current setting text.
                this.buttonList.add(new GuiOptionButtonOF(option.returnEnumOrdinal(), x, y, option, this.settings.getKeyBinding(option)));
            }
            else
            {
                this.buttonList.add(new GuiOptionSliderOF(option.returnEnumOrdinal(), x, y, option));
            }

            ++index;
        }
    }

    private static boolean isNonZero(int value)
    {
        return value != 0;
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        this.drawDefaultBackground();
        // The colour argument is masked to its low 24 bits when built.
        this.drawCenteredString(this.fontRendererObj, this.title, this.width / intConstants[3], 15.0, intConstants[21]);
        super.drawScreen(mouseX, mouseY, partialTicks);
        // Tooltips are drawn after super.drawScreen so they appear above the buttons.
        this.tooltipManager.drawTooltips(mouseX, mouseY, this.buttonList);
    }

    private static boolean isZero(int value)
    {
        return value == 0;
    }

    private static boolean isEqual(int first, int second)
    {
        return first == second;
    }

    private static boolean isGreaterOrEqual(int first, int second)
    {
        return first >= second;
    }

    /**
     * Base64-decodes the input as UTF-8 text, then XORs each character with a key character chosen
     * by keyIndex modulo the key length, so the key repeats cyclically along the text.
     */
    private static String decryptString(String encoded, String key)
    {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[1];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int i = intConstants[1];

        while (isLessThan(i, length))
        {
            char c = chars[i];
            result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
            ++i;
        }

        return String.valueOf(result);
    }

    /**
     * Called by the controls from the buttonList when activated. (Mouse pressed for buttons)
     */
    @Override
    protected void actionPerformed(GuiButton button)
    {
        // Presses on disabled buttons are ignored entirely.
        if (isNonZero(button.enabled ? 1 : 0))
        {
            // Only GuiOptionButton instances are cycled here; sliders fail the instanceof check
            // and are left alone.
            if (isLessThan(button.id, intConstants[18]) && isNonZero(button instanceof GuiOptionButton ? 1 : 0))
            {
                // The step passed is intConstants[2], which is " ".length(); the label is then
                // reread from the settings so it matches the new value.
                this.settings.setOptionValue(((GuiOptionButton)button).returnEnumOptions(), intConstants[2]);
                // This depends on the button id being the option ordinal, as assigned in initGui.
                button.displayString = this.settings.getKeyBinding(GameSettings.Options.getEnumOptions(button.id));
            }

            if (isEqual(button.id, intConstants[18]))
            {
                // Saving comes before the screen switch, so the changed values are written before
                // this screen is left.
                this.mc.gameSettings.saveOptions();
                this.mc.displayGuiScreen(this.prevScreen);
            }
        }
    }

    private static void initStrings()
    {
        // The array size and slot indices come from intConstants, so initIntConstants must already
        // have run.
        strings = new String[intConstants[3]];
        strings[intConstants[1]] = decryptString("", "");
        strings[intConstants[2]] = decryptString("", "");
    }

    private static void initIntConstants()
    {
        // A size of 22 covers every index read in this class, the highest being 21.
        intConstants = new int[22];
        intConstants[0] = 0x13 ^ 29;
        intConstants[1] = (0x9E ^ 174) & ~(145 ^ 161);
        intConstants[2] = " ".length();
        intConstants[3] = "  ".length();
        intConstants[4] = "   ".length();
        intConstants[5] = 98 ^ 102;
        intConstants[6] = 138 ^ 143;
        intConstants[7] = 42 ^ 44;
        intConstants[8] = (182 ^ 145) ^ 183 ^ 151;
        intConstants[9] = 80 + 110 - 125 + 64 ^ 17 + 117 - 98 + 101;
        intConstants[10] = 44 ^ 37;
        intConstants[11] = 66 ^ 72;
        intConstants[12] = 130 ^ 137;
        intConstants[13] = 75 ^ 71;
        intConstants[14] = 6 ^ 11;
        intConstants[15] = (59 ^ 60) + (171 ^ 175) - (31 ^ 26) + (70 + 142 - 158 + 95);
        intConstants[16] = (199 ^ 147) + (91 ^ 97) - (75 + 87 - 135 + 101) + (26 + 76 - -15 + 29);
        intConstants[17] = 221 ^ 133 ^ (102 ^ 43);
        intConstants[18] = 82 + 131 - 208 + 155 + (59 ^ 84) - (93 ^ 17) + (116 ^ 113);
        intConstants[19] = 75 ^ 47;
        intConstants[20] = (49 ^ 21) + (162 ^ 171) - -(55 ^ 27) + (14 ^ 65);
        intConstants[21] = -" ".length() & (0 ^ -1) & 16777215;
    }

    static
    {
        // Order matters: the constants come first, then the strings that index with them, then the
        // option list, whose size and slots are table entries.
        initIntConstants();
        initStrings();
        enumOptions = new GameSettings.Options[intConstants[0]];
        enumOptions[intConstants[1]] = GameSettings.Options.CLOUDS;
        enumOptions[intConstants[2]] = GameSettings.Options.CLOUD_HEIGHT;
        enumOptions[intConstants[3]] = GameSettings.Options.TREES;
        enumOptions[intConstants[4]] = GameSettings.Options.RAIN;
        enumOptions[intConstants[5]] = GameSettings.Options.SKY;
        enumOptions[intConstants[6]] = GameSettings.Options.STARS;
        enumOptions[intConstants[7]] = GameSettings.Options.SUN_MOON;
        enumOptions[intConstants[8]] = GameSettings.Options.SHOW_CAPES;
        enumOptions[intConstants[9]] = GameSettings.Options.TRANSLUCENT_BLOCKS;
        enumOptions[intConstants[10]] = GameSettings.Options.HELD_ITEM_TOOLTIPS;
        enumOptions[intConstants[11]] = GameSettings.Options.DROPPED_ITEMS;
        enumOptions[intConstants[12]] = GameSettings.Options.ENTITY_SHADOWS;
        enumOptions[intConstants[13]] = GameSettings.Options.VIGNETTE;
        enumOptions[intConstants[14]] = GameSettings.Options.DYNAMIC_FOV;
    }
}
