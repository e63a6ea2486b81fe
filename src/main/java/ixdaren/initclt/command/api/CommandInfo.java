package ixdaren.initclt.command.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A command's name, help text, usage and the words that call it.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface CommandInfo {
    String name();

    String description();

    String syntax();

    String[] aliases();
}
