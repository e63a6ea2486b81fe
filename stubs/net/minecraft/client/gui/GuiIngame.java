// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.client.gui;

import ixdaren.initclt.event.implementation.render.Render2DEvent;
import ixdaren.initclt.hack.implementation.player.SB;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;

import org.lwjgl.input.Keyboard;

/**
 * The in-game overlay, drawn each frame while in a world. While TAB is held it shows the
 * scoreboard: each player and its health, each line passed through the client's SB.spoof.
 */
public class GuiIngame extends Gui {
    protected final Minecraft mc;

    public GuiIngame(Minecraft mc) {
        this.mc = mc;
    }

    public void renderGameOverlay(float partialTicks) {
        new Render2DEvent().call();
        if (Keyboard.isKeyDown(Keyboard.getKeyIndex("TAB"))) {
            int y = 20;
            for (EntityPlayer player : mc.theWorld.playerEntities) {
                mc.fontRendererObj.drawString(SB.spoof(player.getName() + " " + Math.round(player.getHealth())), 2, y, -1);
                y += mc.fontRendererObj.FONT_HEIGHT;
            }
        }
    }
}
