// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.client.audio;

/**
 * Plays sounds; the stand-in has no sound.
 */
public class SoundHandler {
}
