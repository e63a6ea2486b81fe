// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

public class C16PacketClientStatus implements Packet<Object> {
    private final EnumState status;

    public C16PacketClientStatus(EnumState status) {
        this.status = status;
    }

    public EnumState getStatus() {
        return status;
    }

    public enum EnumState {
        OPEN_INVENTORY_ACHIEVEMENT
    }
}
