// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.client.multiplayer;

import ixdaren.initclt.event.implementation.other.AttackEvent;

import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.play.client.C02PacketUseEntity;

public class PlayerControllerMP {
    private final NetHandlerPlayClient netClientHandler;

    public PlayerControllerMP(NetHandlerPlayClient netClientHandler) {
        this.netClientHandler = netClientHandler;
    }

    public void attackEntity(EntityPlayer player, Entity target) {
        new AttackEvent(target).call();
        // This only sends the packet; the game also applies the attack on the client.
        netClientHandler.addToSendQueue(new C02PacketUseEntity(target));
    }
}
