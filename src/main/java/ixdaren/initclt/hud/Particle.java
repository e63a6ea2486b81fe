/*
 * A point that drifts through the world with its own velocity. update moves it and bounces it off
 * solid blocks one axis at a time, while updateWithoutPhysics only moves it and applies gravity.
 * The removal timer is reset at construction, so it measures the particle's age.
 */
package ixdaren.initclt.hud;

import ixdaren.initclt.util.math.TimeUtil;
import ixdaren.initclt.util.player.PlayerUtil;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;
import net.minecraft.block.BlockBush;
import net.minecraft.block.BlockLiquid;
import net.minecraft.util.Vec3;

public class Particle {
    private final TimeUtil removeTimer;
    /**
     * The Vec3 passed in is stored as-is and changed in place, so the caller's object moves too.
     */
    public final Vec3 position;
    private final Vec3 delta;

    public Vec3 getPosition() {
        return this.position;
    }

    public Particle(Vec3 position) {
        this.removeTimer = new TimeUtil();
        this.position = position;
        // x and z start in [-0.0025, 0.0025) and y in [0, 0.0025), so a new particle never starts
        // falling.
        this.delta = new Vec3((Math.random() * 0.5 - 0.25) * 0.01, Math.random() * 0.25 * 0.01, (Math.random() * 0.5 - 0.25) * 0.01);
        this.removeTimer.reset();
    }

    public void updateWithoutPhysics() {
        this.position.xCoord += this.delta.xCoord;
        this.position.yCoord += this.delta.yCoord;
        this.position.zCoord += this.delta.zCoord;
        // Dividing by a factor just under 1 makes horizontal speed grow by about 0.0002% per call,
        // while y loses 1.5E-6 each call as gravity.
        this.delta.xCoord /= 0.9999979734420776;
        this.delta.yCoord -= 1.5E-6;
        this.delta.zCoord /= 0.9999979734420776;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    public Particle(Vec3 position, Vec3 delta) {
        this.removeTimer = new TimeUtil();
        this.position = position;
        // The given velocity is scaled down a hundredfold, so (1, 0, 0) moves 0.01 per update.
        this.delta = new Vec3(delta.xCoord * 0.01, delta.yCoord * 0.01, delta.zCoord * 0.01);
        this.removeTimer.reset();
    }

    public TimeUtil getRemoveTimer() {
        return removeTimer;
    }

    public Vec3 getDelta() {
        return delta;
    }

    public void update() {
        // Each axis is probed one step ahead on its own. Anything other than air, a bush or a
        // liquid counts as solid.
        Block block = PlayerUtil.getBlock(position.xCoord, position.yCoord, position.zCoord + delta.zCoord);
        if (isZero(block instanceof BlockAir ? 1 : 0) && isZero(block instanceof BlockBush ? 1 : 0)
                && isZero(block instanceof BlockLiquid ? 1 : 0)) {
            // Hitting a wall on z reverses that speed and keeps 80% of it.
            delta.zCoord *= -0.8;
        }
        block = PlayerUtil.getBlock(position.xCoord, position.yCoord + delta.yCoord, position.zCoord);
        if (isZero(block instanceof BlockAir ? 1 : 0) && isZero(block instanceof BlockBush ? 1 : 0)
                && isZero(block instanceof BlockLiquid ? 1 : 0)) {
            // A floor or ceiling hit reverses y at 60%, so -0.002 becomes 0.0012, and slightly
            // damps horizontal speed.
            delta.xCoord *= 0.999f;
            delta.zCoord *= 0.999f;
            delta.yCoord *= -0.6;
        }
        // This probe uses the x speed after any damping from the y check above.
        block = PlayerUtil.getBlock(position.xCoord + delta.xCoord, position.yCoord, position.zCoord);
        if (isZero(block instanceof BlockAir ? 1 : 0) && isZero(block instanceof BlockBush ? 1 : 0)
                && isZero(block instanceof BlockLiquid ? 1 : 0)) {
            delta.xCoord *= -0.8;
        }
        // The position moves only after every bounce has adjusted the velocity.
        updateWithoutPhysics();
    }
}
