// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

public class C0APacketAnimation implements Packet<Object> {
}
