// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.crash;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * A crash: its description, its cause, and sections of details.
 */
public class CrashReport {
    private final String description;
    private final Throwable cause;
    private final List<CrashReportCategory> categories = new ArrayList<>();

    public CrashReport(String description, Throwable cause) {
        this.description = description;
        this.cause = cause;
    }

    public String getDescription() {
        return description;
    }

    public Throwable getCrashCause() {
        return cause;
    }

    public CrashReportCategory makeCategory(String name) {
        CrashReportCategory category = new CrashReportCategory(name);
        categories.add(category);
        return category;
    }

    public String getCompleteReport() {
        StringWriter trace = new StringWriter();
        cause.printStackTrace(new PrintWriter(trace));
        // The game's report also has a witty comment, the time and system details. This one holds
        // only the header, description, stack trace and the added categories.
        StringBuilder text = new StringBuilder("---- Minecraft Crash Report ----\nDescription: " + description + "\n\n" + trace);
        for (CrashReportCategory category : categories) {
            text.append('\n').append(category);
        }
        return text.toString();
    }
}
