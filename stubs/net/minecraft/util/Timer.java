// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.util;

/**
 * The game's tick clock: ticksPerSecond ticks a second, scaled by timerSpeed.
 */
public class Timer {
    public final float ticksPerSecond;
    public float timerSpeed = 1.0f;

    public Timer(float ticksPerSecond) {
        this.ticksPerSecond = ticksPerSecond;
    }
}
