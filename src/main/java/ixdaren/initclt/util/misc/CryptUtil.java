/*
 * Provides static password-based symmetric encryption helpers that turn text into Base64
 * ciphertext and back. A caller derives a key with getKey from a password and salt, builds an IV
 * with getIV, then passes both to encrypt or decrypt. Decryption succeeds only with the same key
 * and IV that were used to encrypt. Algorithm names and messages live in a string table. The
 * static initializer fills that table at class load by running the private Blowfish and DES
 * helpers over Base64 inputs, using indices from an int table that must be built first.
 */
package ixdaren.initclt.util.misc;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class CryptUtil {

	private static int[] constants;

	private static String[] strings;

	static {
		// initConstants must run before initStrings, because initStrings sizes its array from
		// constants[0x9] and its helpers read the cipher mode and the DES key length from the
		// table.
		initConstants();
		initStrings();
		algorithmBase = strings[constants[0x0]];
		algorithm = strings[constants[0x1]];
		bits = constants[0x2];
		charset = StandardCharsets.UTF_8;
	}

	private static final Charset charset;
	private static final int bits;
	private static final String algorithmBase;
	private static final String algorithm;

	/**
	 * The salt bytes become the IV unchanged, so their length must suit the block size of the
	 * cipher they are later passed to.
	 */
	public static IvParameterSpec getIV(byte[] salt) {
		return new IvParameterSpec(salt);
	}

	/**
	 * Reverses encrypt by Base64-decoding the input, running the cipher in mode 2
	 * (Cipher.DECRYPT_MODE) and reading the bytes as UTF-8. Input that is not valid Base64 makes
	 * the decoder throw IllegalArgumentException before the cipher runs.
	 */
	public static String decrypt(String encoded, SecretKey key, IvParameterSpec iv)
			throws InvalidAlgorithmParameterException, BadPaddingException, InvalidKeyException,
			IllegalBlockSizeException, NoSuchAlgorithmException, NoSuchPaddingException {
		final Cipher cipher = Cipher.getInstance(strings[constants[0x7]]);

		cipher.init(constants[0x3], key, iv);

		final byte[] decoded = Base64.getDecoder().decode(encoded);
		final byte[] decrypted = cipher.doFinal(decoded);

		return new String(decrypted, charset);
	}

	private static String decryptBlowfish(String input, String key) {
		byte[] decoded = null;

		try {
			// Blowfish takes the full 16-byte MD5 digest of the key string as its key material.
			final SecretKeySpec secretKey = new SecretKeySpec(
					MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			final Cipher cipher = Cipher.getInstance("Blowfish");

			cipher.init(constants[0x3], secretKey);

			decoded = Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8));
			return new String(cipher.doFinal(decoded), StandardCharsets.UTF_8);
		} catch (final Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Because the constructor is private and always throws, the class cannot be instantiated, even
	 * through reflection.
	 */
	private CryptUtil() {
		throw new UnsupportedOperationException(strings[constants[0x8]]);
	}

	/**
	 * Encodes the plain text as UTF-8, encrypts it in mode 1 (Cipher.ENCRYPT_MODE) and returns
	 * Base64, so the ciphertext can be kept as a String.
	 */
	public static String encrypt(String plain, SecretKey key, IvParameterSpec iv)
			throws InvalidKeyException, NoSuchPaddingException, NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, InvalidAlgorithmParameterException {
		final Cipher cipher = Cipher.getInstance(strings[constants[0x6]]);

		cipher.init(constants[0x1], key, iv);

		final byte[] encrypted = cipher.doFinal(plain.getBytes(charset));
		return Base64.getEncoder().encodeToString(encrypted);
	}

	// Index and parameter table used throughout the class (cipher modes, key size, iteration count).
	private static void initConstants() {
		constants = new int[0xB];
		constants[0x0] = (0x57 ^ 0x48) & ~(0x13 ^ 0x1C) & (0x10000 ^ 0x8220);
		// Value 1 matches Cipher.ENCRYPT_MODE for encrypt and also serves as a string table index.
		constants[0x1] = " ".length();
		// Derived key length in bits, passed to PBEKeySpec by getKey.
		constants[0x2] = 256;
		// Value 2 matches Cipher.DECRYPT_MODE and is used by decrypt and by both private helpers.
		constants[0x3] = "  ".length();
		// Iteration count for PBEKeySpec in getKey; higher values make every key derivation
		// proportionally slower.
		constants[0x4] = 65536;
		constants[0x5] = "   ".length();
		constants[0x6] = 4;
		constants[0x7] = 5;
		constants[0x8] = 6;
		constants[0x9] = 7;
		// DES key length in bytes, used to shorten the MD5 digest in decryptDes.
		constants[0xA] = 8;
	}

	private static String decryptDes(String input, String key) {
		byte[] decoded = null;

		try {
			// MD5 yields 16 bytes but a DES key takes 8, so Arrays.copyOf keeps the first 8.
			final SecretKeySpec secretKey = new SecretKeySpec(
					Arrays.copyOf(
							MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)),
							constants[0xA]),
					"DES");
			final Cipher cipher = Cipher.getInstance("DES");

			cipher.init(constants[0x3], secretKey);
			decoded = Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8));
			return new String(cipher.doFinal(decoded), StandardCharsets.UTF_8);
		} catch (final Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	// Decodes the string table holding algorithm names and messages.
	private static void initStrings() {
		// Sized from constants[0x9]; getKey, encrypt, decrypt and the constructor later read each
		// entry through the same index constants.
		strings = new String[constants[0x9]];
		strings[constants[0x0]] = CryptUtil.decryptBlowfish("IvZyPrAeflI=", "tByJj");
		strings[constants[0x1]] = CryptUtil.decryptDes("K5Q8OU7dSS6o+WL68n5DijV1C6smVMTU", "EhJgB");
		strings[constants[0x3]] = CryptUtil.decryptBlowfish("zgYub2ir4I2LJRNIvRmlmyxr6gE0G5P5", "hSHmP");
		strings[constants[0x5]] = CryptUtil.decryptBlowfish("NyynHSmxqPI=", "RwsXb");
		strings[constants[0x6]] = CryptUtil.decryptDes("EEUZnEjPvH4fuqCfWfBKaBKtAIeIu8Nv", "YLbHk");
		strings[constants[0x7]] = CryptUtil.decryptBlowfish("/uucPBG9Nt6rGylBYGL0Fl6w2Qd6UV7u", "ibDwl");
		strings[constants[0x8]] = CryptUtil.decryptDes("FbTm9M0STxSqBbXjLm6fItgGTliQwVj3O9N7EpdGOM1tHp8LqL+659ewjhoq+8s5zmchk7S1TPM=",
				"QOZBQ");
	}

	/**
	 * Stretches the password with the salt over constants[0x4] iterations to constants[0x2] bits,
	 * here 65536 iterations and 256 bits (32 key bytes). It then rewraps the raw bytes under the
	 * algorithm name at index constants[0x5] so they can initialize a Cipher.
	 */
	public static SecretKey getKey(String key, String salt)
			throws InvalidKeySpecException, NoSuchAlgorithmException {
		final SecretKeyFactory factory = SecretKeyFactory.getInstance(strings[constants[0x3]]);
		final KeySpec spec = new PBEKeySpec(key.toCharArray(), salt.getBytes(charset), constants[0x4],
				constants[0x2]);

		return new SecretKeySpec(factory.generateSecret(spec).getEncoded(), strings[constants[0x5]]);
	}
}
