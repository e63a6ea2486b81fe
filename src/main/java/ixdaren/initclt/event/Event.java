package ixdaren.initclt.event;

import net.minecraft.client.Minecraft;

public abstract class Event {

    private boolean cancelled;

    public void setCancelled(boolean value) {
        cancelled = value;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    public void call() {
        if (isNotNull(Minecraft.getMinecraft().thePlayer))
            EventHandler.handle(this);
    }
}
