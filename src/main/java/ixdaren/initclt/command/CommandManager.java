package ixdaren.initclt.command;

import ixdaren.initclt.Client;

import java.util.Arrays;

public class CommandManager {
    public static Command[] COMMANDS;

    /**
     * Runs the command named by the first word of the line, ignoring case, with the other words
     * as its arguments. Failures and unknown words are reported in chat.
     */
    public void callCommand(String line) {
        String[] words = line.split(" ");
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        for (Command command : COMMANDS) {
            for (String alias : command.getCommandInfo().aliases()) {
                if (alias.equalsIgnoreCase(words[0])) {
                    try {
                        command.onCommand(words[0], args);
                    } catch (Exception e) {
                        Client.addChatMessage("Usage: " + command.getCommandInfo().syntax());
                    }
                    return;
                }
            }
        }
        Client.addChatMessage("Unknown command: " + words[0]);
    }
}
