// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;

/**
 * Chat arriving from the server.
 */
public class S02PacketChat implements Packet<Object> {
    private final String message;

    public S02PacketChat(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
