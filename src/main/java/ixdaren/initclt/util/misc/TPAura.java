package ixdaren.initclt.util.misc;

import ixdaren.initclt.util.player.PacketUtil;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.network.Packet;
import net.minecraft.network.play.client.C03PacketPlayer;
import net.minecraft.util.BlockPos;
import net.minecraft.util.Vec3;

public final class TPAura {

    /**
     * Walks the server-side position of the player to the target in straight steps of at most
     * horizontalStep blocks across and verticalStep blocks up or down, sending each step as a
     * position packet. Each step is added to path and each packet to packets. A target farther
     * than range is not reached and nothing is sent.
     */
    public static void tpToLocation(double range, double horizontalStep, double verticalStep, ArrayList<Vec3> path,
                                    ArrayList<Packet<?>> packets, BlockPos target) {
        EntityPlayerSP player = Minecraft.getMinecraft().thePlayer;
        double dx = target.getX() - player.posX;
        double dy = target.getY() - player.posY;
        double dz = target.getZ() - player.posZ;
        if (Math.sqrt(dx * dx + dy * dy + dz * dz) > range) {
            return;
        }
        int steps = (int) Math.max(1, Math.max(Math.ceil(Math.sqrt(dx * dx + dz * dz) / horizontalStep),
                Math.ceil(Math.abs(dy) / verticalStep)));
        for (int i = 1; i <= steps; i++) {
            Vec3 step = new Vec3(player.posX + dx * i / steps, player.posY + dy * i / steps, player.posZ + dz * i / steps);
            C03PacketPlayer packet = new C03PacketPlayer.C04PacketPlayerPosition(step.xCoord, step.yCoord, step.zCoord, true);
            path.add(step);
            packets.add(packet);
            PacketUtil.sendPacketWithoutEvent(packet);
        }
    }
}
