// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.client.renderer;

import ixdaren.initclt.Client;

import net.minecraft.client.Minecraft;

/**
 * Sets up the camera for the world frame. While the player is hurt the camera rolls, from 14
 * degrees down to none, unless the client's NoHurtCam is on. Nothing is drawn.
 */
public class EntityRenderer {
    private final Minecraft mc;
    /** The camera's roll in the last frame, in degrees. */
    public float hurtCameraRoll;

    public EntityRenderer(Minecraft mc) {
        this.mc = mc;
    }

    public void renderWorld(float partialTicks) {
        hurtCameraRoll = 0;
        hurtCameraEffect(partialTicks);
    }

    private void hurtCameraEffect(float partialTicks) {
        if (Client.INSTANCE.getModuleManager().getModule("NoHurtCam").isEnabled()) {
            return;
        }
        hurtCameraRoll = 14.0f * Math.max(0, mc.thePlayer.hurtTime - partialTicks) / 10;
    }
}
