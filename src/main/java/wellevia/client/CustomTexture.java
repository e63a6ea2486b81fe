/*
 * Holds a texture unit number, a path and an ITextureObject that the constructor sets, and exposes
 * them through getters and a toString that joins them with three label strings. The labels are
 * built when the class loads. The static block first fills the constants table and then decodes
 * the labels: two with DES keyed from an MD5 digest, and one with Base64 plus a repeating XOR key.
 * Both decoders read the constants table, so that order must hold.
 */
package wellevia.client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.renderer.texture.ITextureObject;

public class CustomTexture {
	
	/**
	 * Filled once by initStrings with three entries; an entry is null if its DES decryption threw.
	 */
	private static String[] decodedStrings;
	
	/**
	 * The -1 default and the nulls below are overwritten by the constructor, which is the only
	 * writer.
	 */
	private int textureUnit = -1;
    private String path = null;
    private ITextureObject texture = null;
    /**
     * Created here, so the array exists before the later static block runs; initConstants fills it
     * with -1, 0, 1, 2, 3 and 8, which the code uses for indices, the label array size, the cipher
     * mode and the key length.
     */
    private final static int[] constants = new int[6];
  
    public ITextureObject getTexture() {
        return this.texture;
    }
    
    static {
    	initConstants();
    	initStrings();
    }
    
    // Base64-decodes the text, then XORs each char with the repeating key
    private static String decodeXorBase64( String encoded, String key ) {
       // The XOR below works on the chars of the UTF-8 decoded text, not on the raw bytes.
       encoded = new String( Base64.getDecoder().decode( encoded.getBytes( StandardCharsets.UTF_8 ) ), StandardCharsets.UTF_8 );
        
       StringBuilder result = new StringBuilder();
       char[] keyChars = key.toCharArray();
       // The key index and the loop start both come from constants[1], which is 0, so the key
       // repeats from its first char: with a five-char key, key chars 0 to 4 apply to input chars
       // 0 to 4, then key char 0 applies again to input char 5.
       int keyIndex = constants[1];
       char[] chars = encoded.toCharArray();
       int length = chars.length;

       for( int i = constants[1]; isBelow( i, length ); ++i ) {
          char c = chars[i];
          result.append( ( char )( c ^ keyChars[keyIndex % keyChars.length] ) );
          "".length();
          ++keyIndex;
          "".length();
          if ((0x94 ^ 0x88 ^ (0x67 ^ 0x5A)) <=  -" ".length()) {
             return null;
          }
       }

       return String.valueOf( result );
    }
    
    private static boolean isBelow( int value, int limit ) {
		return value < limit;
	}
    
    private static void initConstants() {
		constants[0] = -" ".length();
       
 constants[1] = 0;
       
 constants[2] = " ".length();
       
 constants[3] = "  ".length();
       
 constants[4] = "   ".length();
       
 constants[5] = 8;
	}

	@Override
    public String toString() {
        // Throws NullPointerException if the texture given to the constructor was null, because
        // its GL id is always read; a null label is appended as the text null.
        return String.valueOf( new StringBuilder( decodedStrings[constants[1]] ).append( this.textureUnit ).append( decodedStrings[constants[2]] ).append( this.path ).append( decodedStrings[constants[3]] ).append( this.texture.getGlTextureId() ) );
    }
    
    private static void initStrings() {
		// Three slots, filled at indices 0, 1 and 2 through constants[1..3], in the order toString
		// reads them.
		decodedStrings = new String[constants[4]];
		decodedStrings[constants[1]] = decryptDes( "SrI0PjIQM6KNSxDkCTBeUQ==", "zXfxs" );
		decodedStrings[constants[2]] = decryptDes( "k9QUaI1IQ3yQF0XQdA0sSw==", "kuctL" );
		decodedStrings[constants[3]] = decodeXorBase64( "SWITHjEAOgAHFwALEEhF", "eBtre" );
	}

	public String getPath() {
        return this.path;
    }

    public int getTextureUnit() {
        return this.textureUnit;
    }

    public CustomTexture(int textureUnitIn, String pathIn, ITextureObject textureIn) {
        this.textureUnit = textureUnitIn;
        this.path = pathIn;
        this.texture = textureIn;
    }
    
    // Decrypts Base64 text with DES, keyed by the first bytes of the key's MD5 digest
    private static String decryptDes( String encrypted, String key ) {
       try {
          // MD5 gives 16 bytes, and copyOf with constants[5] keeps the first 8, the key length DES
          // needs.
          SecretKeySpec keySpec = new SecretKeySpec( Arrays.copyOf( MessageDigest.getInstance( "MD5" ).digest( key.getBytes( StandardCharsets.UTF_8 ) ), constants[5] ), "DES" );
          Cipher cipher = Cipher.getInstance( "DES" );
          // constants[3] is 2, the value of Cipher.DECRYPT_MODE.
          cipher.init( constants[3], keySpec );
          return new String( cipher.doFinal( Base64.getDecoder().decode( encrypted.getBytes( StandardCharsets.UTF_8 ) ) ), StandardCharsets.UTF_8 );
       } catch (Exception e) {
          // Any failure, such as bad Base64, bad padding or a missing algorithm, is printed and
          // yields null, so class loading still completes.
          e.printStackTrace();
          return null;
       }
    }
}
