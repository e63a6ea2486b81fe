/*
 * Builds a custom main menu screen that draws a background, a changelog in the bottom-left corner,
 * a scaled title and a row of clickable menu labels, and opens the matching screen when a label is
 * clicked. Its text comes from a static string table. A static integer table supplies the indexes
 * into it. Both tables are filled once, during class initialization, through the changelog
 * initializer, before any instance can be built. initGui also loads the theme colour and
 * background from files, or sends the user to the setup screen when they are missing.
 */
package ixdaren.initclt.hud;

import ixdaren.initclt.Client;
import ixdaren.initclt.alt.GuiAltManager;
import ixdaren.initclt.font.CustomFont;
import ixdaren.initclt.font.fontrenderer.TTFFontRenderer;
import ixdaren.initclt.util.misc.FileUtil;
import ixdaren.initclt.util.render.RenderUtil;

import java.awt.Color;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.GuiErrorScreen;
import net.minecraft.client.gui.GuiMultiplayer;
import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiSelectWorld;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;

public class GuiCMenu extends GuiScreen {

    /**
     * Being the first static initializer, this call fills both lookup tables during class loading,
     * so the constructor and every static accessor can read them afterwards.
     */
    public static String[] changelog = init();

    /**
     * Shared by every method here as the source of indexes, sizes and colour components; it must
     * be filled before the string table because that table's length and slots are taken from it.
     */
    private static int[] constants;
    /**
     * Label order fixes each label's column, and drawScreen and mouseClicked both rely on that
     * same order.
     */
    String[] menus;
    private static String[] strings;

    /**
     * Copies seven fixed entries of the string table, which class initialization has already
     * filled, so every screen instance gets its own array of seven labels.
     */
    public GuiCMenu() {
        menus = new String[]{strings[23], strings[24], strings[25], strings[26], strings[27], strings[28], strings[29]};
    }

