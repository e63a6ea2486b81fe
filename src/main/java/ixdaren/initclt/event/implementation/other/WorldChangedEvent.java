/*
 * Event pairing the world being left with the world being entered. Unlike the screen events, both
 * references are mutable, so a listener can substitute either one, and the getters then return the
 * replacement.
 */
package ixdaren.initclt.event.implementation.other;

import ixdaren.initclt.event.Event;

import net.minecraft.world.World;

public class WorldChangedEvent extends Event {

    private World oldWorld, newWorld;

    /**
     * Arguments come old then new, which is the reverse of the new-first order in OpenGUIEvent.
     */
    public WorldChangedEvent(World oldWorld, World newWorld) {
        this.oldWorld = oldWorld;
        this.newWorld = newWorld;
    }

    public World getNewWorld() {
        return newWorld;
    }

    public void setNewWorld(World newWorld) {
        this.newWorld = newWorld;
    }

    public void setOldWorld(World oldWorld) {
        this.oldWorld = oldWorld;
    }

    public World getOldWorld() {
        return oldWorld;
    }

}
