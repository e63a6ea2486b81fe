// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;

public class S03PacketTimeUpdate implements Packet<Object> {
    private final long worldTime;

    public S03PacketTimeUpdate(long worldTime) {
        this.worldTime = worldTime;
    }

    public long getWorldTime() {
        return worldTime;
    }
}
