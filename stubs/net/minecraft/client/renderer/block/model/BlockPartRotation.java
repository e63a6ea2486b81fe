// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.client.renderer.block.model;

public class BlockPartRotation {
}
