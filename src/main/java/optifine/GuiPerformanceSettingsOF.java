/*
 * Builds a settings screen with seven performance options in two columns, plus a done button that
 * saves the settings and returns to the parent screen. A static initializer fills an int table of
 * layout values, two localization keys and the option list. Every method indexes those tables, so
 * they must be filled before any instance code runs. initGui rebuilds the buttons from the option
 * list, picking a slider or a cycling button for each option. drawScreen paints the title, buttons
 * and tooltips, and actionPerformed updates a clicked option or closes the screen.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiOptionButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.GameSettings;

public class GuiPerformanceSettingsOF extends GuiScreen
{
    /**
     * Screen shown again when the done button is pressed.
     */
    private GuiScreen prevScreen;
    protected String title;
    private GameSettings settings;
    /**
     * Fixed display order of the options; an option's index decides its button's column and row.
     */
    private static GameSettings.Options[] enumOptions;
    private TooltipManager tooltipManager;
    private static String[] formatKeys;
    /**
     * Shared table of small ints used as array indices, counts, pixel offsets, the done button id
     * and the title color, filled once by initConstants.
     */
    private static int[] constants;
    
    public GuiPerformanceSettingsOF(GuiScreen parentScreen, GameSettings gameSettings) {
        // The tooltip manager gets a reference to this screen, and it is created here so
        // drawScreen can always use it.
        this.tooltipManager = new TooltipManager(this);
        this.prevScreen = parentScreen;
        this.settings = gameSettings;
    }
    
    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawDefaultBackground();
        // The title is centered at width / 2 and y 15 in color 0xFFFFFF, taken from constants[16].
        drawCenteredString(this.fontRendererObj, this.title, this.width / GuiPerformanceSettingsOF.constants[3], 15.0, GuiPerformanceSettingsOF.constants[16]);
        super.drawScreen(mouseX, mouseY, partialTicks);
        // Tooltips are drawn after super.drawScreen so they appear over the buttons.
        this.tooltipManager.drawTooltips(mouseX, mouseY, this.buttonList);
    }
    
    @Override
    public void initGui() {
        // formatKeys[0] supplies the title, and the empty Object array passes no format arguments.
        this.title = I18n.format(GuiPerformanceSettingsOF.formatKeys[GuiPerformanceSettingsOF.constants[1]], new Object[GuiPerformanceSettingsOF.constants[1]]);
        // initGui can run more than once, so clearing first keeps buttons from piling up.
        this.buttonList.clear();
        int n = GuiPerformanceSettingsOF.constants[1];
        while (n < GuiPerformanceSettingsOF.enumOptions.length) {
            // With width 400 and height 240, x is 200 - 155 + (n % 2) * 160, giving 45 for even n
            // and 205 for odd n. y is 240 / 6 + 21 * (n / 2) - 12, giving rows at 28, 49, 70 and
            // 91, with the seventh option alone on the left.
            final GameSettings.Options option = GuiPerformanceSettingsOF.enumOptions[n];
            // Two columns of option buttons
            final int x = this.width / GuiPerformanceSettingsOF.constants[3] - GuiPerformanceSettingsOF.constants[8] + n % GuiPerformanceSettingsOF.constants[3] * GuiPerformanceSettingsOF.constants[9];
            final int y = this.height / GuiPerformanceSettingsOF.constants[7] + GuiPerformanceSettingsOF.constants[10] * (n / GuiPerformanceSettingsOF.constants[3]) - GuiPerformanceSettingsOF.constants[11];
            // Float options get a slider. Other options get a button labelled with the value text
            // from getKeyBinding.
            if (option.getEnumFloat()) {
                this.buttonList.add(new GuiOptionSliderOF(option.returnEnumOrdinal(), x, y, option));
            }
            else {
                this.buttonList.add(new GuiOptionButtonOF(option.returnEnumOrdinal(), x, y, option, this.settings.getKeyBinding(option)));
            }
            ++n;
        }
        // The done button uses id 200, which actionPerformed treats as the close action. On the
        // same 400 by 240 screen it sits at x 100 and y 40 + 168 + 11 = 219, labelled by
        // formatKeys[1].
        this.buttonList.add(new GuiButton(GuiPerformanceSettingsOF.constants[12], this.width / GuiPerformanceSettingsOF.constants[3] - GuiPerformanceSettingsOF.constants[13], this.height / GuiPerformanceSettingsOF.constants[7] + GuiPerformanceSettingsOF.constants[14] + GuiPerformanceSettingsOF.constants[15], I18n.format(GuiPerformanceSettingsOF.formatKeys[GuiPerformanceSettingsOF.constants[2]], new Object[GuiPerformanceSettingsOF.constants[1]])));
    }
    
    @Override
    protected void actionPerformed(final GuiButton button) {
        if (!button.enabled) {
            return;
        }
        // Option buttons have ids below 200 because their ids are option ordinals. setOptionValue
        // is called with 1, then the label is rebuilt by mapping the id back to its option.
        if (button.id < GuiPerformanceSettingsOF.constants[12] && button instanceof GuiOptionButton) {
            this.settings.setOptionValue(((GuiOptionButton)button).returnEnumOptions(), GuiPerformanceSettingsOF.constants[2]);
            button.displayString = this.settings.getKeyBinding(GameSettings.Options.getEnumOptions(button.id));
        }
        if (button.id == GuiPerformanceSettingsOF.constants[12]) {
            // Settings are saved before the parent screen replaces this one.
            this.mc.gameSettings.saveOptions();
            this.mc.displayGuiScreen(this.prevScreen);
        }
    }
    
    private static void initConstants() {
        (GuiPerformanceSettingsOF.constants = new int[17])[0] = 7;
        GuiPerformanceSettingsOF.constants[1] = 0;
        GuiPerformanceSettingsOF.constants[2] = " ".length();
        GuiPerformanceSettingsOF.constants[3] = " ".length() << " ".length();
        GuiPerformanceSettingsOF.constants[4] = (" ".length() << " ".length() | " ".length());
        GuiPerformanceSettingsOF.constants[5] = 4;
        GuiPerformanceSettingsOF.constants[6] = 5;
        GuiPerformanceSettingsOF.constants[7] = 6;
        GuiPerformanceSettingsOF.constants[8] = 155;
        GuiPerformanceSettingsOF.constants[9] = 160;
        GuiPerformanceSettingsOF.constants[10] = 21;
        GuiPerformanceSettingsOF.constants[11] = 12;
        GuiPerformanceSettingsOF.constants[12] = 200;
        GuiPerformanceSettingsOF.constants[13] = 100;
        GuiPerformanceSettingsOF.constants[14] = 168;
        GuiPerformanceSettingsOF.constants[15] = 11;
        // Masking -1 with 16777215 keeps the low 24 bits, giving 0xFFFFFF.
        GuiPerformanceSettingsOF.constants[16] = (-" ".length() & 16777215);
    }
    
    // Base64-decodes the input and XORs it with the repeating key
    private static String decryptString(String encoded, final String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = key.toCharArray();
        int n = GuiPerformanceSettingsOF.constants[1];
        final char[] charArray2 = encoded.toCharArray();
        final int length = charArray2.length;
        int i = GuiPerformanceSettingsOF.constants[1];
        while (i < length) {
            final char c = charArray2[i];
            // The key position n advances with each character and wraps by modulo, so a key
            // shorter than the text is reused from its start.
            sb.append((char)(c ^ charArray[n % charArray.length]));
            ++n;
            ++i;
        }
        return String.valueOf(sb);
    }
    
    private static void initFormatKeys() {
        (GuiPerformanceSettingsOF.formatKeys = new String[GuiPerformanceSettingsOF.constants[3]])[GuiPerformanceSettingsOF.constants[1]] = decryptString("", "");
        GuiPerformanceSettingsOF.formatKeys[GuiPerformanceSettingsOF.constants[2]] = decryptString("", "");
    }
    
    static {
        // Constants must be set first because initFormatKeys and the option array below index into
        // them.
        initConstants();
        initFormatKeys();
        // Seven slots, filled in display order, so slot n goes to column n % 2 and row n / 2.
        final GameSettings.Options[] enumOptions = new GameSettings.Options[GuiPerformanceSettingsOF.constants[0]];
        enumOptions[GuiPerformanceSettingsOF.constants[1]] = GameSettings.Options.SMOOTH_FPS;
        enumOptions[GuiPerformanceSettingsOF.constants[2]] = GameSettings.Options.SMOOTH_WORLD;
        enumOptions[GuiPerformanceSettingsOF.constants[3]] = GameSettings.Options.FAST_RENDER;
        enumOptions[GuiPerformanceSettingsOF.constants[4]] = GameSettings.Options.FAST_MATH;
        enumOptions[GuiPerformanceSettingsOF.constants[5]] = GameSettings.Options.CHUNK_UPDATES;
        enumOptions[GuiPerformanceSettingsOF.constants[6]] = GameSettings.Options.CHUNK_UPDATES_DYNAMIC;
        enumOptions[GuiPerformanceSettingsOF.constants[7]] = GameSettings.Options.LAZY_CHUNK_LOADING;
        GuiPerformanceSettingsOF.enumOptions = enumOptions;
    }
}
