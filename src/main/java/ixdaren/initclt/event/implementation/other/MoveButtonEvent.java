/*
 * Event holding four directional Button objects plus plain sneak and jump flags. The boolean
 * direction setters do not swap in a new Button; they write the pressed flag into the Button
 * instance passed to the constructor, so any other holder of that same object sees the change, and
 * the offset stays as it was.
 */
package ixdaren.initclt.event.implementation.other;

import ixdaren.initclt.event.Event;

public final class MoveButtonEvent extends Event {

    private Button
            backward,
            left,
            forward,
            right;

    public Button getLeft() {
        return left;
    }

    public Button getBackward() {
        return backward;
    }

    /**
     * Writes through getLeft(), so the left Button given to the constructor must be non-null.
     */
    public void setLeft(boolean left) {
        this.getLeft().button = left;
    }

    public void setForward(boolean forward) {
        this.getForward().button = forward;
    }

    public void setJump(boolean jump) {
        this.jump = jump;
    }

    public Button getForward() {
        return forward;
    }

    public void setRight(boolean right) {
        this.getRight().button = right;
    }

    public boolean isJump() {
        return jump;
    }

    public void setBackward(boolean backward) {
        this.getBackward().button = backward;
    }

    public void setSneak(boolean sneak) {
        this.sneak = sneak;
    }

    public boolean isSneak() {
        return sneak;
    }

    /**
     * Parameters come in the order left, right, backward, forward, which differs from the field
     * declaration order; swapping arguments here would silently swap directions.
     */
    public MoveButtonEvent(Button left, Button right, Button backward, Button forward, boolean sneak, boolean jump) {
        this.left = left;
        this.right = right;
        this.backward = backward;
        this.forward = forward;
        this.sneak = sneak;
        this.jump = jump;
    }

    /**
     * Plain booleans, unlike the directions, so setJump and setSneak replace the value outright.
     */
    private boolean jump, sneak;

    public Button getRight() {
        return right;
    }
}
