package ixdaren.initclt.hack;

import java.util.ArrayList;

public class ModuleManager {
    public ArrayList<Hack> modules = new ArrayList<>();

    public ArrayList<Hack> getModuleList() {
        return modules;
    }

    public ArrayList<Hack> getEnabledModules() {
        ArrayList<Hack> enabled = new ArrayList<>();
        for (Hack hack : modules) {
            if (hack.isEnabled()) {
                enabled.add(hack);
            }
        }
        return enabled;
    }

    /**
     * The module with this @HI name, ignoring case, or null.
     */
    public Hack getModule(String name) {
        for (Hack hack : modules) {
            if (hack.getModuleInfo().name().equalsIgnoreCase(name)) {
                return hack;
            }
        }
        return null;
    }
}
