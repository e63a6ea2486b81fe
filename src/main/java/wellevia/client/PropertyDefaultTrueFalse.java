/*
 * Defines a three-way option stored as default, true or false, matched by the int from getValue
 * being 0, 1 or 2. A static initializer builds an index table and then decodes six strings.
 * Entries 0 to 2 become the stored values, and entries 3 to 5 become the shown labels passed to
 * the superclass constructor. For each of the three known values, getUserValue shows text from
 * Lang instead of the label, and it falls back to the superclass only for any other value.
 */
package wellevia.client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import optifine.Lang;

public class PropertyDefaultTrueFalse extends Property
{

	

	
	
	private static int[]	constants;
	private static String[]	stringTable;
	
	
	private static void initConstants()
	{
		constants = new int[8];
		// "   ".length() is 3, and " ".length() below is 1.
		constants[0] = "   ".length();
		// Evaluates to 0: both XORs give 8, and 8 & ~8 is 0.
		constants[1] = ((0x4E ^ 0x46) & ~(0x2A ^ 0x22));
		constants[2] = " ".length();
		constants[3] = 2;
		constants[4] = 4;
		constants[5] = 5;
		constants[6] = 6;
		constants[7] = 8;
	}
	private static void initStrings()
	{
		// Six entries, sized by constants[6]; slot 3 is reached through constants[0].
		stringTable = new String[constants[6]];
		stringTable[constants[1]] = decryptAes("", "");
		stringTable[constants[2]] = decryptXor("", "");
		stringTable[constants[3]] = decryptAes("", "");
		stringTable[constants[0]] = decryptDes("", "");
		stringTable[constants[4]] = decryptXor("", "");
		stringTable[constants[5]] = decryptDes("", "");
	}
	private static String decryptAes(String text, String password)
	{
		try
		{
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			// Mode 2 is Cipher.DECRYPT_MODE.
			cipher.init(constants[3], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
	private static String decryptDes(String text, String password)
	{
		try
		{
			// The digest is cut or zero-padded to 8 bytes (constants[7]) to form the DES key.
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), constants[7]), "DES");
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
			// The key index wraps with modulo, so a key shorter than the text is reused from its
			// start.
			result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			++keyIndex;
			++i;
		}
		return String.valueOf(result);
	}

	// The string table must be filled before the value arrays read from it
	static
	{
		// Order matters: initStrings reads constants for both the table size and every slot index.
		initConstants();
		initStrings();
	}

	public static final String[] PROPERTY_VALUES = new String[] { stringTable[constants[1]], stringTable[constants[2]], stringTable[constants[3]] };
	/**
	 * Labels come from entries 3, 4 and 5 (constants[0], constants[4] and constants[5]).
	 */
	public static final String[] USER_VALUES     = new String[] { stringTable[constants[0]], stringTable[constants[4]], stringTable[constants[5] ] };
	
	
	public PropertyDefaultTrueFalse(String name, String defaultValue,int page)
	{
		super(name, PROPERTY_VALUES, defaultValue, USER_VALUES,page);
	}
	public boolean isFalse()
	{
		// constants[3] is 2, the false choice.
		return intEquals(this.getValue(),constants[3]) ? (constants[2] !=0): (constants[1] !=0);
	}
	public boolean isTrue()
	{
		// constants[2] is 1, the true choice.
		return intEquals(this.getValue(),constants[2]) ? (constants[2] !=0): (constants[1] !=0);
	}
	public boolean isDefault()
	{
		// Index 0 is the default choice.
		return this.isZero(this.getValue()) ? (constants[2] !=0): (constants[1] !=0);
	}
	@Override
	public String getUserValue()
	{
		String result;
		// The checks run as default, then true, then false, and the three indices differ, so at
		// most one matches; for value 1 isDefault fails and isTrue succeeds, giving Lang.getOn().
		if(intToBoolean(this.isDefault() ?1:0))
		{
			result = Lang.getDefault();
		}
		else if(intToBoolean(this.isTrue() ?1:0))
		{
			result = Lang.getOn();
		}
		else if(intToBoolean(this.isFalse() ?1:0))
		{
			result = Lang.getOff();
		}
		else
		{
			// Reached only for a value outside 0 to 2.
			result =  super.getUserValue();
		}
		return result;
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
