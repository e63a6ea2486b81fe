/*
 * Holds a three-part version number: release, improvement and bugfix, set once in the constructor
 * and read back only through the getters.
 */
package me.coconut.open.jlb.creation;

public class Version {

    public int getBugfix() {
        return this.bugfix;
    }

    public int getImprovement() {
        return this.improvement;
    }
    public int getRelease() {
        return this.release;
    }

    private int bugfix;
    private int release;
    private int improvement;

    /**
     * Arguments run release, improvement, bugfix.
     */
    public Version(int release, int improvement, int bugfix) {
        this.release = release;
        this.improvement = improvement;
        this.bugfix = bugfix;
    }

}
