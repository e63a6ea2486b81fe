/*
 * Event object carrying one entity as its attack target, which a listener can read or replace
 * through either the public field or the setter.
 */
package ixdaren.initclt.event.implementation.other;

import ixdaren.initclt.event.Event;

import net.minecraft.entity.Entity;

public final class AttackEvent extends Event {
    public Entity target;

    public AttackEvent(Entity target) {
        this.target = target;
    }

    /**
     * Overwrites the entity stored by the constructor, so getTarget returns the new value
     * afterwards.
     */
    public void setTarget(Entity target) {
        this.target = target;
    }

    public Entity getTarget() {
        return target;
    }
}
