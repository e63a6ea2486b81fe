/*
 * Builds an options screen that lays out seventeen quality settings in a two-column grid, plus a
 * button that saves the options and goes back to the previous screen. The static initializer fills
 * the shared constants table first, then the two decrypted translation keys, then the option
 * order. Every later method indexes through those tables. initGui turns each option into a toggle
 * button or a slider. actionPerformed advances a clicked toggle and lays the screen out again.
 * drawScreen paints the title, the buttons and then their tooltips.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiOptionButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.GameSettings;

public class GuiQualitySettingsOF extends GuiScreen
{
    protected String title;
    private GuiScreen prevScreen;
    private GameSettings settings;
    /**
     * Drawn last in drawScreen, over the whole buttonList.
     */
    private TooltipManager tooltipManager = new TooltipManager(this);
    /**
     * Slot order is grid order: even slots go in the left column and odd slots in the right, two
     * per row. The length must match the seventeen assignments in the static block, because
     * initGui loops to enumOptions.length.
     */
    private static GameSettings.Options[] enumOptions = new GameSettings.Options[17];
    /**
     * Slot 0 is the title key and slot 1 the done-button label key; a slot holds null if its
     * decryption failed.
     */
    private static String[] strings;
    // Index and layout values shared by the whole screen
    private static int[] constants = null;

    public GuiQualitySettingsOF(GuiScreen par1GuiScreen, GameSettings par2GameSettings)
    {
        this.prevScreen = par1GuiScreen;
        this.settings = par2GameSettings;
    }

    @Override
    protected void actionPerformed(GuiButton par1GuiButton)
    {
        // Clicks on disabled buttons are ignored entirely.
        if (isNonZero(par1GuiButton.enabled ? 1 : 0))
        {
            // Ids below 200 are option ordinals. The option is advanced one step, and the label is
            // rebuilt from the option looked up by the button id, so each button id must equal its
            // option's ordinal, as initGui sets it.
            if (isLessThan(par1GuiButton.id, constants[21]) && isNonZero(par1GuiButton instanceof GuiOptionButton ? 1 : 0))
            {
                this.settings.setOptionValue(((GuiOptionButton)par1GuiButton).returnEnumOptions(), constants[2]);
                par1GuiButton.displayString = this.settings.getKeyBinding(GameSettings.Options.getEnumOptions(par1GuiButton.id));
            }

            // Id 200 is the done button added at the end of initGui.
            if (isEqual(par1GuiButton.id, constants[21]))
            {
                this.mc.gameSettings.saveOptions();
                this.mc.displayGuiScreen(this.prevScreen);
            }

            // Every other click, except one on the anti-aliasing option, re-applies the current
            // scaled resolution so the screen is laid out again.
            if (isNotEqual(par1GuiButton.id, GameSettings.Options.AA_LEVEL.ordinal()))
            {
                ScaledResolution scaledResolution = new ScaledResolution(this.mc);
                int scaledWidth = scaledResolution.getScaledWidth();
                int scaledHeight = scaledResolution.getScaledHeight();
                this.setWorldAndResolution(this.mc, scaledWidth, scaledHeight);
            }
        }
    }

    @Override
    public void initGui()
    {
        // Title key is strings[0]; the button list is cleared so repeated calls do not stack
        // duplicates.
        this.title = I18n.format(strings[constants[1]]);
        this.buttonList.clear();

        for (int index = constants[1]; !isAtLeast(index, enumOptions.length); ++index)
        {
            GameSettings.Options option = enumOptions[index];
            // Example for slot 3: column 3 % 2 = 1 gives x = width/2 - 155 + 160 = width/2 + 5,
            // and row 3 / 2 = 1 gives y = height/6 + 21 - 12 = height/6 + 9.
            int x = this.width / constants[3] - constants[18] + index % constants[3] * constants[19];
            int y = this.height / constants[7] + constants[20] * (index / constants[3]) - constants[13];

            // Non-float options get a button labelled with the current value, and float options
            // get a slider. Both use the enum ordinal as id, which actionPerformed relies on.
            if (isZero(option.getEnumFloat() ? 1 : 0))
            {
                this.buttonList.add(new GuiOptionButtonOF(option.returnEnumOrdinal(), x, y, option, this.settings.getKeyBinding(option)));
            }
            else
            {
                this.buttonList.add(new GuiOptionSliderOF(option.returnEnumOrdinal(), x, y, option));
            }
        }

        // The last grid row (slot 16, row 8) sits at height/6 + 156, so this button at height/6 +
        // 168 + 11 = height/6 + 179, x = width/2 - 100, lies below it.
        this.buttonList.add(new GuiButton(constants[21], this.width / constants[3] - constants[22], this.height / constants[7] + constants[23] + constants[12], I18n.format(strings[constants[2]])));
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        this.drawDefaultBackground();
        // Colour constants[24] is 16777215, all low 24 bits set.
        this.drawCenteredString(this.fontRendererObj, this.title, this.width / constants[3], 15.0, constants[24]);
        super.drawScreen(mouseX, mouseY, partialTicks);
        // Called after super.drawScreen so tooltips appear over the buttons.
        this.tooltipManager.drawTooltips(mouseX, mouseY, this.buttonList);
    }

    private static boolean isAtLeast(int value, int other)
    {
        return value >= other;
    }

    private static boolean isNonZero(int value)
    {
        return value != 0;
    }

    private static boolean isZero(int value)
    {
        return value == 0;
    }

    private static boolean isEqual(int value, int other)
    {
        return value == other;
    }

    private static boolean isNotEqual(int value, int other)
    {
        return value != other;
    }

    private static boolean isLessThan(int value, int other)
    {
        return value < other;
    }

    /**
     * Entries 1 to 17 hold their own index minus one and entry 0 holds 17. Entries 18 to 23 are
     * layout offsets, and entry 24 is the title colour.
     */
    private static void initConstants()
    {
        constants = new int[25];
        constants[0] = 17;
        constants[1] = 0;
        constants[2] = 1;
        constants[3] = 2;
        constants[4] = 3;
        constants[5] = 4;
        constants[6] = 5;
        constants[7] = 6;
        constants[8] = 7;
        constants[9] = 8;
        constants[10] = 9;
        constants[11] = 10;
        constants[12] = 11;
        constants[13] = 12;
        constants[14] = 13;
        constants[15] = 14;
        constants[16] = 15;
        constants[17] = 16;
        constants[18] = 155;
        constants[19] = 160;
        constants[20] = 21;
        constants[21] = 200;
        constants[22] = 100;
        constants[23] = 168;
        // 0 - 1 is -1, and masking with 16777215 keeps its low 24 bits, giving 16777215.
        constants[24] = 16777215 & 0 - 1;
    }

    static
    {
        // Must run first: initStrings and the slot assignments below both index through constants.
        // The field's null initializer comes earlier in the text, so it runs before this and does
        // not wipe the table.
        initConstants();
        initStrings();
        enumOptions[constants[1]] = GameSettings.Options.MIPMAP_LEVELS;
        enumOptions[constants[2]] = GameSettings.Options.MIPMAP_TYPE;
        enumOptions[constants[3]] = GameSettings.Options.AF_LEVEL;
        enumOptions[constants[4]] = GameSettings.Options.AA_LEVEL;
        enumOptions[constants[5]] = GameSettings.Options.CLEAR_WATER;
        enumOptions[constants[6]] = GameSettings.Options.RANDOM_MOBS;
        enumOptions[constants[7]] = GameSettings.Options.BETTER_GRASS;
        enumOptions[constants[8]] = GameSettings.Options.BETTER_SNOW;
        enumOptions[constants[9]] = GameSettings.Options.CUSTOM_FONTS;
        enumOptions[constants[10]] = GameSettings.Options.CUSTOM_COLORS;
        enumOptions[constants[11]] = GameSettings.Options.SWAMP_COLORS;
        enumOptions[constants[12]] = GameSettings.Options.SMOOTH_BIOMES;
        enumOptions[constants[13]] = GameSettings.Options.CONNECTED_TEXTURES;
        enumOptions[constants[14]] = GameSettings.Options.NATURAL_TEXTURES;
        enumOptions[constants[15]] = GameSettings.Options.CUSTOM_SKY;
        enumOptions[constants[16]] = GameSettings.Options.CUSTOM_ITEMS;
        enumOptions[constants[17]] = GameSettings.Options.DYNAMIC_LIGHTS;
    }

    // Translation keys are kept encrypted and decrypted once at class load
    private static void initStrings()
    {
        strings = new String[constants[3]];
        // Each key is decoded independently, so one failure leaves only its own slot null.
        strings[constants[1]] = decryptBlowfish("TXMogLT1wjGWVVFIXL7aNiggmeaYOOKU", "JjsKa");
        strings[constants[2]] = decryptDes("4k12IcFl6eT+kmlVuZxeHg==", "YJWFo");
    }

    /**
     * The key is the 16-byte MD5 digest of the key string. Mode constants[3] = 2 is
     * Cipher.DECRYPT_MODE, and the input is Base64 text. Any exception prints a stack trace and
     * yields null.
     */
    private static String decryptBlowfish(String str, String key)
    {
        try
        {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(constants[3], keySpec);
            byte[] enc = Base64.getDecoder().decode(str.getBytes("UTF-8"));
            byte[] utf8 = cipher.doFinal(enc);
            String charset = new String(utf8, "UTF-8");
            return charset;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(String str, String key)
    {
        try
        {
            // DES takes an 8-byte key, so the MD5 digest is cut to its first constants[9] = 8
            // bytes. Otherwise this works like decryptBlowfish, returning null on any exception.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), constants[9]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[3], keySpec);
            byte[] enc = Base64.getDecoder().decode(str.getBytes("UTF-8"));
            byte[] utf8 = cipher.doFinal(enc);
            String charset = new String(utf8, "UTF-8");
            return charset;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }
}
