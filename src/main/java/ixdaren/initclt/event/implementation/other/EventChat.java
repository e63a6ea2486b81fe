/*
 * Event wrapping an outgoing chat message; getMessage returns the constructor's text until
 * setMessage replaces it.
 */
package ixdaren.initclt.event.implementation.other;

import ixdaren.initclt.event.Event;

public class EventChat extends Event {
    private String message;

    public EventChat(String message) {
        this.message = message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

}
