package ixdaren.initclt.util.player;

import net.minecraft.client.Minecraft;

public final class MoveUtil {

    /**
     * Stops the player's horizontal movement.
     */
    public static void stop() {
        Minecraft.getMinecraft().thePlayer.motionX = 0;
        Minecraft.getMinecraft().thePlayer.motionZ = 0;
    }
}
