/*
 * Adds right-click handling to GUI screens. After normal click handling, a right click on a
 * visible, enabled button plays its press sound and passes the button to
 * actionPerformedRightClick, which does nothing here and which subclasses can override. The static
 * initializer fills the constants table before any click is handled.
 */
package optifine;

import java.io.IOException;
import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiVideoSettings;

public class GuiScreenOF extends GuiScreen
  {
    /**
     * Entry 0 is the right mouse button index, 1, and entry 1 is the scan start index, 0.
     */
    private static int[] constants = null;
    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton)
        throws IOException
        {
            // The superclass handles the click first, for every mouse button, before any
            // right-click dispatch.
            super.mouseClicked(mouseX, mouseY, mouseButton);
            // Right mouse button
            if (isEqual(mouseButton, constants[0])) {
                GuiButton guibutton = getSelectedButton(this.buttonList, mouseX, mouseY);
                if ((isNotNull(guibutton)) && (isNonZero(guibutton.enabled ? 1 : 0))) {
                    guibutton.playPressSound(this.mc.getSoundHandler());
                    actionPerformedRightClick(guibutton);
                }
            }
        }
    protected void actionPerformedRightClick(GuiButton button) throws IOException {}
    /**
     * Returns the first visible button, in list order, whose rectangle contains the point, or null
     * if none does. The test includes the left and top edges and excludes the right and bottom
     * ones: for a button at x 10 with width 20, x 10 hits and x 30 misses.
     */
    public static GuiButton getSelectedButton(List<GuiButton> buttons, int x, int y) {
        for (int i = constants[1]; !isAtLeast(i, buttons.size()); i++) {
            GuiButton guibutton = buttons.get(i);
            if (isNonZero(guibutton.visible ? 1 : 0)) {
                int buttonWidth = GuiVideoSettings.getButtonWidth(guibutton);
                int buttonHeight = GuiVideoSettings.getButtonHeight(guibutton);
                if ((isAtLeast(x, guibutton.xPosition)) && (isAtLeast(y, guibutton.yPosition)) && (isLessThan(x, guibutton.xPosition + buttonWidth)) && (isLessThan(y, guibutton.yPosition + buttonHeight))) {
                    return guibutton;
                }
            }
        }
        return null;
    }
    private static boolean isAtLeast(int value, int other) {
        return value >= other;
    }
    private static boolean isNotNull(Object value) {
        return value != null;
    }
    private static boolean isNonZero(int value) {
        return value != 0;
    }
    private static boolean isLessThan(int value, int other) {
        return value < other;
    }
    private static boolean isEqual(int value, int other) {
        return value == other;
    }
    private static void initConstants() {
        constants = new int[2];
        constants[0] = 1;
        // Evaluates to 0: the left operand is 0x2A and the right is 0x14, which share no set bits.
        constants[1] = (0x2F ^ 0x75 ^ (0xD1 ^ 0xA1)) & (0x22 ^ 0x5C ^ (0x7 ^ 0x6C) ^ -"  ".length() ^ 0xFFFFFFFF);
    }
    static {
        initConstants();
    }
}
