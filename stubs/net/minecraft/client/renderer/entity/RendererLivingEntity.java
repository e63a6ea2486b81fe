// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.client.renderer.entity;

/**
 * Draws living entities; a hurt entity is tinted with the dmg colour.
 */
public class RendererLivingEntity {
    public static float dmgRed = 1, dmgGreen = 0, dmgBlue = 0, dmgAlpha = 0.3f;
}
