package ixdaren.initclt.command;

import ixdaren.initclt.Client;
import ixdaren.initclt.command.api.CommandInfo;

import net.minecraft.client.Minecraft;

public abstract class Command {
    protected final Minecraft mc = Minecraft.getMinecraft();
    protected final CommandInfo commandInfo = getClass().getAnnotation(CommandInfo.class);

    public CommandInfo getCommandInfo() {
        return commandInfo;
    }

    protected void addChatMessage(String message) {
        Client.addChatMessage(message);
    }

    /**
     * Runs the command; label is the word it was called with, args the words after it.
     */
    public abstract void onCommand(String label, String[] args) throws Exception;
}
