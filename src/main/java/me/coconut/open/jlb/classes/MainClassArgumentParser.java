/*
 * Collects argument flags declared through accepts, required and defaults, then matches a
 * command-line array against them in parse. Each declaration stores the flag with a prefix
 * constant decoded at class load. Parse treats the token after a matching flag as its value,
 * rewrites that value with a regex replacement and adds a Value to the shared values group.
 * Required flags that appear are struck off, and any left over make parse throw. Declarations must
 * come before parse, and repeated parse calls keep adding to the same group.
 */
package me.coconut.open.jlb.classes;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.exc.RequiredParameterNotSpecified;
import me.coconut.open.jlb.chain.Group;
import me.coconut.open.jlb.lang.Obj;

public class MainClassArgumentParser extends Obj {

	// -----------------------
	// string sections
	// -----------------------
	
	// decoded once when the class is loaded
	private static final String ACCEPTS_PREFIX = decryptDes3("", "");
	private static final String REQUIRED_PREFIX = xorDecode3("", "");
	private static final String DEFAULTS_PREFIX = decryptDesAlt("", "");
	private static final String ACCEPTED_VALUE_PATTERN = decryptDesAlt("", "");
	private static final String ACCEPTED_VALUE_REPLACEMENT = decryptDesAlt("", "");
	private static final String REQUIRED_VALUE_PATTERN = xorDecode3("", "");
	private static final String REQUIRED_VALUE_REPLACEMENT = decryptDesAlt("", "");

	/**
	 * Parse tests tokens by exact equality against these prefixed entries, so a token matches only
	 * if it already carries the prefix.
	 */
	public ArrayList<String> parsedargs = new ArrayList<String>();
	public ArrayList<String> requiredargs = new ArrayList<String>();
	public Group<Value> values = new Group<Value>();
	
	/**
	 * Pairs a processed argument value (key) with the flag token, or with a prefixed default, that
	 * produced it (name).
	 */
	public class Value {
		
		private String key;
		private String name;
		
		public String getO() {
			return this.key;
		}
		
		public String getName() {
			// Drops the first two characters, so a name shorter than two characters throws
			// StringIndexOutOfBoundsException.
			return this.name.substring(2);
		}
		
		public Value(final String k, final String v) {
			this.key = k;
			this.name = v;
		}
		
	}
	
	public void accepts(final String arg) {
		this.parsedargs.add(new StringBuilder(ACCEPTS_PREFIX).append(arg).toString());
	}
	
	/**
	 * Returns d unchanged so the caller can use it directly as a fallback.
	 */
	public String defaults(final String arg, final String d) {
		this.values.add(new Value(arg, new StringBuilder(DEFAULTS_PREFIX).append(d).toString()));
		return d;
	}
	
	public String required(final String arg) {
		this.requiredargs.add(new StringBuilder(REQUIRED_PREFIX).append(arg).toString());
		return arg;
	}
	
	public Group<Value> parse(final String[] args) throws RequiredParameterNotSpecified {
		final ArrayList<String> toremove = new ArrayList<String>();
		// Starting at 1 makes args[i-1] the flag and args[i] its value: for {"a","b","c"}, a is
		// tested as b's flag, then b as c's. Arrays with fewer than two tokens add nothing.
		for (int i = 1; i < args.length; i++) {
			final String key = args[i];
			final boolean param = this.parsedargs.contains(args[i-1]);
			if (param) {
				this.values.add(new Value(key.replaceAll(ACCEPTED_VALUE_PATTERN, ACCEPTED_VALUE_REPLACEMENT), args[i-1]));
			}
		}
		for (int i = 1; i < args.length; i++) {
			final String key = args[i];
			final boolean param = this.requiredargs.contains(args[i-1]);
			if (param) {
				toremove.add(args[i-1]);
				this.values.add(new Value(key.replaceAll(REQUIRED_VALUE_PATTERN, REQUIRED_VALUE_REPLACEMENT), args[i-1]));
			}
		}
		// Removal waits until the pass ends, so a flag given twice still yields a Value for each
		// occurrence.
		for (final String a : toremove)
			this.requiredargs.remove(a);
		// Only the first unmatched required flag is reported.
		if (this.requiredargs.size() > 0)
			throw new RequiredParameterNotSpecified(this.requiredargs.get(0));
		return this.values;
	}
	
	// -----------------------
	// decode functions
	// -----------------------
	
	private static String xorDecode3(final String string, final String key) {
		 // The Base64 text is decoded, then each character is XORed with the key, cycling through
		 // it: with a three-character key, the character at index 4 uses keyChars[1].
		 final String base64DecodedStr = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
	     final StringBuilder stringBuilder = new StringBuilder();
	     final char[] keyChars = key.toCharArray();
	     int keyLen = 0;
	     for (final char c : base64DecodedStr.toCharArray()) {
	         stringBuilder.append((char) (c ^ keyChars[keyLen % keyChars.length]));
	         keyLen++;
	     }
	     return String.valueOf(stringBuilder);
	}
	
	private static String decryptDes3(final String encValue, final String pKey) {
		try {
			final byte[] encryptedMessageBytes = Base64.getDecoder().decode(encValue.getBytes(StandardCharsets.UTF_8));
			// DES takes an 8-byte key, so the digest is truncated to its first 8 bytes.
			final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(pKey.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			final Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, key);
			byte[] decryptedMessage = cipher.doFinal(encryptedMessageBytes);
			return new String(decryptedMessage, StandardCharsets.UTF_8);
		} catch (Exception e) {
			// Any failure is printed and null is returned, so a constant built from this can be
			// null.
			e.printStackTrace();
		}
		return null;
	}
	
	private static String decryptDesAlt(final String encValue, final String pKey) {
		try {
			final byte[] encryptedMessageBytes = Base64.getDecoder().decode(encValue.getBytes(StandardCharsets.UTF_8));
			// Unlike decryptDes3, the whole digest is used as the key without truncation.
			final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(pKey.getBytes(StandardCharsets.UTF_8)), "");
			final Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, key);
			byte[] decryptedMessage = cipher.doFinal(encryptedMessageBytes);
			return new String(decryptedMessage, StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
}
