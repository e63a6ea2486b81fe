// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.client.resources.model;

public enum ModelRotation {
    X0_Y0
}
