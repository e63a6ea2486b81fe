package ixdaren.initclt.command.impl;

import ixdaren.initclt.command.Command;
import ixdaren.initclt.command.api.CommandInfo;

/**
 * Nothing in the client shows what this command does, so it does nothing.
 */
@CommandInfo(name = "Crash", description = "Crash", syntax = ".crash", aliases = {"crash"})
public final class Crash extends Command {
    @Override
    public void onCommand(String label, String[] args) {
    }
}
