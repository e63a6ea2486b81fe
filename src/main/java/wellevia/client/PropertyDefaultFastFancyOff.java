/*
 * Defines an option with four stored choices, read back as default, fast, fancy or off when the
 * int from getValue is 0, 1, 2 or 3. A static initializer first fills an index table and then
 * decodes ten strings through three decode helpers. The first four strings become the stored
 * values and the next four become the shown labels, and both arrays go to the superclass
 * constructor. setPropertyValue swaps one specific input string for another before delegating.
 */
package wellevia.client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import optifine.Config;

public class PropertyDefaultFastFancyOff extends Property
{    
	/**
	 * Every lookup below goes through this table; constants[1] is 0 and constants[2] is 1, so
	 * "constants[2] != 0" yields true and "constants[1] != 0" yields false.
	 */
	private static int[]	constants;
	private static String[]	stringTable;

	
	private static void initConstants()
	{
		// Slots 1 to 4 hold 0 to 3 and slot 0 holds 4, so constants[4] is 3, the off index used by
		// isOff.
		constants = new int[11];
		constants[0] = 4;
		constants[1] = 0;
		constants[2] = 1;
		constants[3] = 2;
		constants[4] = 3;
		constants[5] = 5;
		constants[6] = 6;
		constants[7] = 7;
		constants[8] = 8;
		constants[9] = 9;
		constants[10] = 10;
	}
	private static void initStrings()
	{
		// Ten entries: 0 to 3 feed PROPERTY_VALUES, 4 to 7 feed USER_VALUES, and 8 and 9 are the
		// match and replacement used by setPropertyValue.
		stringTable = new String[constants[10]];
		stringTable[constants[1]] = decryptDes("", "");
		stringTable[constants[2]] = decryptDes("", "");
		stringTable[constants[3]] = decryptDes("", "");
		stringTable[constants[4]] = decryptDes("", "");
		stringTable[constants[0]] = decryptXor("", "");
		stringTable[constants[5]] = decryptAes("", "");
		stringTable[constants[6]] = decryptXor("", "");
		stringTable[constants[7]] = decryptXor("", "");
		stringTable[constants[8]] = decryptAes("", "");
		stringTable[constants[9]] = decryptDes("", "");
	}
	private static String decryptAes(String text, String password)
	{
		try
		{
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			// Mode 2 is Cipher.DECRYPT_MODE, and the whole password digest serves as the key
			// bytes.
			cipher.init(constants[3], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			// Any failure is printed and returns null, and that null is what lands in the string
			// table.
			e.printStackTrace();
			return null;
		}
	}
	private static String decryptDes(String text, String password)
	{
		try
		{
			// Arrays.copyOf cuts or zero-pads the digest to 8 bytes (constants[8]), the key length
			// DES takes.
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), constants[8]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(constants[3], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
	private static String decryptXor(String text, String key)
	{
		// Unlike the cipher helpers this has no catch, so a Base64 error propagates to the caller.
		text = new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder result = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = constants[1];
		char[] chars = text.toCharArray();
		int length = chars.length;
		int i = constants[1];
		while (i < length)
		{
			char c = chars[i];
			// The key repeats: with a 3-char key, text chars 0 to 5 use key chars 0, 1, 2, 0, 1,
			// 2.
			result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			++keyIndex;
			++i;
		}
		return String.valueOf(result);
	}

	// The string table must be filled before the value arrays read from it
	static
	{
		// initConstants must run first because initStrings takes the table size and every slot
		// from constants.
		initConstants();
		initStrings();
	}

	public static final String[] PROPERTY_VALUES = new String[] { stringTable[constants[1]], stringTable[constants[2]], stringTable[constants[3]], stringTable[constants[4]] };
	public static final String[] USER_VALUES     = new String[] { stringTable[constants[0]], stringTable[constants[5]], stringTable[constants[6]], stringTable[constants[7]] };
	
	
	public PropertyDefaultFastFancyOff(String name, String defaultValue, int page)
	{
		super(name, PROPERTY_VALUES, defaultValue, USER_VALUES,page);
	}
	public boolean isOff()
	{
		// True only when the value is 3.
		return intEquals(this.getValue(),constants[4]) ? (constants[2] !=0): (constants[1] !=0);
	}
	public boolean isDefault()
	{
		// Index 0 is the default choice.
		return isZero(this.getValue()) ? (constants[2] !=0): (constants[1] !=0);
	}
	public boolean isFast()
	{
		// Compares the value against 1.
		return intEquals(this.getValue(),constants[2]) ? (constants[2] !=0): (constants[1] !=0);
	}
	public boolean isFancy()
	{
		// Compares the value against 2.
		return intEquals(this.getValue(),constants[3]) ? (constants[2] !=0): (constants[1] !=0);
	}
	@Override
	public boolean setPropertyValue(String propertyValue)
	{
		// Input equal to table entry 8 is stored as entry 9 instead; any other input passes
		// through unchanged.
		if (intToBoolean(Config.equals(propertyValue, stringTable[constants[8]]) ? 1: 0)) propertyValue = stringTable[constants[9]];
		return super.setPropertyValue(propertyValue);
	}
	private static boolean intEquals(int n, int n2)
	{
		return n == n2;
	}
	private static boolean intToBoolean(int n)
	{
		return n != 0;
	}
	private static boolean isZero(int n)
	{
		return n == 0;
	}
}
