// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.network.play.client;

import net.minecraft.entity.Entity;
import net.minecraft.network.Packet;

/**
 * An attack on an entity.
 */
public class C02PacketUseEntity implements Packet<Object> {
    private final Entity entity;

    public C02PacketUseEntity(Entity entity) {
        this.entity = entity;
    }

    public Entity getEntity() {
        return entity;
    }
}
