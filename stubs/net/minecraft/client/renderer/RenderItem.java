// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.client.renderer;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.item.ItemStack;

/**
 * Draws items in GUIs: nothing is drawn, the item is noted with the frame's text.
 */
public class RenderItem {
    private final FontRenderer font;

    public RenderItem(FontRenderer font) {
        this.font = font;
    }

    public void renderItemAndEffectIntoGUI(ItemStack stack, int x, int y) {
        font.drawn.add("[item " + stack + "]");
    }
}
