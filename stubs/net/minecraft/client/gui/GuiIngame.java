// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.client.gui;

import ixdaren.initclt.event.implementation.render.Render2DEvent;

import net.minecraft.client.Minecraft;

/**
 * The in-game overlay, drawn each frame while in a world.
 */
public class GuiIngame extends Gui {
    protected final Minecraft mc;

    public GuiIngame(Minecraft mc) {
        this.mc = mc;
    }

    public void renderGameOverlay(float partialTicks) {
        new Render2DEvent().call();
    }
}
