// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.client.renderer.entity;

/**
 * Where the camera is: the player's eyes and view angles, set each frame.
 */
public class RenderManager {
    public double renderPosX, renderPosY, renderPosZ;
    public float playerViewX, playerViewY;
}
