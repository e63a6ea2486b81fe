/*
 * Finds and caches a declared constructor of the class that a ReflectorClass supplies, matched
 * against fixed parameter types. The constructor starts the first lookup. After that the checked
 * flag makes getTargetConstructor and exists return the cached result without searching again,
 * whether or not a match was found. deactivate marks the lookup done and drops the cached
 * constructor, so later calls report it missing. When no constructor matches, a debug line made of
 * two decrypted pieces, the class name and the parameter types goes to Config.dbg.
 */
package optifine;

import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ReflectorConstructor {
	private ReflectorClass reflectorClass = null;
	private Class[] parameterTypes = null;
	/**
	 * Once true, no later call searches again. Only the constructor ever sets it to false.
	 */
	private boolean checked;
	private Constructor targetConstructor;
	private static String[] debugStrings;
	private static int[] constants;

	private static boolean isNull(Object p_isNull_0_) {
		return p_isNull_0_ == null;
	}

	/**
	 * Hashes the key to build the cipher key, Base64-decodes the input and decrypts it in one
	 * doFinal call. Any exception is printed and gives null, so a debugStrings entry can be null.
	 */
	private static String decryptString(String p_decryptString_0_, String p_decryptString_1_) {
		try {
			SecretKeySpec secretKeySpec = new SecretKeySpec(
					MessageDigest.getInstance("").digest(p_decryptString_1_.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher;
			(cipher = Cipher.getInstance("")).init(constants[2], secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(p_decryptString_0_.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception exception) {
			exception.printStackTrace();
			return null;
		}
	}

	static {
		// initStrings reads constants[2] for its array size, and decryptString reads it for the
		// cipher mode, so constants must come first.
		initConstants();
		initStrings();
	}

	private static boolean isGreaterOrEqual(int i, int p_isGreaterOrEqual_1_) {
		return i >= p_isGreaterOrEqual_1_;
	}

	private static boolean isNonZero(int i) {
		return i != 0;
	}

	private static boolean isNotNull(Object p_isNotNull_0_) {
		return p_isNotNull_0_ != null;
	}

	private static void initStrings() {
		debugStrings = new String[constants[2]];
		debugStrings[constants[0]] = decryptString("", "");
		debugStrings[constants[1]] = decryptString("", "");
	}

	private static void initConstants() {
		constants = new int[3];
		constants[0] = (66 + 91 - 147 + 174 ^ 119 + 17 - 24 + 29)
				& (126 + 79 - 116 + 40 ^ 51 + 159 - 173 + 143 ^ -" ".length());
		constants[1] = " ".length();
		constants[2] = "  ".length();
	}

	public ReflectorConstructor(ReflectorClass p_i49_1_, Class[] p_i49_2_) {
		checked = constants[0] != 0;
		targetConstructor = null;
		reflectorClass = p_i49_1_;
		parameterTypes = p_i49_2_;
		// The lookup runs now, so exists() already reflects its result right after construction.
		getTargetConstructor();
	}

	public boolean exists() {
		// When checked is set this reads only the cache. Otherwise it runs the lookup through
		// getTargetConstructor.
		return isNonZero(checked ? 1 : 0) ? (isNotNull(targetConstructor) ? constants[1] != 0 : constants[0] != 0)
				: (isNotNull(getTargetConstructor()) ? constants[1] != 0 : constants[0] != 0);
	}

	public Constructor getTargetConstructor() {
		if (isNonZero(checked ? 1 : 0)) {
			return targetConstructor;
		} else {
			// Set before the search, so a missing class or a thrown error also counts as checked
			// and is not retried.
			checked = constants[1] != 0;
			Class clazz;
			if (isNull(clazz = reflectorClass.getTargetClass())) {
				// A missing target class returns null without writing any debug line.
				return null;
			} else {
				try {
					if (isNull(targetConstructor = findConstructor(clazz, parameterTypes))) {
						Config.dbg(new StringBuilder(debugStrings[constants[0]]).append(clazz.getName()).append(debugStrings[constants[1]])
								.append(Config.arrayToString(parameterTypes)).toString());
					}

					if (isNotNull(targetConstructor)) {
						// Lets a non-public constructor be invoked later. This runs once, only
						// when one was found.
						targetConstructor.setAccessible(constants[1] != 0);
					}
				} catch (Throwable throwable) {
					// A failure in the search leaves targetConstructor null. A failure in
					// setAccessible leaves the found constructor cached and returned.
					throwable.printStackTrace();
				}

				return targetConstructor;
			}
		}
	}

	private static Constructor findConstructor(Class p_findConstructor_0_, Class[] p_findConstructor_1_) {
		int i = constants[0];
		Constructor[] constructorList = p_findConstructor_0_.getDeclaredConstructors();

		// Returns the first constructor, in getDeclaredConstructors order, whose parameter types
		// Reflector.matchesTypes accepts, or null if none does.
		for (int length = constructorList.length; !isGreaterOrEqual(i, length); ++i) {
			Constructor constructor = constructorList[i];
			Class[] constructorParameterTypes = constructor.getParameterTypes();
			if (isNonZero(Reflector.matchesTypes(p_findConstructor_1_, constructorParameterTypes) ? 1 : 0)) {
				return constructor;
			}
		}

		return null;
	}

	public void deactivate() {
		// Marks the lookup done so it is never retried, which keeps exists() false from now on.
		checked = constants[1] != 0;
		targetConstructor = null;
	}
}
