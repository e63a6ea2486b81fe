package ixdaren.initclt.util.player;

import net.minecraft.client.Minecraft;
import net.minecraft.network.Packet;

public final class PacketUtil {

    /**
     * Sends the packet without firing PacketSendEvent, so no module sees or cancels it.
     */
    public static void sendPacketWithoutEvent(Packet<?> packet) {
        Minecraft.getMinecraft().getNetHandler().addToSendQueueWithoutEvent(packet);
    }
}
