// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.util;

import net.minecraft.entity.Entity;

/**
 * What the crosshair points at: an entity, a block or nothing.
 */
public class MovingObjectPosition {
    public final MovingObjectType typeOfHit;
    public final Entity entityHit;

    public MovingObjectPosition(MovingObjectType typeOfHit, Entity entityHit) {
        this.typeOfHit = typeOfHit;
        this.entityHit = entityHit;
    }

    public enum MovingObjectType {
        MISS, BLOCK, ENTITY
    }
}
