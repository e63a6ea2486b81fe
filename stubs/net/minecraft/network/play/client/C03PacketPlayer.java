// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

/**
 * The player's movement, sent each tick: position and look where the subclasses carry them.
 */
public class C03PacketPlayer implements Packet<Object> {
    public double x, y, z;
    public float yaw, pitch;
    public boolean onGround;

    public C03PacketPlayer() {
    }

    public C03PacketPlayer(boolean onGround) {
        this.onGround = onGround;
    }

    public static class C04PacketPlayerPosition extends C03PacketPlayer {
        public C04PacketPlayerPosition(double x, double y, double z, boolean onGround) {
            super(onGround);
            this.x = x;
            this.y = y;
            this.z = z;
        }
    }

    public static class C06PacketPlayerPosLook extends C03PacketPlayer {
        public C06PacketPlayerPosLook(double x, double y, double z, float yaw, float pitch, boolean onGround) {
            this(x, y, z, onGround);
            this.yaw = yaw;
            this.pitch = pitch;
        }

        private C06PacketPlayerPosLook(double x, double y, double z, boolean onGround) {
            super(onGround);
            this.x = x;
            this.y = y;
            this.z = z;
        }
    }
}
