/*
 * Mutable pair of a pressed flag and a numeric offset for one movement direction.
 */
package ixdaren.initclt.event.implementation.other;

public class Button {
    /**
     * Package-private, so MoveButtonEvent in the same package writes this flag directly instead of
     * calling setButton.
     */
    boolean button;
    double offset;

    public boolean isButton() {
        return button;
    }

    public Button(boolean button, double offset) {
        this.button = button;
        this.offset = offset;
    }

    public void setOffset(double offset) {
        this.offset = offset;
    }

    public void setButton(boolean button) {
        this.button = button;
    }

    public double getOffset() {
        return offset;
    }
}
