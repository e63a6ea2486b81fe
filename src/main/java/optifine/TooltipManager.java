/*
 * Draws a hover tooltip for option buttons on a settings screen once the mouse has rested near one
 * spot for a set delay. drawTooltips takes the mouse position and the screen's button list. While
 * the pointer stays within a small distance of the recorded anchor and the delay has passed, it
 * finds the button under the pointer with getSelectedButton, fetches its text lines with
 * getTooltipLines, and paints a box and the lines. Larger movement resets the anchor and timestamp
 * kept in the instance fields. A static initializer fills the integer table first and then the
 * decrypted strings, which read from that table.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiVideoSettings;
import net.minecraft.client.settings.GameSettings;

public class TooltipManager {
    /**
     * Filled by initEncryptedStrings: one entry is the suffix that selects a line's colour, the
     * other the separator placed between an option key and its line counter.
     */
    private static String[] encryptedStrings;
    private static int[] intConstants;
    private int lastMouseX;
    /**
     * Supplies the width and height that place the tooltip box; drawTooltips dereferences it on
     * every rested call, so it must be set by the constructor.
     */
    private GuiScreen guiScreen = null;
    private int lastMouseY;
    /**
     * Time of the last movement beyond the tolerance; the delay is measured from here.
     */
    private long mouseStillTime;

    static {
        // Order matters, since initEncryptedStrings and decrypt read sizes, indices, key length
        // and cipher mode from intConstants.
        initIntConstants();
        initEncryptedStrings();
    }

    private static boolean isLessOrEqual(int i, int n) {
        return i <= n;
    }

    private static void initIntConstants() {
        intConstants = new int[16];
        intConstants[0] = ((81 + 131 - 177 + 140 ^ 18 + 182 - 15 + 6) & (114 + 95 - 101 + 59 ^ 34 + 166 - 59 + 42 ^ -" ".length()));
        intConstants[1] = 0x5B ^ 0x56 ^ (0xB6 ^ 0xBE);
        intConstants[2] = -(~0x36BA & 0x3FFE) & (~0x5000 & 0x5BFF);
        intConstants[3] = "  ".length();
        intConstants[4] = (0x2B ^ 0x16) + (0xAA ^ 0xC1) - (0xE2 ^ 0xC3) + (8 ^ 7);
        intConstants[5] = 0x74 ^ 0x60 ^ (0x4B ^ 0x59);
        intConstants[6] = 0x44 ^ 0x32 ^ (3 ^ 0x72);
        intConstants[7] = 167 + 88 - 247 + 198 ^ 76 + 49 - 17 + 64;
        intConstants[8] = 0x7B ^ 0x47 ^ (0xD3 ^ 0xBB);
        intConstants[9] = 0xC0 ^ 0x88 ^ (0x22 ^ 0x60);
        intConstants[10] = -(-(~0x4055 & 0x75D7) & (~0x85C & 0x20003DDD));
        intConstants[11] = -(~0x2824 & 0x2A25) & (~0x2 & 0xDDDFDF);
        intConstants[12] = -(~0x1090 & 0x199F) & (~0x611 & 0xFF2F3F);
        intConstants[13] = 0xAA ^ 0xA1;
        intConstants[14] = " ".length();
        intConstants[15] = 80 + 158 - 109 + 48 ^ 92 + 88 - 26 + 31;
    }

    /**
     * Builds keys as prefix, separator, then the loop index offset by intConstants[14], and
     * collects Lang values until one is null or the cap intConstants[9] is reached. A gap in the
     * numbering therefore hides every later line.
     */
    private static String[] getTooltipLines(final String s) {
        final ArrayList<String> list = new ArrayList<String>();
        int n = intConstants[0];
        "".length();
        if (((0xED ^ 0x83 ^ (0x1C ^ 0x6B)) & (0xB5 ^ 0xAD ^ " ".length() ^ -" ".length())) != 0) {
            return null;
        }
        while (!isGreaterOrEqual(n, intConstants[9])) {
            final String string = String.valueOf(new StringBuilder(String.valueOf(s)).append(TooltipManager.encryptedStrings[intConstants[14]]).append(n + intConstants[14]));
            final String value = Lang.get(string, null);
            if (!isNull(value)) {
                list.add(value);
                "".length();
                ++n;
            } else {
                "".length();
                if (" ".length() == ((0xEC ^ 0xA8) & ~(0xEE ^ 0xAA))) {
                    return null;
                }
                break;
            }
        }
        // No lines yields null rather than an empty array, so callers need only a null check.
        if (isNonPositive(list.size())) {
            return null;
        }
        return list.toArray(new String[list.size()]);
    }

    private static int compareLong(final long n, final long n2) {
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }

    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }

    /**
     * Returns the first button in list order whose rectangle holds the point, so an earlier button
     * wins where two overlap. Left and top edges count as inside, right and bottom edges do not.
     * Width and height come from GuiVideoSettings, and every list element is cast to GuiButton.
     */
    private GuiButton getSelectedButton(final int n, final int n2, final List list) {
        int n3 = intConstants[0];
        "".length();
        if (-"  ".length() >= 0) {
            return null;
        }
        while (!isGreaterOrEqual(n3, list.size())) {
            final GuiButton guiButton = (GuiButton) list.get(n3);
            final int n4 = GuiVideoSettings.getButtonWidth(guiButton);
            final int n5 = GuiVideoSettings.getButtonHeight(guiButton);
            int n6;
            if (isGreaterOrEqual(n, guiButton.xPosition) && isGreaterOrEqual(n2, guiButton.yPosition) && isLess(n, guiButton.xPosition + n4) && isLess(n2, guiButton.yPosition + n5)) {
                n6 = intConstants[14];
                "".length();
                if ((110 + 147 - 196 + 96 ^ 59 + 25 - 17 + 86) < "  ".length()) {
                    return null;
                }
            } else {
                n6 = intConstants[0];
            }
            if (isNonZero(n6)) {
                return guiButton;
            }
            ++n3;
        }
        return null;
    }

    public void drawTooltips(final int n, final int n2, final List list) {
        // The anchor is not updated inside the tolerance, so slow drift is measured against the
        // fixed anchor and eventually resets the timer.
        if (isLessOrEqual(Math.abs(n - this.lastMouseX), intConstants[1]) && isLessOrEqual(Math.abs(n2 - this.lastMouseY), intConstants[1])) {
            final int n3 = intConstants[2];
            // The tooltip appears only once the current time reaches mouseStillTime plus the delay
            // n3.
            if (isNonNegative(compareLong(System.currentTimeMillis(), this.mouseStillTime + n3))) {
                final int n4 = this.guiScreen.width / intConstants[3] - intConstants[4];
                int n5 = this.guiScreen.height / intConstants[5] - intConstants[6];
                // When the pointer is at or above n5 plus intConstants[7], the box moves 105
                // pixels lower.
                if (isLessOrEqual(n2, n5 + intConstants[7])) {
                    n5 += 105;
                }
                // The right edge is the left edge plus twice intConstants[4], and the left edge is
                // width/intConstants[3] minus intConstants[4], so the box is centred on
                // width/intConstants[3].
                final int n6 = n4 + intConstants[4] + intConstants[4];
                final int n7 = n5 + intConstants[8] + intConstants[9];
                final GuiButton selectedButton = this.getSelectedButton(n, n2, list);
                // Only IOptionControl buttons get tooltips; a null result from getSelectedButton
                // fails instanceof and draws nothing.
                if (isNonZero((selectedButton instanceof IOptionControl) ? 1 : 0)) {
                    final IOptionControl iOptionControl = (IOptionControl)selectedButton;
                    final String[] tooltipLines = getTooltipLines(iOptionControl.getOption());
                    if (isNull(tooltipLines)) {
                        return;
                    }
                    // Both gradient colours are the same, giving a solid fill.
                    GuiVideoSettings.drawGradientRect(this.guiScreen, n4, n5, n6, n7, intConstants[10], intConstants[10]);
                    int n8 = intConstants[0];
                    "".length();
                    if ((0x84 ^ 0x80) > (0x88 ^ 0x8C)) {
                        return;
                    }
                    while (!isGreaterOrEqual(n8, tooltipLines.length)) {
                        final String s = tooltipLines[n8];
                        int n9 = intConstants[11];
                        // Lines ending with the decrypted suffix use colour intConstants[12]
                        // instead of intConstants[11].
                        if (isNonZero(s.endsWith(TooltipManager.encryptedStrings[intConstants[0]]) ? 1 : 0)) {
                            n9 = intConstants[12];
                        }
                        // Text is inset by intConstants[1] from the box corner, and each line sits
                        // intConstants[13] below the previous one.
                        Minecraft.getMinecraft().fontRendererObj.drawStringWithShadow(s, n4 + intConstants[1], n5 + intConstants[1] + n8 * intConstants[13], n9);
                        "".length();
                        ++n8;
                    }
                    "".length();
                    if ("  ".length() >= (23 + 167 - 73 + 58 ^ 46 + 113 - 132 + 144)) {
                        return;
                    }
                    return;
                }
            }
        }
        else {
            // Movement beyond the tolerance re-anchors and restarts the delay, so the tooltip
            // stays hidden until the pointer rests again.
            this.lastMouseX = n;
            this.lastMouseY = n2;
            this.mouseStillTime = System.currentTimeMillis();
        }
    }

    /**
     * Uses the option's enum string as the key prefix.
     */
    private static String[] getTooltipLines(final GameSettings.Options options) {
        return getTooltipLines(options.getEnumString());
    }

    /**
     * A timestamp of zero means the delay has already elapsed, so a first call with the pointer
     * near the starting anchor can show a tooltip at once.
     */
    public TooltipManager(final GuiScreen guiScreen) {
        this.lastMouseX = intConstants[0];
        this.lastMouseY = intConstants[0];
        this.mouseStillTime = 0L;
        this.guiScreen = guiScreen;
    }

    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }

    // Decodes a Base64 DES-encrypted string, keyed by the MD5 digest of the given key string
    private static String decrypt(final String s, final String s2) {
        try {
            // The MD5 digest is cut to intConstants[15] bytes to form the DES key. Any failure
            // prints the trace and returns null.
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(s2.getBytes(StandardCharsets.UTF_8)), intConstants[15]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(intConstants[3], key);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isNonPositive(final int n) {
        return n <= 0;
    }

    /**
     * The array length is intConstants[3], and slots intConstants[0] and intConstants[14] are
     * filled.
     */
    private static void initEncryptedStrings() {
        (TooltipManager.encryptedStrings = new String[intConstants[3]])[intConstants[0]] = decrypt("E5QPUjBcUOA=", "wXgmv");
        TooltipManager.encryptedStrings[intConstants[14]] = decrypt("/WqzF5j2oHk6lyRMqmFoDw==", "NERgb");
    }

    private static boolean isGreaterOrEqual(final int n, final int n2) {
        return n >= n2;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }
}
