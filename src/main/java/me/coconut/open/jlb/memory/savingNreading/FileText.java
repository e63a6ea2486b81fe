/*
 * Writes text to a file and reads a file back as a single string. The static initializer fills the
 * int constants first and then the string constants, because the string setup reads intConstants
 * for its array size, indices, cipher mode and key length. read starts its result with the first
 * string constant and puts the second one between lines. The two private decoders produce those
 * strings: one is a DES decryption of Base64 text, the other a Base64 decode followed by a
 * repeating-key XOR.
 */
package me.coconut.open.jlb.memory.savingNreading;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Scanner;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class FileText
{
	private static int[] intConstants;
	private static String[] stringConstants;
	
	public static void save( File file, String text ) throws IOException
	{
		// FileWriter replaces any existing content and encodes the text with the platform default
		// charset.
		FileWriter w = new FileWriter( file );
		w.write( text );
		w.close();
	}
	
	/**Read a file*/
	public static String read( File file )
	{
		try
		{
			String toReturn = stringConstants[intConstants[0]];
			Scanner sc = new Scanner( file );
			// The loop runs while hasNextLine is true; the separator is added only when another
			// line follows, so none comes after the last line.
			while( !isZero( sc.hasNextLine() ? 1 : 0 ) )
			{
				toReturn += sc.nextLine();
				if( isNonZero( sc.hasNextLine() ? 1 : 0 ) )
					toReturn += stringConstants[intConstants[1]];
			}
			sc.close();
			return toReturn;
		}
		catch( Exception e )
		{
			// Any failure, such as a missing file, returns null instead of throwing.
			return null;
		}
	}
	
	private static boolean isZero( final int n )
	{
		return n == 0;
	}
	
	private static boolean isLessThan( final int n, final int n2 )
	{
		return n < n2;
	}
	
	private static boolean isNonZero( final int n )
	{
		return n != 0;
	}
	
	private static String decryptDes(final String text, final String key) {
		try {
			// The key's digest is cut or zero-padded to intConstants[3] = 8 bytes, the key size
			// DES requires, and intConstants[2] = 2 is Cipher.DECRYPT_MODE.
			final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[3]), "DES");
			final Cipher cipher = Cipher.getInstance("DES");
			cipher.init(intConstants[2], secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}
	
	private static String xorDecode(String text, final String key) {
		text = new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder sb = new StringBuilder();
		final char[] keyChars = key.toCharArray();
		int keyIndex = intConstants[0];
		final char[] textChars = text.toCharArray();
		for (int length = textChars.length, i = intConstants[0]; isLessThan(i, length); ++i) {
			// The key is applied cyclically: with a 3-character key, text characters 0 to 4 use
			// key characters 0, 1, 2, 0, 1.
			sb.append((char)(textChars[i] ^ keyChars[keyIndex % keyChars.length]));
			++keyIndex;
		}
		return String.valueOf(sb);
	}
	
	private static void initIntConstants() {
		(intConstants = new int[4])[0] = 0;
		FileText.intConstants[1] = 1;
		FileText.intConstants[2] = 2;
		FileText.intConstants[3] = 8;
	}
	
	static {
		// This order is required, since initStringConstants indexes intConstants and would fail if
		// that array were still null.
		initIntConstants();
		initStringConstants();
	}
	
	private static void initStringConstants() {
		stringConstants = new String[FileText.intConstants[2]];
		FileText.stringConstants[FileText.intConstants[0]] = decryptDes("", "");
		FileText.stringConstants[FileText.intConstants[1]] = xorDecode("", "");
	}
}
