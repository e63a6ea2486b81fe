package me.coconut.open.jlb.system;

public class Timer {
	
	private static int[] flags;
	
	public long lastMilliSeconds = System.currentTimeMillis();
	
	private static boolean isNonNegative(int n) {
		return n >= 0;
	}

	/*
	 * Checks if the timer has reached a certain milliseconds.
	 * Returns true if the timer has reached the time.
	 */
	public boolean hasTimeReached(long milliSeconds) {
		// Defaults to not resetting, since flags[1] is 0.
		return hasTimeReached(milliSeconds, flags[1] != 0);
	}
	
	public boolean hasTimeReached(long time, boolean reset) {
		// The argument is compared with the stored timestamp itself, not with the time elapsed
		// since it. Equal counts as reached.
		if (isNonNegative(compare(time, this.lastMilliSeconds))) {
            // Resets only on a hit, so a miss keeps the old timestamp.
            if (isNonZero(reset ? 1 : 0)) {
                this.reset();
            }
			return flags[0] != 0;
		}
		return flags[1] != 0;
	}
	
	/*
	 * flags[0] is 1 (true), flags[1] is 0 (false)
	 */
	private static void initFlags() {
		int n = 2 ^ "  ".length();
		
		flags = new int[" ".length() + " ".length()];
        flags[0] = " ".length();
        flags[1] = n;
	}
	
	private static boolean isNonZero(int n) {
		return n != 0;
	}
	
	static {
		initFlags();
	}
	
	private static int compare(long n, long n2) {
		return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
	}
	
	public void reset() {
		this.lastMilliSeconds = System.currentTimeMillis();
	}

}
