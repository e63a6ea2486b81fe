package ixdaren.initclt.event.implementation.packet;

import ixdaren.initclt.event.Event;

import net.minecraft.network.Packet;

public final class PacketReceiveEvent extends Event {
    private final Packet<?> packet;

    public PacketReceiveEvent(Packet<?> packet) {
        this.packet = packet;
    }

    public Packet<?> getPacket() {
        return packet;
    }
}
