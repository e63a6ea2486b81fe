// Stand-in for the game's class of this name: only what the client uses.
package net.minecraft.crash;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A named section of a crash report: its details, name and value.
 */
public class CrashReportCategory {
    private final String name;
    private final Map<String, String> sections = new LinkedHashMap<>();

    public CrashReportCategory(String name) {
        this.name = name;
    }

    public void addCrashSection(String section, String value) {
        sections.put(section, value);
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("-- " + name + " --\n");
        sections.forEach((section, value) -> text.append("\t").append(section).append(": ").append(value).append('\n'));
        return text.toString();
    }
}
