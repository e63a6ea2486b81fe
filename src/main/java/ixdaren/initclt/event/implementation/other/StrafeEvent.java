/*
 * Event carrying forward and strafe input together with a friction value that the speed helpers
 * overwrite. The helpers treat input as diagonal when both forward and strafe are nonzero and then
 * shrink the speed slightly. Some of them also scale the current player's horizontal motion
 * through the mc instance from MCInstances.
 */
package ixdaren.initclt.event.implementation.other;

import ixdaren.initclt.MCInstances;
import ixdaren.initclt.event.Event;
import ixdaren.initclt.util.player.MoveUtil;

public final class StrafeEvent extends Event implements MCInstances {

    private float forward, strafe, friction;

    /**
     * Returns 1, 0 or -1; NaN is neither greater nor equal, so it yields -1 and counts as nonzero
     * in isNonZero.
     */
    private static int compareFloats(final float one, final float two) {
        return one > two ? 1 : one == two ? 0 : -1;
    }

    public void setForward(float forward) {
        this.forward = forward;
    }

    private static boolean isNonZero(final int compareFloats) {
        return compareFloats != 0;
    }

    public float getFriction() {
        return friction;
    }

    public StrafeEvent(float forward, float strafe, float friction) {
        this.forward = forward;
        this.strafe = strafe;
        this.friction = friction;
    }


    /**
     * On the ground this hands off to setSpeed; in the air it scales motion by slipperiness and
     * stores only the 1 - slipperiness share as friction. Example: speed 0.3, slipperiness 0.8,
     * diagonal input, airborne: 0.3 * 0.91 = 0.273, friction = 0.273 * 0.2 = 0.0546, and motionX
     * and motionZ are multiplied by 0.8.
     */
    public void setSpeedPartialStrafe(float speed, float slipperiness) {
        float dif = 1.0f - slipperiness;

        if ((isNonZero(compareFloatOrder(forward, 0.0f))) && (isNonZero(compareFloatOrder(strafe, 0.0f)))) {
            speed = (float) (speed * 0.91);
        }

        // With diagonal input on the ground, speed 0.3 becomes 0.273 here and then 0.27027 after
        // the extra 0.99 factor in setSpeed.
        if (isNonZero(mc.thePlayer.onGround ? 1 : 0)) {
            setSpeed(speed);
        } else {
            mc.thePlayer.motionX *= slipperiness;
            mc.thePlayer.motionZ *= slipperiness;

            setFriction(speed * dif);
        }
    }

    public float getForward() {
        return forward;
    }

    /**
     * Stores the speed as friction after a 0.99 cut for diagonal input, so 0.2 becomes 0.198, then
     * calls MoveUtil.stop.
     */
    public void setSpeed(float speed) {
        if ((isNonZero(compareFloats(getForward(), 0.0f))) && (isNonZero(compareFloats(getStrafe(), 0.0f)))) {
            speed *= 0.99f;
        }

        setFriction(speed);
        MoveUtil.stop();
    }


    private static int compareFloatOrder(final float one, final float two) {
        return one > two ? 1 : one == two ? 0 : -1;
    }

    /**
     * The value stored here, though its parameter is named speed, is what getFriction returns.
     */
    public void setFriction(float speed) {
        friction = speed;
    }

    private static int compareFloatSign(final float one, final float two) {
        return one > two ? 1 : one == two ? 0 : -1;
    }

    public float getStrafe() {
        return strafe;
    }

    public void setStrafe(float strafe) {
        this.strafe = strafe;
    }

    /**
     * Same diagonal cut as setSpeed(float), but instead of calling MoveUtil.stop it multiplies
     * horizontal motion by slipperiness; a slipperiness of 0.5 halves motionX and motionZ.
     */
    public void setSpeed(float speed, double slipperiness) {
        if ((isNonZero(compareFloatSign(getForward(), 0.0f))) && (isNonZero(compareFloatSign(getStrafe(), 0.0f)))) {
            speed *= 0.99f;
        }

        setFriction(speed);

        mc.thePlayer.motionX *= slipperiness;
        mc.thePlayer.motionZ *= slipperiness;
    }
}
