/*
 * Event holding one integer key code, set by the constructor and replaceable through setKey.
 */
package ixdaren.initclt.event.implementation.other;

import ixdaren.initclt.event.Event;

public final class KeyEvent extends Event {
    private int key;

    public KeyEvent(int key) {
        this.key = key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public int getKey() {
        return key;
    }
}
