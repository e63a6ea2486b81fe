package ixdaren.initclt.alt;

import java.util.ArrayList;

/**
 * The alts logged in with during this run.
 */
public class AltManager {
    private final ArrayList<Alt> alts = new ArrayList<>();

    public ArrayList<Alt> getAlts() {
        return alts;
    }
}