    /**
     * Runs the integer table setup before the string table setup, since the string table is sized
     * and indexed from the integer table. It then copies entries into a new array whose length
     * comes from constants[0], using the same index for source and destination.
     */
    private static String[] init() {
        initIntConstants();
        initStringConstants();
        String[] sb = new String[constants[0]];
        sb[constants[1]] = strings[constants[1]];
        sb[constants[2]] = strings[constants[2]];
        sb[constants[3]] = strings[constants[3]];
        sb[constants[4]] = strings[constants[4]];
        sb[constants[5]] = strings[constants[5]];
        sb[constants[6]] = strings[constants[6]];
        sb[constants[7]] = strings[constants[7]];
        sb[constants[8]] = strings[constants[8]];
        sb[constants[9]] = strings[constants[9]];
        sb[constants[10]] = strings[constants[10]];
        sb[constants[11]] = strings[constants[11]];
        sb[constants[12]] = strings[constants[12]];
        sb[constants[13]] = strings[constants[13]];
        sb[constants[14]] = strings[constants[14]];
        sb[constants[15]] = strings[constants[15]];
        sb[constants[16]] = strings[constants[16]];
        sb[constants[17]] = strings[constants[17]];
        sb[constants[18]] = strings[constants[18]];
        sb[constants[19]] = strings[constants[19]];
        sb[constants[20]] = strings[constants[20]];
        sb[constants[21]] = strings[constants[21]];
        sb[constants[22]] = strings[constants[22]];
        sb[constants[23]] = strings[constants[23]];
        return sb;
    }
    /**
     * Hashes the password with MessageDigest, uses the whole digest as the key, Base64-decodes the
     * input, decrypts it and reads the bytes back as UTF-8. Any exception is printed and turned
     * into a null result, so the slot it fills in the string table ends up null.
     */
    private static String decryptAES(String s, String pass) {
        try {
            String passwordCryptPopo = pass;
            MessageDigest md = MessageDigest.getInstance("");
            SecretKeySpec secretKey = new SecretKeySpec(md.digest(passwordCryptPopo.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[3], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))),StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * Works like decryptAES but trims or zero-pads the digest to constants[9] bytes with
     * Arrays.copyOf before building the DES key. Failures are printed and return null.
     */
    private static String decryptDES(String s, String pass) {
        try {
            String passwordCryptPopo = pass;
            MessageDigest md = MessageDigest.getInstance("");
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(md.digest(passwordCryptPopo.getBytes(StandardCharsets.UTF_8)),
                    constants[9]),
                    "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[3], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))),StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * Base64-decodes the input to a UTF-8 string. It then XORs each character with a key
     * character, cycling through the key by taking the position modulo the key length.
     */
    private static String decryptXOR(String s, String confusingString) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)),StandardCharsets.UTF_8);
        final char[] result = new char[s.length()];
        // The variable q serves both as the write position in the result and as the position used
        // to pick the key character.
        int q = constants[1];
        for (final char cs : s.toCharArray()) {
            result[q] = (char) (cs ^ confusingString.toCharArray()[q % confusingString.toCharArray().length]);
            q += 1;
        }
        return String.valueOf(result);
    }

    /**
     * The files initGui reads the theme colour and the background from.
     */
    public static String colorFile() {
        // Both accessors return the same table entries that initGui passes to FileUtil.loadFile,
        // so callers see the exact paths the menu reads.
        return strings[36];
    }

    public static String backgroundFile() {
        return strings[37];
    }

    @Override
    public void initGui() {
        // When a version mismatch has been recorded, it shows an error screen that builds its
        // message from the client name, the recorded version and the current version.
        if (Client.badVersion != null) {
            mc.displayGuiScreen(new GuiErrorScreen(strings[30], Client.CLIENT_NAME + strings[31] + Client.badVersion + strings[32] + Client.VERSION + strings[33], true));
            // Clearing the field means the error screen appears only once; when this menu is shown
            // again, its initGui skips the branch.
            Client.badVersion = null;
        }
        // Both marker files must exist before the two stored values are read. Integer.valueOf
        // throws NumberFormatException if a file does not hold a plain integer.
        if (FileUtil.exists(strings[34]) && FileUtil.exists(strings[35])) {
            Client.CLIENT_THEME_COLOR = Integer.valueOf(FileUtil.loadFile(strings[36]));
            Client.BACKGROUND = Integer.valueOf(FileUtil.loadFile(strings[37]));
        } else
            mc.displayGuiScreen(new GuiSetupClient());
    }

    @Override
    protected void mouseClicked(final int mouseX, final int mouseY, final int button) throws IOException {
        int i = constants[1];
        for (final String menu : menus) {
            // Each label gets an equal column of width / menus.length pixels, where integer
            // division drops any remainder. An offset moves the centre into the column, and
            // subtracting half the text width gives the label's left edge. For example, with a
            // width of 700 and seven labels each column is 100 pixels wide, so the third label (i
            // = 2) starts its column at 200.
            final float x = width / menus.length * i + width / menus.length / constants[3] + constants[9] - fontRendererObj.getStringWidth(menu) / 2.0f;
            final float y = height / 1.5f;
            // Half-open test: the left and top edges count as inside, the right and bottom edges
            // do not.
            if (mouseX >= x && mouseY >= y && mouseX < x + fontRendererObj.getStringWidth(menu) && mouseY < y + fontRendererObj.FONT_HEIGHT) {
                if (menu.equals(strings[47])) {
                    mc.displayGuiScreen(new GuiSelectWorld(this));
                } else if (menu.equals(strings[52])) {
                    mc.displayGuiScreen(new GuiOptions(this, mc.gameSettings));
                } else if (menu.equals(strings[51])) {
                    mc.displayGuiScreen(new GuiSetupClient());
                } else if (menu.equals(strings[50])) {
                    mc.displayGuiScreen(new GuiMultiplayer(this));
                } else if (menu.equals(strings[49])) {
                    // Closes the whole game rather than only leaving this screen.
                    mc.shutdown();
                } else if (menu.equals(strings[48])) {
                    mc.displayGuiScreen(new GuiAltManager());
                }
            }
            i++;
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        final TTFFontRenderer font = CustomFont.FONT_MANAGER.getFont(strings[38]);
        ScaledResolution sr = new ScaledResolution(mc);
        HudManager.drawBackground();
        // Bottom-aligns the changelog so the last line ends one pixel above the bottom edge. For a
        // scaled height of 240, a font height of 10 and five lines, y starts at 240 - 50 - 1 =
        // 189.
        float y = sr.getScaledHeight() - font.getHeight() * Client.getChangelog().length - 1;
        for (String s : Client.getChangelog()) {
            // Lines with the marker prefix are drawn after a regex replacement, using a different
            // alpha taken from the colour table. Other lines are drawn as they are.
            if (!s.startsWith(strings[39])) {
                font.drawString(s, 1, y, new Color(constants[40], constants[40], constants[40], constants[41]).getRGB());
            } else {
                font.drawString(s.replaceAll(strings[40], strings[41]), 1, y, new Color(constants[40], constants[40], constants[40], constants[40]).getRGB());
            }
            y += font.getHeight();
        }
        int i = constants[1];
        for (final String menu : menus) {
            final float x = width / menus.length * i + width / menus.length / constants[3] + constants[9] - fontRendererObj.getStringWidth(menu) / 2.0f;
            final float y1 = height / 1.5f;
            // A label that equals this entry, ignoring case, is not drawn, but i still advances,
            // so its column stays empty and the labels after it keep their positions.
            if (!menu.equalsIgnoreCase(strings[42])) {
                // The hover test here is the same rectangle as in mouseClicked; a hovered label is
                // drawn in the theme colour and the others in light grey.
                if (!(mouseX >= x && mouseY >= y1 && mouseX < x + fontRendererObj.getStringWidth(menu) && mouseY < y1 + fontRendererObj.FONT_HEIGHT))
                    drawCenteredString(fontRendererObj, menu, width / menus.length * i + width / menus.length / constants[3] + constants[9],
                            height / 1.5, Color.lightGray.getRGB());
                else
                    drawCenteredString(fontRendererObj, menu, width / menus.length * i + width / menus.length / constants[3] + constants[9],
                            height / 1.5, Client.CLIENT_THEME_COLOR);
            }
            i++;
        }
        // Translating to a pivot, scaling by three and translating back enlarges the title around
        // a point near the screen centre instead of around the origin.
        GlStateManager.pushMatrix();
        GlStateManager.translate(width / 2.0f, height / 2.0f - fontRendererObj.FONT_HEIGHT, 0.0F);
        GlStateManager.scale(3.0f, 3.0f, 1.0f);
        GlStateManager.translate(-(width / 2.0f), -(height / 2.0f - fontRendererObj.FONT_HEIGHT / (float) constants[3]), 0F);
        // The title starts with one of two prefixes, picked by whether Client.RELEASE matches a
        // table entry, followed by the client name, a separator and the version.
        drawCenteredString(fontRendererObj, String.valueOf(new StringBuilder(String.valueOf(Client.RELEASE.equalsIgnoreCase(strings[43])
                ? strings[44]
                : strings[45])).append(Client.CLIENT_NAME).append(strings[46]).append(Client.VERSION)), width / 2.0f,
                height / 2.5f - fontRendererObj.FONT_HEIGHT / constants[3], Client.CLIENT_THEME_COLOR);
        // Sets the draw colour back to white before the matrix is popped, so later drawing is not
        // tinted by the title colour.
        RenderUtil.color(Color.white);
        GlStateManager.popMatrix();


    }

    @Override
    public void onGuiClosed() {}

    // Index table used for array sizes, lookups and colour values
    private static void initIntConstants() {
        constants = new int[56];
        constants[0] = 0x55 ^ 0x42;
        constants[1] = (0x9f ^ 0xab) & ~(0x3e ^ 0xa);
        constants[2] = " ".length();
        constants[3] = "  ".length();
        constants[4] = "   ".length();
        constants[5] = 3 ^ 0x7a ^ (0xdc ^ 0xa1);
        constants[6] = 4 + 21 - -24 + 118 ^ 138 + 50 - 141 + 115;
        constants[7] = 0x4c ^ 0x6b ^ (0x4f ^ 0x6e);
        constants[8] = 0x3f ^ 0x38;
        constants[9] = 0x38 ^ 0x30;
        constants[10] = 0x1a ^ 0x13;
        constants[11] = 66 + 96 - 115 + 101 ^ 134 + 145 - 218 + 97;
        constants[12] = 0xa ^ 1;
        constants[13] = 0x52 ^ 0x5e;
        constants[14] = 0xae ^ 0xa3;
        constants[15] = 0x71 ^ 0x6c ^ (0x29 ^ 0x3a);
        constants[16] = 0x99 ^ 0x96;
        constants[17] = 0x5c ^ 0x4c;
        constants[18] = 7 ^ 0x16;
        constants[19] = 0x7f ^ 0x48 ^ (0x3e ^ 0x1b);
        constants[20] = 0xa9 ^ 0x9a ^ (0x9c ^ 0xbc);
        constants[21] = 0x6a ^ 0x7e;
        constants[22] = 0x42 ^ 0x57;
        constants[23] = 0xaf ^ 0xb9;
        constants[24] = 0x8c ^ 0x94;
        constants[25] = 0x5f ^ 0x46;
        constants[26] = 0xa5 ^ 0xbf;
        constants[27] = 0x85 ^ 0x9e;
        constants[28] = 0xad ^ 0xb1;
        constants[29] = 0x29 ^ 3 ^ (0x95 ^ 0xa2);
        constants[30] = 0x11 ^ 0x24 ^ (0x76 ^ 0x5d);
        constants[31] = 0xda ^ 0xc5;
        constants[32] = 0x47 ^ 0x67;
        constants[33] = 0x60 ^ 0x52 ^ (6 ^ 0x15);
        constants[34] = 0x36 ^ 0x14;
        constants[35] = 0xd5 ^ 0xb7 ^ (0x29 ^ 0x68);
        constants[36] = 0x4c ^ 0x68;
        constants[37] = 0x33 ^ 0x16;
        constants[38] = 0x62 ^ 0x44;
        constants[39] = 0xe1 ^ 0xc6;
        constants[40] = 58 + 201 - 130 + 126;
        constants[41] = 127 + 2 - -15 + 27 + (0x1d ^ 2) - (59 + 135 - 114 + 75) + (42 + 92 - 76 + 70);
        constants[42] = 0xb5 ^ 0x9d;
        constants[43] = 112 + 15 - -3 + 10 ^ 145 + 23 - 25 + 22;
        constants[44] = 0x9a ^ 0xb0;
        constants[45] = 0x6b ^ 0x40;
        constants[46] = 0x54 ^ 0x78;
        constants[47] = 0 ^ 0x2d;
        constants[48] = 0x99 ^ 0xb7;
        constants[49] = 83 + 104 - 162 + 120 ^ 106 + 43 - 11 + 52;
        constants[50] = 3 + 14 - -57 + 106 ^ 92 + 108 - 128 + 60;
        constants[51] = 0x62 ^ 0x2d ^ (0x59 ^ 0x27);
        constants[52] = 0xfb ^ 0x99 ^ (0x77 ^ 0x27);
        constants[53] = 0x21 ^ 0x4a ^ (0xd0 ^ 0x88);
        constants[54] = 0x92 ^ 0xa6;
        constants[55] = 0xbc ^ 0x89;
    }

    private static void initStringConstants() {
        // Takes its length from constants[55] and fills each slot through one of the three
        // decoders. Slots that no line assigns stay null, as do slots whose AES or DES decode
        // fails.
        strings = new String[constants[55]];
        strings[constants[1]] = decryptAES("", "");
        strings[constants[2]] = decryptDES("", "");
        strings[constants[3]] = decryptDES("", "");
        strings[constants[4]] = decryptAES("", "");
        strings[constants[5]] = decryptXOR("", "");
        strings[constants[6]] = decryptXOR("", "");
        strings[constants[7]] = decryptAES("", "");
        strings[constants[8]] = decryptAES("", "");
        strings[constants[9]] = decryptXOR("", "");
        strings[constants[10]] = decryptXOR("", "");
        strings[constants[11]] = decryptXOR("", "");
        strings[constants[12]] = decryptXOR("", "");
        strings[constants[13]] = decryptXOR("", "");
        strings[constants[14]] = decryptXOR("", "");
        strings[constants[15]] = decryptXOR("", "");
        strings[constants[16]] = decryptAES("", "");
        strings[constants[17]] = decryptDES("", "");
        strings[constants[18]] = decryptXOR("", "");
        strings[constants[19]] = decryptAES("", "");
        strings[constants[20]] = decryptAES("", "");
        strings[constants[21]] = decryptDES("", "");
        strings[constants[22]] = decryptXOR("", "");
        strings[constants[23]] = decryptXOR("", "");
        strings[constants[0]] = decryptXOR("", "");
        strings[constants[24]] = decryptDES("", "");
        strings[constants[25]] = decryptDES("", "");
        strings[constants[26]] = decryptDES("", "");
        strings[constants[27]] = decryptDES("", "");
        strings[constants[28]] = decryptXOR("", "");
        strings[constants[29]] = decryptDES("", "");
        strings[constants[30]] = decryptDES("", "");
        strings[constants[31]] = decryptXOR("", "");
        strings[constants[32]] = decryptDES("", "");
        strings[constants[33]] = decryptXOR("", "");
        strings[constants[34]] = decryptDES("", "");
        strings[constants[35]] = decryptXOR("", "");
        strings[constants[36]] = decryptDES("", "");
        strings[constants[37]] = decryptXOR("", "");
        strings[constants[38]] = decryptAES("", "");
        strings[constants[39]] = decryptDES("", "");
        strings[constants[42]] = decryptAES("", "");
        strings[constants[43]] = decryptXOR("", "");
        strings[constants[44]] = decryptAES("", "");
        strings[constants[45]] = decryptAES("", "");
        strings[constants[46]] = decryptDES("", "");
        strings[constants[47]] = decryptAES("", "");
        strings[constants[48]] = decryptXOR("", "");
        strings[constants[49]] = decryptAES("", "");
        strings[constants[50]] = decryptDES("", "");
        strings[constants[51]] = decryptDES("", "");
        strings[constants[52]] = decryptXOR("", "");
        strings[constants[53]] = decryptDES("", "");
        strings[constants[54]] = decryptAES("", "");
    }
}
