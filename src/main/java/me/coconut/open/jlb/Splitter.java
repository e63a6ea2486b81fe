/*
 * Splits text with two delimiter patterns held in a static array, and reads a file into a list of
 * its lines. Class initialization first fills an int table, then decrypts the two patterns from
 * Base64 ciphertexts: one with Blowfish, one with DES. Both decryption keys come from MD5 digests
 * of short key strings.
 */
package me.coconut.open.jlb;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Scanner;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Splitter {

	private static String[] lookupStrings;

	public static String[] split(String line) {
		// The entry is a regular expression for String.split; a null entry from failed decryption
		// makes this throw NullPointerException.
		return line.split(lookupStrings[constants[0]]);
	}

	public static List<String> paramFile(String line) {
		// Arrays.asList gives a fixed-size list backed by the array, so add and remove throw
		// UnsupportedOperationException.
		return Arrays.asList(line.split(lookupStrings[constants[1]]));
	}

	public static ArrayList<String> listFileParams(File propertyFile) throws FileNotFoundException {
		ArrayList<String> temp = new ArrayList<String>();
		Scanner scan = new Scanner(propertyFile);
		while (scan.hasNextLine()) {
			temp.add(scan.nextLine());
		}
		scan.close();
		return temp;
	}

	private static int constants[];

	private static void initConstants() {
		// Value 2 equals Cipher.DECRYPT_MODE, and 8 is the DES key length in bytes.
		constants = new int[4];
		constants[0] = 0;
		constants[1] = 1;
		constants[2] = 2;
		constants[3] = 8;
	}
	
	private static String decryptBlowfish(String text1, String text2) {
		String string1 = text1;
		String string2 = text2;
		String string3 = null;
		try {
			// The 16-byte MD5 digest of the key string becomes the Blowfish key.
			SecretKeySpec sk = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(string2.getBytes(StandardCharsets.UTF_8)), "Blowfish");     
			Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(constants[2], sk);
			byte[] plainTextBytes = cipher.doFinal(Base64.getDecoder().decode(string1.getBytes(StandardCharsets.UTF_8)));
			string3 = new String(plainTextBytes, StandardCharsets.UTF_8);
		} 
		catch (Exception e) {
			// Any failure is printed and yields null instead of throwing.
			e.printStackTrace();
		}
		return string3;
	}

	private static String decryptDes(String text1, String text2) {
		String string1 = text1;
		String string2 = text2;
		String string3 = null;
		try {
			// Truncates the 16-byte digest to 8 bytes, the size DES needs.
			SecretKeySpec sk = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(string2.getBytes(StandardCharsets.UTF_8)), constants[3]), "DES");
			Cipher cipher = Cipher.getInstance("DES");          
			cipher.init(constants[2], sk);
			byte[] plainTextBytes = cipher.doFinal(Base64.getDecoder().decode(string1.getBytes(StandardCharsets.UTF_8)));
			string3 = new String(plainTextBytes, StandardCharsets.UTF_8);
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
		return string3;
	}

	private static void initLookupStrings() {
		lookupStrings = new String[constants[2]];
		lookupStrings[constants[0]] = decryptBlowfish("9AKY2P4BPeo=", "xsZGq");
		lookupStrings[constants[1]] = decryptDes("HEiZVVapoxc=", "DDOQC");
	}
	
	static {
		// Must run first: both decryption and array indexing read constants.
		initConstants();
		initLookupStrings();
	}

}
