/*
 * Extends the vanilla in-game overlay. After the normal HUD is drawn, it adds the client name and
 * version in the top-left corner and a right-aligned list of enabled modules, sorted so enabled
 * ones come first and wider names come first. Layout numbers and comparator results are read from
 * static int arrays that static initialisers fill when each class loads. Client drawing is skipped
 * while Client.broken is set.
 */
package ixdaren.initclt.hud;

import ixdaren.initclt.Client;
import ixdaren.initclt.MCInstances;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.Hack;

import java.util.Comparator;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.ScaledResolution;

public class IngameGUI extends GuiIngame implements MCInstances {
    /**
     * Layout table: index 0 is the first row's y (-1), 1 is the gap left of a name (3), 3 is the
     * width of the right-hand bar (2), and 2 shifts each row's top edge; indexes 4 and 5 are the
     * results isValid returns.
     */
    private static int[] hudOffsets;
    public static float ticks;
    static Minecraft mc;
    public static float ticksSinceClickgui;

    public IngameGUI(Minecraft mcIn) {
        super(mcIn);
    }

    @Override
    public void renderGameOverlay(float partialTicks) {
        // The vanilla overlay is drawn first so the client's text and boxes end up on top of it.
        super.renderGameOverlay(partialTicks);
        if (Client.broken) return;
        drawName();
        drawHacks();
    }

    /**
     * A module that is not hidden and not in RENDER returns hudOffsets[4], which is 1, so it is
     * listed; hidden or RENDER modules get whatever hudOffsets[5] holds.
     */
    boolean isValid(Hack hack) {
        return (isZero(hack.isHidden() ? 1 : 0) && notSame(hack.getModuleInfo().category(), Category.RENDER)) ? (hudOffsets[4] != 0) : (hudOffsets[5] != 0);
    }

    static {
        // Fills the layout table when the class loads, before any instance can draw.
        initHudOffsets();
        mc = Minecraft.getMinecraft();
        ticks = 0.0f;
        ticksSinceClickgui = 0.0f;
    }

    private void drawHacks() {
        // Built anew each frame, so a change of window size or GUI scale applies at once.
        ScaledResolution scaledResolution = new ScaledResolution(mc);
        int yPos = hudOffsets[0];
        // The list is filtered and sorted again every frame, so a module's row appears or moves as
        // soon as its state or name changes.
        for (Hack hack : Client.INSTANCE.getModuleManager().getEnabledModules().stream().filter(this::isValid).sorted(new modComparator()).collect(Collectors.toList())) {
            // Example: with a scaled width of 480 and a name 40 wide, the dark box spans x 437 to
            // 478 and the theme bar spans 478 to 480.
            Gui.drawRect(scaledResolution.getScaledWidth() - hudOffsets[1] - fontRenderer.getWidth(hack.getModuleInfo().name()), yPos + hudOffsets[2] - fontRenderer.getHeight(), scaledResolution.getScaledWidth() - hudOffsets[3], yPos + fontRenderer.getHeight() + 1f, Client.BACKGROUND);
            Gui.drawRect(scaledResolution.getScaledWidth() - hudOffsets[3], yPos + hudOffsets[2] - fontRenderer.getHeight(), scaledResolution.getScaledWidth(), yPos + fontRenderer.getHeight() + 1f, Client.CLIENT_THEME_COLOR);
            // The text ends 2 pixels from the right edge, where the theme bar begins.
            fontRenderer.drawStringWithShadow(hack.getModuleInfo().name(), scaledResolution.getScaledWidth() - hudOffsets[3] - fontRenderer.getWidth(hack.getModuleInfo().name()), yPos, Client.CLIENT_THEME_COLOR);
            // Rows are stacked one font height apart with no extra gap.
            yPos += fontRenderer.getHeight();
        }
    }

    void drawName() {
        fontRendererBold.drawStringWithShadow(Client.CLIENT_NAME, 4, 4, Client.CLIENT_THEME_COLOR);
        // The name starts at x 4, so the version begins 1 pixel after it and sits 2 pixels higher.
        fontRendererBold.drawStringWithShadow(Client.VERSION, 5 + fontRendererBold.getWidth(Client.CLIENT_NAME), 2, Client.CLIENT_THEME_COLOR);
    }

    /**
     * Orders enabled modules before disabled ones, then wider names before narrower ones;
     * otherwise it returns compareResults[2].
     */
    class modComparator implements Comparator<Hack> {
        private static int[] compareResults;

        @Override
        public int compare(Hack o1, Hack o2) {
            if (isZero(o1.isEnabled() ? 1 : 0) && isNonZero(o2.isEnabled() ? 1 : 0))
                return compareResults[0];
            if (isZero(o2.isEnabled() ? 1 : 0) && isNonZero(o1.isEnabled() ? 1 : 0))
                return compareResults[1];
            if (isZero(o1.isEnabled() ? 1 : 0) && isZero(o2.isEnabled() ? 1 : 0))
                return compareResults[2];
            // Example: widths 40 and 30 make compareFloats return 1, so -1 is returned and the
            // 40-wide name is placed first.
            if (isPositive(compareFloats(fontRenderer.getWidth(o1.getModuleInfo().name()), fontRenderer.getWidth(o2.getModuleInfo().name())))) {
                return compareResults[1];
            }
            if (isPositive(compareFloats(fontRenderer.getWidth(o2.getModuleInfo().name()), fontRenderer.getWidth(o1.getModuleInfo().name())))) {
                return compareResults[0];
            }
            return compareResults[2];
        }

        private static boolean isZero(int n) {
            return n == 0;
        }

        private static boolean isPositive(int n) {
            return n > 0;
        }

        private static boolean isNonZero(int n) {
            return n != 0;
        }

        static {
            initCompareResults();
        }

        private static void initCompareResults() {
            compareResults = new int[3];
            // A result of 1 sorts o1 after o2, and -1 sorts o1 before o2.
            compareResults[0] = " ".length();
            compareResults[1] = -" ".length();
            compareResults[2] = (0x1a ^ 0x4e) & ~(0xe0 ^ 0xb4);
        }

        private static int compareFloats(float a, float b) {
            return a > b ? 1 : a == b ? 0 : -1;
        }
    }

    private static void initHudOffsets() {
        hudOffsets = new int[6];
        hudOffsets[0] = -" ".length();
        hudOffsets[1] = "   ".length();
        hudOffsets[2] = 0x29 ^ 0x6e ^ (0xd ^ 0x40);
        hudOffsets[3] = "  ".length();
        hudOffsets[4] = " ".length();
        hudOffsets[5] = (0x7f ^ 0x66) & ~(0x33 ^ 0x2a);
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean notSame(Object o1, Object o2) {
        return o1 != o2;
    }
}
