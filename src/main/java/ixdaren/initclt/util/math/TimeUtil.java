package ixdaren.initclt.util.math;

/**
 * Measures the time since it was made or last reset.
 */
public final class TimeUtil {
    private long start = System.currentTimeMillis();

    public void reset() {
        start = System.currentTimeMillis();
    }

    public long getElapsedTime() {
        return System.currentTimeMillis() - start;
    }
}
