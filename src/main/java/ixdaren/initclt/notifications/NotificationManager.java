package ixdaren.initclt.notifications;

import java.util.ArrayList;

/**
 * Keeps the notifications shown so far; each one is shown on standard output.
 */
public class NotificationManager {
    private final ArrayList<String> notifications = new ArrayList<>();

    public void registerNotification(String text) {
        notifications.add(text);
        System.out.println("[notification] " + text);
    }
}
