/*
 * A LinkedList capped at maxSize: once the list is full, add drops the oldest element from the
 * head before appending, keeping a sliding window of the latest items.
 */
package ixdaren.initclt.util.misc;

import java.util.Collection;
import java.util.LinkedList;

public final class EvictingList<T> extends LinkedList<T> {

	private static int[] constants;

	static {
		initConstants();
	}

	public boolean isFull() {
		// Returns true when size() >= maxSize, with the boolean mapped through the constants
		// table.
		return isAtCapacity(size(), getMaxSize()) ? constants[0x0] != 0 : constants[0x1] != 0;
	}

	private final int maxSize;

	/**
	 * The copied collection is not trimmed, so a list built larger than maxSize stays that size,
	 * with each add evicting one element and appending one.
	 */
	public EvictingList(Collection<? extends T> c, int maxSize) {
		super(c);
		this.maxSize = maxSize;
	}

	public int getMaxSize() {
		return maxSize;
	}

	public EvictingList(int maxSize) {
		this.maxSize = maxSize;
	}

	private static boolean isAtCapacity(int size, int max) {
		return size >= max;
	}

	// constants[0] is 1 (true), constants[1] is 0 (false).
	private static void initConstants() {
		constants = new int[0x2];
		constants[0x0] = " ".length();
		constants[0x1] = (0x35 ^ 0x12) & ~(0x7E ^ 0x59);
	}

	@Override
	public boolean add(T t) {
		// With maxSize 3 and [a, b, c], add(d) removes a and yields [b, c, d]. With maxSize 0 an
		// empty list already counts as full, so removeFirst throws NoSuchElementException.
		if (isAtCapacity(size(), getMaxSize())) {
			removeFirst();
			"".length();
		}
		return super.add(t);
	}

}
