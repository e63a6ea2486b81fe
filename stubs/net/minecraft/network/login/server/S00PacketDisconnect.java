// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.network.login.server;

import net.minecraft.network.Packet;

public class S00PacketDisconnect implements Packet<Object> {
}
