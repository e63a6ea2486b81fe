/*
 * String utilities: template filling, a name-derived UUID, case swapping, case-insensitive checks,
 * reversal, splicing, and case-insensitive or last-occurrence replacement. The static initializer
 * fills an integer table first and then a string table, whose size and slot numbers come from the
 * integer table. The helpers read tokens from both tables. The table strings come from private
 * decoders (XOR over Base64, and digest-keyed ciphers); a cipher failure prints its stack trace
 * and stores null in that slot.
 */
package me.coconut.open.hnd.handler;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.jlb.lang.Obj;
import me.coconut.open.jlb.system.Enviroment;

public class StringHandler extends Obj{
	
	/**
	 * Holds each value 0 to 8 at the index of the same number, so intConstants[k] is k.
	 */
	private static int[] intConstants;

	private static String[] stringTable;

	static {
		// This order is required: initStringTable reads intConstants for its array size and
		// indices, so running it first would throw NullPointerException.
		initIntConstants();
		initStringTable();
	}

	// The first argument replaces stringTable[0], every later one replaces stringTable[1] followed by its 1-based position
	public static String format(String template, Object... args){
		String result = template;
		int index = intConstants[0];
		while (isLessThan(index, args.length)) {
			// String.replace is literal and replaces every occurrence; a null argument throws
			// NullPointerException on toString.
			if (isZero(index))
				result = result.replace(stringTable[intConstants[0]], args[index].toString());
			else
				result = result.replace(stringTable[intConstants[1]] + (index + intConstants[1]), args[index].toString());
			index++;
		}
		return result;
	}
	
	public static String generateAppUID() {
		// nameUUIDFromBytes builds a version-3 UUID from the name bytes in the platform charset,
		// so one name on one platform gives one stable id.
		return UUID.nameUUIDFromBytes(Enviroment.application.getName().getBytes()).toString();
	}
	
