/*
 * Builds an options screen that lays the entries of enumOptions out in a two-column grid of
 * sliders and toggle buttons, with a reset button and a done button below. Class loading fills the
 * constants table and then the strings table, and later methods read both for layout numbers,
 * button ids and text keys. Clicking an option button steps its setting and relabels it. Done
 * saves and returns to prevScreen. Reset saves, then opens a yes/no screen whose answer comes back
 * through confirmClicked.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiOptionButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiYesNo;
import net.minecraft.client.gui.GuiYesNoCallback;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.GameSettings;

public class GuiOtherSettingsOF extends GuiScreen implements GuiYesNoCallback
{
    private GuiScreen prevScreen;
    protected String title;
    private GameSettings settings;
    private TooltipManager tooltipManager = new TooltipManager(this);
    /**
     * The order of this array fixes each option's grid cell: index i goes to column i % 2 and row
     * i / 2, so the nine entries fill five rows and the last one sits alone in the left column.
     */
    private static final GameSettings.Options[] enumOptions = new GameSettings.Options[] {GameSettings.Options.LAGOMETER, GameSettings.Options.PROFILER, GameSettings.Options.WEATHER, GameSettings.Options.TIME, GameSettings.Options.USE_FULLSCREEN, GameSettings.Options.FULLSCREEN_MODE, GameSettings.Options.SHOW_FPS, GameSettings.Options.AUTOSAVE_TICKS, GameSettings.Options.ANAGLYPH};

    private static int[] constants;
    private static String[] strings;

    private static void initConstants()
    {
        // initStrings reads these values to size and index its array, so this must run first; the
        // static block keeps that order.
        constants = new int[22];
        GuiOtherSettingsOF.constants[0] = 9;
        GuiOtherSettingsOF.constants[1] = 0;
        GuiOtherSettingsOF.constants[2] = 0 + 1;
        GuiOtherSettingsOF.constants[3] = 2 + 0;
        GuiOtherSettingsOF.constants[4] = 1 + 1 + 1;
        GuiOtherSettingsOF.constants[5] = 4;
        GuiOtherSettingsOF.constants[6] = 5;
        GuiOtherSettingsOF.constants[7] = 6;
        GuiOtherSettingsOF.constants[8] = 7;
        GuiOtherSettingsOF.constants[9] = 8;
        GuiOtherSettingsOF.constants[10] = 155;
        GuiOtherSettingsOF.constants[11] = 160;
        GuiOtherSettingsOF.constants[12] = 21;
        GuiOtherSettingsOF.constants[13] = 12;
        GuiOtherSettingsOF.constants[14] = 210;
        GuiOtherSettingsOF.constants[15] = 100;
        GuiOtherSettingsOF.constants[16] = 168;
        GuiOtherSettingsOF.constants[17] = 11;
        GuiOtherSettingsOF.constants[18] = 44;
        GuiOtherSettingsOF.constants[19] = 200;
        GuiOtherSettingsOF.constants[20] = 9999;
        GuiOtherSettingsOF.constants[21] = 16777215;
    }

    private static void initStrings()
    {
        // Five slots: title key, reset label key, done label key, confirm message key, and a
        // second confirm line that is passed to GuiYesNo without translation.
        strings = new String[GuiOtherSettingsOF.constants[6]];
        GuiOtherSettingsOF.strings[GuiOtherSettingsOF.constants[1]] = decryptString("", "");
        GuiOtherSettingsOF.strings[GuiOtherSettingsOF.constants[2]] = decryptString("", "");
        GuiOtherSettingsOF.strings[GuiOtherSettingsOF.constants[3]] = decryptString("", "");
        GuiOtherSettingsOF.strings[GuiOtherSettingsOF.constants[4]] = xorString("", "");
        GuiOtherSettingsOF.strings[GuiOtherSettingsOF.constants[5]] = xorString("", "");
    }

    @Override
    public void initGui()
    {
        this.title = I18n.format(GuiOtherSettingsOF.strings[GuiOtherSettingsOF.constants[1]], new Object[GuiOtherSettingsOF.constants[1]]);
        this.buttonList.clear();

        for (int i = GuiOtherSettingsOF.constants[1]; i < GuiOtherSettingsOF.enumOptions.length; ++i)
        {
            GameSettings.Options option = GuiOtherSettingsOF.enumOptions[i];
            // With constants 2, 155 and 160, x = width / 2 - 155 + (i % 2) * 160; for width 400, i
            // = 3 gives 200 - 155 + 160 = 205.
            int x = this.width / GuiOtherSettingsOF.constants[3] - GuiOtherSettingsOF.constants[10] + i % GuiOtherSettingsOF.constants[3] * GuiOtherSettingsOF.constants[11];
            // With constants 6, 21 and 12, y = height / 6 + 21 * (i / 2) - 12, so each row sits 21
            // pixels below the previous one.
            int y = this.height / GuiOtherSettingsOF.constants[7] + GuiOtherSettingsOF.constants[12] * (i / GuiOtherSettingsOF.constants[3]) - GuiOtherSettingsOF.constants[13];

            if (option.getEnumFloat())
            {
                this.buttonList.add(new GuiOptionSliderOF(option.returnEnumOrdinal(), x, y, option));
            }
            else
            {
                // The button id is the option's ordinal, which actionPerformed later turns back
                // into the option through getEnumOptions.
                this.buttonList.add(new GuiOptionButtonOF(option.returnEnumOrdinal(), x, y, option, this.settings.getKeyBinding(option)));
            }
        }

        // Reset button with id 210, centred at width / 2 - 100 and placed 44 pixels above the done
        // button.
        this.buttonList.add(new GuiButton(GuiOtherSettingsOF.constants[14], this.width / GuiOtherSettingsOF.constants[3] - GuiOtherSettingsOF.constants[15], this.height / GuiOtherSettingsOF.constants[7] + GuiOtherSettingsOF.constants[16] + GuiOtherSettingsOF.constants[17] - GuiOtherSettingsOF.constants[18], I18n.format(GuiOtherSettingsOF.strings[GuiOtherSettingsOF.constants[2]], new Object[GuiOtherSettingsOF.constants[1]])));
        // Done button with id 200 at height / 6 + 168 + 11.
        this.buttonList.add(new GuiButton(GuiOtherSettingsOF.constants[19], this.width / GuiOtherSettingsOF.constants[3] - GuiOtherSettingsOF.constants[15], this.height / GuiOtherSettingsOF.constants[7] + GuiOtherSettingsOF.constants[16] + GuiOtherSettingsOF.constants[17], I18n.format(GuiOtherSettingsOF.strings[GuiOtherSettingsOF.constants[3]], new Object[GuiOtherSettingsOF.constants[1]])));
    }

    public GuiOtherSettingsOF(GuiScreen prevScreen, GameSettings settings)
    {
        this.prevScreen = prevScreen;
        this.settings = settings;
    }

    @Override
    protected void actionPerformed(GuiButton button)
    {
        if (button.enabled)
        {
            // Ids below 200 are taken to be option buttons; the instanceof check keeps sliders and
            // plain buttons out of this branch.
            if (button.id < GuiOtherSettingsOF.constants[19] && button instanceof GuiOptionButton)
            {
                // Steps the option by 1, then reads the label back from settings so the button
                // shows the new value.
                this.settings.setOptionValue(((GuiOptionButton)button).returnEnumOptions(), GuiOtherSettingsOF.constants[2]);
                button.displayString = this.settings.getKeyBinding(GameSettings.Options.getEnumOptions(button.id));
            }

            if (button.id == GuiOtherSettingsOF.constants[19])
            {
                this.mc.gameSettings.saveOptions();
                this.mc.displayGuiScreen(this.prevScreen);
            }

            if (button.id == GuiOtherSettingsOF.constants[14])
            {
                this.mc.gameSettings.saveOptions();
                // The 9999 passed here is the id that GuiYesNo hands back to confirmClicked, which
                // ignores it.
                GuiYesNo confirmScreen = new GuiYesNo(this, I18n.format(GuiOtherSettingsOF.strings[GuiOtherSettingsOF.constants[4]], new Object[GuiOtherSettingsOF.constants[1]]), GuiOtherSettingsOF.strings[GuiOtherSettingsOF.constants[5]], GuiOtherSettingsOF.constants[20]);
                this.mc.displayGuiScreen(confirmScreen);
            }
        }
    }

    @Override
    public void confirmClicked(boolean result, int id)
    {
        if (result)
        {
            this.mc.gameSettings.resetSettings();
        }

        // The screen is shown again whether or not the reset happened.
        this.mc.displayGuiScreen(this);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        // Drawing order matters: background first, then title, then buttons through super, and
        // tooltips last so they sit on top.
        drawDefaultBackground();
        // 16777215 is 0xFFFFFF, the title colour.
        this.drawCenteredString(this.fontRendererObj, this.title, this.width / GuiOtherSettingsOF.constants[3], 15.0, GuiOtherSettingsOF.constants[21]);
        super.drawScreen(mouseX, mouseY, partialTicks);
        this.tooltipManager.drawTooltips(mouseX, mouseY, this.buttonList);
    }

    // Key is the digest of the password; input is Base64 cipher text
    private static String decryptString(String encrypted, String password) {
		try {
			SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			// Mode 2 is Cipher.DECRYPT_MODE.
			cipher.init(GuiOtherSettingsOF.constants[3], key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			// Any failure in lookup, key setup, decoding or decryption yields null, so the
			// matching strings slot stays null.
			e.printStackTrace();
			return null;
		}
	}

	// Base64-decodes the input, then XORs it with the repeating key
	private static String xorString(String encoded, String key) {
		// The Base64 bytes are read as UTF-8 before XOR, so the XOR works on UTF-16 chars, not on
		// raw bytes.
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder result = new StringBuilder();
	    char[] keyChars = key.toCharArray();
	    int keyIndex = GuiOtherSettingsOF.constants[1];
	    char[] chars = encoded.toCharArray();
	    int length = chars.length;
	    for (int i = GuiOtherSettingsOF.constants[1]; i < length; ++i) {
	      char c = chars[i];
	      // The key repeats: with a 3-char key, char 4 is XORed with keyChars[4 % 3], which is
	      // keyChars[1].
	      result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
	      keyIndex++;
	    }
	    return String.valueOf(result);
	}

	static {
        // This block runs after the field initializers above it, and initConstants must come
        // before initStrings.
        initConstants();
        initStrings();
    }
}
