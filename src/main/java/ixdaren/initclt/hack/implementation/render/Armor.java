/*
 * Draws four translucent black squares side by side near the bottom centre of the scaled screen on
 * each 2D render event, rendering the worn armor piece inside each square when there is one. Each
 * draw method builds its own ScaledResolution and places its square at a fixed distance left of
 * the screen midline: the helmet at offset 0, then the chestplate, leggings and boots each 20
 * pixels further left. The armorItemInSlot indices run from 0 for boots to 3 for helmet.
 */
package ixdaren.initclt.hack.implementation.render;

import ixdaren.initclt.event.implementation.render.Render2DEvent;
import ixdaren.initclt.hack.Category;
import ixdaren.initclt.hack.HI;
import ixdaren.initclt.hack.Hack;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;

@HI(name = "Armor", description = "Shows your armor durability", category = Category.RENDER)
public class Armor extends Hack {

    /**
     * ARGB colour whose 0x90 alpha gives a partly transparent black.
     */
    private static final int BACKGROUND_COLOR = 0x90000000;

    // Leggings slot.
    void drawLegs() {
        ScaledResolution sr = new ScaledResolution(mc);
        sr.getScaledWidth();
        int sry = sr.getScaledHeight();
        // With a scaled width of 400 and height of 300, the leggings box spans x from 38 to 58 and
        // y from 280 to 299, and its item is drawn at (40, 282), two pixels inside the box's
        // top-left corner.
        Gui.drawRect(sr.getScaledWidth() / 2 - 122 - 40, sry - 20,
                sr.getScaledWidth() / 2 - 118 + 16 - 40, sry - 17 + 16, BACKGROUND_COLOR);
        // Both the stack and its item are checked for null before rendering, so an empty slot
        // shows only the background square.
        if (mc.thePlayer.inventory.armorItemInSlot(1) != null
                && mc.thePlayer.inventory.armorItemInSlot(1).getItem() != null) {
            mc.getRenderItem().renderItemAndEffectIntoGUI(mc.thePlayer.inventory.armorItemInSlot(1),
                    sr.getScaledWidth() / 2 - 120 - 40, sry - 18);
        }
    }

    // Boots slot.
    void drawPatas() {
        ScaledResolution sr = new ScaledResolution(mc);
        sr.getScaledWidth();
        int sry = sr.getScaledHeight();
        Gui.drawRect(sr.getScaledWidth() / 2 - 122 - 60, sry - 20,
                sr.getScaledWidth() / 2 - 118 + 16 - 60, sry - 17 + 16, BACKGROUND_COLOR);
        if (mc.thePlayer.inventory.armorItemInSlot(0) != null
                && mc.thePlayer.inventory.armorItemInSlot(0).getItem() != null) {
            mc.getRenderItem().renderItemAndEffectIntoGUI(mc.thePlayer.inventory.armorItemInSlot(0),
                    sr.getScaledWidth() / 2 - 120 - 60, sry - 18);
        }
    }

    // Chestplate slot.
    void drawChestplate() {
        ScaledResolution sr = new ScaledResolution(mc);
        sr.getScaledWidth();
        int sry = sr.getScaledHeight();
        Gui.drawRect(sr.getScaledWidth() / 2 - 122 - 20, sry - 20,
                sr.getScaledWidth() / 2 - 118 + 16 - 20, sry - 17 + 16, BACKGROUND_COLOR);
        if (mc.thePlayer.inventory.armorItemInSlot(2) != null
                && mc.thePlayer.inventory.armorItemInSlot(2).getItem() != null) {
            mc.getRenderItem().renderItemAndEffectIntoGUI(mc.thePlayer.inventory.armorItemInSlot(2),
                    sr.getScaledWidth() / 2 - 120 - 20, sry - 18);
        }
    }

    /**
     * The call order only sets paint order, since the boxes never overlap: each is 20 pixels wide
     * and neighbouring offsets also differ by 20.
     */
    @Override
    public void onRender2DEvent(Render2DEvent event) {
        ScaledResolution sr = new ScaledResolution(mc);
        sr.getScaledWidth();
        sr.getScaledHeight();

        drawHelmet();
        drawChestplate();
        drawLegs();
        drawPatas();
    }

    // Helmet slot.
    void drawHelmet() {
        ScaledResolution sr = new ScaledResolution(mc);
        sr.getScaledWidth();
        int sry = sr.getScaledHeight();
        // The helmet box carries no extra offset, so it is the rightmost of the four, ending 102
        // pixels left of the midline.
        Gui.drawRect(sr.getScaledWidth() / 2 - 122, sry - 20,
                sr.getScaledWidth() / 2 - 118 + 16, sry - 17 + 16, BACKGROUND_COLOR);
        if (mc.thePlayer.inventory.armorItemInSlot(3) != null
                && mc.thePlayer.inventory.armorItemInSlot(3).getItem() != null) {
            mc.getRenderItem().renderItemAndEffectIntoGUI(mc.thePlayer.inventory.armorItemInSlot(3),
                    sr.getScaledWidth() / 2 - 120, sry - 18);
        }
    }
}