	private static String xorDecode(String in, String key) {
		in = new String(Base64.getDecoder().decode(in.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder builder = new StringBuilder();
		int keyIndex = intConstants[0];
		char[] keyChars = key.toCharArray(), chars = in.toCharArray();
		int length = chars.length;
		for (int i = 0; i < length; i++, keyIndex++) {
			int value = chars[i];
			builder.append((char) (value ^ keyChars[keyIndex % keyChars.length]));
		}
		return String.valueOf(builder);
	}
	
	private static String decryptCipher(String in, String key) {
		try {
			// The key text is hashed and the digest is the cipher key; any exception is printed
			// and null is returned.
			MessageDigest messageDigest = MessageDigest.getInstance("");
			byte[] digest = messageDigest.digest(key.getBytes(StandardCharsets.UTF_8));

			SecretKeySpec keySpec = new SecretKeySpec(digest, "");

			Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);

			return new String(cipher.doFinal(Base64.getDecoder().decode(in.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}
	
	private static String decryptDes(String in, String key) {
		try {
			MessageDigest messageDigest = MessageDigest.getInstance("");
			byte[] digest = messageDigest.digest(key.getBytes(StandardCharsets.UTF_8));
			// DES needs an 8-byte key, so the digest is cut or zero-padded to intConstants[8] = 8
			// bytes.
			digest = Arrays.copyOf(digest, intConstants[8]);
			SecretKeySpec keySpec = new SecretKeySpec(digest, "DES");

			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);

			return new String(cipher.doFinal(Base64.getDecoder().decode(in.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	private static void initStringTable() {
		// Eight slots, indices 0 to 7, each filled once below.
		stringTable = new String[intConstants[8]];

		int index = intConstants[0];
		stringTable[index] = decryptDes("", "");

		index = intConstants[1];
		stringTable[index] = decryptCipher("","");

		index = intConstants[2];
		stringTable[index] = decryptDes("",
				"");

		index = intConstants[3];
		stringTable[index] = decryptDes("",
				"");

		index = intConstants[4];
		stringTable[index] = decryptDes("",
				"");

		index = intConstants[5];
		stringTable[index] = xorDecode("",
				"");

		index = intConstants[6];
		stringTable[index] = decryptCipher("", "");

		index = intConstants[7];
		stringTable[index] = decryptCipher("", "");
	}

	private static void initIntConstants() {
		int index = 0;
		intConstants = new int[9];

		index = 0;
		intConstants[index] = 0;// 0

		index = 1;
		intConstants[index] = 1;

		index = 2;
		intConstants[index] = 2;

		index = 3;
		intConstants[index] = 3;

		index = 4;
		intConstants[index] = 4;

		index = 5;
		intConstants[index] = 5;

		index = 6;
		intConstants[index] = 6;

		index = 7;
		intConstants[index] = 7;

		index = 8;
		intConstants[index] = 8;
	}

	private static boolean isGreaterOrEqual(int left, int right) {
		return left >= right;
	}

	private static boolean isZero(int value) {
		return value == 0;
	}

	private static boolean isEqual(int left, int right) {
		return left == right;
	}

	private static boolean isLessThan(int left, int right) {
		return left < right;
	}

	public static String reverseCase(String input) {
		String result = new String();
		int index = intConstants[0];
		while (isLessThan(index, input.length())) {
			String character = String.valueOf(input.charAt(index)); // extract char

			// A lowercase letter fails this test and passes the next, an uppercase one the
			// reverse, so "aB" gives "Ab".
			if (isNonZero(character.equals(character.toUpperCase()) ? 1 : 0))
				result += character.toLowerCase();

			if (isNonZero(character.equals(character.toLowerCase()) ? 1 : 0))
				result += character.toUpperCase();

			index++;
		}
		return result;
	}

	public static boolean areCharsSameCharIgnoreCase(char first, char second) {
		return String.valueOf(first).equalsIgnoreCase(String.valueOf(second));
	}

	public static boolean containsIgnoreCase(String text, String search) {
		return text.toLowerCase().contains(search.toLowerCase());
	}

	private static boolean isNonZero(int value) {
		// intConstants[0] is 0, so this is value != 0.
		return value != intConstants[0];
	}

	public static String reverse(String input) {
		// Each char is prepended, so the stringTable[6] seed ends up as a suffix: "abc" gives
		// "cba" followed by the seed.
		String result = stringTable[intConstants[6]];
		int index = intConstants[0];
		while (isLessThan(index, input.length())) {
			char c = input.charAt(index);
			result = String.valueOf(c) + result;
			index++;
		}
		return result;
	}

	public static String replaceChar(String text, int position, String replacement) {
		int index = intConstants[0];
		while (isLessThan(index, text.length())) {
			if (isEqual(index, position)) {
				// Overwrites as many chars as the replacement has: "hello", 1, "EY" gives "h" +
				// "EY" + "lo" = "hEYlo". An out-of-range position leaves text unchanged.
				text = String.valueOf(text.substring(intConstants[0], index)) +
						replacement +
						text.substring((index + replacement.length()));
			}
			index++;
		}
		return text;
	}

	public static String replaceIgnoreCase(String text, String regex, String replacement) {
		// The pattern is stringTable[7] followed by regex; replaceAll treats it as a regex, and $
		// in the replacement as a group reference.
		return text.replaceAll((stringTable[intConstants[7]] + regex), replacement);
	}

	// Works on the reversed strings so that replaceFirst hits the last occurrence
	public static String replaceLast(String text, String search, String replacement) {
		// These initial values are overwritten before use.
		String reversedText = stringTable[intConstants[2]];
		String reversedSearch = stringTable[intConstants[3]];
		String reversedReplacement = stringTable[intConstants[4]];
		String result = stringTable[intConstants[5]];

		reversedText = reverse(text);
		reversedSearch = reverse(search);
		reversedReplacement = reverse(replacement);

		// replaceFirst takes reversedSearch as a regex. Leaving aside the reverse seed, "a-b-c",
		// "-", "+" gives "c-b-a", then "c+b-a", then "a-b+c".
		reversedText = reversedText.replaceFirst(reversedSearch, reversedReplacement);

		result = reverse(reversedText);

		return result;
	}
}
