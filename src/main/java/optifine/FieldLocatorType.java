/*
 * Finds a field by its declared type and its position among fields of that exact type, not by
 * name, in the class a ReflectorClass resolves to, and opens it for reflective access. The static
 * block builds a small int table first and then uses it to size and index a table of message
 * fragments made by the two decoders. getField joins those fragments into a log line when nothing
 * matches, and returns null if the class is unresolved, no field matches, or reflection throws.
 */
package optifine;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class FieldLocatorType implements IFieldLocator {
	private ReflectorClass reflectorClass = null;
	private Class targetFieldType = null;
	private int targetFieldIndex;
	private static String[] decodedStrings;
	private static int[] constants;

	static {
		// initConstants must run first, since initStrings and both decoders index into the
		// constants array.
		initConstants();
		initStrings();
	}

	private static void initStrings() {
		// constants[4] evaluates to 4, sizing the table for slots 0 to 3 filled below, which
		// getField reads back in that order.
		decodedStrings = new String[constants[4]];
		decodedStrings[constants[0]] = decryptDes("", "");
		decodedStrings[constants[1]] = decodeXorString("", "");
		decodedStrings[constants[2]] = decodeXorString("", "");
		decodedStrings[constants[3]] = decodeXorString("", "");
	}

	private static boolean isSameObject(Object o1, Object o2) {
		return o1 == o2;
	}

	private static boolean isEqual(int i1, int i2) {
		return i1 == i2;
	}

	// Base64-decodes the text, then XORs each char with the repeating key
	private static String decodeXorString(String encoded, String key) {
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		StringBuilder builder = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = constants[0];
		char[] chars = encoded.toCharArray();
		int length = chars.length;
		int i = constants[0];
		while (isLessThan(i, length)) {
			char c = chars[i];
			// The key repeats via keyIndex modulo key length, so with a two-char key, chars 0, 1,
			// 2 are XORed with key chars 0, 1, 0.
			builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
			i++;
		}
		return String.valueOf(builder);
	}

	// Decrypts Base64 DES data with a key derived from the digest of the given key text
	private static String decryptDes(String encoded, String key) {
		try {
			MessageDigest digest = MessageDigest.getInstance("");
			digest.update(key.getBytes(StandardCharsets.UTF_8));
			byte[] hash = digest.digest();
			// The digest is cut to constants[5], 8 bytes, the DES key length; Arrays.copyOf would
			// zero-pad a shorter one.
			byte[] keyBytes = Arrays.copyOf(hash, constants[5]);
			SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "DES");
			Cipher cipher = Cipher.getInstance("DES");
			// constants[2] is 2, the value of Cipher.DECRYPT_MODE.
			cipher.init(constants[2], keySpec);
			byte[] data = Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8));
			byte[] decrypted = cipher.doFinal(data);
			String result = new String(decrypted, StandardCharsets.UTF_8);
			return result;
		} catch (Exception exception) {
			// Any failure is printed and becomes a null result, which initStrings stores as is.
			exception.printStackTrace();
			return null;
		}
	}

	public FieldLocatorType(ReflectorClass ref, Class ofType) {
		// Index 0 selects the first declared field of the given type.
		this(ref, ofType, constants[0]);
	}

	private static boolean isGreaterOrEqual(int i1, int i2) {
		return i1 >= i2;
	}

	private static boolean isLessThan(int i1, int i2) {
		return i1 < i2;
	}

	private static void initConstants() {
		constants = new int[6];
		constants[0] = 0;
		constants[1] = "  ".length() >>> " ".length();
		constants[2] = "  ".length();
		constants[3] = " ".length() << " ".length()
				| " ".length();
		constants[4] = 1131039372 ^ 1131039368;
		constants[5] = 8;
	}

	private static boolean isNull(Object o) {
		return o == null;
	}

	public FieldLocatorType(ReflectorClass ref, Class ofType, int targetFieldIndex) {
		this.reflectorClass = null;
		this.targetFieldType = null;
		this.reflectorClass = ref;
		this.targetFieldType = ofType;
		this.targetFieldIndex = targetFieldIndex;
	}

	@Override
	public Field getField() {
		Class cls = this.reflectorClass.getTargetClass();
		if (isNull(cls)) {
			return null;
		}
		try {
			Field[] fieldArray = cls.getDeclaredFields();
			// Counts only type matches, so with fields int a, String b, int c and index 1 for int,
			// a is match 0 and c is returned.
			int mathRandomIndex = constants[0];
			int i = constants[0];
			for (; !isGreaterOrEqual(i, fieldArray.length); ++i) {
				Field field = fieldArray[i];
				// Class identity means a field declared as a subtype or supertype of
				// targetFieldType never matches.
				if (isSameObject(field.getType(), this.targetFieldType)) {
					if (isEqual(mathRandomIndex, this.targetFieldIndex)) {
						// constants[1] is 1, so this passes true.
						field.setAccessible(constants[1] != 0);
						return field;
					}
					++mathRandomIndex;
				}
			}
			Config.log(String.valueOf(new StringBuilder(decodedStrings[constants[0]]).append(cls.getName())
					.append(decodedStrings[constants[1]]).append(this.targetFieldType)
					.append(decodedStrings[constants[2]]).append(this.targetFieldIndex)
					.append(decodedStrings[constants[3]])));
			return null;
		} catch (SecurityException exception) {
			exception.printStackTrace();
			return null;
		} catch (Throwable t) {
			t.printStackTrace();
			return null;
		}
	}
}
