/*
 * Event holding a movement vector as three doubles. Each axis has its own getter and setter, so a
 * listener can change one component without touching the others, and the getters return the last
 * values written.
 */
package ixdaren.initclt.event.implementation.other;

import ixdaren.initclt.event.Event;

public final class MoveEvent extends Event {
    private double x, y, z;

    public double getX() {
        return x;
    }

    public void setY(double y) {
        this.y = y;
    }

    public double getZ() {
        return z;
    }

    public void setX(double x) {
        this.x = x;
    }

    public MoveEvent(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getY() {
        return y;
    }

    public void setZ(double z) {
        this.z = z;
    }
}
