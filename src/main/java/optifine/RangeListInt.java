/*
 * Keeps a list of integer ranges and answers whether a value falls inside any of them. addRange
 * grows the list by replacing the backing array with the one Config.addObjectToArray returns, and
 * isInRange scans that array in order. The static initializer must fill the constant table before
 * it builds the three decoded text pieces, because building them reads that table. toString uses
 * those pieces to wrap and separate the ranges' own strings.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class RangeListInt {
	/**
	 * Starts with length zero in the constructor and is replaced, not edited in place, on every
	 * addRange.
	 */
	private RangeInt[] ranges;
	private static String[] decodedStrings;
	/**
	 * Shared by every method here as indexes, loop starts and boolean results.
	 */
	private static int[] constants;

	private static boolean isLess(int i, int p_isLess_1_) {
		return i < p_isLess_1_;
	}

	// Base64-decodes the first argument and XORs it with the characters of the key
	private static String decodeString(String p_decodeString_0_, String p_decodeString_1_) {
		p_decodeString_0_ = new String(Base64.getDecoder().decode(p_decodeString_0_.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		StringBuilder stringBuilder = new StringBuilder();
		char[] chars = p_decodeString_1_.toCharArray();
		// The key index starts at zero and keeps counting across the loop.
		int constant = constants[0];
		char[] chars1 = p_decodeString_0_.toCharArray();
		for (int length = chars1.length, i = constants[0]; isLess(i, length); ++i) {
			char c0 = chars1[i];
			// The modulo wraps the key. With a 3-character key, input character 3 uses key
			// character 3 % 3 = 0.
			stringBuilder.append((char) (c0 ^ chars[constant++ % chars.length]));
		}

		return String.valueOf(stringBuilder);
	}

	static {
		// initStrings sizes its array from constants[3] and decodeString reads constants[0], so
		// this order is required.
		initConstants();
		initStrings();
	}

	private static void initStrings() {
		// Slot 0 is written before the ranges in toString, slot 1 between them and slot 2 after
		// them.
		decodedStrings = new String[constants[3]];
		decodedStrings[constants[0]] = decodeString("", "");
		decodedStrings[constants[1]] = decodeString("", "");
		decodedStrings[constants[2]] = decodeString("", "");
	}

	private static void initConstants() {
		constants = new int[4];
		// A value ANDed with its own bitwise complement, so this is always zero.
		constants[0] = (0xb ^ 0x12) & ~(0x12 ^ 0xb);
		// The lengths give 1, 2 and 3, used as indexes and as the string array size.
		constants[1] = " ".length();
		constants[2] = "  ".length();
		constants[3] = "   ".length();
	}

	private static boolean isGreaterOrEqual(int i, int p_isGreaterOrEqual_1_) {
		return i >= p_isGreaterOrEqual_1_;
	}

	private static boolean isPositive(int i) {
		return i > 0;
	}

	private static boolean isNonZero(int i) {
		return i != 0;
	}

	public RangeListInt() {
		// An empty array lets isInRange return false and toString print only the outer pieces
		// before anything is added.
		ranges = new RangeInt[constants[0]];
	}

	public void addRange(RangeInt p_addRange_1_) {
		// Nothing checks for duplicates, so adding the same range twice keeps both entries.
		ranges = (RangeInt[]) Config.addObjectToArray(ranges, p_addRange_1_);
	}

	public boolean isInRange(int p_isInRange_1_) {
		// The first range that contains the value ends the scan with true. An empty list or no
		// match falls through to false.
		for (int constant = constants[0]; !isGreaterOrEqual(constant, ranges.length); ++constant) {
			RangeInt rangeInt;
			if (isNonZero((rangeInt = ranges[constant]).isInRange(p_isInRange_1_) ? 1 : 0)) {
				return constants[1] != 0;
			}
		}

		return constants[0] != 0;
	}

	public int getCountRanges() {
		return ranges.length;
	}

	public RangeInt getRange(int p_getRange_1_) {
		// There is no bounds check, so an index outside 0 to getCountRanges() - 1 throws
		// ArrayIndexOutOfBoundsException.
		return ranges[p_getRange_1_];
	}

	@Override
	public String toString() {
		StringBuffer stringBuffer;
		(stringBuffer = new StringBuffer()).append(decodedStrings[constants[0]]);
		int i = constants[0];
		RangeInt[] rangeList = ranges;

		for (int length = rangeList.length; !isGreaterOrEqual(i, length); ++i) {
			RangeInt rangeInt;
			// The separator comes only before the second and later entries. Two ranges give
			// prefix, first, separator, second, suffix.
			if (isPositive(i)) {
				stringBuffer.append(decodedStrings[constants[1]]);
			}

			stringBuffer.append((rangeInt = rangeList[i]).toString());
		}

		stringBuffer.append(decodedStrings[constants[2]]);
		return stringBuffer.toString();
	}
}
