// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.client.model;

/**
 * An entity model; the stand-in draws nothing.
 */
public class ModelBase {
    public boolean isChild = true;
}
